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
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> item = new LinkedHashMap<>();
        item.put("AppointmentId", "7719");
        item.put("InputId", "551");
        item.put("Label", "Warm-up done");
        item.put("Value", "0");
        AppHarness.backend().table("checklist-forms").add(item);

        // As AppointmentsListActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCheckListActivity.class);
        intent.putExtra("appointmentId", "7719");
        intent.putExtra("clientId", "8819");
        ClientCheckListActivity screen = AppHarness.launch(ClientCheckListActivity.class, intent);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.container).performClick();
        ((EditText) screen.noteEditText).setText("Knee felt fine");
        screen.submitButton.performClick();
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Checklist added successfully.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        boolean stored = AppHarness.backend().table("checklist-answers").stream().anyMatch(r ->
                "7719".equals(r.get("AppointmentId")) && "8819".equals(r.get("CustomerUserId"))
                        && "551".equals(r.get("InputId")) && "Knee felt fine".equals(r.get("Note")));
        assertTrue(stored);

        // Opened again, the checklist lists its one item, not the answer beside it.
        ClientCheckListActivity again = AppHarness.launch(ClientCheckListActivity.class, intent);
        AppHarness.await(() -> again.recyclerView.getAdapter() != null);
        assertEquals(1, again.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anItemUntickedStaysUntickedWhenItsRowIsDrawnAgain() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> item = new LinkedHashMap<>();
        item.put("AppointmentId", "7720");
        item.put("InputId", "552");
        item.put("Label", "Cool-down done");
        item.put("Value", "1");
        AppHarness.backend().table("checklist-forms").add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCheckListActivity.class);
        intent.putExtra("appointmentId", "7720");
        intent.putExtra("clientId", "8819");
        ClientCheckListActivity screen = AppHarness.launch(ClientCheckListActivity.class, intent);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 1);

        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));
        // The row is bound again, as when it scrolls away and back.
        list.getAdapter().notifyItemChanged(0);
        AppHarness.await(() -> !list.isLayoutRequested());
        ImageView icon = list.getChildAt(0).findViewById(R.id.checkIcon);
        assertEquals(R.drawable.ic_unchecked_box, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));   // ticked again
        screen.submitButton.performClick();
        AppHarness.await(() -> AppHarness.stored("checklist-answers", "AppointmentId", "7720") != null);
        assertEquals("552", AppHarness.stored("checklist-answers", "AppointmentId", "7720").get("InputId"));
    }

    @Test
    public void tickingAnItemShowsTheTickInItsRowsIcon() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> item = new LinkedHashMap<>();
        item.put("AppointmentId", "7721");
        item.put("InputId", "553");
        item.put("Label", "Stretching done");
        item.put("Value", "0");
        AppHarness.backend().table("checklist-forms").add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCheckListActivity.class);
        intent.putExtra("appointmentId", "7721");
        intent.putExtra("clientId", "8819");
        ClientCheckListActivity screen = AppHarness.launch(ClientCheckListActivity.class, intent);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 1);

        AppHarness.tap(list.getChildAt(0).findViewById(R.id.container));
        ImageView icon = list.getChildAt(0).findViewById(R.id.checkIcon);
        assertEquals(R.drawable.ic_day_checked, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anItemTickedBeforeIsSentAgainWhenOnlyTheNoteChanges() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> item = new LinkedHashMap<>();
        item.put("AppointmentId", "7722");
        item.put("InputId", "554");
        item.put("Label", "Mobility done");
        item.put("Value", "1");
        AppHarness.backend().table("checklist-forms").add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientCheckListActivity.class);
        intent.putExtra("appointmentId", "7722");
        intent.putExtra("clientId", "8819");
        ClientCheckListActivity screen = AppHarness.launch(ClientCheckListActivity.class, intent);
        AppHarness.await(() -> screen.recyclerView.getAdapter() != null && screen.recyclerView.getChildCount() == 1);

        AppHarness.type(screen.noteEditText, "Hips tight");
        AppHarness.tap(screen.submitButton);
        AppHarness.await(() -> AppHarness.stored("checklist-answers", "AppointmentId", "7722") != null);
        assertEquals("554", AppHarness.stored("checklist-answers", "AppointmentId", "7722").get("InputId"));
    }
}
