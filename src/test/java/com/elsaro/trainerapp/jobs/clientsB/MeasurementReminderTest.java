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


    @Test
    public void aReminderIsAddedListedAndDeleted() {
        AppHarness.nextStarted(AppHarness.signIn());
        // As ClientShowMeasurementListActivity's reminder button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientMeasurementReminderActivity.class);
        intent.putExtra("clientId", "65100");
        intent.putExtra("clientName", "Ravi S");
        ClientMeasurementReminderActivity screen = AppHarness.launch(ClientMeasurementReminderActivity.class, intent);
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("Reminder Measurement Not Available.", screen.emptyText.getText().toString());

        screen.addButton.performClick();
        AppHarness.await(() -> true);
        ReminderSheet sheet = (ReminderSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReminderSheet).findFirst().get();
        sheet.saveButton.performClick();                    // no date yet
        assertEquals("Select Date", sheet.dateEdit.getError().toString());
        sheet.dateEdit.setText("2026-12-20");
        sheet.timeEdit.setText("07:15 AM");
        sheet.saveButton.performClick();

        RecyclerView list = screen.reminderList;
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(AppHarness.backend().table("reminders").stream().anyMatch(r -> "65100".equals(r.get("CustomerUserId"))
                && "2026-12-20 07:15 AM".equals(r.get("ReminderDateTime")) && "MEASUREMENT".equals(r.get("ReminderType"))));
        ReminderAdapter.ReminderViewHolder row = (ReminderAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("2026-12-20 07:15 AM", row.dateText.getText().toString());

        row.deleteIcon.performClick();
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        assertFalse(AppHarness.backend().table("reminders").stream().anyMatch(r -> "65100".equals(r.get("CustomerUserId"))));
    }

    @Test
    public void aCancelledAddLeavesNoWaitingDialogWhenTheScreenComesBack() {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientMeasurementReminderActivity.class);
        intent.putExtra("clientId", "65200");
        intent.putExtra("clientName", "Ravi S");
        ClientMeasurementReminderActivity screen = AppHarness.launch(ClientMeasurementReminderActivity.class, intent);
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);

        AppHarness.tap(screen.addButton);
        ReminderSheet sheet = (ReminderSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReminderSheet).findFirst().get();
        AppHarness.tap(sheet.cancelButton);
        // the user leaves the app and comes back
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppHarness.awaitAnswers();

        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()   // no "Please wait..." left spinning
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }
}
