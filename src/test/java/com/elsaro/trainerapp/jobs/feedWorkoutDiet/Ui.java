/*
 * Finds, taps and confirms views in Robolectric tests, and builds seed rows for backend tables.
 * holder lays a list out at a fixed size and, when the wanted row was not laid out, binds rows
 * itself; row and clickText build on it. shown scrolls instead, so it returns a row attached to
 * the list. Text matching is everywhere a depth-first substring search where the first match wins.
 * confirm and pickMenu act on the newest dialog or popup menu Robolectric recorded.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/** Small view helpers for this package's tests. */
final class Ui {

    private Ui() {
    }

    /** Lays a RecyclerView out on a fixed-size screen so that its rows are bound. */
    static void layout(View v) {
        // Width is fixed at 1080 pixels and height may grow to 20000 so rows can fit. The layout
        // is then at least 1920 tall: a list measured at 600 is laid out at 1080 by 1920.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1920));
    }

    /** The first visible-or-not TextView under root whose text contains the given text. */
    static TextView findText(View root, String text) {
        // Because this is a substring match, a longer text containing the search text also
        // matches. A null root matches nothing and yields null.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row view of a RecyclerView that shows the given text, or null. */
    static View row(RecyclerView list, String text) {
        RecyclerView.ViewHolder h = holder(list, text);
        return h == null ? null : h.itemView;
    }

    /** The row with the given text as the list shows it in its window, scrolled to as a finger does (to tap), or null. */
    static View shown(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Scrolling one position at a time and idling the main looper for about one frame lets
            // the list attach that row before its children are searched. The list must have an
            // adapter.
            list.scrollToPosition(p);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * The view holder of the row that shows the given text: a laid-out child, else a holder the
     * list's own adapter creates and binds for that position (rows of stand-in layouts may fill
     * the screen, so not every row gets laid out).
     */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder holder(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Laid-out children are searched first, so an attached row wins over a freshly bound
            // copy.
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        if (adapter == null) {
            return null;
        }
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // For each position in turn a new holder is created and bound, and it is never
            // attached to the list. Its view carries the bound data and listeners but lies outside
            // the window.
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(h, p);
            if (findText(h.itemView, text) != null) {
                return h;
            }
        }
        return null;
    }

    /** Clicks the nearest view with a click listener at or above the TextView showing text. */
    static void clickText(View root, String text) {
        // For a list, the row is found first and then searched, so a missing row ends in the
        // AssertionError below.
        View v = findText(root instanceof RecyclerView ? row((RecyclerView) root, text) : root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs the parents until it finds a view with a click listener. Reaching the root
        // without one fails.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        v.performClick();
    }

    /** Presses the positive button of the latest android.app.AlertDialog. */
    static void confirm() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d == null) {
            throw new AssertionError("no dialog shown");
        }
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the button runs before the caller goes on. Every
        // call presses the newest recorded dialog, so each call needs a dialog newer than the last
        // one pressed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks an item of the latest popup menu as the user does. */
    static void pickMenu(int itemId) {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id, rather than clicking
        // a shown menu.
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(itemId));
    }


    static String unique() {
        // The first eight characters of a random UUID, which are its first group of hex digits.
        // They tag names so that rows from other runs don't match.
        return java.util.UUID.randomUUID().toString().substring(0, 8);
    }

    static String newId() {
        // Ids fall between 500000 and 899999. Two calls can return the same id.
        return String.valueOf(500000 + new java.util.Random().nextInt(400000));
    }

    static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        // Keys and values alternate. An odd count throws on the last key, and a repeated key keeps
        // its first position but takes the later value.
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
