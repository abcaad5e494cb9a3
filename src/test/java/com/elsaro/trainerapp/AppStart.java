/*
 * Walks the app from launch through up to four screen changes, printing each screen's visible
 * texts and saving a 1080×1920 PNG of it. start drives the walk. It lets timed work run and takes
 * the activity the current screen queued. If none was queued, it presses the walkthrough's or
 * sign-in's button to make the screen queue one. It then builds that activity from its intent and
 * hands it to show, which renders the screen and writes the image, while collect gathers the texts
 * show prints.
 */
package com.elsaro.trainerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsaro.trainerapp.view.starter.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README: mvn test -Dtest=AppStart): the backend stand-in on loopback, the launcher
 * activity with the real AppApplication, then each screen the app opens in turn (walkthrough,
 * sign-in with the stand-in's account, home). Prints what each screen shows and saves a PNG of it
 * under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Called first, so the backend is in place before the splash makes any call.
        AppHarness.backend();
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        show(screen);
        // Four steps cover splash, walkthrough, sign-in and home; a null screen or a screen with
        // no known button ends the walk early.
        for (int step = 0; step < 4 && screen != null; step++) {
            // Six seconds of main-looper time let delayed transitions, such as a splash timer,
            // fire before the queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Robolectric records a started activity without running it, and this call removes it
            // from the record.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                View action = screen.findViewById(R.id.btn_get_started);
                if (action == null) {
                    // With no get-started button, a login button means the sign-in screen, so the
                    // credentials are filled in before it is pressed.
                    action = screen.findViewById(R.id.btn_login);
                    if (action != null) {
                        ((TextView) screen.findViewById(R.id.et_username)).setText(AppHarness.MOBILE);
                        ((TextView) screen.findViewById(R.id.et_password)).setText(AppHarness.PASSWORD);
                    }
                }
                if (action == null) {
                    break;
                }
                action.performClick();
                // The lambda needs an effectively final copy because screen is reassigned below.
                Activity current = screen;
                // Peek leaves the intent queued so the following get can take it.
                AppHarness.await(() -> shadowOf(current).peekNextStartedActivity() != null);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The queued intent names its target by class name, so the class is loaded and built
            // here with that same intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            AppHarness.await(() -> true);
            show(screen);
        }
    }

    private static void show(Activity screen) throws Exception {
        // Runs posted work so the texts and the image reflect the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + text);
        View root = screen.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // Exact specs force a fixed phone-sized frame, so every PNG has the same size whatever the
        // activity's window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // Files are named by activity class, so a screen reached twice overwrites its earlier
        // image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk; for a title "Welcome" above a "Get Started" button it appends " [Welcome]
     * [Get Started]".
     */
    private static void collect(View view, StringBuilder text) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
