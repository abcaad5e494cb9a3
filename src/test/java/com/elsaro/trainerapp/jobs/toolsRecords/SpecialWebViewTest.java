/*
 * Checks the chat screen, which loads a page in a WebView and reacts to lines the page writes to
 * the console. Each test signs in, launches the screen, and feeds console messages straight to the
 * view's WebChromeClient. It then reads what the screen did: clipboard, toast, started intents or
 * a load-failed alert. Letting five seconds of main-looper time pass shows whether the alert
 * appears. It must not appear after the page's bootstrap line or after the screen is left, and
 * must appear when the page stays silent.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Chat in a web view. The Flutter chat page can't run here, so the tests check the page the
 * screen loads and how it answers the page's console messages and a page that never boots.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialWebViewTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    private static WebView chat(SpecialWebViewActivity screen) {
        return screen.findViewById(R.id.activity_special_web_view_webview);
    }

    /**
     * Calls the client the screen installed on the view directly, as if the page had logged the
     * line; only the message text matters to the tests.
     */
    private static void console(WebView view, String line) {
        WebChromeClient client = shadowOf(view).getWebChromeClient();
        client.onConsoleMessage(new ConsoleMessage(line, "main.dart.js", 1, ConsoleMessage.MessageLevel.LOG));
    }

    /** The "LOAD FAILED" alert (an AppCompat dialog) if it is showing. */
    private static AlertDialog loadFailed() {
        // The screen's alert is an AppCompat dialog, which is not an android.app.AlertDialog, so
        // Ui.lastDialog would miss it; this scans every shown dialog and matches on its text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && Ui.textContaining(d.getWindow().getDecorView(), "LOAD FAILED") != null) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void chatOpensTheTrainersAccountAndHandlesThePagesMessages() {
        Ui.signIn();
        SpecialWebViewActivity screen = Ui.launch(SpecialWebViewActivity.class);
        WebView view = chat(screen);
        // The page address carries the signed-in trainer's chat account, the app package and the
        // trainer role as query parameters.
        assertEquals("https://chat-app.example/?email=TRAINER101.APP@CHAT-SERVICE.EXAMPLE&password=PLACEHOLDER_PASSWORD"
                + "&package=com.elsaro.trainerapp&userRole=trainer", shadowOf(view).getLastLoadedUrl());

        // The bootstrap line counts as the page having booted; the check at the end of this test
        // relies on it.
        console(view, "Flutter Web Bootstrap: Auto");
        // The text after the prefix is trimmed before it is copied.
        console(view, "TEXT MESSAGE::: See you at 6 ");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("See you at 6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("TEXT MESSAGE COPIED TO CLIPBOARD", Ui.lastToast());

        // A URL message opens the address with an ACTION_VIEW intent.
        console(view, "URL MESSAGE:::https://gym.example/plan");
        Intent browser = AppHarness.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://gym.example/plan", browser.getDataString());

        // A file message carries a title and a link after two ::: separators. The started intent
        // wraps an ACTION_SEND in EXTRA_INTENT, as a chooser does, with the title as subject.
        console(view, "FILE MESSAGE:::Diet chart:::https://files.example/diet.pdf");
        Intent share = AppHarness.nextStarted(screen);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("FILE LINK : https://files.example/diet.pdf", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Diet chart", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // Five seconds after the bootstrap line, no load-failed alert may have appeared.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(loadFailed());
    }

    @Test
    public void leavingTheChatBeforeItLoadsShowsNoLoadFailedLater() {
        Ui.signIn();
        ActivityController<SpecialWebViewActivity> chat = Robolectric.buildActivity(SpecialWebViewActivity.class).setup();
        // Back is pressed and the screen is destroyed before the page ever boots, and no alert may
        // appear for it afterwards.
        chat.get().onBackPressed();
        chat.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(loadFailed());
    }

    @Test
    public void aPageThatNeverBootsShowsLoadFailedWithRetry() {
        Ui.signIn();
        SpecialWebViewActivity screen = Ui.launch(SpecialWebViewActivity.class);
        assertNull(loadFailed());
        // With no console line at all, five seconds is enough for the alert to show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AlertDialog failed = loadFailed();
        assertNotNull(failed);
        assertNotNull(Ui.textContaining(failed.getWindow().getDecorView(),
                "Failed To Load Chat Due To Some Technical Glitch. Please Try After Sometime."));

        // Retry finishes this screen and starts a fresh chat screen.
        failed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(screen.isFinishing());
        assertEquals(SpecialWebViewActivity.class.getName(), AppHarness.nextStarted(screen).getComponent().getClassName());
    }
}
