package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/** T9: adding an appointment. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    static Map<String, String> stored(String field, String value) {
        for (Map<String, String> r : AppHarness.backend().table("appointments")) {
            if (value.equals(r.get(field))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void newAppointmentIsSavedForTheInvitedClient() {
        AppHarness.nextStarted(AppHarness.signIn());
        // as AppointmentsListActivity's add button builds it (no client, no day picked)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class)
                .putExtra("clientId", "").putExtra("custFirstName", "").putExtra("custLastName", "")
                .putExtra("date", TODAY);
        AddAppointmentActivity screen = AppHarness.launch(AddAppointmentActivity.class, open);
        AppHarness.await(() -> screen.appointmentOptions != null);

        screen.findViewById(R.id.appointmentPurpose).performClick();
        Ui.tapText(Ui.lastSheet(screen), "Consultation");
        screen.findViewById(R.id.clientLabel).performClick();
        Intent pick = AppHarness.nextStarted(screen);
        assertEquals(ClientsListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("APPOINTMENT", pick.getStringExtra("screenType"));
        Intent picked = new Intent().putExtra("clientId", "909009").putExtra("clientName", "Vera T9");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);

        screen.findViewById(R.id.startTime).performClick();
        Ui.pickTime(18, 30);
        screen.findViewById(R.id.endTime).performClick();
        Ui.pickTime(19, 15);
        ((EditText) screen.findViewById(R.id.todo)).setText("T9 first assessment");
        screen.findViewById(R.id.createAppointmentBtn).performClick();

        AppHarness.await(() -> stored("ToDoTask", "T9 first assessment") != null && screen.isFinishing());
        Map<String, String> a = stored("ToDoTask", "T9 first assessment");
        assertEquals("909009", a.get("CustomerUserId"));
        assertEquals("1", a.get("AppointmentPurpose"));
        assertEquals("OPEN", a.get("AppointmentStatus"));
        assertEquals(TODAY, a.get("AppointmentDate"));
        assertEquals("06:30 PM", a.get("AppointmentStartTime"));
        assertEquals("07:15 PM", a.get("AppointmentEndTime"));
        assertEquals(45 * 60 * 1000L, Long.parseLong(a.get("EndTimeStamp")) - Long.parseLong(a.get("StartTimeStamp")));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void appointmentNeedsAnInviteeAndAnEndNotBeforeTheStart() {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class)
                .putExtra("clientId", "909010").putExtra("custFirstName", "Ugo").putExtra("custLastName", "T9")
                .putExtra("date", TODAY);
        AddAppointmentActivity screen = AppHarness.launch(AddAppointmentActivity.class, open);
        AppHarness.await(() -> screen.appointmentOptions != null);
        screen.onOptionSelected("Training session", "2", "appointmentPurpose", "", 1);
        screen.findViewById(R.id.startTime).performClick();
        Ui.pickTime(11, 0);
        screen.findViewById(R.id.endTime).performClick();
        Ui.pickTime(10, 0);
        ((EditText) screen.findViewById(R.id.todo)).setText("T9 backwards");
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        assertEquals("Please enter valid end time", AppHarness.toast());

        screen.clientId = "";   // the invitee removed (selectedClient → Yes)
        screen.findViewById(R.id.createAppointmentBtn).performClick();
        assertEquals("Add a client as invitee", AppHarness.toast());
        AppHarness.await(() -> true);
        assertNull(stored("ToDoTask", "T9 backwards"));
    }

    @Test
    public void reschedulingAnAppointmentAsksForANewDateAndUpdatesIt() {
        Map<String, String> a = new java.util.LinkedHashMap<>();
        a.put("RecordId", "909101");
        a.put("TrainerUserId", "101");
        a.put("CustomerUserId", "909011");
        a.put("ToDoTask", "T9 to move");
        AppHarness.backend().table("appointments").add(a);
        AppHarness.nextStarted(AppHarness.signIn());
        // as the appointment card's edit opens it (AppointmentsAdapter.openEditAppointment)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddAppointmentActivity.class)
                .putExtra("id", "909101").putExtra("date", TODAY).putExtra("purposeId", "1").putExtra("status", "OPEN")
                .putExtra("todo", "T9 to move").putExtra("startTime", "10:00 AM").putExtra("endTime", "11:00 AM")
                .putExtra("clientName", "Uma T9").putExtra("clientId", "909011").putExtra("notifyClient", true)
                .putExtra("startTimestamp", "").putExtra("endTimestamp", "");
        AddAppointmentActivity screen = AppHarness.launch(AddAppointmentActivity.class, open);
        AppHarness.await(() -> screen.appointmentOptions != null);
        assertEquals("Consultation", Ui.text(screen, R.id.appointmentPurpose));

        screen.onOptionSelected("Rescheduled", "RESCHEDULED", "appointmentStatus", "", 0);  // the status sheet's answer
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
        AppHarness.await(() -> laterText.equals(stored("RecordId", "909101").get("AppointmentDate")) && screen.isFinishing());
        assertEquals("RESCHEDULED", stored("RecordId", "909101").get("AppointmentStatus"));
        assertEquals("09:00 AM", stored("RecordId", "909101").get("AppointmentStartTime"));
        assertEquals("Appointment has been updated", AppHarness.toast());
    }
}
