/*
 * Checks the walkthrough pager and page indicator, the get-started button, and where the splash
 * screen routes after its delay for a new user and for a signed-in trainer. Time is advanced with
 * the main looper's idleFor rather than by real waiting. dotsSeen draws the window into a bitmap
 * to count the indicator's dots, which relies on the native graphics mode the first test asks for.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.elsaro.trainerapp.view.starter.AppWalkThroughActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Splash routing and walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class SplashWalkThroughTest {

    /** Draws the screen and counts the runs of columns in the page indicator where anything differs from the page. */
    private static int dotsSeen(AppWalkThroughActivity walk) {
        View root = walk.getWindow().getDecorView();
        // An ARGB_8888 bitmap the size of the decor view, so window coordinates map straight to
        // pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        walk.pageIndicator.getLocationInWindow(at);
        // The indicator's top-left pixel is taken as the page colour; any other colour in a column
        // counts as ink.
        int page = shot.getPixel(at[0], at[1]), runs = 0;
        boolean inked = false;
        for (int x = at[0]; x < at[0] + walk.pageIndicator.getWidth(); x++) {
            boolean any = false;
            for (int y = at[1]; y < at[1] + walk.pageIndicator.getHeight(); y++) {
                any |= shot.getPixel(x, y) != page;
            }
            // A run is counted only where an inked column follows a blank one, so each dot counts
            // once however wide it is; columns blank, ink, ink, blank, ink, blank, ink give 3.
            runs += any && !inked ? 1 : 0;
            inked = any;
        }
        return runs;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void getStartedOpensSignInAndTheNextStartGoesToSignInAfterTheSplashDelay() {
        AppWalkThroughActivity walk = AppHarness.launch(AppWalkThroughActivity.class);
        ViewPager pager = walk.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        // The third and last page.
        pager.setCurrentItem(2);
        // Lets the page change and the indicator update finish before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, walk.pageIndicator.getSelection());
        // Three separate dots must be drawn, one for each page.
        assertEquals(3, dotsSeen(walk));

        walk.findViewById(R.id.btn_get_started).performClick();
        assertEquals(SignInActivity.class.getName(), AppHarness.nextStarted(walk).getComponent().getClassName());
        assertTrue(walk.isFinishing());

        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class);
        // Nothing is started before the delay elapses.
        assertNull(AppHarness.nextStarted(splash));
        // Five seconds of looper time is enough for the splash delay to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SignInActivity.class.getName(), AppHarness.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void signedInTrainerWithoutAGymIsSentToTheGymList() {
        String mobile = Ui.newMobile();
        Ui.addAccount(mobile, "pass123", "");
        Ui.signInAs(mobile, "pass123");
        // After this sign-in the gym-select preference reads as "no", whether unset or stored that
        // way.
        assertEquals("no", AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no"));
        AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true); // seen at the first start

        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = AppHarness.nextStarted(splash);
        assertEquals(TrainerGymListsActivity.class.getName(), next.getComponent().getClassName());
    }
}
