/*
 * Robolectric tests of the appointments screen opened for one client: each test starts from
 * AppointmentsTest.home(), adds a client and opens that client's appointments, books appointments
 * through AppointmentsTest.book, then calls today() and reads the live-training recycler. Two
 * tests cancel a booking from its row's info icon. They check that the backend record goes away,
 * that the remaining booking stays listed and that the title count is one. The third starts a
 * live-session booking through its join button and a quality sheet, then compares the intent for
 * the video call with the stored live-session record. Helpers from AppointmentsTest, AppHarness
 * and Ui are shared with the sibling test classes of this package.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

/** A client's appointments of the day and cancelling one; starting a video appointment. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsListTest {

    /** A client the trainer adds, and that client's appointments list (from the client's profile). */
    static AppointmentsListActivity clientsList(String first) {
        // The home state comes first; the client is then added with the given first name and a
        // fixed surname, and the appointments screen for that client is returned. Later assertions
        // match on the first name.
        AppointmentsTest.home();
        return AppointmentsTest.appointmentsOf(AppHarness.addClient(first, "Kumar"));
    }

    /**
     * Clicks the calendar icon and passes today's date to Ui.pickDate, then returns the recycler
     * that the day's appointments are bound to. Tests call it again after a change, so the day is
     * chosen anew.
     */
    static RecyclerView today(AppointmentsListActivity screen) {
        screen.findViewById(R.id.calendarIcon).performClick();
        Ui.pickDate(LocalDate.now());
        return screen.findViewById(R.id.recyclerLiveTraining);
    }

    @Test
    public void todaysAppointmentIsListedAndCanBeCancelled() {
        // The first name is appended to every subject and is matched in the client-name text, so
        // each lookup below is keyed on it.
        String first = AppointmentsTest.word("Lina");
        AppointmentsListActivity screen = clientsList(first);
        // Two bookings, at hours 10 and 12, are made. Only the first booking's returned map is
        // kept, because its RecordId is what the cancel check looks up.
        Map<String, String> a = AppointmentsTest.book(screen, "Consultation", "T8 posture check " + first, 10);
        AppointmentsTest.book(screen, "Training session", "T8 mobility " + first, 12);
        RecyclerView list = today(screen);
        // The row is read only after this wait, because the list fills after the screen loads and
        // an immediate read could find nothing.
        AppHarness.await(() -> Ui.rowWithText(list, "T8 posture check " + first) != null);
        View row = Ui.rowWithText(list, "T8 posture check " + first);
        assertNotNull(Ui.findText(row, first + " Kumar"));
        assertNotNull(Ui.findText(row, "Consultation"));
        // Booked at hour 10, the consultation shows as a 45-minute slot: 10:00 AM to 10:45 AM.
        assertNotNull(Ui.findText(row, "10:00 AM--10:45 AM"));

        // The info icon is the row's cancel control, and confirm() answers the dialog it raises.
        // Success is judged by the backend record with the kept RecordId disappearing.
        row.findViewById(R.id.infoIcon).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> AppHarness.stored("appointments", "RecordId", a.get("RecordId")) == null);
        // the list comes back from the server (the progress gone), and the day shows the other appointment only
        AppHarness.await(() -> screen.appointmentsList.getAppointments().stream().noneMatch(x -> a.get("RecordId").equals(x.getRecordId()))
                && !AppHarness.waiting());
        // The return value of today() is ignored because list still refers to the same recycler;
        // the call only chooses the day again after the reload.
        today(screen);
        // Two bookings were made and one was cancelled, so the title counts one.
        assertEquals("Appointments (1)", Ui.text(screen, R.id.appointmentsTitle));
        AppHarness.await(() -> Ui.rowWithText(list, "T8 posture check " + first) == null && Ui.rowWithText(list, "T8 mobility " + first) != null);
    }

    @Test
    public void cancelledAppointmentLeavesTheDayStillShown() {
        String first = AppointmentsTest.word("Nia");
        AppointmentsListActivity screen = clientsList(first);
        AppointmentsTest.book(screen, "Consultation", "T8 gait check " + first, 9);
        AppointmentsTest.book(screen, "Training session", "T8 core " + first, 13);
        RecyclerView list = today(screen);
        AppHarness.await(() -> Ui.rowWithText(list, "T8 gait check " + first) != null);
        // Here the cancel is tapped through AppHarness and today() is not called again afterwards,
        // so the list must update for the day already chosen.
        AppHarness.tap(Ui.rowWithText(list, "T8 gait check " + first).findViewById(R.id.infoIcon));
        AppHarness.confirm();
        // the day stays picked: its list comes back without the cancelled appointment
        AppHarness.await(() -> Ui.rowWithText(list, "T8 gait check " + first) == null && Ui.rowWithText(list, "T8 core " + first) != null);
        // The count is read only after the wait, once the list holds the core row alone.
        assertEquals("Appointments (1)", Ui.text(screen, R.id.appointmentsTitle));
    }

    @Test
    public void startingTodaysVideoAppointmentOpensTheCallInTheSessionsRoom() {
        String first = AppointmentsTest.word("Tom");
        AppointmentsListActivity screen = clientsList(first);
        // A "Live Session" booking is the kind whose row carries a join button. Its returned map
        // supplies the CustomerUserId that is compared with the live-session record.
        Map<String, String> a = AppointmentsTest.book(screen, "Live Session", "T10 live class " + first, 11);
        RecyclerView list = today(screen);
        AppHarness.await(() -> Ui.rowWithText(list, "T10 live class " + first) != null);
        View join = Ui.rowWithText(list, "T10 live class " + first).findViewById(R.id.joinButton);
        // The join button must be visible for today's live booking before it is clicked.
        assertEquals(View.VISIBLE, join.getVisibility());

        join.performClick();
        // After the confirm, the quality sheet offers "High - 720p", which becomes the "720"
        // videoQuality extra checked below.
        AppHarness.confirm();
        Ui.tapText(Ui.lastSheet(screen), "High - 720p");
        // A one-element array lets the lambda keep the first intent it finds, because a lambda can
        // only capture effectively final locals. Once the slot is set, later polls return the kept
        // intent instead of querying again.
        Intent[] started = new Intent[1];
        AppHarness.await(() -> (started[0] = started[0] != null ? started[0] : Ui.started(screen, VideoCallInitiatorActivity.class)) != null);
        Intent call = started[0];
        assertEquals("720", call.getStringExtra("videoQuality"));
        // The live-session record is found by the booked subject. Its customer must match the
        // booking's customer, and its session id and room name must be the values passed to the
        // call screen.
        Map<String, String> live = AppHarness.stored("live-sessions", "Subject", "T10 live class " + first);
        assertEquals(a.get("CustomerUserId"), live.get("CustomerUserId"));
        assertEquals(live.get("LiveSessionId"), call.getStringExtra("liveSessionId"));
        assertEquals(live.get("RoomName"), call.getStringExtra("roomName"));
        // The equality check above would also pass if both room names were null, so the call's
        // room name is checked for non-null as well.
        assertNotNull(call.getStringExtra("roomName"));
    }
}
