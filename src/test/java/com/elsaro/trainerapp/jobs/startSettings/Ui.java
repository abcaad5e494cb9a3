/*
 * Helpers shared by the startSettings tests: random mobiles and values, accounts added to the
 * AppHarness backend, sign-in through the real screen, and reading or tapping RecyclerView rows by
 * the text they show. The row helpers first force a very tall layout so every row becomes a bound
 * child. Each row's TextView texts are then flattened into one '|'-separated string that lookups
 * match against.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.signin.SignInActivity;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Small helpers for this package's tests: what a user reads on screen, and extra accounts. */
final class Ui {

    private Ui() {
    }

    /** A value no other test uses. */
    static String unique(String prefix) {
        // The first eight characters of a UUID string are hex digits before its first hyphen, so
        // unique("gym") gives something like "gym3f9a1c2b".
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** A mobile number of digits only that no account has yet. */
    static String newMobile() {
        // A leading 8 plus the first nine digits of a random long make a ten-digit mobile; bits of
        // 4721908836512 give "8472190883".
        return "8" + String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 9);
    }

    /** Adds an account to the backend stand-in and returns it (fields can be changed by the caller). */
    static Map<String, String> addAccount(String mobile, String password, String payload) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("TrainerMobile", mobile);
        a.put("TrainerPassword", password);
        a.put("TrainerFirstName", "Ravi");
        a.put("TrainerLastName", "Kumar");
        // hashCode % 100000 lies in -99999..99999 and abs maps it to 0..99999, so TrainerId falls
        // in 500..100499 and TrainerUserId in 700000..799999; one mobile always gives the same
        // ids.
        a.put("TrainerId", String.valueOf(500 + Math.abs(mobile.hashCode() % 100000)));
        a.put("TrainerUserId", String.valueOf(700000 + Math.abs(mobile.hashCode() % 100000)));
        // A null payload leaves the key out entirely, while an empty string is stored as is.
        if (payload != null) {
            a.put("Payload", payload);
        }
        AppHarness.backend().table("accounts").add(a);
        return a;
    }

    /** Signs in through the sign-in screen with the given account; returns the screen. */
    static SignInActivity signInAs(String mobile, String password) {
        SignInActivity signIn = AppHarness.launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btn_login).performClick();
        // Waits for any started screen, not a particular one, so callers check where the sign-in
        // went.
        AppHarness.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return signIn;
    }

    /** Signs in with the stand-in's account (AppHarness.signIn) and drops the screens it started. */
    static void signIn() {
        AppHarness.nextStarted(AppHarness.signIn());
        // getNextStartedActivity removes each intent as it returns it, so the empty loop drains
        // the application's queue of started screens.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home opened by the sign-in is not what the test looks at
        }
    }

    /** Lays the list out tall enough that every row is bound. */
    static void layOut(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit, so an exact height of 200000
        // pixels makes every row a child; the width is a fixed 1080.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
    }

    /** The shown texts of each row of the list. */
    static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** The row whose texts contain the given text, or null. */
    static View row(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contains is a substring match, so "Batch 1" also finds a row showing "Batch 10"; the
            // first match in child order wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row (the view in it that listens for clicks) as a finger does. */
    static void tap(View row) {
        View target = clickable(row);
        if (target == null) {
            throw new AssertionError("row has no click listener");
        }
        com.elsaro.trainerapp.AppHarness.tap(target);
    }

    /**
     * Depth-first search: the view itself first, then each child in order, returning the first
     * view with a click listener, or null if none has one.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = clickable(g.getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            // Every TextView, buttons and edit fields included, adds its text and a '|', visiting
            // children in order; a row showing "Yoga" above "12" gives "Yoga|12|".
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
