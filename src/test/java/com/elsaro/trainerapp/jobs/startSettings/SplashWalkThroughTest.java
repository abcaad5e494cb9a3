package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import java.time.Duration;

/** J1 splash routing and J2 walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class SplashWalkThroughTest {

    @Test
    public void getStartedOpensSignInAndTheNextStartGoesToSignInAfterTheSplashDelay() {
        AppWalkThroughActivity walk = AppHarness.launch(AppWalkThroughActivity.class);
        ViewPager pager = walk.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, walk.pageIndicator.getSelection());

        walk.findViewById(R.id.btn_get_started).performClick();
        assertEquals(SignInActivity.class.getName(), AppHarness.nextStarted(walk).getComponent().getClassName());
        assertTrue(walk.isFinishing());

        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class);
        assertNull(AppHarness.nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SignInActivity.class.getName(), AppHarness.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void signedInTrainerWithoutAGymIsSentToTheGymList() {
        String mobile = Ui.newMobile();
        Ui.addAccount(mobile, "pass123", "");
        Ui.signInAs(mobile, "pass123");
        assertEquals("no", AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no"));
        AppPrefs.getInstance().putBoolean("IS_WALK_THRU_DONE", true); // seen at the first start

        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = AppHarness.nextStarted(splash);
        assertEquals(TrainerGymListsActivity.class.getName(), next.getComponent().getClassName());
    }
}
