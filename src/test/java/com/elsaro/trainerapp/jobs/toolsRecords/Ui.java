/*
 * Screen helpers for the toolsRecords tests: launching activities and remembering them for
 * teardown, idling the main looper, and reading toasts, dialogs, texts and RecyclerView rows. Text
 * lookups walk the view tree depth-first through collect. Row lookups force a layout first,
 * because a RecyclerView only creates views for rows that fit its height. layoutTall makes that
 * height 50000 px so every row is bound.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Small lookups on what the user sees, for the toolsRecords tests. */
final class Ui {

    /**
     * Controllers launched since the last closeAll, in launch order. The list is static, so it
     * spans tests until closeAll clears it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Ui() {
    }

    /** As AppHarness.launch, but remembers the screen so closeAll() can leave it after the test. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        AppHarness.backend();
        // setup() takes the activity through create, start, resume and visible before it is
        // recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        // Idling runs work the screen posted while starting, so callers see its first state.
        idle();
        return controller.get();
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** As AppHarness.signIn (the stand-in's account through the sign-in screen), with launch() above. */
    static SignInActivity signIn() {
        // Launched through launch() so that closeAll also destroys the sign-in screen.
        SignInActivity signIn = launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_username)).setText(AppHarness.MOBILE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(AppHarness.PASSWORD);
        signIn.findViewById(R.id.btn_login).performClick();
        // Sign-in counts as done once the screen has queued its next activity; that activity is
        // not launched here.
        AppHarness.await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return signIn;
    }

    /** Leaves every screen the test opened (stop unregisters them from the shared event bus). */
    static void closeAll() {
        // Newest first, so screens opened on top go before the ones beneath; a failure on one does
        // not stop the rest.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that already finished itself
            }
        }
        OPEN.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast: the app's coloured toasts carry it in a custom view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // With no toast, this returns a message with the shown count instead of null, so a
            // failed equals assertion shows what happened.
            return "(no toast; shown: " + ShadowToast.shownToastCount() + ")";
        }
        // For a toast with a custom view, the first non-empty TextView in it, depth-first, is its
        // text.
        if (toast.getView() != null) {
            List<TextView> texts = new ArrayList<>();
            collect(toast.getView(), texts);
            for (TextView t : texts) {
                if (t.getText().length() > 0) {
                    return t.getText().toString();
                }
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last alert shown (progress spinners left out), or null. */
    static AlertDialog lastDialog() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog. ProgressDialog extends AlertDialog, so spinners have
        // to be skipped explicitly.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    static String dialogMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** The first view under root whose text contains the given text, or null. */
    static TextView textContaining(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        for (TextView t : texts) {
            if (t.getText() != null && t.getText().toString().contains(text)) {
                return t;
            }
        }
        return null;
    }

    /** The texts of the visible text views under root. */
    static List<String> shownTexts(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        List<String> out = new ArrayList<>();
        for (TextView t : texts) {
            // isShown() is false if this view or any ancestor is not visible, so hidden labels are
            // left out.
            if (t.isShown()) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The row of the list that shows the given text (the list is laid out tall enough for all rows). */
    static View row(RecyclerView list, String text) {
        // A normal layout comes first, so a row already on screen keeps real sizes; the list is
        // laid out tall only if the row is missing.
        layout(list);
        View found = find(list, text);
        if (found == null) {
            layoutTall(list);
            found = find(list, text);
        }
        return found;
    }

    /** The texts shown in all rows of the list. */
    static List<String> rowTexts(RecyclerView list) {
        layoutTall(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.addAll(shownTexts(list.getChildAt(i)));
        }
        return out;
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (textContaining(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    private static void layoutTall(RecyclerView list) {
        // Falls back to 1080 px wide when the list has not been laid out yet.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 50000);
    }

    static void layout(View view) {
        View root = view.getRootView();
        // Measures the whole window 1080 px wide and at most 20000 px tall, then lays it out at
        // the height it asked for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        idle();
    }

    /**
     * Pre-order walk: a view comes before its children, and children go in index order, so
     * textContaining returns the first match in that order.
     */
    private static void collect(View v, List<TextView> into) {
        if (v instanceof TextView) {
            into.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), into);
            }
        }
    }
}
