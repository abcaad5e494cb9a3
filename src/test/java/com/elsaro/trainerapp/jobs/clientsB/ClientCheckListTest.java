/*
 * Tests the appointment checklist screen against items seeded in the "checklist-forms" table. open
 * signs in and adds a single item with the given id, label and stored value. It then launches
 * ClientCheckListActivity with the appointment id and a fixed client id, and waits until the one
 * row is drawn. Tapping a row's container toggles its tick, and the submit sends the ticked item
 * with the note to "checklist-answers", which the tests read back. A stored value of "1" starts
 * the item ticked and "0" unticked, which decides what a first tap does.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClientCheckListTest {


    @Test
    public void tickingAnItemAndSubmittingSendsItsIdAndTheNote() {
        // Value 0 starts the item unticked, so the tap below ticks it.
        ClientCheckListActivity screen = open("7719", "551", "Warm-up done", "0");
        RecyclerView list = screen.recyclerView;

        list.getChildAt(0).findViewById(R.id.container).performClick();
        ((EditText) screen.noteEditText).setText("Knee felt fine");
        screen.submitButton.performClick();
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Checklist added successfully.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // The answer row carries client id 8819 from the intent's clientId extra, not a value from
        // the seeded item.
        boolean stored = AppHarness.backend().table("checklist-answers").stream().anyMatch(r ->
                "7719".equals(r.get("AppointmentId")) && "8819".equals(r.get("CustomerUserId"))
                        && "551".equals(r.get("InputId")) && "Knee felt fine".equals(r.get("Note")));
        assertTrue(stored);

        // Opened again, the checklist lists its one item, not the answer beside it.
        ClientCheckListActivity again = AppHarness.launch(ClientCheckListActivity.class, screen.getIntent());
        AppHarness.await(() -> again.recyclerView.getAdapter() != null);
        assertEquals(1, again.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anItemUntickedStaysUntickedWhenItsRowIsDrawnAgain() {
        ClientCheckListActivity screen = open("7720", "552", "Cool-down done", "1");
        RecyclerView list = screen.recyclerView;

        // Value 1 starts the item ticked, so this tap unticks it.
        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));
        // The row is bound again, as when it scrolls away and back.
        list.getAdapter().notifyItemChanged(0);
        // Waiting out the layout pass makes the icon read next come from the rebind.
        AppHarness.await(() -> !list.isLayoutRequested());
        ImageView icon = list.getChildAt(0).findViewById(R.id.checkIcon);
        // The shadow reports the drawable resource the icon was created from, showing the unticked
        // state survived the rebind.
        assertEquals(R.drawable.ic_unchecked_box, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));   // ticked again
        screen.submitButton.performClick();
        // The answer still names 552, since the row was ticked again before the submit.
        AppHarness.await(() -> AppHarness.stored("checklist-answers", "AppointmentId", "7720") != null);
        assertEquals("552", AppHarness.stored("checklist-answers", "AppointmentId", "7720").get("InputId"));
    }

    @Test
    public void tickingAnItemShowsTheTickInItsRowsIcon() {
        ClientCheckListActivity screen = open("7721", "553", "Stretching done", "0");
        RecyclerView list = screen.recyclerView;

        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));
        ImageView icon = list.getChildAt(0).findViewById(R.id.checkIcon);
        assertEquals(R.drawable.ic_day_checked, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anItemTickedBeforeIsSentAgainWhenOnlyTheNoteChanges() {
        ClientCheckListActivity screen = open("7722", "554", "Mobility done", "1");

        // There is no tap: the item keeps the tick from its stored value 1, and only the note is
        // edited.
        AppHarness.type(screen.noteEditText, "Hips tight");
        AppHarness.tap(screen.submitButton);
        AppHarness.await(() -> AppHarness.stored("checklist-answers", "AppointmentId", "7722") != null);
        assertEquals("554", AppHarness.stored("checklist-answers", "AppointmentId", "7722").get("InputId"));
    }

    /** Signs in, and opens the checklist of an appointment whose one item the gym admin set, as AppointmentsListActivity does. */
    private static ClientCheckListActivity open(String appointmentId, String inputId, String label, String value) {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> item = new LinkedHashMap<>();
        item.put("AppointmentId", appointmentId);
        item.put("InputId", inputId);
        item.put("Label", label);
        item.put("Value", value);
        // The item is seeded before the launch so the screen's first load finds it.
        AppHarness.backend().table("checklist-forms").add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCheckListActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("clientId", "8819");
        ClientCheckListActivity screen = AppHarness.launch(ClientCheckListActivity.class, intent);
        // Waiting for exactly one drawn child lets callers use getChildAt(0) as the item's row.
        AppHarness.await(() -> screen.recyclerView.getAdapter() != null && screen.recyclerView.getChildCount() == 1);
        return screen;
    }
}
