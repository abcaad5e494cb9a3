/*
 * Static helpers shared by this package's Robolectric tests. They find and click list rows: row()
 * binds a detached holder, findText and rowWithText search the laid-out children, awaitRow scrolls
 * until a row shows up, and shownRow and tapRow scroll to a position. They also read the
 * activities started since the last look, through AppHarness.nextStarted, and advance the main
 * looper one frame before measuring on-screen geometry. put and libraryExercise seed the backend
 * stub's tables, and word and unique build names from System.nanoTime so that runs do not match
 * each other's rows.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.backendstub.BackendStub;
import com.elsaro.trainerapp.AppHarness;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small test helpers of this package: list rows, sheets, the app's custom toast, store rows. */
final class Ui {

    private Ui() {
    }

    /** Binds row {@code position} of the list's adapter as the list would and returns its view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        // The holder gets a new FrameLayout parent that is never attached to the list. The
        // returned view therefore carries the bound data and listeners, but it is not laid out on
        // screen.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()),
                adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The laid-out row of the list with a view showing exactly this text, or null. */
    static View rowWithText(RecyclerView list, String text) {
        // Only the children attached right now are searched, so a row scrolled off screen is not
        // found here.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Waits until the list has laid out a row showing this text and returns it; scrolls the list
     * down as a user does while the row is not on screen (and back to the top at the end).
     */
    static View awaitRow(RecyclerView list, String text) {
        // Each poll checks for the row first. Otherwise it scrolls half the list's height down (at
        // least 1 px when the height is 0), and at the bottom it jumps back to the top so the next
        // polls scan again. Example: an 800 px list scrolls 400 px per poll.
        AppHarness.await(() -> {
            if (rowWithText(list, text) != null) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            } else if (list.canScrollVertically(-1)) {
                list.scrollToPosition(0);
            }
            return false;
        });
        return rowWithText(list, text);
    }

    /** The view under root showing exactly this text, or null. */
    static View findText(View root, String text) {
        // contentEquals compares the whole text, so "Chest" does not match "Chest, Triceps".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth-first in child order, and the first match wins.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view showing this text under root is shown (it and its parents up to root are visible). */
    static boolean shows(View root, String text) {
        // The walk goes up from the found view and stops at root. The result is true only if the
        // text lies under root and every view from it up to root, except root, is VISIBLE. A
        // missing text leaves v null, so the result is false.
        View v = findText(root, text);
        while (v != null && v != root) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            v = (View) v.getParent();
        }
        return v == root;
    }

    /** Whether the view is shown whole inside its window (not cut off or pushed out of it), once the next frame has laid it out. */
    static boolean onScreen(View v) {
        // The frame runs first so that the sizes and rectangles read below reflect the current
        // layout.
        frame();
        android.graphics.Rect seen = new android.graphics.Rect();
        // The visible rectangle must be as tall as the view. A row cut in half by the window's
        // edge gives a smaller height and fails.
        return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight();
    }

    /**
     * The view scrolled into sight as a user scrolls to it; the text seen nearest above it in its column (the same left
     * edge on screen), or null.
     */
    static String captionAbove(View value) {
        // Passing true as immediate asks the parent views to scroll the view's whole bounds into
        // sight at once.
        value.requestRectangleOnScreen(new android.graphics.Rect(0, 0, value.getWidth(), value.getHeight()), true);
        frame();
        int[] at = new int[2];
        value.getLocationInWindow(at);
        // best holds the chosen text and its top. MIN_VALUE lets the first candidate win.
        Object[] best = {null, Integer.MIN_VALUE};
        nearestAbove(value.getRootView(), at[0], at[1], best);
        return (String) best[0];
    }

    /** Runs the display's next frame, which lays out the windows. */
    private static void frame() {
        // 17 ms is about one frame at 60 frames a second.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    private static void nearestAbove(View v, int left, int top, Object[] best) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A candidate must share the value's left edge, end at or above its top, and sit lower
        // than the best so far. Example: for a value at top 400, captions at tops 100 and 300 (50
        // px tall) both qualify, and 300 wins.
        if (v instanceof TextView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())
                && at[0] == left && at[1] + v.getHeight() <= top && at[1] > (int) best[1]) {
            best[0] = ((TextView) v).getText().toString();
            best[1] = at[1];
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                nearestAbove(((android.view.ViewGroup) v).getChildAt(i), left, top, best);
            }
        }
    }

    /** Clicks the view {@code viewId} in row {@code position}. */
    static void clickRow(RecyclerView list, int position, int viewId) {
        // The click goes through row()'s detached row, so it runs the listener bound for that
        // position even when the row is not on screen.
        row(list, position).findViewById(viewId).performClick();
        AppHarness.await(() -> true);
    }

    /** The list's laid-out row {@code position}, scrolled to as a user scrolls to it. */
    static View shownRow(RecyclerView list, int position) {
        // The holder exists only once the list has laid out that position, hence the wait after
        // the scroll.
        list.scrollToPosition(position);
        AppHarness.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view {@code viewId} in the list's laid-out row {@code position}, as a finger does. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        AppHarness.tap(shownRow(list, position).findViewById(viewId));
        AppHarness.await(() -> true);
    }


    /** Whether any activity started since the last look is of the given type (drains the started list). */
    static boolean started(android.app.Activity from, Class<?> type) {
        // The whole started list is drained. Intents of other types, and those with no component,
        // are dropped, and one match is enough for a true result.
        boolean found = false;
        android.content.Intent i;
        while ((i = AppHarness.nextStarted(from)) != null) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = true;
            }
        }
        return found;
    }

    /** Waits for an activity of the given type to be started and returns its intent (skips others). */
    static android.content.Intent awaitStarted(android.app.Activity from, Class<?> type) {
        // The hit is kept in an array because the lambda cannot assign a local variable. The loop
        // stops at the first match, leaving later intents queued.
        android.content.Intent[] hit = new android.content.Intent[1];
        AppHarness.await(() -> {
            android.content.Intent i;
            while (hit[0] == null && (i = AppHarness.nextStarted(from)) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /**
     * Picks an entry of a spinner as the user does: selects it and lets the spinner's listener know
     * (a spinner that has not been laid out does not notify by itself).
     */
    static void pick(android.view.View view, int position) {
        android.widget.Spinner spinner = (android.widget.Spinner) view;
        spinner.setSelection(position);
        AppHarness.await(() -> true);
        // The listener is called by hand with the position passed both as the position and as the
        // id.
        if (spinner.getOnItemSelectedListener() != null) {
            spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
        }
        AppHarness.await(() -> true);
    }

    /** The shown fragment of the given type, or null. */
    static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        // Only fragments added directly to the activity's support fragment manager are searched,
        // not child fragments, and the first instance of the type is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Adds a record to a table of the backend and returns it (test data set up as the server holds it). */
    static Map<String, String> put(String table, Map<String, String> record) {
        BackendStub b = AppHarness.backend();
        // The record is copied into a LinkedHashMap, so the stored row is not the caller's map and
        // keeps the caller's key order. The add holds the stub's lock, the same lock the tests
        // take when editing stored rows.
        Map<String, String> rec = new LinkedHashMap<>(record);
        synchronized (b) {
            List<Map<String, String>> rows = b.table(table);
            rows.add(rec);
        }
        return rec;
    }

    /**
     * An exercise of the library the backend holds (custom-exercises, which SearchAddExerciseActivity
     * searches), keyed by ExerciseId and carrying the names the search reply gives; returns its id.
     */
    static String libraryExercise(String name, String bodyPart) {
        return libraryExercise(name, bodyPart, "");
    }

    static String libraryExercise(String name, String bodyPart, String image) {
        // A non-negative nanoTime gives a ten-digit id in 1000000000..1999999999, outside the
        // six-digit ids the tests make. The same id fills both ExerciseId and
        // CustomerWorkoutExerciseId.
        String id = String.valueOf(1_000_000_000L + System.nanoTime() % 1_000_000_000L);
        Map<String, String> ex = new LinkedHashMap<>();
        ex.put("ExerciseId", id);
        ex.put("CustomerWorkoutExerciseId", id);
        ex.put("CustomerWorkoutExercise", name);
        ex.put("CustomerWorkoutExerciseBodyPart", bodyPart);
        ex.put("ExerciseGif", image);
        ex.put("IsSingleExercise", "0");
        put("custom-exercises", ex);
        return id;
    }

    /** A unique one-word name as the add-client form takes it (letters only). */
    static String word(String prefix) {
        StringBuilder s = new StringBuilder(prefix);
        // 308915776 is 26 to the sixth power, so n gives six base-26 digits, least significant
        // first, each turned into a letter. Example: n = 27 gives 'b', 'b', then four 'a's, so the
        // name is prefix + "bbaaaa" (for a non-negative nanoTime).
        for (long n = System.nanoTime() % 308915776L; s.length() < prefix.length() + 6; n /= 26) {
            s.append((char) ('a' + n % 26));
        }
        return s.toString();
    }

    static String unique(String prefix) {
        // The suffix is written in base 36. Example: 12345678 becomes "7clzi", so unique("Cable
        // row") gives "Cable row 7clzi".
        return prefix + " " + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
