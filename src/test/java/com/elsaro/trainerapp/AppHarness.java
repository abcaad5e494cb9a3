package com.elsaro.trainerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elsaro.backendstub.BackendStub;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host would: the backend stand-in on a loopback port, the real AppApplication
 * pointed at it, activities launched with the intents their callers build.
 */
public final class AppHarness {

    /** The account in the backend stand-in's data file. */
    public static final String MOBILE = "9000000001";
    public static final String PASSWORD = "trainer1";

    private static BackendStub backend;
    private static android.app.Application lastApp;

    static {
        // Retrofit hands its replies to the main thread, as on a device, only on the Dalvik VM.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private AppHarness() {
    }

    /** Starts the backend once per run and points the app at it. */
    public static BackendStub backend() {
        try {
            if (backend == null) {
                backend = BackendStub.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppApplication.apiBaseUrl = backend.baseUrl();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app != lastApp) {
            // AppPrefs keeps the first application's preferences in statics: each test starts empty.
            lastApp = app;
            com.elsaro.trainerapp.utils.AppPrefs.edit.clear().commit();
            // Screens of earlier tests stay registered on the default event bus: each test gets a new one.
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on other threads); the
     * condition is read only while no call is in flight, as a user reads a screen once its answers are in.
     */
    public static void await(BooleanSupplier condition) {
        await(condition, true);
    }

    /** As await; with answersIn false the condition is read while calls are still in flight (a screen during a call). */
    public static void await(BooleanSupplier condition, boolean answersIn) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            okhttp3.OkHttpClient client = com.elsaro.trainerapp.network.api.RetrofitClient.client;
            if ((!answersIn || client == null || client.dispatcher().runningCallsCount() == 0) && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Taps the view as a finger does: once the calls in flight have answered, lays its window out, scrolls it into sight, and refuses a
     * view that is not shown, is too thin for a fingertip to aim at (under 4 dp), or lies outside its window.
     */
    public static void tap(View view) {
        awaitAnswers();   // the finger taps the screen as the answers in flight leave it
        layOut();
        int least = (int) (4 * view.getResources().getDisplayMetrics().density);
        if (!view.isShown() || view.getWidth() < least || view.getHeight() < least) {
            throw new AssertionError("can't tap " + name(view) + ": " + (view.isShown() ? "" : "not shown, ")
                    + view.getWidth() + "x" + view.getHeight() + " px");
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut();
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError("can't tap " + name(view) + ": outside its window (at " + at[0] + "," + at[1]
                    + " in " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + ")");
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field as a finger and keyboard do: taps it first (a hidden, 0 px or off-window field is refused), then sets its text. */
    public static void type(android.widget.TextView field, CharSequence text) {
        tap(field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a bottom sheet up to its full height, as a finger does to reach a long form's last fields. */
    public static void dragUp(androidx.fragment.app.DialogFragment sheet) {
        com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) sheet.getView().getParent())
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Drags a scrolling screen to its end, as a finger does to reach a list's last rows: lays the rows out, then scrolls. */
    public static void dragToEnd(android.view.ViewGroup scrollView) {
        layOut();
        scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Runs the frames that lay out and draw the windows on screen (as the display's next frame does). */
    private static void layOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /**
     * Ends a test: waits for the app's calls in flight and runs their answers, then closes the
     * dialogs and popups still showing and runs the frames due, so that nothing of this test runs in
     * the next one's setup.
     * Called after each test (TestApplication.afterTest).
     */
    public static void settle(String test) {
        okhttp3.OkHttpClient client = com.elsaro.trainerapp.network.api.RetrofitClient.client;
        if (client != null && client.dispatcher().runningCallsCount() > 0) {
            System.err.println("[settle] " + test + ": " + client.dispatcher().runningCallsCount() + " calls in flight");
        }
        awaitAnswers();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.err.println("[settle] " + test + ": closes " + dialog);
                dialog.dismiss();
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                System.err.println("[settle] " + test + ": closes " + name + " showing "
                        + (root instanceof android.view.ViewGroup && ((android.view.ViewGroup) root).getChildCount() > 0
                        ? ((android.view.ViewGroup) root).getChildAt(0) : root));
                try {
                    // A popup's own dismiss also lets go of its anchor, whose listeners would lay
                    // the popup out again when the anchor is next attached or scrolled.
                    java.lang.reflect.Field owner = root.getClass().getDeclaredField("this$0");
                    owner.setAccessible(true);
                    ((android.widget.PopupWindow) owner.get(root)).dismiss();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    windows.removeView(root, true);
                }
            }
        }
        layOut();
        forgetEarlierScreens();   // this test's screens are never stopped: none of them hears the next test's answers
    }

    /** Waits for the app's calls in flight and runs their answers, as the screen settles before the next tap. */
    public static void awaitAnswers() {
        await(() -> true);
    }

    /**
     * The screens open so far get no more answers, as on a device where the screen in front covers
     * (stops) them and they leave the app's event bus: the bus starts anew for the screens to come.
     */
    public static void forgetEarlierScreens() {
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        backend();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Signs in through the sign-in screen with the stand-in's account, as a user does; the app
     * stores the trainer's ids and gym itself. Returns the sign-in screen.
     */
    public static SignInActivity signIn() {
        SignInActivity signIn = launch(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_username)).setText(MOBILE);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(PASSWORD);
        signIn.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        return signIn;
    }

    /** A service of the app's API whose every call answers 404 with no body (the stand-in's files/), to make its requests fail. */
    public static <T> T failing(Class<T> api) {
        return com.elsaro.trainerapp.network.api.RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(backend().baseUrl() + "files/").build().create(api);
    }

    /** Whether a progress dialog ("Please wait...") still shows. */
    public static boolean waiting() {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing());
    }

    /** The activity that the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest toast's text; the app's own toasts carry it in a custom view (message id 2131364480). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            TextView message = t.getView().findViewById(2131364480);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored record of a backend table whose field holds the value, or null. */
    public static Map<String, String> stored(String table, String field, String value) {
        for (Map<String, String> r : backend().table(table)) {
            if (value.equals(r.get(field))) {
                return r;
            }
        }
        return null;
    }

    /** Presses the positive button of the dialog on screen (a framework or an appcompat alert dialog). */
    public static void confirm() {
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (d != null && d.isShowing()) {
            d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            androidx.appcompat.app.AlertDialog x = (androidx.appcompat.app.AlertDialog)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog();
            x.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a client as a trainer does: the client list's add button opens the add-client screen,
     * whose fields are filled and save tapped; answers the dialog; returns the record the backend stored.
     */
    public static Map<String, String> addClient(String firstName, String lastName) {
        ActivityController<com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity> toList = Robolectric.buildActivity(
                com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                        com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity.class).putExtra("filter", "")).setup();
        await(() -> toList.get().addClientButton.isShown());
        tap(toList.get().addClientButton);
        Intent toForm = nextStarted(toList.get());
        toList.pause().stop();   // covered by the form, as on a device
        com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity form = launch(
                com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity.class, toForm);
        form.nameInput.setText(firstName + " " + lastName);
        form.emailInput.setText("");
        form.phoneInput.setText("98" + String.format("%08d", Math.abs(firstName.hashCode()) % 100000000));
        tap(form.femaleOption);
        tap(form.saveButton);
        await(() -> stored("clients", "FirstName", firstName) != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(firstName));
        confirm();
        // The dialog's OK starts the new profile; taken off the app-wide queue of started
        // screens, so that a test's next look at that queue sees what it started itself.
        nextStarted(form);
        return stored("clients", "FirstName", firstName);
    }
}
