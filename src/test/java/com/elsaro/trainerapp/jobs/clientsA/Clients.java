/*
 * Shared helpers for the clients tests: unique letters-only names, client rows seeded straight
 * into the AppHarness backend, and readers for list rows, toasts and dialogs under Robolectric.
 * uniqueWord and seedClient draw from the same static counter, so names and ids stay distinct
 * within a run. The view searches walk the view tree depth first. The dialog helpers work on the
 * latest platform AlertDialog and idle the main looper after a click, so its posted handling has
 * run before the caller asserts.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elsaro.trainerapp.AppHarness;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Test data and screen reading for the clients jobs: clients as the server keeps them, toasts, dialogs. */
final class Clients {

    /**
     * Seeded from nanoTime so the start differs between runs; it only increases and is shared by
     * uniqueWord and seedClient.
     */
    private static long counter = System.nanoTime() % 100000;

    private Clients() {
    }

    /** Signs in as AppHarness does and drops the home screen start from the (app-wide) started-activity queue. */
    static void signIn() {
        android.app.Activity signIn = AppHarness.signIn();
        // nextStarted is called until it returns null, so no start queued by sign-in is left for a
        // test's next nextStarted.
        while (AppHarness.nextStarted(signIn) != null) {
            // drained
        }
    }

    /** A letters-only word unique in this run (client names may hold only letters). */
    static String uniqueWord(String prefix) {
        // Writes the counter in base 26 as letters, least significant first: n = 27 gives 27 % 26
        // = 1 → 'b', then 1 → 'b', so prefix + "bb"; the do loop yields at least one letter.
        long n = ++counter;
        StringBuilder sb = new StringBuilder(prefix);
        do {
            sb.append((char) ('a' + (n % 26)));
            n /= 26;
        } while (n > 0);
        return sb.toString();
    }

    /** Stores a client of the signed-in trainer as the server would answer it (list and profile fields). */
    static Map<String, String> seedClient(String first, String last, String status) {
        // The id is 500000 plus the counter, and the same value fills Id, CustomerUserId and the
        // MemberId suffix.
        String id = String.valueOf(500000 + (++counter));
        Map<String, String> c = new LinkedHashMap<>();
        c.put("CustomerUserId", id);
        c.put("Id", id);
        c.put("TrainerId", "1");
        c.put("ClientFirstName", first);
        c.put("ClientLastName", last);
        c.put("ClientLevel", "beginner");
        c.put("ClientGoal", "fat loss");
        c.put("ClientProfilePic", "");
        // The status fills both IsActive and CustomerMembershipStatus.
        c.put("IsActive", status);
        c.put("IsCheckedIn", "0");
        c.put("AppInstallStatus", "");
        c.put("CustomerFirstName", first);
        c.put("CustomerLastName", last);
        c.put("CustomerAge", "30");
        c.put("CustomerGender", "female");
        c.put("CustomerLevel", "Beginner");
        c.put("CustomerGoal", "Fat loss");
        c.put("CustomerWeightKg", "70 kg");
        c.put("CustomerHeight", "5.6 ft");
        c.put("CustomerEmail", "");
        c.put("CustomerMobile", "9800000000");
        c.put("CustomerEmploymentStatus", "working");
        c.put("BMI", "24.1");
        c.put("BodyFat", "");
        c.put("MemberId", "M-" + id);
        c.put("CheckedInId", "");
        c.put("TotalCheckins", "4");
        c.put("ActivityLevel", "");
        c.put("ClientType", "MPT");
        c.put("isWorkoutAssigned", "0");
        c.put("isDietAssigned", "0");
        c.put("CanDelete", "1");
        c.put("CanSendLink", "1");
        c.put("RewardPoints", "10");
        c.put("WaterTarget", "");
        c.put("StepsTarget", "");
        c.put("TodayStep", "0");
        c.put("CustomerProfilePic", "");
        c.put("CustomerMembershipStatus", status);
        // Inserted at index 0 so the newest seeded client comes first; the returned map is the
        // stored row itself, so later puts on it change what the backend answers.
        AppHarness.backend().table("clients").add(0, c);
        return c;
    }

    /** The name a client row shows: each name part with a capital first letter. */
    static String rowName(Map<String, String> client) {
        String f = client.get("ClientFirstName");
        String l = client.get("ClientLastName");
        // Capitalises only the first letter of each part; an empty name part throws
        // StringIndexOutOfBoundsException.
        return Character.toUpperCase(f.charAt(0)) + f.substring(1) + " " + Character.toUpperCase(l.charAt(0)) + l.substring(1);
    }

    /** The row of a RecyclerView that shows the text (scrolled into view), after waiting for it. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // An array holder because the lambda can't assign a local; it keeps the view found in the
        // await pass that succeeded.
        View[] found = new View[1];
        AppHarness.await(() -> {
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                // Scrolling and idling bind the holder for position i;
                // findViewHolderForAdapterPosition returns null for positions not laid out.
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                androidx.recyclerview.widget.RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(i);
                if (vh != null && viewWithText(vh.itemView, text) != null) {
                    found[0] = vh.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** All text shown by the latest toast (the app's coloured toasts carry their text in a view). */
    static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A plain toast has no custom view, so its text comes from the shadow.
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        // Each TextView's text is followed by a space, so the result ends with one and callers
        // match it with contains.
        collectText(toast.getView(), sb);
        return sb.toString();
    }

    static void collectText(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** True when some TextView under the view shows exactly this text. */
    static boolean showsText(View root, String text) {
        // Unlike viewWithText, this counts only text on a view that is shown, and answers true or
        // false.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view under root whose TextView shows this text, or null. */
    static View viewWithText(View root, String text) {
        // Depth first, it returns the matching TextView itself, not its row, and does not check
        // visibility.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest platform alert dialog if it is showing, else null. */
    static AlertDialog showingDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed latest dialog reads as null, so callers can wait for the next dialog to
        // appear.
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps a button of the dialog as the user does (the click arrives through the dialog's handler). */
    static void tap(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // The click is handled through the dialog's posted message; idling the main looper runs it
        // before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String dialogMessage(AlertDialog d) {
        // String.valueOf turns a missing message into the string "null" instead of null.
        return String.valueOf(shadowOf(d).getMessage());
    }
}
