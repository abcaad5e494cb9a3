package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.AddFollowUpsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.FollowUpsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.FollowUpTypeAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.CategoryPickerSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FollowUpsTest {

    @org.junit.Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void aClientsFollowUpIsListedAndCanBeDeleted() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> f = new LinkedHashMap<>();
        f.put("RecordId", "62001");
        f.put("CustomerUserId", "62100");
        f.put("TrainerUserId", "101");
        f.put("FollowUpType", "Call");
        f.put("FollowUpResponse", "OPEN");
        f.put("FollowUpDescription", "Ask about renewal");
        f.put("FollowUpDate", today() + " 10:00:00");
        f.put("FollowUpTime", "18:30:00");
        AppHarness.backend().table("follow-ups").add(f);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class);
        intent.putExtra("clientId", "62100");
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class, intent);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getChildCount() == 1);
        assertEquals("Ask about renewal",
                ((TextView) list.getChildAt(0).findViewById(R.id.followup_description)).getText().toString());
        assertEquals("06:30 PM", ((TextView) list.getChildAt(0).findViewById(R.id.client_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.icon_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> "Follow up deleted!".equals(AppHarness.toast()));

        assertFalse(AppHarness.backend().table("follow-ups").stream().anyMatch(r -> "62001".equals(r.get("RecordId"))));
        // What the user sees: the list is hidden and the empty text shows (a hidden list is not laid
        // out again, and a late reply of the first load can still add to its data).
        AppHarness.await(() -> list.getVisibility() != android.view.View.VISIBLE
                && screen.emptyText.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void sevenDayRangesRunFromTheEarlierToTheLaterDay() {
        AppHarness.nextStarted(AppHarness.signIn());
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy");
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -6);
        Calendar after = Calendar.getInstance();
        after.add(Calendar.DAY_OF_MONTH, 6);

        screen.dateFilterSpinner.setSelection(positionOf(screen, "Last 7 Days"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(day.format(before.getTime()), screen.startDate);
        assertEquals(today(), screen.endDate);
        assertEquals(shown.format(before.getTime()) + " to " + shown.format(new Date()), screen.dateRangeText.getText().toString());

        screen.dateFilterSpinner.setSelection(positionOf(screen, "Next 7 Days"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown.format(new Date()) + " to " + shown.format(after.getTime()), screen.dateRangeText.getText().toString());
        assertEquals(today(), screen.startDate);
        assertEquals(day.format(after.getTime()), screen.endDate);
    }

    private static int positionOf(FollowUpsActivity screen, String label) {
        for (int i = 0; i < screen.dateFilterSpinner.getCount(); i++) {
            if (label.equals(screen.dateFilterSpinner.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void addingAFollowUpSavesItWithTheChosenTypeAndAnswers() {
        AppHarness.nextStarted(AppHarness.signIn());
        Shown.startWorkManager();
        // As FollowUpsActivity's add button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFollowUpsActivity.class);
        intent.putExtra("clientId", "62200");
        intent.putExtra("date", today());
        intent.putExtra("mode", "add");
        AddFollowUpsActivity screen = AppHarness.launch(AddFollowUpsActivity.class, intent);

        screen.followUpTypeText.performClick();
        AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fr -> fr instanceof CategoryPickerSheet));
        CategoryPickerSheet sheet = (CategoryPickerSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fr -> fr instanceof CategoryPickerSheet).findFirst().get();
        RecyclerView types = sheet.recyclerView;
        AppHarness.await(() -> types.getChildCount() == 2);
        ((FollowUpTypeAdapter.FollowUpTypeViewHolder) types.findViewHolderForAdapterPosition(1)).container.performClick();
        assertEquals("Visit", screen.followUpTypeText.getText().toString());

        // Submitting without response: nothing is sent.
        screen.timeEdit.setText("06:30 PM");
        int before = AppHarness.backend().table("follow-ups").size();
        screen.submitButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, AppHarness.backend().table("follow-ups").size());

        screen.responseSpinner.setSelection(2);      // Open Follow Up
        screen.convertibilitySpinner.setSelection(1); // Hot
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.notesEdit.setText("Call after work");
        screen.submitButton.performClick();
        AppHarness.await(() -> AppHarness.toast() != null && AppHarness.toast().startsWith("Follow Up has been added on"));

        List<Map<String, String>> rows = AppHarness.backend().table("follow-ups");
        assertTrue(rows.stream().anyMatch(r -> "62200".equals(r.get("CustomerUserId"))
                && "2".equals(r.get("FollowUpType")) && "OPEN".equals(r.get("FollowUpResponse"))
                && "HOT".equals(r.get("Convertibility")) && today().equals(r.get("FollowUpDate"))
                && "Call after work".equals(r.get("FollowUpDescription"))));
        assertTrue(screen.isFinishing());
    }

    private static void pick(android.widget.Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    private static Map<String, String> followUp(String client, String type, String response, String convertibility, String text) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("RecordId", String.valueOf(System.nanoTime()));
        f.put("CustomerUserId", client);
        f.put("TrainerUserId", "101");
        f.put("FollowUpType", type);
        f.put("FollowUpResponse", response);
        f.put("Convertibility", convertibility);
        f.put("FollowUpDescription", text);
        f.put("FollowUpDate", today() + " 10:00:00");
        f.put("FollowUpTime", "18:30:00");
        AppHarness.backend().table("follow-ups").add(f);
        return f;
    }

    @Test
    public void theFilterPostsTypeResponseAndConvertibilityAndOnlyMatchingFollowUpsAreListed() {
        AppHarness.nextStarted(AppHarness.signIn());
        String client = String.valueOf(64000000 + System.nanoTime() % 1000000);
        followUp(client, "2", "OPEN", "HOT", "visit open hot");
        followUp(client, "2", "OPEN", "COLD", "visit open cold");
        followUp(client, "1", "OPEN", "HOT", "call open hot");
        followUp(client, "2", "CLOSED", "HOT", "visit closed hot");
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class).putExtra("clientId", client));
        java.util.Set<String> all = java.util.Set.of("visit open hot", "visit open cold", "call open hot", "visit closed hot");
        AppHarness.await(() -> listed(screen).equals(all));

        screen.filterButton.performClick();
        Intent toFilter = AppHarness.nextStarted(screen);
        com.elsaro.trainerapp.view.dashboard.clients.FollowUpFilterActivity filter =
                AppHarness.launch(com.elsaro.trainerapp.view.dashboard.clients.FollowUpFilterActivity.class, toFilter);
        filter.followUpTypeView.performClick();
        AppHarness.await(() -> filter.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fr -> fr instanceof CategoryPickerSheet));
        CategoryPickerSheet sheet = (CategoryPickerSheet) filter.getSupportFragmentManager().getFragments().stream()
                .filter(fr -> fr instanceof CategoryPickerSheet).findFirst().get();
        AppHarness.await(() -> sheet.recyclerView.getChildCount() == 2);
        ((FollowUpTypeAdapter.FollowUpTypeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(1)).container.performClick();
        assertEquals("Visit", filter.followUpTypeView.getText().toString());
        pick(filter.responseSpinner, "Open Follow Up");
        pick(filter.convertibilitySpinner, "Hot");
        filter.applyButton.performClick();
        assertTrue(filter.isFinishing());

        shadowOf(screen).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppHarness.await(() -> listed(screen).equals(java.util.Set.of("visit open hot")));

        // Reset drops the three filters.
        screen.findViewById(R.id.resetText).performClick();
        AppHarness.await(() -> listed(screen).equals(all));
    }

    /** The descriptions of the follow-ups the list holds. */
    private static java.util.Set<String> listed(FollowUpsActivity screen) {
        java.util.Set<String> out = new java.util.HashSet<>();
        screen.followUps.forEach(f -> out.add(f.getFollowUpDescription()));
        return out;
    }

    @Test
    public void editingAFollowUpFromTheListUpdatesThatRecordAndTheListShowsTheNewValues() {
        AppHarness.nextStarted(AppHarness.signIn());
        Shown.startWorkManager();
        String client = String.valueOf(65000000 + System.nanoTime() % 1000000);
        Map<String, String> record = followUp(client, "1", "OPEN", "HOT", "first call");
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class).putExtra("clientId", client));
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getChildCount() >= 1);

        list.getChildAt(0).findViewById(R.id.icon_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_edit));
        Intent toEdit = AppHarness.nextStarted(screen);
        AddFollowUpsActivity edit = AppHarness.launch(AddFollowUpsActivity.class, toEdit);
        assertEquals("Update Follow-Up", edit.titleText.getText().toString());

        edit.followUpTypeText.performClick();
        AppHarness.await(() -> edit.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fr -> fr instanceof CategoryPickerSheet));
        CategoryPickerSheet sheet = (CategoryPickerSheet) edit.getSupportFragmentManager().getFragments().stream()
                .filter(fr -> fr instanceof CategoryPickerSheet).findFirst().get();
        AppHarness.await(() -> sheet.recyclerView.getChildCount() == 2);
        ((FollowUpTypeAdapter.FollowUpTypeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(1)).container.performClick();
        edit.timeEdit.setText("07:45 PM");
        pick(edit.responseSpinner, "Follow Up Again");
        pick(edit.convertibilitySpinner, "Warm / Maybe");
        edit.notesEdit.setText("Moved to the evening");
        edit.submitButton.performClick();
        AppHarness.await(() -> "Moved to the evening".equals(record.get("FollowUpDescription")));

        // The same record is updated, none is added.
        assertEquals(1, AppHarness.backend().table("follow-ups").stream().filter(r -> client.equals(r.get("CustomerUserId"))).count());
        assertEquals("2", record.get("FollowUpType"));
        assertEquals("07:45 PM", record.get("FollowUpTime"));
        assertEquals("AGAIN_FOLLOW_UP", record.get("FollowUpResponse"));
        assertEquals("WARM", record.get("Convertibility"));
        assertEquals(today(), record.get("FollowUpDate").substring(0, 10));

        shadowOf(screen).receiveResult(toEdit, android.app.Activity.RESULT_OK, new Intent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppHarness.await(() -> listed(screen).equals(java.util.Set.of("Moved to the evening")));
    }
}
