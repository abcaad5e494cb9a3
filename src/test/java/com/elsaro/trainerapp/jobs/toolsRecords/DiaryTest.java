/*
 * Exercises the diary screens a trainer uses for one client. They cover the list filtered by
 * customer and diary type; opening images, videos and PDFs from its rows; adding a trainer note in
 * a bottom sheet; deleting from the row menu; and adding or editing entries on the add screen.
 * Most tests seed rows straight into the backend diary table with seedEntry, then show them with
 * open. Rows seeded after a list has loaded are only seen after the list is launched again. Checks
 * on stored rows go through AppHarness.await because saves finish asynchronously.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.diary.AddDiaryActivity;
import com.elsaro.trainerapp.view.dashboard.diary.AddNoteBottomSheet;
import com.elsaro.trainerapp.view.dashboard.diary.DiaryListActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Diary list, trainer note, delete entry, add/edit diary entry. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /**
     * Callers change the returned map after it has been added (video, PDF and session fields), and
     * later assertions rely on those changes appearing the next time the list loads.
     */
    private static Map<String, String> seedEntry(String customer, String name, String type) {
        Map<String, String> d = new LinkedHashMap<>();
        // A nanoTime id keeps every seeded entry distinct, so a lookup by DiaryId matches only
        // this entry.
        d.put("DiaryId", "D" + System.nanoTime());
        d.put("CustomerUserId", customer);
        d.put("Name", name);
        d.put("Date", "2026-12-10");   // as the app posts it
        d.put("ImageLink", "https://img.example/" + name + ".jpg");
        d.put("Type", type);
        AppHarness.backend().table("diary").add(d);
        return d;
    }

    /** As NewClientProfileActivity opens a client's diary. */
    private static DiaryListActivity open(String customer, String diaryType) {
        Ui.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryListActivity.class)
                .putExtra("customerUserId", customer).putExtra("customerUserType", "PT").putExtra("diaryType", diaryType);
        DiaryListActivity list = Ui.launch(DiaryListActivity.class, intent);
        // Waiting for the add button to turn visible gives the list time to finish its first load
        // before the test reads rows.
        AppHarness.await(() -> list.addDiaryButton.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Taps the row's menu view, then calls the newest popup's click listener with the chosen item
     * directly; the item must exist in that popup's menu or findItem gives null.
     */
    private static void chooseMenu(DiaryListActivity list, View row, int itemId) {
        row.findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        Ui.idle();
    }

    @Test
    public void diaryListShowsOnlyThisClientsEntriesOfItsTypeAndOpensTheirImages() {
        Ui.signIn();
        // Builds a letters-only first name by writing nanoTime in base 26, lowest digit first,
        // each digit mapped to a to z; for n = 27 the digits are 1 and 1, giving diabb. The name
        // differs on every run, so the client added below is new.
        StringBuilder first = new StringBuilder("dia");
        for (long n = System.nanoTime(); n > 0; n /= 26) {
            first.append((char) ('a' + n % 26));
        }
        String customer = AppHarness.addClient(first.toString(), "Lee").get("CustomerUserId");
        // A consultation note the trainer adds through the notes' add screen.
        DiaryListActivity notes = open(customer, "CONSULTATION_NOTES");
        AppHarness.tap(notes.addDiaryButton);
        AddDiaryActivity add = Ui.launch(AddDiaryActivity.class, AppHarness.nextStarted(notes));
        String note = "Consult" + System.nanoTime();
        add.nameInput.setText(note);
        add.submitButton.performClick();
        // The note is made in CONSULTATION_NOTES, so it must be left out of the PSYCHOLOGY list
        // opened below.
        AppHarness.await(() -> AppHarness.stored("diary", "Name", note) != null);
        // The client's own uploads (the client app's).
        String name = "Lunch" + System.nanoTime();
        seedEntry(customer, name, "PSYCHOLOGY");
        String other = "Other" + System.nanoTime();
        seedEntry("someone-else", other, "PSYCHOLOGY");

        // The list must hold this client's PSYCHOLOGY entry but neither another customer's entry
        // of the same type nor this client's consultation note, which proves it filters on both
        // customer and type.
        DiaryListActivity list = open(customer, "PSYCHOLOGY");
        assertEquals("PSYCHOLOGY", list.titleView.getText().toString());
        View row = Ui.row(list.diaryRecyclerView, name);
        assertNotNull(row);
        // The seeded year-month-day 2026-12-10 is shown day-month-year as 10-12-2026.
        assertNotNull(Ui.textContaining(row, "Uploaded on 10-12-2026"));
        assertNull(Ui.row(list.diaryRecyclerView, other));
        assertNull(Ui.row(list.diaryRecyclerView, note));

        // An entry with an image link opens the zoom screen with that link as its url extra.
        AppHarness.tap(row.findViewById(R.id.mediaLayout));
        Intent zoom = AppHarness.nextStarted(list);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://img.example/" + name + ".jpg", zoom.getStringExtra("url"));

        // Both entries are seeded after the list loaded: one gains a video link, the other has its
        // image link swapped for a PDF link. The list is therefore finished and relaunched with
        // its own intent to load them.
        Map<String, String> video = seedEntry(customer, "Video" + System.nanoTime(), "PSYCHOLOGY");
        video.put("VideoLink", "https://video.example/form.mp4");
        Map<String, String> file = seedEntry(customer, "Report" + System.nanoTime(), "PSYCHOLOGY");
        file.remove("ImageLink");
        file.put("PDFLink", "https://files.example/report.pdf");
        list.finish();
        DiaryListActivity again = Ui.launch(DiaryListActivity.class, list.getIntent());
        AppHarness.await(() -> Ui.row(again.diaryRecyclerView, file.get("Name")) != null);
        // A row with a video link opens the web view screen with the video link instead of the
        // zoom screen.
        AppHarness.tap(Ui.row(again.diaryRecyclerView, video.get("Name")).findViewById(R.id.mediaLayout));
        Intent player = AppHarness.nextStarted(again);
        assertEquals(ArcWebViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://video.example/form.mp4", player.getStringExtra("url"));
        Ui.row(again.diaryRecyclerView, file.get("Name")).findViewById(R.id.pdfContainer).performClick();
        // The PDF row starts a chooser, and the wrapped EXTRA_INTENT is an ACTION_VIEW on the PDF
        // link.
        Intent chooser = AppHarness.nextStarted(again);
        Intent viewFile = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewFile.getAction());
        assertEquals("https://files.example/report.pdf", viewFile.getDataString());
    }

    @Test
    public void trainerNoteIsStoredOnTheEntry() {
        String customer = "DC" + System.nanoTime();
        String name = "Squats" + System.nanoTime();
        // Type is empty, and the list is opened with an empty diaryType, yet the seeded row must
        // still appear.
        Map<String, String> entry = seedEntry(customer, name, "");
        DiaryListActivity list = open(customer, "");

        AppHarness.tap(Ui.row(list.diaryRecyclerView, name).findViewById(R.id.note));
        Ui.idle();
        // The sheet is found by scanning the activity's fragments; it stays null, and the
        // assertion fails, if tapping the note view did not add it.
        AddNoteBottomSheet sheet = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNoteBottomSheet) {
                sheet = (AddNoteBottomSheet) f;
            }
        }
        assertNotNull(sheet);
        // Saving with an empty note is refused on the field itself, before any note is awaited on
        // the server.
        AppHarness.tap(sheet.saveButton);
        assertEquals("Enter valid note", sheet.noteInput.getError().toString());
        sheet.noteInput.setText("Keep the back straight");
        AppHarness.tap(sheet.saveButton);

        // Waits for the note on the stored row and for a dialog, then checks that the trainer id
        // was written with the note and that the dialog is titled Successful.
        AppHarness.await(() -> "Keep the back straight".equals(
                AppHarness.stored("diary", "DiaryId", entry.get("DiaryId")).get("TrainerNote")) && Ui.lastDialog() != null);
        assertEquals("101", AppHarness.stored("diary", "DiaryId", entry.get("DiaryId")).get("TrainerUserId"));
        assertEquals("Successful", shadowOf(Ui.lastDialog()).getTitle().toString());
        // Opened again, the entry shows the note under the trainer's name.
        View row = Ui.row(open(customer, "").diaryRecyclerView, name);
        Ui.layout(row);
        assertEquals("Keep the back straight", Ui.textContaining(row, "Keep the back").getText().toString());
        assertTrue(Ui.textContaining(row, "Asha Rao").isShown());
    }

    @Test
    public void deleteFromTheRowMenuAfterConfirmRemovesTheEntry() {
        String customer = "DC" + System.nanoTime();
        String name = "Mistake" + System.nanoTime();
        Map<String, String> entry = seedEntry(customer, name, "BCA");
        DiaryListActivity list = open(customer, "BCA");

        // Removal goes through a confirmation dialog, and the delete is only checked after its
        // positive button is clicked.
        chooseMenu(list, Ui.row(list.diaryRecyclerView, name), R.id.menu_remove);
        AlertDialog confirm = Ui.lastDialog();
        assertEquals("Are you sure you want to Delete this details?", Ui.dialogMessage(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Once the entry is gone from the table and the toast has shown, the list must show its
        // empty view, since this was the customer's only BCA entry.
        AppHarness.await(() -> AppHarness.stored("diary", "DiaryId", entry.get("DiaryId")) == null
                && "Deleted successfully.".equals(Ui.lastToast()));
        AppHarness.await(() -> list.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void addEntryFromTheListSendsItForTheClientAndConfirms() {
        String customer = "DC" + System.nanoTime();
        DiaryListActivity list = open(customer, "");
        AppHarness.tap(list.addDiaryButton);
        Intent toAdd = AppHarness.nextStarted(list);
        // The add screen is started with the list's customer id, which the stored row's
        // CustomerUserId must later match.
        assertEquals(customer, toAdd.getStringExtra("customerUserId"));

        AddDiaryActivity add = Ui.launch(AddDiaryActivity.class, toAdd);
        // Submitting with every field empty is refused with a toast.
        add.submitButton.performClick();
        assertEquals("Please enter some data", Ui.lastToast());

        String name = "Dinner" + System.nanoTime();
        add.nameInput.setText(name);
        add.notesInput.setText("Rice and dal");
        add.submitButton.performClick();

        AppHarness.await(() -> AppHarness.stored("diary", "Name", name) != null && Ui.lastDialog() != null);
        Map<String, String> stored = AppHarness.stored("diary", "Name", name);
        assertEquals(customer, stored.get("CustomerUserId"));
        assertEquals("Rice and dal", stored.get("CustomerNote"));
        // IsNoteEdit is "1" for an entry made from the list and "0" after an edit, as the edit
        // test checks; Date is today in yyyy-MM-dd, the same form the seeded rows use.
        assertEquals("1", stored.get("IsNoteEdit"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), stored.get("Date"));
        assertEquals("101", stored.get("TrainerUserId"));
        assertEquals("1", stored.get("TrainerId"));
        // Accepting the success dialog finishes the add screen.
        Ui.lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEntryAddedFromTheListIsEditedFromItsRowMenuWithItsOwnDate() {
        String customer = "DC" + System.nanoTime();
        String name = "Breakfast" + System.nanoTime();
        DiaryListActivity first = open(customer, "");
        AppHarness.tap(first.addDiaryButton);
        AddDiaryActivity add = Ui.launch(AddDiaryActivity.class, AppHarness.nextStarted(first));
        add.nameInput.setText(name);
        add.notesInput.setText("Oats and fruit");
        AppHarness.tap(add.submitButton);
        AppHarness.await(() -> AppHarness.stored("diary", "Name", name) != null);
        Map<String, String> entry = AppHarness.stored("diary", "Name", name);
        // Today is taken right after the save and later compared with the stored Date after the
        // edit, which must still be this day in yyyy-MM-dd.
        Date today = new Date();
        DiaryListActivity list = open(customer, "");
        View row = Ui.row(list.diaryRecyclerView, name);
        assertNotNull(Ui.textContaining(row, "Uploaded on " + new SimpleDateFormat("dd-MM-yyyy").format(today)));
        // The description is the entry's note by the trainer, shown on its row.
        Ui.layout(row);
        assertTrue(Ui.textContaining(row, "Oats and fruit").isShown());

        // The edit item starts the add screen in Edit mode, filled in from the entry's own name
        // and notes.
        chooseMenu(list, row, R.id.menu_edit);
        Intent toEdit = AppHarness.nextStarted(list);
        assertEquals("Edit", toEdit.getStringExtra("mode"));
        AddDiaryActivity edit = Ui.launch(AddDiaryActivity.class, toEdit);
        assertEquals(name, edit.nameInput.getText().toString());
        assertEquals("Oats and fruit", edit.notesInput.getText().toString());
        edit.nameInput.setText(name + " edited");
        edit.submitButton.performClick();

        AppHarness.await(() -> (name + " edited").equals(AppHarness.stored("diary", "DiaryId", entry.get("DiaryId")).get("Name")));
        Map<String, String> stored = AppHarness.stored("diary", "DiaryId", entry.get("DiaryId"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today), stored.get("Date"));
        // The edit writes IsNoteEdit "0", against the "1" written when the entry was added.
        assertEquals("0", stored.get("IsNoteEdit"));
        // The edited entry keeps its description.
        View edited = Ui.row(open(customer, "").diaryRecyclerView, name + " edited");
        Ui.layout(edited);
        assertTrue(Ui.textContaining(edited, "Oats and fruit").isShown());
    }

    @Test
    public void aTherapyEntryOpenedForEditShowsItsSavedSessionNotes() {
        String customer = "DC" + System.nanoTime();
        String name = "Session" + System.nanoTime();
        Map<String, String> entry = seedEntry(customer, name, "PSYCHOLOGY");
        // Both session fields go on the seeded map before the list opens, so the edit screen
        // receives them and must show their layouts.
        entry.put("DietActivityRecall", "Talked about sleep");
        entry.put("SignSymtoms", "Calm");
        DiaryListActivity list = open(customer, "PSYCHOLOGY");

        chooseMenu(list, Ui.row(list.diaryRecyclerView, name), R.id.menu_edit);
        AddDiaryActivity edit = Ui.launch(AddDiaryActivity.class, AppHarness.nextStarted(list));
        assertEquals("Talked about sleep", edit.dietRecallInput.getText().toString());
        assertTrue(edit.dietRecallLayout.isShown());
        assertEquals("Calm", edit.signsInput.getText().toString());
        assertTrue(edit.signsLayout.isShown());
    }
}
