/*
 * Tests a client's medical history screens in Robolectric against the harness's backend.
 * Conditions are seeded as pointer rows in medical-history-pointers. The add form ticks pointers
 * and stores a medical-history row holding the ticked ids and a note, and the list screen shows
 * and deletes those rows. seed writes a pointer row and submit drives the add form end to end, so
 * the list test builds its entries through the same form the trainer uses.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.AddMedicalHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A client's medical history (list, delete) and the add form (ticked pointers + notes). */
@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryTest {

    private static Map<String, String> seed(String table, String customerId, String title) {
        // One clock-derived id fills both MedicalHistoryId and Id, so either key finds the row.
        String id = String.valueOf(System.nanoTime() % 100000000);
        Map<String, String> r = new LinkedHashMap<>();
        r.put("MedicalHistoryId", id);
        r.put("Id", id);
        // A null customerId seeds a library pointer with no owner fields, while a non-null id ties
        // the row to that customer and trainer 101.
        if (customerId != null) {
            r.put("CustomerUserId", customerId);
            r.put("TrainerUserId", "101");
        }
        r.put("Title", title);
        r.put("Description", "since " + title);
        r.put("isSelected", "0");
        AppHarness.backend().table(table).add(r);
        return r;
    }

    /** Ticks the pointer of that title on the add form, as the list's add button opens it, and submits it with the note. */
    private static void submit(String customer, String title, String note) {
        AddMedicalHistoryActivity form = AppHarness.launch(AddMedicalHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMedicalHistoryActivity.class)
                        .putExtra("customerId", customer).putExtra("MODE", "ADD"));
        // The form shows titles with the first character upper-cased and the rest kept, so the
        // lookup changes the seeded title the same way.
        Clients.row(form.recyclerView, title.substring(0, 1).toUpperCase() + title.substring(1)).findViewById(R.id.container).performClick();
        form.notesEditText.setText(note);
        form.submitButton.performClick();
        // The wait also matches the message, so it ends only on this submit's success dialog.
        AppHarness.await(() -> Clients.showingDialog() != null && "Medical History Submitted".equals(Clients.dialogMessage(Clients.showingDialog())));
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void listShowsTheClientsEntriesAndDeletesATappedOne() {
        Clients.signIn();
        String customer = AppHarness.addClient(Clients.uniqueWord("med"), "Lee").get("CustomerUserId");
        // The conditions the gym offers (the gym admin's library).
        String asthma = Clients.uniqueWord("asthma");
        String knee = Clients.uniqueWord("knee injury");
        seed("medical-history-pointers", null, asthma);
        seed("medical-history-pointers", null, knee);
        submit(customer, asthma, "uses an inhaler");
        submit(customer, knee, "since a fall");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalHistoryListActivity.class)
                .putExtra("customerId", customer).putExtra("MODE", "ADD");
        MedicalHistoryListActivity list = AppHarness.launch(MedicalHistoryListActivity.class, intent);

        // The row is found by the capitalised title; its note also shows capitalised (Since a
        // fall), while the stored note stays lower case.
        View kneeRow = Clients.row(list.historyRecyclerView, "K" + knee.substring(1));
        assertEquals(2, list.medicalHistories.size());
        assertTrue(Clients.showsText(kneeRow, "Since a fall"));
        // Tapping the row's icon deletes that entry, so the list drops to one item and the backend
        // no longer holds the knee note.
        kneeRow.findViewById(R.id.iconImage).performClick();
        AppHarness.await(() -> list.medicalHistories.size() == 1);
        assertEquals(asthma, list.medicalHistories.get(0).getTitle());
        assertTrue(AppHarness.backend().table("medical-history").stream()
                .noneMatch(r -> customer.equals(r.get("CustomerUserId")) && "since a fall".equals(r.get("Note"))));
        assertEquals("Medical History has been deleted", Clients.dialogMessage(Clients.showingDialog()));

        // The add button passes the same customer on to the add form.
        list.addButton.performClick();
        Intent add = AppHarness.nextStarted(list);
        assertEquals(AddMedicalHistoryActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(customer, add.getStringExtra("customerId"));
    }

    @Test
    public void tickedPointersAndNotesAreSubmittedAndAnEmptyFormIsRefused() {
        String customer = String.valueOf(700000 + System.nanoTime() % 100000);
        String title = Clients.uniqueWord("diabetes");
        Map<String, String> pointer = seed("medical-history-pointers", null, title);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMedicalHistoryActivity.class)
                .putExtra("customerId", customer).putExtra("MODE", "ADD");
        AddMedicalHistoryActivity form = AppHarness.launch(AddMedicalHistoryActivity.class, intent);
        View row = Clients.row(form.recyclerView, title.substring(0, 1).toUpperCase() + title.substring(1));

        // Submitting with nothing ticked must save nothing; idling runs the click's work before
        // the null check.
        form.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppHarness.stored("medical-history", "CustomerUserId", customer));

        row.findViewById(R.id.container).performClick();
        // selectedIds is a comma-separated list of ticked pointer ids, and the tap appends this
        // pointer's Id as its last entry.
        assertEquals(pointer.get("Id"), form.selectedIds.split(",")[form.selectedIds.split(",").length - 1]);
        android.widget.ImageView icon = row.findViewById(R.id.checkIcon);
        assertEquals(R.drawable.ic_day_checked, shadowOf(icon.getDrawable()).getCreatedFromResId());   // the tick shows in the row's icon
        // The padded note is stored trimmed, as the Note assert below shows.
        form.notesEditText.setText("  takes insulin  ");
        form.submitButton.performClick();
        AppHarness.await(() -> Clients.showingDialog() != null);
        Map<String, String> stored = AppHarness.stored("medical-history", "CustomerUserId", customer);
        assertNotNull(stored);
        // The stored MedicalId is the form's selectedIds string exactly as it stands.
        assertEquals(form.selectedIds, stored.get("MedicalId"));
        assertTrue(stored.get("MedicalId").contains(pointer.get("Id")));
        assertEquals("takes insulin", stored.get("Note"));
        assertEquals("101", stored.get("TrainerUserId"));
        assertEquals("Medical History Submitted", Clients.dialogMessage(Clients.showingDialog()));
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog finishes the form.
        assertTrue(form.isFinishing());
    }
}
