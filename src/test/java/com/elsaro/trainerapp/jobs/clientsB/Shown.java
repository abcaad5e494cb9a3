package com.elsaro.trainerapp.jobs.clientsB;

import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** Small helpers for this package's tests. */
final class Shown {

    private Shown() {
    }

    /** Lays a view out on a fixed-size screen so that list rows are bound. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1920));
    }

    /**
     * Screens of earlier tests are never stopped and stay registered on the app's static EventBus;
     * they are dropped so that they do not act on this test's replies.
     */
    static void forgetEarlierScreens() {
        try {
            Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            Map<?, ?> subscribers = (Map<?, ?>) f.get(EventBus.getDefault());
            for (Object s : new ArrayList<>(subscribers.keySet())) {
                EventBus.getDefault().unregister(s);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a device the merged manifest's androidx.startup provider initialises WorkManager; this
     * build's manifest has no such provider, so the tests do it as the provider would.
     */
    static void startWorkManager() {
        try {
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test of this run
        }
    }

    private static long counter = System.nanoTime() % 100000;

    /** A new client made through the add-client screen (a letters-only name unique in this run). */
    static Map<String, String> newClient(String prefix) {
        com.elsaro.trainerapp.AppHarness.nextStarted(com.elsaro.trainerapp.AppHarness.signIn());
        long n = ++counter;
        StringBuilder first = new StringBuilder(prefix);
        do {
            first.append((char) ('a' + (n % 26)));
            n /= 26;
        } while (n > 0);
        return com.elsaro.trainerapp.AppHarness.addClient(first.toString(), "Lee");
    }

    /** The client's profile, opened as a client row opens it, once it shows the client. */
    static com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile(Map<String, String> client) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity.class)
                .putExtra("clientUserId", client.get("CustomerUserId"))
                .putExtra("clientMember", client.get("IsActive"))
                .putExtra("clientCheckIn", client.get("IsCheckedIn"));
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity p = com.elsaro.trainerapp.AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity.class, intent);
        com.elsaro.trainerapp.AppHarness.await(() -> p.clientProfile != null);
        return p;
    }

    /**
     * Clicks a view of a shown screen as the screen's own code handles it and returns the intent it
     * started (the profile's cards are empty groups in this build's layout, 0 px high; see report).
     */
    static android.content.Intent tap(android.app.Activity screen, View view) {
        if (!view.isShown()) {
            throw new AssertionError("not on screen: " + view);
        }
        view.performClick();
        return com.elsaro.trainerapp.AppHarness.nextStarted(screen);
    }

    /** The first TextView under root whose text contains the given text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
