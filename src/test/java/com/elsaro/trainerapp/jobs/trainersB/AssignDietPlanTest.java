/*
 * Runs the assignment of a trainer's diet plan to a client end to end under Robolectric. Plans are
 * built with the Plans helpers. The client's plan picker (TrainerDietPlanListActivity in client
 * mode) opens a DateSelectSheet, and its submit stores a row in the backend's diet-assignments
 * table; the tests then follow the screens that read that row back. Most checks are made twice:
 * once on what a screen shows and once on the backend rows found through AppHarness.stored. The
 * private helpers open the picker, the start sheet and the client's history with the extras those
 * screens expect, and index finds a plan's position among a list's loaded items.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import android.content.Intent;

import android.app.DatePickerDialog;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DietOperationsSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet.DateSelectSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** Assign one of the trainer's diet plans, made through the app's screens, to a client from a start date (TrainerDietPlanListActivity, client mode). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the meal rows' font styles
public class AssignDietPlanTest {

    /**
     * One flow covers an assignment from start to end: pick and date it, confirm it, and open it
     * from the success dialog and from the profile. It then notifies the client, finds the plan
     * under the history's Assigned tab and reaches its client list from My Diet Plans.
     */
    @Test
    public void chosenPlanIsAssignedToTheClientFromTheChosenDate() {
        // the home that sign-in opens checks the gym's features (the profile shows its diet card by them)
        AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // The profile opened later shows its diet card by this stored value, so the test blocks
        // until the home screen has written it.
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        Map<String, String> client = AppHarness.addClient(Ui.word("Arjun"), "Kumar");
        String clientId = client.get("CustomerUserId");
        // A daily plan with a meal and its food, made through the app's screens, is complete.
        String name = Ui.unique("Bulk");
        // The false flag makes a daily plan; the weekly test below passes true. The plan id is
        // read back from the intent the helper returns.
        Intent made = Plans.dietPlanWithFood(name, "", false);
        String planId = made.getStringExtra("dietPlanId");

        TrainerDietPlanListActivity a = clientPlans(clientId);
        // The picker loads its plans asynchronously; index gives -1 until this plan is among them,
        // so the row is looked up only after that.
        AppHarness.await(() -> index(a, planId) >= 0);
        View row = Ui.row(a.dietPlanRecycler, index(a, planId));
        // This is the same view id that startSheet and the lifecycle test tap to open the start
        // sheet.
        assertEquals(View.VISIBLE, row.findViewById(2131364571).getVisibility());   // "Select Plan"
        row.findViewById(2131364571).performClick();
        AppHarness.await(() -> Ui.fragment(a, DateSelectSheet.class) != null
                && Ui.fragment(a, DateSelectSheet.class).submitButton != null);
        DateSelectSheet sheet = Ui.fragment(a, DateSelectSheet.class);
        // Today in dd/MM/yyyy is both the sheet's prefilled date and, because submit is pressed
        // with the date unchanged, the assignment's StartDate.
        String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");
        assertEquals(today, sheet.dateInput.getText().toString());
        sheet.submitButton.performClick();

        // The submit is asynchronous; the backend row for this client is the sign that it
        // finished.
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) != null);
        Map<String, String> assigned = AppHarness.stored("diet-assignments", "CustomerUserId", clientId);
        assertEquals(planId, assigned.get("DietPlanId"));
        assertEquals(today, assigned.get("StartDate"));
        // Assigning also marks the client's own record, with isDietAssigned set to "1".
        assertEquals("1", AppHarness.stored("clients", "CustomerUserId", clientId).get("isDietAssigned"));

        // Ok opens the client's current diet plan: the plan's meal, not "No Meal List Found".
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric only records started activities, so the test launches the recorded intent
        // itself to check the screen it would open.
        NewDietPlanActivity current = AppHarness.launch(NewDietPlanActivity.class, Ui.awaitStarted(a, NewDietPlanActivity.class));
        // The expected meal name comes from the backend: the first meals row of this plan. get()
        // fails the test if the plan has no meal.
        String meal = AppHarness.backend().table("meals").stream().filter(m -> planId.equals(m.get("DietPlanId")))
                .findFirst().get().get("MealName");
        AppHarness.await(() -> Plans.mealRow(current, meal) != null);
        // planned 570: the meal list's answer shows it as eaten/planned ("0/570 Kcal"), the
        // assignment's answer as the plan's total; the screen shows the one that answers last
        assertTrue(current.caloriesText.getText().toString(), current.caloriesText.getText().toString().endsWith("570 Kcal"));

        // The client's profile: its diet card opens the same daily plan with its meal.
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class,
                new Intent(Ui.app(), NewClientProfileActivity.class).putExtra("clientUserId", clientId));
        // The name text filling in shows that the profile's data has loaded, so its cards can be
        // tapped.
        AppHarness.await(() -> profile.clientNameText.getText().toString().contains("Kumar"));
        // With a diet now assigned, the card opens the client's current plan instead of the picker
        // that clientPlans opens.
        AppHarness.tap(profile.dietCard);
        NewDietPlanActivity fromProfile = AppHarness.launch(NewDietPlanActivity.class, Ui.awaitStarted(profile, NewDietPlanActivity.class));
        AppHarness.await(() -> Plans.mealRow(fromProfile, meal) != null);
        // Its options → Save And Notify → Ok: the client is notified about this plan.
        AppHarness.tap(fromProfile.optionsFab);
        AppHarness.await(() -> Ui.fragment(fromProfile, DietOperationsSheet.class) != null
                && Ui.fragment(fromProfile, DietOperationsSheet.class).recyclerView != null);
        AppHarness.tap(Ui.awaitRow(Ui.fragment(fromProfile, DietOperationsSheet.class).recyclerView, "Save And Notify")
                .findViewById(R.id.container));
        AppHarness.confirm();
        AppHarness.await(() -> AppHarness.stored("plan-notices", "CustomerUserId", clientId) != null);
        // The notice row is keyed by the client, and its PlanId must be this plan's id.
        assertEquals(planId, AppHarness.stored("plan-notices", "CustomerUserId", clientId).get("PlanId"));
        // The client's history lists it under Assigned with its calories, goal and level.
        TrainerDietPlanListActivity history = history(clientId);
        // Tab 1 is Assigned. The wait also needs showScheduled to turn false, so the list checked
        // is the Assigned one and not the Scheduled list still on screen.
        history.tabLayout.getTabAt(1).select();
        AppHarness.await(() -> !history.showScheduled && index(history, planId) >= 0);
        showsTotals(Ui.row(history.dietPlanRecycler, index(history, planId)));

        // From My Diet Plans, the plan's options open the clients it is assigned to.
        TrainerDietPlanListActivity mine = Plans.myDietPlans();
        // Searching the plan's unique name narrows My Diet Plans to this plan before its row is
        // awaited.
        mine.searchEdit.setText(name);
        AppHarness.tap(Ui.awaitRow(mine.dietPlanRecycler, name).findViewById(R.id.container));
        NewDietPlanActivity plan = AppHarness.launch(NewDietPlanActivity.class, Ui.awaitStarted(mine, NewDietPlanActivity.class));
        AppHarness.await(() -> Plans.mealRow(plan, meal) != null);
        AppHarness.tap(plan.optionsFab);
        AppHarness.await(() -> Ui.fragment(plan, DietOperationsSheet.class) != null
                && Ui.fragment(plan, DietOperationsSheet.class).recyclerView != null);
        // The row's text counts the clients. Exactly one assignment was made above, so it reads
        // "Assigned to 1 client".
        AppHarness.tap(Ui.awaitRow(Ui.fragment(plan, DietOperationsSheet.class).recyclerView, "Assigned to 1 client")
                .findViewById(R.id.container));
        // The client list is started for this plan, carrying its id as planId.
        assertEquals(planId, Ui.awaitStarted(plan, AssignPlanClientListActivity.class).getStringExtra("planId"));
    }

    /**
     * The client's diet history (opened as NewDietPlanActivity's "View Diet Plan History" does)
     * shows a plan scheduled for a later date under Scheduled with its date, and not under
     * Assigned; its search keeps, on each tab, the plans of the name searched; its menu → Delete removes the schedule on the server (delete-schedule-workout-diet-history/,
     * Type diet), the screen confirms it and the reloaded list no longer holds it.
     */
    @Test
    public void aScheduledPlanIsListedInTheHistoryAndItsDeletionRemovesIt() throws Exception {
        // Home is not launched here: this test opens no profile card, so the gym's stored feature
        // list is not needed.
        AppHarness.nextStarted(AppHarness.signIn());
        String clientId = AppHarness.addClient(Ui.word("Meera"), "Rao").get("CustomerUserId");
        String name = Ui.unique("Cut");
        String planId = Plans.dietPlanWithFood(name, "", false).getStringExtra("dietPlanId");
        DateSelectSheet sheet = startSheet(clientId, planId);
        sheet.dateInput.performClick();
        AppHarness.await(() -> true);
        // The start date is ten days after today, so the plan is scheduled rather than started.
        LocalDate later = LocalDate.now().plusDays(10);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month value is lowered by one; for example,
        // month 4 becomes 3.
        picker.getDatePicker().updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is formatted as the sheet shows it, with the same dd/MM/yyyy pattern the first
        // test uses for today.
        String date = later.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        // The sheet's field changing to the picked date shows that the dialog's Ok reached it
        // before submit.
        AppHarness.await(() -> date.equals(sheet.dateInput.getText().toString()));
        sheet.submitButton.performClick();
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) != null);
        // another plan, started today
        String other = Ui.unique("Bulk");
        String otherId = Plans.dietPlanWithFood(other, "", false).getStringExtra("dietPlanId");
        // The second plan keeps the sheet's prefilled date, so it starts today and belongs under
        // Assigned.
        AppHarness.tap(startSheet(clientId, otherId).submitButton);
        // This lookup is by plan id, not client id: the client already has the first assignment,
        // which would satisfy a client lookup at once.
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "DietPlanId", otherId) != null);

        // The history opens on its Scheduled tab: the later-dated plan is awaited without
        // selecting a tab.
        TrainerDietPlanListActivity a = history(clientId);
        AppHarness.await(() -> index(a, planId) >= 0);
        View row = Ui.row(a.dietPlanRecycler, index(a, planId));
        TextView scheduled = row.findViewById(2131364574);
        assertEquals("Scheduled on " + date, scheduled.getText().toString());
        assertEquals(View.VISIBLE, scheduled.getVisibility());
        // The scheduled card shows the same totals as an assigned one.
        showsTotals(row);
        // The search keeps the plans of that name: the other plan's name leaves this one out.
        a.searchEdit.setText(other);
        // The visible empty text is the sign that filtering ended with no rows; the index check
        // confirms this plan is among none.
        AppHarness.await(() -> a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(-1, index(a, planId));
        // The Assigned tab lists the other plan; this one, not yet started, is not found.
        a.tabLayout.getTabAt(1).select();
        // The search text still holds the other plan's name, which on Assigned finds that plan.
        AppHarness.await(() -> !a.showScheduled && index(a, otherId) >= 0);
        a.searchEdit.setText(name);
        AppHarness.await(() -> a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(-1, index(a, planId));
        // With this plan's name searched, Assigned holds neither plan: this one has not started
        // yet, and the other has a different name.
        assertEquals(-1, index(a, otherId));
        a.tabLayout.getTabAt(0).select();
        // Back on Scheduled with the same search text, this plan returns, so the search is kept
        // across tabs.
        AppHarness.await(() -> index(a, planId) >= 0);

        row = Ui.row(a.dietPlanRecycler, index(a, planId));
        // This view of the row opens its PopupMenu, which ShadowPopupMenu then returns.
        row.findViewById(2131363026).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.delete).isVisible());
        // Robolectric does not show the popup, so its listener is called directly with the Delete
        // item.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        // The backend row for this plan's assignment must disappear before the confirmation dialog
        // is checked.
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "DietPlanId", planId) == null);
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Schedule has been deleted.".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After Ok the list reloads. Its only scheduled plan is deleted and the search is still
        // set, so the Scheduled tab shows its empty message.
        AppHarness.await(() -> "No schedule history of diet plans scheduled by you.".equals(a.emptyText.getText().toString())
                && a.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(-1, index(a, planId));
        // Deleting the schedule leaves the plan itself in diet-plans.
        assertNotNull(AppHarness.stored("diet-plans", "DietPlanId", planId));
    }

    /**
     * The client's day of a weekly plan assigned from today, opened from the
     * client's plan days as the day's row does (DietDaysClickListener): the day's meal is shown with
     * both its foods, its calories in its title and each sum under its caption, and the day's note;
     * the plan's days without a client list the client among the plan's clients (assigned-plan-members/, Mode Diet).
     */
    @Test
    public void theClientsDayShowsTheDaysMeals() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        String first = Ui.word("Kavya");
        String clientId = AppHarness.addClient(first, "Iyer").get("CustomerUserId");
        // The true flag makes the plan weekly, so its days can be picked by weekday name below.
        String planId = Plans.dietPlanWithFood(Ui.unique("Week"), "", true).getStringExtra("dietPlanId");
        // Its other days get a meal with food as the plan's screens post them: the complete plan can be picked.
        for (String day : AppHarness.backend().table("diet-days").stream().filter(d -> planId.equals(d.get("DietPlanId")))
                .map(d -> d.get("DayId")).collect(Collectors.toList())) {
            // Only days still without a meal get one, so the day holding the plan's first meal
            // keeps just that meal.
            if (AppHarness.stored("meals", "DayId", day) == null) {
                // Each added day gets a lunch named after its day id, holding one Rice item with
                // the same values as the second food added to today's meal.
                DietMealTotalsTest.addItem(DietMealTotalsTest.addMeal(planId, day, "Lunch " + day), "Rice", "200", "4", "0.5", "45", "1.5");
            }
        }
        // Today's meal gets a second food, and today's day a note, as the plan's screens post them.
        Map<String, String> breakfast = AppHarness.stored("meals", "DietPlanId", planId);
        // Adding Rice to today's meal raises its calories from 570 to 770, the total checked in
        // the title.
        DietMealTotalsTest.addItem(breakfast.get("MealId"), "Rice", "200", "4", "0.5", "45", "1.5");
        // execute() runs the request synchronously, so the note is stored before the plan is
        // assigned and the days screen is opened.
        TrainerDietPlanBO.dietPlanApi.addDayNote(CalculatorConstants.authToken, DietMealTotalsTest.FORM,
                breakfast.get("DayId"), "Drink 3 litres of water", planId, "", "").execute();
        AppHarness.tap(startSheet(clientId, planId).submitButton);   // from today
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) != null);

        DietPlanDaysActivity days = AppHarness.launch(DietPlanDaysActivity.class, new Intent(Ui.app(), DietPlanDaysActivity.class)
                .putExtra("clientId", clientId).putExtra("clientName", "Kavya I").putExtra("screenType", "client"));
        // The day row is found by today's English weekday name, e.g. "Thursday".
        String today = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        AppHarness.tap(Ui.awaitRow(days.daysRecycler, today).findViewById(R.id.container));
        AssignDietPlanListActivity a = AppHarness.launch(AssignDietPlanListActivity.class,
                Ui.awaitStarted(days, AssignDietPlanListActivity.class));
        // Exactly one meal row is expected, because today's day has only the plan's first meal.
        AppHarness.await(() -> a.mealRecyclerView.getChildCount() == 1);
        View row = a.mealRecyclerView.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.mealTitle)).getText().toString();
        // The title is the meal's name, two spaces, then the meal's total in parentheses.
        assertTrue(title, title.startsWith(breakfast.get("MealName") + "  (770 KCal)"));
        // both foods, each sum (570 + 200 kcal) under its caption and the day's note
        for (String food : new String[] {AppHarness.stored("meal-items", "MealId", breakfast.get("MealId")).get("ItemName"), "Rice"}) {
            // Each food's text is its name, a newline and its quantity; it must also be on screen,
            // not just present in the row.
            View name = Ui.findText(row, food + "\nQuantity: 100 gm");
            assertTrue(food, name != null && Ui.onScreen(name));
        }
        // The ids and the expected strings are paired by index, so the two arrays must keep the
        // same order and length.
        int[] sums = {R.id.proteinText, R.id.carbsText, R.id.fatsText, R.id.fibersText};
        String[] seen = {"Protein 24 g", "Carbs 135 g", "Fats 10.5 g", "Fibers 9.5 g"};
        for (int k = 0; k < sums.length; k++) {
            TextView sum = row.findViewById(sums[k]);
            // A sum that is not on screen adds " (not on screen)" to the compared text, so the
            // failure message names the cause.
            assertEquals(seen[k], Ui.captionAbove(sum) + " " + sum.getText() + (Ui.onScreen(sum) ? "" : " (not on screen)"));
        }
        assertTrue("the day's note is not on screen", Ui.onScreen(a.noteView));
        assertEquals("Drink 3 litres of water", a.noteView.getText().toString());
        // The meal's assign button starts its item list with this meal's id.
        AppHarness.tap(row.findViewById(R.id.assignButton));
        assertEquals(breakfast.get("MealId"),
                Ui.awaitStarted(a, TrainerMealItemDeatilsListActivity.class).getStringExtra("mealId"));

        // The plan's days without a client: its assigned customers open the plan's clients, the client among them.
        DietPlanDaysActivity plan = AppHarness.launch(DietPlanDaysActivity.class, new Intent(Ui.app(), DietPlanDaysActivity.class)
                .putExtra("dietPlanId", planId).putExtra("dietPlanName", "Week").putExtra("screenType", "home"));
        // The exact text, two trailing spaces included, counts the single customer assigned above.
        AppHarness.await(() -> "Assigned to: 1 customer  ".equals(plan.assignedCountText.getText().toString()));
        AppHarness.tap(plan.historyText);
        AssignPlanClientListActivity clients = AppHarness.launch(AssignPlanClientListActivity.class,
                Ui.awaitStarted(plan, AssignPlanClientListActivity.class));
        // The client's row is found by the first and last name given to addClient.
        Ui.awaitRow(clients.recyclerView, first + " Iyer");
    }

    /** The client's diet history, as NewDietPlanActivity's "View Diet Plan History" opens it. */
    private static TrainerDietPlanListActivity history(String clientId) {
        return AppHarness.launch(TrainerDietPlanListActivity.class, new Intent(Ui.app(), TrainerDietPlanListActivity.class)
                .putExtra("screenType", "history").putExtra("clientId", clientId).putExtra("isHistory", "1"));
    }

    /** The plan's card shows its calories and the names of its goal and level (the defaults), as My Diet Plans does. */
    private static void showsTotals(View row) {
        // 570 kcal matches the total the plan screen shows in the first test.
        assertTrue(Ui.shows(row, "570 kcal"));
        assertTrue(Ui.shows(row, "General fitness"));
        assertTrue(Ui.shows(row, "Beginner"));
    }

    /** The plan's "Select Plan" in the client's plan picker: its start date sheet. */
    private static DateSelectSheet startSheet(String clientId, String planId) {
        TrainerDietPlanListActivity pick = clientPlans(clientId);
        AppHarness.await(() -> index(pick, planId) >= 0);
        // The tapped view id is the one the first test checks as "Select Plan".
        Ui.tapRow(pick.dietPlanRecycler, index(pick, planId), 2131364571);
        AppHarness.await(() -> Ui.fragment(pick, DateSelectSheet.class) != null
                && Ui.fragment(pick, DateSelectSheet.class).submitButton != null);
        // The sheet is returned only once its submit button exists, so callers can tap it at once.
        return Ui.fragment(pick, DateSelectSheet.class);
    }

    /** The client's plan picker, as the client's profile opens it while the client has no diet. */
    private static TrainerDietPlanListActivity clientPlans(String clientId) {
        // The clientName extra is fixed text, not the added client's name; these tests find rows
        // by plan id only.
        return AppHarness.launch(TrainerDietPlanListActivity.class, new Intent(Ui.app(), TrainerDietPlanListActivity.class)
                .putExtra("screenType", "client").putExtra("previousAssigned", false)
                .putExtra("clientId", clientId).putExtra("clientName", "Arjun P"));
    }

    /**
     * Searches the loaded items in order by dietPlanId. A result of -1 means the plan is not
     * loaded yet or is filtered out; callers either wait until it is not -1 or assert that it is.
     */
    private static int index(TrainerDietPlanListActivity a, String planId) {
        for (int k = 0; k < a.dietPlanItems.size(); k++) {
            DietPlanListDO.DietPlanList p = a.dietPlanItems.get(k);
            if (planId.equals(p.dietPlanId)) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Restarting the picker after a submit must not repeat the submit.
     */
    @Test
    public void leavingAndReturningAfterAssigningDoesNotAssignAgain() {
        AppHarness.nextStarted(AppHarness.signIn());
        String clientId = AppHarness.addClient(Ui.word("Nila"), "Rao").get("CustomerUserId");
        String planId = Plans.dietPlanWithFood(Ui.unique("Lean"), "", false).getStringExtra("dietPlanId");
        // Built through an ActivityController rather than AppHarness.launch, so the same instance
        // can be paused, stopped and resumed below.
        ActivityController<TrainerDietPlanListActivity> shown = Robolectric.buildActivity(TrainerDietPlanListActivity.class,
                new Intent(Ui.app(), TrainerDietPlanListActivity.class).putExtra("screenType", "client")
                        .putExtra("previousAssigned", false).putExtra("clientId", clientId)).setup();
        TrainerDietPlanListActivity pick = shown.get();
        AppHarness.await(() -> index(pick, planId) >= 0);
        Ui.tapRow(pick.dietPlanRecycler, index(pick, planId), 2131364571);
        AppHarness.await(() -> Ui.fragment(pick, DateSelectSheet.class) != null
                && Ui.fragment(pick, DateSelectSheet.class).submitButton != null);
        // The success dialog is left open: the lifecycle change below happens before its Ok.
        AppHarness.tap(Ui.fragment(pick, DateSelectSheet.class).submitButton);
        AppHarness.await(() -> AppHarness.stored("diet-assignments", "CustomerUserId", clientId) != null);
        // The trainer leaves the app before pressing Ok and comes back: the plan is not assigned again.
        shown.pause().stop().restart().resume();
        AppHarness.awaitAnswers();
        // A second row for this client would mean the resume submitted the assignment again.
        assertEquals(1, AppHarness.backend().table("diet-assignments").stream()
                .filter(r -> clientId.equals(r.get("CustomerUserId"))).count());
    }
}
