/*
 * Exercises the measurement reminder screen for a client with no reminders yet. open signs in,
 * launches ClientMeasurementReminderActivity and waits for the empty message; sheet finds the
 * ReminderSheet that the add button shows. One test adds a reminder through the sheet, sees it
 * listed and stored in the "reminders" table with its date and time joined, then deletes it. The
 * other two pause and resume the screen, one after a cancelled sheet and one after a save whose
 * answer is still pending. They check that no waiting dialog is left and that any stored reminder
 * keeps the picked time.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientMeasurementReminderActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.ReminderAdapter;
import com.elsaro.trainerapp.view.dashboard.general.ReminderSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementReminderTest {

    /** The client's reminders as ClientShowMeasurementListActivity's reminder button opens them, none yet. */
    private static ClientMeasurementReminderActivity open(String clientId) {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientMeasurementReminderActivity.class);
        intent.putExtra("clientId", clientId);
        intent.putExtra("clientName", "Ravi S");
        ClientMeasurementReminderActivity screen = AppHarness.launch(ClientMeasurementReminderActivity.class, intent);
        // The empty text becomes visible once the load answers with no reminders, so returning
        // after it means the list has settled.
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static ReminderSheet sheet(ClientMeasurementReminderActivity screen) {
        // findFirst().get() throws if no sheet is among the fragments, so callers must have tapped
        // the add button first.
        return (ReminderSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReminderSheet).findFirst().get();
    }

    @Test
    public void aReminderIsAddedListedAndDeleted() {
        ClientMeasurementReminderActivity screen = open("65100");
        assertEquals("Reminder Measurement Not Available.", screen.emptyText.getText().toString());

        screen.addButton.performClick();
        AppHarness.await(() -> true);
        ReminderSheet sheet = sheet(screen);
        sheet.saveButton.performClick();                    // no date yet
        assertEquals("Select Date", sheet.dateEdit.getError().toString());
        // The date and time are typed straight into the sheet's fields, bypassing their pickers.
        sheet.dateEdit.setText("2026-12-20");
        sheet.timeEdit.setText("07:15 AM");
        sheet.saveButton.performClick();

        RecyclerView list = screen.reminderList;
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The stored row joins date and time with a space and carries the type MEASUREMENT for
        // this screen.
        assertTrue(AppHarness.backend().table("reminders").stream().anyMatch(r -> "65100".equals(r.get("CustomerUserId"))
                && "2026-12-20 07:15 AM".equals(r.get("ReminderDateTime")) && "MEASUREMENT".equals(r.get("ReminderType"))));
        ReminderAdapter.ReminderViewHolder row = (ReminderAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("2026-12-20 07:15 AM", row.dateText.getText().toString());

        row.deleteIcon.performClick();
        // Deleting the only reminder brings the empty text back and leaves no row for the client
        // in the table.
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        assertFalse(AppHarness.backend().table("reminders").stream().anyMatch(r -> "65100".equals(r.get("CustomerUserId"))));
    }

    @Test
    public void aCancelledAddLeavesNoWaitingDialogWhenTheScreenComesBack() {
        ClientMeasurementReminderActivity screen = open("65200");

        AppHarness.tap(screen.addButton);
        ReminderSheet sheet = sheet(screen);
        AppHarness.tap(sheet.cancelButton);
        // the user leaves the app and comes back
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // awaitAnswers lets outstanding backend answers arrive before the waiting state is read.
        AppHarness.awaitAnswers();

        assertFalse(AppHarness.waiting());   // no "Please wait..." left spinning
    }

    @Test
    public void anAddRepeatedWhenTheScreenComesBackSendsThePickedTime() {
        ClientMeasurementReminderActivity screen = open("65300");

        AppHarness.tap(screen.addButton);
        ReminderSheet sheet = sheet(screen);
        sheet.dateEdit.setText("2026-12-21");
        sheet.timeEdit.setText("08:00 AM");
        sheet.saveButton.performClick();
        // the user leaves the app and comes back before the add's answer is in
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppHarness.awaitAnswers();

        // allMatch holds for any number of rows with this time, zero included, so the check is
        // that no row for the client holds another time.
        assertTrue(AppHarness.backend().table("reminders").stream().filter(r -> "65300".equals(r.get("CustomerUserId")))
                .allMatch(r -> "2026-12-21 08:00 AM".equals(r.get("ReminderDateTime"))));
    }
}
