/*
 * Books a live-session appointment for a new client, opens the home, and finds that appointment's
 * row by the client's full name. It then taps the row's call button twice. After a cancelled
 * confirm dialog no quality sheet may exist. A confirmed dialog shows the sheet, and picking the
 * third option must store a live session for the trainer and client. It must also start the call
 * screen with that session's id, subject, room name and quality. sheet searches the home's child
 * fragments and row searches bound list rows, and both return null when nothing matches.
 */
package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersA.AppointmentsTest;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Starting a call from today's live-session appointment on the home (VideoCallConfirmListener, then VideoQualityBottomSheet). */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoCallTest {

    private static VideoQualityBottomSheet sheet(HomeFragment home) {
        // The looper is idled first so a pending show of the sheet commits and the fragment
        // manager's list is current.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoQualityBottomSheet) {
                return (VideoQualityBottomSheet) f;
            }
        }
        return null;
    }

    /** The row the list binds for the appointment showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Each position is bound afresh through Ui.row instead of reading laid-out children, so
        // rows that are off screen are found too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            if (Ui.findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void confirmedCallStartsALiveSessionInTheRoomTheServerGivesAndCancelStartsNothing() {
        AppointmentsTest.home();
        String first = AppointmentsTest.word("Ivan");
        Map<String, String> client = AppHarness.addClient(first, "Kumar");
        String subject = "J13 session " + first;
        AppointmentsTest.book(AppointmentsTest.appointmentsOf(client), "Live Session", subject, 18);
        AppointmentsTest.back();

        // back on the home: today's live session of the client, with its call control (the gym allows video calls)
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        HomeFragment home = (HomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView list = home.appointmentsList;
        // The row may not be bound on first load, so the test waits for the client's full name
        // before taking its button.
        AppHarness.await(() -> row(list, first + " Kumar") != null);
        View call = row(list, first + " Kumar").findViewById(R.id.joinButton);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        // Cancel comes first: the negative answer must create no sheet, which sheet() checks after
        // idling the looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(sheet(home));

        call.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VideoQualityBottomSheet sheet = sheet(home);
        assertNotNull(sheet);
        assertEquals("Select Video Quality", sheet.titleView.getText().toString());
        RecyclerView options = sheet.qualityList;
        // Position 2 is the third quality option; the label assertion confirms it is the low one
        // before its container is tapped.
        View low = Ui.row(options, 2);
        assertEquals("Low - 240p", Ui.text(low, R.id.qualityLabel));
        low.findViewById(R.id.container).performClick();

        AppHarness.await(() -> AppHarness.stored("live-sessions", "Subject", subject) != null);
        Map<String, String> session = AppHarness.stored("live-sessions", "Subject", subject);
        assertEquals("101", session.get("TrainerUserId"));
        assertEquals(client.get("CustomerUserId"), session.get("CustomerUserId"));
        assertEquals("", session.get("BatchId"));

        Intent started = Ui.awaitStarted(page, VideoCallInitiatorActivity.class);
        assertEquals(session.get("LiveSessionId"), started.getStringExtra("liveSessionId"));
        assertEquals(subject, started.getStringExtra("subject"));
        assertNotNull(session.get("RoomName"));
        assertEquals(session.get("RoomName"), started.getStringExtra("roomName"));
        // The chosen "Low - 240p" reaches the call screen as the bare number "240".
        assertEquals("240", started.getStringExtra("videoQuality"));
        // After a choice the sheet must be dismissed, either in the middle of removal or already
        // detached.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
