/*
 * Adds, checks and reschedules appointments and holds the helpers the other appointment tests use:
 * word makes a unique letters-only name, home loads the gym's features, appointmentsOf opens a
 * client's list, and book fills in the add form. book starts the add screen from the list's
 * button, fills in purpose, times and to-do, waits for the server record and then hands the
 * screen's result back to the list. appointmentsOf keeps its controller in a static field so that
 * back can destroy the list it opened. The time pickers take 24-hour values, while the stored
 * start time is in 12-hour form with AM or PM.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** Adding an appointment (the helpers book one as the trainer does, for the other appointment tests). */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Taken once when the class loads, in the dd/MM/yyyy form the appointment records use.
     */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    /** A name no other test uses, of letters only (as the add-client form takes names). */
    public static String word(String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // The remainder below 100000000 gives at most six letters (26^6 > 10^8); example: n = 27
        // gives "bb" after the prefix, and a remainder of 0 adds no letters at all.
        for (long n = System.nanoTime() % 100000000L; n > 0; n /= 26) {
            sb.append((char) ('a' + n % 26));
        }
        return sb.toString();
    }

    static Map<String, String> stored(String field, String value) {
        return AppHarness.stored("appointments", field, value);
    }

    /** Signs in and opens the home, which loads the gym's features, then leaves it for another screen. */
    public static void home() {
        // signIn returns the sign-in screen; the intent it started is used to build the home
        // screen.
        Intent start = AppHarness.nextStarted(AppHarness.signIn());
        org.robolectric.android.controller.ActivityController<AppHomePageActivity> page =
                org.robolectric.Robolectric.buildActivity(AppHomePageActivity.class, start).setup();
        // The home screen has loaded the gym's features once the checklist in AppPrefs is not
        // empty.
        AppHarness.await(() -> !AppPrefs.getInstance().getChecklist().isEmpty());
        // The home is paused and stopped, not destroyed, as when another screen opens on top of
        // it.
        page.pause().stop();
    }

    /**
     * The client's appointments, with the intent the Appointments card of the client's profile
     * builds (NewClientProfileActivity; the card itself shows once the profile answers the client's
     * type).
     */
    public static AppointmentsListActivity appointmentsOf(Map<String, String> client) {
        // These three extras are all the list needs to load one client's appointments.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppointmentsListActivity.class)
                .putExtra("clientId", client.get("CustomerUserId")).putExtra("custFirstName", client.get("CustomerFirstName"))
                .putExtra("custLastName", client.get("CustomerLastName"));
        AppHarness.backend();
        // Only the last list opened is kept; back() before any appointmentsOf call has no
        // controller to use.
        shown = org.robolectric.Robolectric.buildActivity(AppointmentsListActivity.class, open).setup();
        AppointmentsListActivity list = shown.get();
        // appointmentsList is set once the first load has finished.
        AppHarness.await(() -> list.appointmentsList != null);
        return list;
    }

    private static org.robolectric.android.controller.ActivityController<AppointmentsListActivity> shown;

    /** Leaves the appointments list appointmentsOf opened (the back button). */
    public static void back() {
        shown.pause().stop().destroy();
    }

    /** Books today's appointment by the list's add button, as the trainer does; returns what the server stored. */
    public static Map<String, String> book(AppointmentsListActivity list, String purpose, String todo, int hour) {
        list.findViewById(R.id.addAppointmentButton).performClick();
        // The add screen is started for a result; its intent is taken from the shadow and the
        // screen is built by hand.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        org.robolectric.android.controller.ActivityController<AddAppointmentActivity> form =
                org.robolectric.Robolectric.buildActivity(AddAppointmentActivity.class, add.intent).setup();
        AddAppointmentActivity screen = form.get();
        AppHarness.await(() -> screen.appointmentOptions != null);
        screen.findViewById(R.id.appointmentPurpose).performClick();
        // The purpose sheet maps the label to an id; "Consultation" is stored as purpose id "1".
        Ui.tapText(Ui.lastSheet(screen), purpose);
        screen.findViewById(R.id.startTime).performClick();
        Ui.pickTime(hour, 0);
        screen.findViewById(R.id.endTime).performClick();
        // The end is always 45 minutes after a whole-hour start.
        Ui.pickTime(hour, 45);
        ((EditText) screen.findViewById(R.id.todo)).setText(todo);
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        // The screen finishes only after the server has answered, so both conditions are awaited.
        AppHarness.await(() -> stored("ToDoTask", todo) != null && screen.isFinishing());
        form.pause().stop().destroy();
        // Hands the add screen's result back to the list, as Android would on return, so the list
        // can refresh.
        shadowOf(list).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Read again to get the fields the server filled in, such as RecordId and the timestamps.
        return stored("ToDoTask", todo);
    }

    @Test
    public void newAppointmentIsSavedForTheClientWithItsPurposeAndShownOnTheDay() {
        home();
        String first = word("Vera");
        Map<String, String> client = AppHarness.addClient(first, "Kumar");
        // The gym's checklist for this client's appointments (the gym admin's).
        AppHarness.backend().table("checklist-forms").add(new java.util.HashMap<>(Map.of("CustomerUserId",
                client.get("CustomerUserId"), "InputId", "5501", "Label", "Warm-up done", "Value", "0")));
        // The checklist row must exist before the list loads, so that the booked appointment shows
        // its checklist button.
        AppointmentsListActivity list = appointmentsOf(client);
        Map<String, String> a = book(list, "Consultation", "T9 first assessment " + first, 18);

        assertEquals(client.get("CustomerUserId"), a.get("CustomerUserId"));
        assertEquals("1", a.get("AppointmentPurposeId"));
        assertEquals("OPEN", a.get("AppointmentStatusId"));
        assertEquals(TODAY, a.get("AppointmentDate"));
        // Hour 18 from the picker is stored as "06:00 PM".
        assertEquals("06:00 PM", a.get("AppointmentStartTime"));
        // 45 min × 60 s × 1000 ms = 2,700,000 ms between the start and end timestamps.
        assertEquals(45 * 60 * 1000L, Long.parseLong(a.get("EndTimeStamp")) - Long.parseLong(a.get("StartTimeStamp")));
        AppHarness.tap(list.findViewById(R.id.calendarIcon));
        Ui.pickDate(LocalDate.now());
        RecyclerView rows = list.findViewById(R.id.recyclerLiveTraining);
        AppHarness.await(() -> Ui.rowWithText(rows, "T9 first assessment " + first) != null);
        View row = Ui.rowWithText(rows, "T9 first assessment " + first);
        assertNotNull(Ui.findText(row, "Consultation"));
        assertNotNull(Ui.findText(row, first + " Kumar"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.checklistButton).getVisibility());
    }

    @Test
    public void appointmentNeedsAnInviteeAndAnEndNotBeforeTheStart() {
        // Signs in without opening home; the add screen is launched directly with a fixed client
        // id.
        AppHarness.nextStarted(AppHarness.signIn());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class)
                .putExtra("clientId", "909010").putExtra("custFirstName", "Ugo").putExtra("custLastName", "T9")
                .putExtra("date", TODAY);
        AddAppointmentActivity screen = AppHarness.launch(AddAppointmentActivity.class, open);
        AppHarness.await(() -> screen.appointmentOptions != null);
        // Sets the purpose by calling the sheet's callback directly with id "2", skipping the
        // sheet.
        screen.onOptionSelected("Training session", "2", "appointmentPurpose", "", 1);
        screen.findViewById(R.id.startTime).performClick();
        Ui.pickTime(11, 0);
        screen.findViewById(R.id.endTime).performClick();
        // An end at 10:00 before a start at 11:00 is rejected with the end-time toast.
        Ui.pickTime(10, 0);
        ((EditText) screen.findViewById(R.id.todo)).setText("T9 backwards");
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        assertEquals("Please enter valid end time", AppHarness.toast());

        screen.clientId = "";   // the invitee removed (selectedClient → Yes)
        // The times are still invalid, yet the invitee toast shows, so a missing invitee is
        // checked before the times.
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        assertEquals("Add a client as invitee", AppHarness.toast());
        // A single wait pass that lets pending work run before checking that nothing was stored.
        AppHarness.await(() -> true);
        assertNull(stored("ToDoTask", "T9 backwards"));
    }

    @Test
    public void reschedulingAnAppointmentAsksForANewDateAndUpdatesIt() {
        home();
        String first = word("Uma");
        Map<String, String> client = AppHarness.addClient(first, "Kumar");
        Map<String, String> a = book(appointmentsOf(client), "Consultation", "T9 to move " + first, 10);
        // as the appointment card's edit opens it (AppointmentsAdapter.openEditAppointment)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class)
                .putExtra("id", a.get("RecordId")).putExtra("date", TODAY).putExtra("purposeId", a.get("AppointmentPurposeId"))
                .putExtra("status", a.get("AppointmentStatusId")).putExtra("todo", a.get("ToDoTask"))
                .putExtra("startTime", a.get("AppointmentStartTime")).putExtra("endTime", a.get("AppointmentEndTime"))
                .putExtra("clientName", a.get("CustomerName")).putExtra("clientId", a.get("CustomerUserId")).putExtra("notifyClient", true)
                .putExtra("startTimestamp", a.get("StartTimeStamp")).putExtra("endTimestamp", a.get("EndTimeStamp"));
        // The extras prefill the form, so purpose and status show the stored appointment's values.
        AddAppointmentActivity screen = AppHarness.launch(AddAppointmentActivity.class, open);
        AppHarness.await(() -> screen.appointmentOptions != null);
        assertEquals("Consultation", Ui.text(screen, R.id.appointmentPurpose));
        assertEquals("Open", Ui.text(screen, R.id.appointmentStatus));

        screen.findViewById(R.id.appointmentStatus).performClick();
        Ui.tapText(Ui.lastSheet(screen), "Rescheduled");
        // Choosing Rescheduled asks for a new date; saving without one is rejected.
        assertEquals("Set new date and time", AppHarness.toast());
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        assertEquals("Please select appointment date", AppHarness.toast());

        LocalDate later = LocalDate.now().plusDays(3);
        screen.findViewById(R.id.appointmentDate).performClick();
        Ui.pickDate(later);
        screen.findViewById(R.id.startTime).performClick();
        Ui.pickTime(9, 0);
        screen.findViewById(R.id.endTime).performClick();
        Ui.pickTime(9, 45);
        screen.findViewById(R.id.createAppointmentBtn).performClick();

        String laterText = later.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The record keeps its RecordId; the wait lasts until its date has changed and the screen
        // has finished.
        AppHarness.await(() -> laterText.equals(stored("RecordId", a.get("RecordId")).get("AppointmentDate")) && screen.isFinishing());
        Map<String, String> moved = stored("RecordId", a.get("RecordId"));
        assertEquals("RESCHEDULED", moved.get("AppointmentStatusId"));
        assertEquals("Rescheduled", moved.get("AppointmentStatus"));
        // RescheduledFrom keeps the appointment's earlier date, here today.
        assertEquals(TODAY, moved.get("RescheduledFrom"));
        // Hour 9 from the picker is stored as "09:00 AM".
        assertEquals("09:00 AM", moved.get("AppointmentStartTime"));
        assertEquals("Appointment has been updated", AppHarness.toast());
    }
}
