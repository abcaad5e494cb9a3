/*
 * Holds Robolectric helpers the tests use to act on screens and inspect them. They pick a date or
 * time in the latest dialog, find a view or list row by exact text and tap it, fetch the last
 * bottom sheet, pull a screen's started intent, and confirm an alert once it appears. Actions that
 * can queue work idle the main looper afterwards, so callbacks have run before the caller checks
 * results.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Small user actions and reads shared by this package's tests. */
final class Ui {

    private Ui() {
    }

    /** Picks a date in the date picker dialog the screen has just shown and confirms it. */
    static void pickDate(LocalDate date) {
        Dialog d = ShadowDialog.getLatestDialog();
        DatePickerDialog picker = (DatePickerDialog) d;
        // DatePicker months count from 0 and LocalDate's from 1, hence the minus one: a date in
        // March passes month 2.
        picker.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the OK press queued on the main thread before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The laid-out row of the list that shows the given text somewhere, or null. */
    static View rowWithText(RecyclerView list, String text) {
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (holdsText(row, text)) {
                return row;
            }
        }
        return null;
    }

    static boolean holdsText(View v, String text) {
        // A match must equal the whole text, compared by content so a styled CharSequence still
        // matches; children are searched depth first.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (holdsText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that reacts to clicks. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // Climbs from the text view to the first ancestor with a click listener, as a touch would
        // reach it. If none has one, the click lands on the topmost View, the one whose parent is
        // not a View.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The content of the dialog fragment (bottom sheet) the activity shows last. */
    static View lastSheet(androidx.fragment.app.FragmentActivity a) {
        // Idling first lets a pending fragment transaction commit, so the sheet's view exists.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View found = null;
        // The loop keeps the last DialogFragment with a view in the manager's list, so with
        // several sheets open the latest one in that list wins.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                found = f.getView();
            }
        }
        if (found == null) {
            throw new AssertionError("no sheet shown");
        }
        return found;
    }

    /** Sets the time in the time picker dialog the screen has just shown and confirms it. */
    static void pickTime(int hour, int minute) {
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The latest intent the activity started for the given screen (earlier ones, e.g. sign-in's home, skipped), or null. */
    static android.content.Intent started(android.app.Activity a, Class<?> screen) {
        android.content.Intent found = null;
        android.content.Intent i;
        // Drains every queued start and keeps the last match. Non-matching intents are consumed as
        // well and are gone for later calls, and intents without a component are skipped.
        while ((i = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        return found;
    }

    /** Waits for a shown alert dialog with this title or message, then presses its positive button. */
    static void confirmWhenShown(String text) {
        com.elsaro.trainerapp.AppHarness.await(() -> {
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            if (d == null || !d.isShowing()) {
                return false;
            }
            org.robolectric.shadows.ShadowAlertDialog s = org.robolectric.Shadows.shadowOf(d);
            // Either the title or the message containing the text, as a substring, counts as a
            // match.
            return (s.getTitle() != null && s.getTitle().toString().contains(text))
                    || (s.getMessage() != null && s.getMessage().toString().contains(text));
        });
        com.elsaro.trainerapp.AppHarness.confirm();
    }
}
