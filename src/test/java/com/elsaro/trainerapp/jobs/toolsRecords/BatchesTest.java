/*
 * Exercises the trainer's batch screens against the AppHarness backend's batches and fc-services
 * tables: the list filtered to the signed-in trainer, deletion after a confirmation, and the
 * add-batch form in add and edit modes. Seeded rows and form names carry nanoTime values so rows
 * from other tests never match. Forms are filled as a user would, through the service sheet, the
 * days dialog and the time pickers. Results are judged from the stored row, toasts, field errors
 * and whether the activity finishes.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.ServiceSelectSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Batch list, delete batch, add/edit batch. */
@RunWith(RobolectricTestRunner.class)
public class BatchesTest {

    @After
    public void leaveScreens() {
        // Runs after every test, whether it passed or failed.
        Ui.closeAll();
    }

    private static Map<String, String> seedBatch(String trainerUserId, String name) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("TrainerUserId", trainerUserId);
        // nanoTime keeps each seeded BatchId distinct within the run.
        b.put("BatchId", "B" + System.nanoTime());
        b.put("BatchName", name);
        b.put("Capacity", "12");
        b.put("TotalEnrolled", "0");
        b.put("RoomName", "Studio 2");
        b.put("ServiceSelectedId", "77");
        b.put("ServiceName", "Yoga");
        // Six consecutive days, which the list is expected to show as "Monday to Saturday".
        b.put("DaysSelected", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday");
        b.put("StartTime", "06:00 AM");
        b.put("EndTime", "07:00 AM");
        b.put("GenderType", "men");
        b.put("BatchInfo", "Bring a mat");
        AppHarness.backend().table("batches").add(b);
        return b;
    }

    private static String seedService() {
        String id = "S" + System.nanoTime();
        Map<String, String> s = new LinkedHashMap<>();
        s.put("Id", id);
        // The title carries the id, so this service's row in the sheet is found by text no other
        // service has.
        s.put("Title", "Pilates " + id);
        AppHarness.backend().table("fc-services").add(s);
        return id;
    }

    private static BatchListActivity openList() {
        Ui.signIn();
        BatchListActivity list = Ui.launch(BatchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchListActivity.class));
        // The batchList field is set asynchronously after launch, so the test waits for it before
        // reading rows.
        AppHarness.await(() -> list.batchList != null);
        return list;
    }

    private static AddBatchActivity openAdd(Intent intent) {
        AddBatchActivity add = Ui.launch(AddBatchActivity.class, intent);
        // The form's services must be loaded before the service sheet can offer them.
        AppHarness.await(() -> add.services != null);
        return add;
    }

    private static void pickTime(AddBatchActivity add, EditText field, int hour, int minute) {
        field.performClick();
        // Clicking the field opens a time picker, and Robolectric's latest dialog is taken to be
        // it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The time only counts once the positive button confirms it, as a user's OK would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    private static void tickDay(AlertDialog days, int checkBoxId) {
        CheckBox box = days.findViewById(checkBoxId);
        // Each click toggles the box, so calling this twice on one box unticks it; the box is held
        // pressed during the click as under a finger.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** Fills the whole form as a user does, with the given times. */
    private static void fillForm(AddBatchActivity add, String name, String serviceId, int[] start, int[] end) {
        add.nameEdit.setText(name);
        add.capacityEdit.setText("20");
        add.roomEdit.setText("Hall A");
        add.infoEdit.setText("Morning group");
        add.menRadio.performClick();

        add.serviceText.performClick();
        Ui.idle();
        ServiceSelectSheet sheet = null;
        // There is no break, so if several sheets are attached the last one in the list is used.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceSelectSheet) {
                sheet = (ServiceSelectSheet) f;
            }
        }
        assertNotNull(sheet);
        View row = Ui.row(sheet.recyclerView, "Pilates " + serviceId);
        assertNotNull(row);
        // The click goes to the row's container view, not to the row itself.
        row.findViewById(R.id.container).performClick();
        sheet.doneButton.performClick();
        Ui.idle();

        add.daysText.performClick();
        AlertDialog days = Ui.lastDialog();
        tickDay(days, R.id.monCheckBox);
        tickDay(days, R.id.wedCheckBox);
        // Done closes the dialog; the chosen days then show in daysText, as a later test reads
        // back.
        days.findViewById(R.id.doneText).performClick();

        // Times are given as {hour, minute} in 24-hour form and are picked start first, then end;
        // {8, 30} is stored as "08:30 AM".
        pickTime(add, add.startTimeEdit, start[0], start[1]);
        pickTime(add, add.endTimeEdit, end[0], end[1]);
    }

    /** Adds a batch through the add-batch form, as the trainer does, on Monday and Wednesday 07:00-08:30. */
    private static Map<String, String> addBatch(String name) {
        String serviceId = seedService();
        AddBatchActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), AddBatchActivity.class)
                .putExtra("operation", "add"));
        fillForm(add, name, serviceId, new int[]{7, 0}, new int[]{8, 30});
        add.saveButton.performClick();
        // The form closes itself after a successful save, so waiting for it to finish waits for
        // the request.
        AppHarness.await(add::isFinishing);
        return AppHarness.stored("batches", "BatchName", name);
    }

    @Test
    public void batchListShowsOnlyTheSignedInTrainersBatches() {
        String mine = "Dawn Batch " + System.nanoTime();
        String other = "Other Trainer Batch " + System.nanoTime();
        // "101" is the signed-in trainer's user id, the one batches added through the form are
        // stored with, and "999" belongs to another trainer.
        seedBatch("101", mine);
        seedBatch("999", other);

        BatchListActivity list = openList();

        View row = Ui.row(list.recyclerView, mine);
        assertNotNull(row);
        assertEquals("Days : Monday to Saturday", ((TextView) row.findViewById(R.id.days_view)).getText().toString());
        assertEquals("Time : 06:00 AM to 07:00 AM", ((TextView) row.findViewById(R.id.timing_view)).getText().toString());
        // The stored "men" is shown capitalised as "Men".
        assertEquals("Gender : Men", ((TextView) row.findViewById(R.id.gender_view)).getText().toString());
        assertEquals("Batch Capacity : 12", ((TextView) row.findViewById(R.id.batch_capacity_view)).getText().toString());
        // The other trainer's batch must be absent from the list entirely.
        assertNull(Ui.row(list.recyclerView, other));
    }

    @Test
    public void deleteBatchAfterConfirmRemovesItOnServerAndFromTheList() {
        Ui.signIn();
        String name = "Doomed Batch " + System.nanoTime();
        Map<String, String> batch = addBatch(name);
        BatchListActivity list = openList();
        View row = Ui.row(list.recyclerView, name);

        row.findViewById(R.id.delete_view).performClick();
        AlertDialog confirm = Ui.lastDialog();
        assertEquals("Are you Sure want to delete this batch?", Ui.dialogMessage(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both the stored row and the list row must go, so the wait covers the server delete and
        // the list refresh after it.
        AppHarness.await(() -> AppHarness.stored("batches", "BatchId", batch.get("BatchId")) == null
                && Ui.row(list.recyclerView, name) == null);
    }

    @Test
    public void addBatchSendsTheFormAndClosesWithAConfirmation() {
        Ui.signIn();
        String serviceId = seedService();
        String name = "Evening Batch " + System.nanoTime();
        AddBatchActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), AddBatchActivity.class)
                .putExtra("operation", "add"));

        fillForm(add, name, serviceId, new int[]{7, 0}, new int[]{8, 30});
        add.saveButton.performClick();

        AppHarness.await(add::isFinishing);
        assertEquals("Batch added successfully", Ui.lastToast());
        Map<String, String> stored = AppHarness.stored("batches", "BatchName", name);
        assertNotNull(stored);
        // The batch is saved under the signed-in trainer's id, which the form never asks for.
        assertEquals("101", stored.get("TrainerUserId"));
        assertEquals("20", stored.get("Capacity"));
        assertEquals("Hall A", stored.get("RoomName"));
        // The chosen service is sent by its id as ServiceSelected.
        assertEquals(serviceId, stored.get("ServiceSelected"));
        // The two ticked days are stored as one text joined with a comma and a space.
        assertEquals("Monday, Wednesday", stored.get("DaysSelected"));
        // Picked 24-hour times are stored zero-padded in 12-hour form: 7:00 becomes "07:00 AM" and
        // 8:30 becomes "08:30 AM".
        assertEquals("07:00 AM", stored.get("StartTime"));
        assertEquals("08:30 AM", stored.get("EndTime"));
        assertEquals("men", stored.get("GenderType"));
        assertEquals("Morning group", stored.get("BatchInfo"));
    }

    @Test
    public void untickingEveryDayKeepsTheBatchFromBeingSaved() {
        Ui.signIn();
        String serviceId = seedService();
        String name = "No Days Batch " + System.nanoTime();
        AddBatchActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), AddBatchActivity.class)
                .putExtra("operation", "add"));
        fillForm(add, name, serviceId, new int[]{7, 0}, new int[]{8, 30});
        // fillForm already ticked Monday and Wednesday, so ticking them again clears both and
        // leaves no day selected.
        add.daysText.performClick();
        AlertDialog days = Ui.lastDialog();
        tickDay(days, R.id.monCheckBox);
        tickDay(days, R.id.wedCheckBox);
        days.findViewById(R.id.doneText).performClick();

        add.saveButton.performClick();
        // Lets any pending server answers arrive, so a save that slipped through would show up in
        // the table below.
        AppHarness.awaitAnswers();
        assertEquals("Select valid days", add.daysText.getError().toString());
        assertFalse(add.isFinishing());
        assertNull(AppHarness.stored("batches", "BatchName", name));
    }

    @Test
    public void editFromTheListShowsTheBatchesServiceAndUpdatesTheSameBatch() {
        Ui.signIn();
        String name = "Edit Me Batch " + System.nanoTime();
        Map<String, String> batch = addBatch(name);
        String service = batch.get("ServiceSelected");
        BatchListActivity list = openList();
        Ui.row(list.recyclerView, name).findViewById(R.id.edit_view).performClick();
        // The edit button started an intent with operation "edit", which is then opened directly
        // as the form.
        Intent edit = AppHarness.nextStarted(list);
        assertEquals("edit", edit.getStringExtra("operation"));

        AddBatchActivity add = openAdd(edit);
        assertEquals("Edit Batch", add.titleText.getText().toString());
        assertEquals(name, add.nameEdit.getText().toString());
        // The service is shown by its title, looked up from the id saved with the batch.
        assertEquals("Pilates " + service, add.serviceText.getText().toString());
        add.capacityEdit.setText("25");
        add.saveButton.performClick();

        AppHarness.await(add::isFinishing);
        assertEquals("Batch updated successfully", Ui.lastToast());
        // Looked up by BatchId, so an edit that stored a new batch instead of changing this one
        // would fail here.
        Map<String, String> stored = AppHarness.stored("batches", "BatchId", batch.get("BatchId"));
        assertEquals("25", stored.get("Capacity"));
        assertEquals(name, stored.get("BatchName"));
        // After an edit both service fields hold the same id.
        assertEquals(service, stored.get("ServiceSelected"));
        assertEquals(service, stored.get("ServiceSelectedId"));
    }

    @Test
    public void daysSavedByTheAppAreTickedAgainWhenEditing() {
        Ui.signIn();
        String name = "Two Day Batch " + System.nanoTime();
        Map<String, String> batch = addBatch(name);
        BatchListActivity list = openList();
        Ui.row(list.recyclerView, name).findViewById(R.id.edit_view).performClick();
        AddBatchActivity add = openAdd(AppHarness.nextStarted(list));

        add.daysText.performClick();
        AlertDialog days = Ui.lastDialog();
        // The saved "Monday, Wednesday" text is turned back into ticked boxes when the form opens
        // for editing.
        assertTrue(((CheckBox) days.findViewById(R.id.monCheckBox)).isChecked());
        assertTrue(((CheckBox) days.findViewById(R.id.wedCheckBox)).isChecked());
        days.findViewById(R.id.doneText).performClick();
        assertEquals("Monday, Wednesday", add.daysText.getText().toString());

        add.saveButton.performClick();
        AppHarness.await(add::isFinishing);
        // Saving without changing the days keeps the same stored text.
        assertEquals("Monday, Wednesday", AppHarness.stored("batches", "BatchId", batch.get("BatchId")).get("DaysSelected"));
    }

    @Test
    public void addBatchRejectsMissingFieldsZeroCapacityAndOvernightTimes() {
        Ui.signIn();
        String serviceId = seedService();
        AddBatchActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), AddBatchActivity.class)
                .putExtra("operation", "add"));
        // The row count before any attempt; none of the refused saves may change it.
        int before = AppHarness.backend().table("batches").size();

        // An empty form reports every field error at once, with gender flagged on the women radio
        // button and the missing end time as a toast.
        add.saveButton.performClick();
        assertEquals("Enter valid batch name", add.nameEdit.getError().toString());
        assertEquals("Enter valid batch capacity", add.capacityEdit.getError().toString());
        assertEquals("Select valid gender", add.womenRadio.getError().toString());
        assertEquals("Select valid service", add.serviceText.getError().toString());
        assertEquals("Please enter end time", Ui.lastToast());

        String name = "Night Batch " + System.nanoTime();
        // 23:00 to 01:00 crosses midnight, and an end earlier than the start is refused.
        fillForm(add, name, serviceId, new int[]{23, 0}, new int[]{1, 0});
        add.saveButton.performClick();
        assertEquals("Please enter valid time", Ui.lastToast());

        // A capacity of zero gets the same error as an empty one.
        add.capacityEdit.setText("0");
        pickTime(add, add.startTimeEdit, 6, 0);
        add.saveButton.performClick();
        assertEquals("Enter valid batch capacity", add.capacityEdit.getError().toString());

        Ui.idle();
        // None of the three save attempts may close the form or add a row.
        assertFalse(add.isFinishing());
        assertEquals(before, AppHarness.backend().table("batches").size());
        assertTrue(AppHarness.stored("batches", "BatchName", name) == null);
    }
}
