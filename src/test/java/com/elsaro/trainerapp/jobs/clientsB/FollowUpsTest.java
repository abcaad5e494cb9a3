/*
 * Covers the follow-up list and the add, edit and filter screens. add() goes through the list's
 * add button, picks a type in the CategoryPickerSheet with pickType() and sets date, time,
 * spinners and notes. It waits for the add screen to finish and then closes the list, so each call
 * starts fresh. Later checks read either the "follow-ups" table or the list screen's data through
 * listed(). Results from the add/edit and filter screens are delivered to the list by hand and the
 * list is resumed, because each screen is launched separately. pick() waits for pending answers
 * before selecting, so a late load cannot replace the spinner's items after the pick.
 */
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


    /**
     * Today as yyyy-MM-dd in the default time zone, the form stored dates and range bounds use.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The follow-up list of a client, as the profile's follow-ups entry opens it. */
    private static FollowUpsActivity list(String client) {
        // Without a clientId extra the list is not limited to one client (see the range test).
        return AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class).putExtra("clientId", client));
    }

    /** Picks the follow-up type at that position of the type sheet the type field opens. */
    private static void pickType(androidx.fragment.app.FragmentActivity screen, android.view.View field, int position) {
        AppHarness.tap(field);
        AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(fr -> fr instanceof CategoryPickerSheet));
        CategoryPickerSheet sheet = (CategoryPickerSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fr -> fr instanceof CategoryPickerSheet).findFirst().get();
        // The sheet lists exactly two types, position 0 Call and position 1 Visit. The wait
        // ensures the row at the position is laid out before its view holder is looked up.
        AppHarness.await(() -> sheet.recyclerView.getChildCount() == 2);
        ((FollowUpTypeAdapter.FollowUpTypeViewHolder) sheet.recyclerView.findViewHolderForAdapterPosition(position)).container.performClick();
    }

    /** Adds a follow-up through the add screen as the list's add button opens it (type 0 Call, 1 Visit), days ahead of today. */
    private static void add(String client, int type, String response, String convertibility, String notes, int daysAhead) {
        Shown.startWorkManager();
        FollowUpsActivity from = list(client);
        AppHarness.tap(from.findViewById(R.id.addFollowUpButton));
        // The list only starts the add screen, so the test launches the started intent itself.
        AddFollowUpsActivity screen = AppHarness.launch(AddFollowUpsActivity.class, AppHarness.nextStarted(from));
        pickType(screen, screen.followUpTypeText, type);
        // With 0 days ahead the date picker is left alone and the date stays today, as the list
        // test's "Call - <today>" label shows.
        if (daysAhead > 0) {
            AppHarness.tap(screen.dateEdit);
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, daysAhead);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Calendar and DatePicker both use 0-based months, so the values pass straight
            // through.
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            AppHarness.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        screen.timeEdit.setText("06:30 PM");
        pick(screen.responseSpinner, response);
        pick(screen.convertibilitySpinner, convertibility);
        screen.notesEdit.setText(notes);
        AppHarness.tap(screen.submitButton);
        // The add screen finishes only after a successful submit; closing the list means the next
        // call opens a fresh one.
        AppHarness.await(() -> screen.isFinishing());
        from.finish();
    }

    @Test
    public void aClientsFollowUpIsListedWithItsTypeAndCanBeDeleted() {
        String client = Shown.newClient("fol").get("CustomerUserId");
        add(client, 0, "Open Follow Up", "Hot", "Ask about renewal", 0);

        FollowUpsActivity screen = list(client);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getChildCount() == 1);
        assertEquals("Ask about renewal",
                ((TextView) list.getChildAt(0).findViewById(R.id.followup_description)).getText().toString());
        assertEquals("Call - " + new SimpleDateFormat("dd MMM yyyy").format(new Date()),
                ((TextView) list.getChildAt(0).findViewById(R.id.followup_type)).getText().toString());
        // The time appears in the row view with id client_name.
        assertEquals("06:30 PM", ((TextView) list.getChildAt(0).findViewById(R.id.client_name)).getText().toString());

        AppHarness.tap(list.getChildAt(0).findViewById(R.id.icon_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item, as a tap on that menu
        // entry would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        AppHarness.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.await(() -> "Follow up deleted!".equals(AppHarness.toast()));

        assertFalse(AppHarness.backend().table("follow-ups").stream().anyMatch(r -> client.equals(r.get("CustomerUserId"))));
        // What the user sees: the list is hidden and the empty text shows (a hidden list is not laid
        // out again, and a late reply of the first load can still add to its data).
        AppHarness.await(() -> list.getVisibility() != android.view.View.VISIBLE
                && screen.emptyText.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void sevenDayRangesRunFromTheEarlierToTheLaterDay() {
        // Signed in with no client, so the screen's date filter works on its own.
        AppHarness.nextStarted(AppHarness.signIn());
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy");
        Calendar before = Calendar.getInstance();
        // Six days each way plus today gives the seven-day span.
        before.add(Calendar.DAY_OF_MONTH, -6);
        Calendar after = Calendar.getInstance();
        after.add(Calendar.DAY_OF_MONTH, 6);

        screen.dateFilterSpinner.setSelection(positionOf(screen, "Last 7 Days"));
        // Idling the main looper delivers the spinner's selection callback, which sets startDate,
        // endDate and the label.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(day.format(before.getTime()), screen.startDate);
        assertEquals(today(), screen.endDate);
        // "Last 7 Days" runs from six days ago to today, always with the earlier day first.
        assertEquals(shown.format(before.getTime()) + " to " + shown.format(new Date()), screen.dateRangeText.getText().toString());

        screen.dateFilterSpinner.setSelection(positionOf(screen, "Next 7 Days"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown.format(new Date()) + " to " + shown.format(after.getTime()), screen.dateRangeText.getText().toString());
        assertEquals(today(), screen.startDate);
        // "Next 7 Days" runs from today forward, again with the earlier day first.
        assertEquals(day.format(after.getTime()), screen.endDate);
    }

    /**
     * Returns the first position whose label matches exactly, and fails the test if none does.
     */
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
        String client = Shown.newClient("fad").get("CustomerUserId");
        Shown.startWorkManager();
        FollowUpsActivity from = list(client);
        AppHarness.tap(from.findViewById(R.id.addFollowUpButton));
        AddFollowUpsActivity screen = AppHarness.launch(AddFollowUpsActivity.class, AppHarness.nextStarted(from));

        // Submitting with every answer but the type: refused, nothing is sent.
        AppHarness.type(screen.timeEdit, "06:30 PM");
        pick(screen.responseSpinner, "Open Follow Up");
        pick(screen.convertibilitySpinner, "Hot");
        int before = AppHarness.backend().table("follow-ups").size();
        AppHarness.tap(screen.submitButton);
        // Lets any pending request land before the count is compared, so a late insert would be
        // seen.
        AppHarness.awaitAnswers();
        assertEquals(before, AppHarness.backend().table("follow-ups").size());
        assertEquals("Enter Follow Up Type", AppHarness.toast());
        // The type field still shows its placeholder text.
        assertEquals("Select Follow Up Type", screen.followUpTypeText.getText().toString());

        pickType(screen, screen.followUpTypeText, 1);
        assertEquals("Visit", screen.followUpTypeText.getText().toString());

        // Submitting without response: nothing is sent.
        pick(screen.responseSpinner, "Select Response");
        screen.submitButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, AppHarness.backend().table("follow-ups").size());

        pick(screen.responseSpinner, "Open Follow Up");
        screen.notesEdit.setText("Call after work");
        screen.submitButton.performClick();
        AppHarness.await(() -> AppHarness.toast() != null && AppHarness.toast().startsWith("Follow Up has been added on"));

        List<Map<String, String>> rows = AppHarness.backend().table("follow-ups");
        // Position 1 (Visit) is stored as type id 2, "Open Follow Up" as OPEN and Hot as HOT. The
        // picked 06:30 PM and today are joined into a single "yyyy-MM-dd 18:30:00" date.
        assertTrue(rows.stream().anyMatch(r -> client.equals(r.get("CustomerUserId"))
                && "2".equals(r.get("FollowUpTypeId")) && "OPEN".equals(r.get("FollowUpResponse"))
                && "HOT".equals(r.get("Convertibility")) && (today() + " 18:30:00").equals(r.get("FollowUpDate"))
                && "Call after work".equals(r.get("FollowUpDescription"))));
        assertTrue(screen.isFinishing());
    }

    /**
     * Selects the spinner entry with exactly this label and idles the main looper so its selection
     * listener runs; fails if no entry matches.
     */
    private static void pick(android.widget.Spinner spinner, String label) {
        AppHarness.awaitAnswers();   // a finger picks once the screen's loads have landed: a late one would replace the pick's list
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void theFilterPostsTypeResponseAndConvertibilityAndOnlyMatchingFollowUpsAreListed() {
        // Five follow-ups: four today with mixed type, response and convertibility, and one
        // Visit/Open/Hot three days ahead.
        String client = Shown.newClient("ffi").get("CustomerUserId");
        add(client, 1, "Open Follow Up", "Hot", "visit open hot", 0);
        add(client, 1, "Open Follow Up", "Cold / Not So Interested", "visit open cold", 0);
        add(client, 0, "Open Follow Up", "Hot", "call open hot", 0);
        add(client, 1, "Closed", "Hot", "visit closed hot", 0);
        add(client, 1, "Open Follow Up", "Hot", "visit open hot later", 3);
        FollowUpsActivity screen = AppHarness.launch(FollowUpsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpsActivity.class).putExtra("clientId", client));
        java.util.Set<String> today = java.util.Set.of("visit open hot", "visit open cold", "call open hot", "visit closed hot");
        AppHarness.await(() -> listed(screen).equals(today));   // "Today" lists today's only
        pick(screen.dateFilterSpinner, "Next 7 Days");
        java.util.Set<String> all = new java.util.HashSet<>(today);
        all.add("visit open hot later");
        // "Next 7 Days" also takes in the one three days ahead.
        AppHarness.await(() -> listed(screen).equals(all));

        AppHarness.tap(screen.filterIcon);
        Intent toFilter = AppHarness.nextStarted(screen);
        com.elsaro.trainerapp.view.dashboard.clients.FollowUpFilterActivity filter =
                AppHarness.launch(com.elsaro.trainerapp.view.dashboard.clients.FollowUpFilterActivity.class, toFilter);
        pickType(filter, filter.followUpTypeView, 1);
        assertEquals("Visit", filter.followUpTypeView.getText().toString());
        pick(filter.responseSpinner, "Open Follow Up");
        pick(filter.convertibilitySpinner, "Hot");
        // Apply sets the result and finishes the filter screen; the result is read back from its
        // shadow.
        filter.applyButton.performClick();
        assertTrue(filter.isFinishing());

        // The screens were launched separately, so the filter's result is handed to the list by
        // hand and the list is then resumed as on return.
        shadowOf(screen).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        // Only Visit + Open + Hot remain, today's and the later one, because the "Next 7 Days"
        // range still applies.
        AppHarness.await(() -> listed(screen).equals(java.util.Set.of("visit open hot", "visit open hot later")));

        // Reset drops the three filters.
        screen.findViewById(R.id.resetText).performClick();
        // Reset clears type, response and convertibility while keeping the date range, so all five
        // show again.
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
        String client = Shown.newClient("fed").get("CustomerUserId");
        add(client, 0, "Open Follow Up", "Hot", "first call", 0);
        // The test keeps the backend's own row map and waits on its fields, so the edit must
        // update this row in place.
        Map<String, String> record = AppHarness.stored("follow-ups", "CustomerUserId", client);
        FollowUpsActivity screen = list(client);
        RecyclerView list = screen.recyclerView;
        AppHarness.await(() -> list.getChildCount() >= 1);

        AppHarness.tap(list.getChildAt(0).findViewById(R.id.icon_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_edit));
        Intent toEdit = AppHarness.nextStarted(screen);
        AddFollowUpsActivity edit = AppHarness.launch(AddFollowUpsActivity.class, toEdit);
        // The same add screen opens in update mode, shown by its title.
        assertEquals("Update Follow-Up", edit.titleText.getText().toString());

        // The type stays as it is (the screen shows its label).
        assertEquals("Call", edit.followUpTypeText.getText().toString());
        edit.timeEdit.setText("07:45 PM");
        pick(edit.responseSpinner, "Follow Up Again");
        pick(edit.convertibilitySpinner, "Warm / Maybe");
        edit.notesEdit.setText("Moved to the evening");
        edit.submitButton.performClick();
        AppHarness.await(() -> "Moved to the evening".equals(record.get("FollowUpDescription")));

        // The same record is updated, none is added.
        assertEquals(1, AppHarness.backend().table("follow-ups").stream().filter(r -> client.equals(r.get("CustomerUserId"))).count());
        // Type id 1 is Call, left unchanged by the edit.
        assertEquals("1", record.get("FollowUpTypeId"));
        // 07:45 PM is stored as 24-hour 19:45:00.
        assertEquals("19:45:00", record.get("FollowUpTime"));
        assertEquals("AGAIN_FOLLOW_UP", record.get("FollowUpResponse"));
        assertEquals("WARM", record.get("Convertibility"));
        // Only the day part is compared; the date stays today.
        assertEquals(today(), record.get("FollowUpDate").substring(0, 10));

        // An OK result followed by a resume makes the list load again and show the edited
        // description.
        shadowOf(screen).receiveResult(toEdit, android.app.Activity.RESULT_OK, new Intent());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppHarness.await(() -> listed(screen).equals(java.util.Set.of("Moved to the evening")));
        assertEquals("Call", screen.followUps.get(0).getFollowUpType());
    }
}
