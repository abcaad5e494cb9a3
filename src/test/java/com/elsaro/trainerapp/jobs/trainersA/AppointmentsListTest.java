package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/** T8 the day's appointments and cancelling one; T10 starting a video appointment. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsListTest {

    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    static void appointment(String id, String purpose, String purposeId, String client) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("RecordId", id);
        a.put("TrainerUserId", "101");
        a.put("CustomerUserId", "c-" + id);
        a.put("CustomerName", client);
        a.put("AppointmentDate", TODAY);
        a.put("AppointmentStartTime", "10:00 AM");
        a.put("AppointmentEndTime", "11:00 AM");
        a.put("AppointmentStatusId", "OPEN");
        a.put("AppointmentStatus", "Open");
        a.put("AppointmentPurposeId", purposeId);
        a.put("AppointmentPurpose", purpose);
        a.put("ToDoTask", "Bring shoes " + id);
        a.put("RescheduledFrom", "");
        a.put("RescheduledTo", "");
        a.put("StartTimeStamp", "");
        a.put("EndTimeStamp", "");
        a.put("CanBook", "0");
        a.put("ShowChecklist", "0");
        a.put("LiveSessionId", "L-" + id);
        a.put("RoomName", "room-" + id);
        AppHarness.backend().table("appointments").add(a);
    }

    /** The list as Settings opens it, with today picked from the calendar icon. */
    static AppointmentsListActivity openToday() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppointmentsListActivity screen = AppHarness.launch(AppointmentsListActivity.class);
        AppHarness.await(() -> screen.appointmentsList != null);
        screen.findViewById(R.id.calendarIcon).performClick();
        Ui.pickDate(LocalDate.now());
        return screen;
    }

    @Test
    public void todaysAppointmentIsListedAndCanBeCancelled() {
        appointment("908001", "T8 Posture check", "1", "Lina T8");
        AppointmentsListActivity screen = openToday();
        RecyclerView list = screen.findViewById(R.id.recyclerLiveTraining);
        AppHarness.await(() -> Ui.rowWithText(list, "T8 Posture check") != null);
        View row = Ui.rowWithText(list, "T8 Posture check");
        assertNotNull(Ui.findText(row, "Lina T8"));
        assertNotNull(Ui.findText(row, "10:00 AM - 11:00 AM"));

        row.findViewById(R.id.infoIcon).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> AppHarness.stored("appointments", "RecordId", "908001") == null);
    }

    @Test
    public void startingTodaysVideoAppointmentOpensTheCall() {
        appointment("910001", "T10 Live class", "6", "Tom T10");
        AppApplication.videoCallAllowed = true;
        AppointmentsListActivity screen = openToday();
        RecyclerView list = screen.findViewById(R.id.recyclerLiveTraining);
        AppHarness.await(() -> Ui.rowWithText(list, "T10 Live class") != null);
        View join = Ui.rowWithText(list, "T10 Live class").findViewById(R.id.joinButton);
        assertEquals(View.VISIBLE, join.getVisibility());

        join.performClick();
        AppHarness.confirm();
        Ui.tapText(Ui.lastSheet(screen), "High - 720p");
        AppHarness.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent call = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VideoCallInitiatorActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("720", call.getStringExtra("videoQuality"));
        Map<String, String> live = AppHarness.stored("live-sessions", "LiveSessionId", "L-910001");
        assertEquals("c-910001", live.get("CustomerUserId"));
        assertEquals("Bring shoes 910001", live.get("Subject"));
    }
}
