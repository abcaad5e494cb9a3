/*
 * Two checks on how the app routes at start. A fresh splash launch queues the walkthrough, and a
 * finished sign-in queues the home. Each test reads the intent the activity queued rather than
 * running the next screen.
 */
package com.elsaro.trainerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.elsaro.trainerapp.view.starter.AppWalkThroughActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheWalkThrough() {
        SplashScreenActivity splash = AppHarness.launch(SplashScreenActivity.class);
        Intent next = AppHarness.nextStarted(splash);
        // Fails with a clear message here instead of a NullPointerException on getComponent.
        assertNotNull(next);
        assertEquals(AppWalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInOpensTheHome() {
        // Starts from the sign-in screen that AppHarness.signIn leaves, and checks where it sends
        // the user next.
        SignInActivity signIn = AppHarness.signIn();
        Intent next = AppHarness.nextStarted(signIn);
        assertEquals(AppHomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
