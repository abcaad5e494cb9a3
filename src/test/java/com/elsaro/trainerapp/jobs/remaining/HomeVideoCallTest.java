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
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** J13: starting a call from an appointment on the home (VideoCallConfirmListener, then VideoQualityBottomSheet). */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoCallTest {

    private static VideoQualityBottomSheet sheet(HomeFragment home) {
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
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            if (Ui.findText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void confirmedCallStartsALiveSessionInThePickedQualityAndCancelStartsNothing() {
        String subject = Ui.unique("J13 session");
        String client = Ui.unique("Client");
        Map<String, String> appointment = new LinkedHashMap<>();
        appointment.put("RecordId", Ui.unique("appt"));
        appointment.put("TrainerUserId", "101");
        appointment.put("CustomerUserId", "7001");
        appointment.put("CustomerName", client);
        appointment.put("AppointmentDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        appointment.put("AppointmentStartTime", "06:00 PM");
        appointment.put("AppointmentEndTime", "07:00 PM");
        appointment.put("AppointmentPurposeId", "6");
        appointment.put("AppointmentPurpose", "Live Session");
        appointment.put("AppointmentStatusId", "OPEN");
        appointment.put("ToDoTask", subject);
        Ui.put("appointments", appointment);
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        HomeFragment home = (HomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView list = home.appointmentsList;
        // The stand-in's gym does not allow video calls: no call control once its features are in.
        AppHarness.await(() -> !AppPrefs.getInstance().getChecklist().isEmpty() && row(list, client) != null);
        assertEquals(View.GONE, row(list, client).findViewById(R.id.joinButton).getVisibility());

        boolean allowed = AppApplication.videoCallAllowed;
        AppApplication.videoCallAllowed = true;
        try {
            View call = row(list, client).findViewById(R.id.joinButton);
            assertEquals(View.VISIBLE, call.getVisibility());
            call.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertNull(sheet(home));

            call.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } finally {
            AppApplication.videoCallAllowed = allowed;
        }
        VideoQualityBottomSheet sheet = sheet(home);
        assertNotNull(sheet);
        assertEquals("Select Video Quality", sheet.titleView.getText().toString());
        RecyclerView options = sheet.qualityList;
        View low = Ui.row(options, 2);
        assertEquals("Low - 240p", Ui.text(low, R.id.qualityLabel));
        low.findViewById(R.id.container).performClick();

        AppHarness.await(() -> AppHarness.stored("live-sessions", "Subject", subject) != null);
        Map<String, String> session = AppHarness.stored("live-sessions", "Subject", subject);
        assertEquals("101", session.get("TrainerUserId"));
        assertEquals("7001", session.get("CustomerUserId"));
        assertEquals("", session.get("BatchId"));

        Intent started = Ui.awaitStarted(page, VideoCallInitiatorActivity.class);
        assertEquals(session.get("LiveSessionId"), started.getStringExtra("liveSessionId"));
        assertEquals(subject, started.getStringExtra("subject"));
        assertEquals("240", started.getStringExtra("videoQuality"));
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
