/*
 * Drives the PAR-Q client information form in Robolectric against the harness's in-memory backend.
 * Each test seeds what it needs, either a customer row or trainer 101's goal and level options,
 * then fills or reads the form's fields, taps Next, and checks either a refusal or the row saved
 * under customer-forms. Rows added through option are recorded in options so the @After method can
 * remove them again, because other screens of trainer 101 read the same tables. After a click, the
 * test idles the main looper when the result is local, or polls with await when the result depends
 * on a backend answer.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.GoalLevelBottomSheet;

/** The PAR-Q client information form, opened as the client profile opens it (customerUserId, clientType). */
@RunWith(RobolectricTestRunner.class)
public class CustomerInformationFormTest {

    @Test
    public void formIsSavedWithTheWholeSurnameAndAnUnderEighteenBirthDateIsRefused() {
        // A fresh customer id taken from the clock and offset by a base that differs per test, so
        // the saved row can be looked up by it and the null checks below start with no row for it.
        String customer = String.valueOf(900000 + System.nanoTime() % 100000);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInformationFormActivity.class)
                .putExtra("customerUserId", customer).putExtra("clientType", "MPT");
        // launch returns the created activity, and the await holds the test until the form has
        // loaded the customer's details, so no field is filled before that load could overwrite
        // it.
        CustomerInformationFormActivity form = AppHarness.launch(CustomerInformationFormActivity.class, intent);
        AppHarness.await(() -> form.customerDetails != null);

        // The first word is stored as CustomerFirstName and all remaining words as
        // CustomerLastName, as the asserts at the end check.
        form.nameInput.setEdtValue("Rita Mae Jones");
        // A birth date that makes the client younger than eighteen, so Next must show the
        // birth-date toast and save nothing.
        form.birthDateInput.setLabelValue("06/15/2015");
        form.weightInputLayout.setEdtValue("68");
        form.waistInputLayout.setEdtValue("30");
        form.nextBtn.performClick();
        // Idling the main looper runs the work the click posted, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Clients.latestToastText().contains("Please enter a valid Birth Date."));
        // stored gives null when no customer-forms row has this CustomerUserId, so this proves the
        // refusal saved nothing.
        assertNull(AppHarness.stored("customer-forms", "CustomerUserId", customer));

        // The birth date picked in the date picker (15 June 1990).
        form.birthDateInput.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June, and confirming puts 06/15/1990 into the
        // label in MM/dd/yyyy order.
        picker.updateDate(1990, 5, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("06/15/1990", form.birthDateInput.getLabelValue().toString());

        // A weight that is no number ("." alone) is refused with the field's error.
        form.weightInputLayout.setEdtValue(".");
        // The birth date now passes, so the weight check is the one that refuses this click.
        form.nextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a valid weight", String.valueOf(form.weightInputLayout.editText.getError()));
        assertNull(AppHarness.stored("customer-forms", "CustomerUserId", customer));

        // With every field valid, Next saves; the save answers through the backend, so the test
        // polls with await rather than a single idle.
        form.weightInputLayout.setEdtValue("68");
        form.nextBtn.performClick();
        AppHarness.await(() -> Clients.showingDialog() != null);
        assertEquals("Form has been updated", Clients.dialogMessage(Clients.showingDialog()));
        Map<String, String> stored = AppHarness.stored("customer-forms", "CustomerUserId", customer);
        assertNotNull(stored);
        assertEquals("Rita", stored.get("CustomerFirstName"));
        assertEquals("Mae Jones", stored.get("CustomerLastName"));
        assertEquals("06/15/1990", stored.get("CustomerDOB"));
        assertEquals("68", stored.get("CustomerWeight"));
        // The saved row carries the signed-in trainer's id, 101.
        assertEquals("101", stored.get("TrainerUserId"));
    }

    @Test
    public void aWaistShownInCentimetresIsStoredBackInInchesInTheCoachPackage() {
        // Seeds the form row directly with the waist in inches (30), so the screen loads existing
        // data instead of starting empty.
        String customer = String.valueOf(800000 + System.nanoTime() % 100000);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("CustomerUserId", customer);
        form.put("CustomerFirstName", "Asha");
        form.put("CustomerLastName", "Iyer");
        form.put("CustomerDOB", "04/10/1991");
        form.put("CustomerWeightKg", "64");
        form.put("CustomerWaist", "30");
        form.put("CustomerProfilePic", "");
        AppHarness.backend().table("customer-forms").add(form);
        Clients.signIn();
        String unit = com.elsaro.trainerapp.utils.AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "");
        // The waist unit preference and the application's package name are process-wide state, so
        // their old values are kept here and put back in finally, leaving later tests unaffected
        // even if an assert fails.
        com.elsaro.trainerapp.utils.AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", "cm");
        String packageName = com.elsaro.trainerapp.application.AppApplication.packageName;
        com.elsaro.trainerapp.application.AppApplication.packageName = "com.ydl.bmscoach";
        try {
            CustomerInformationFormActivity screen = open(customer);
            // 30 inches × 2.54 = 76.2 cm is shown; saving without edits must convert back and
            // store 30, not 76.2.
            assertEquals("76.2", screen.waistInputLayout.getValue());
            screen.nextBtn.performClick();
            AppHarness.await(() -> Clients.showingDialog() != null);
            assertEquals("Form has been updated", Clients.dialogMessage(Clients.showingDialog()));
            assertEquals("30", AppHarness.stored("customer-forms", "CustomerUserId", customer).get("CustomerWaist"));
        } finally {
            com.elsaro.trainerapp.application.AppApplication.packageName = packageName;
            com.elsaro.trainerapp.utils.AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", unit);
        }
    }

    @Test
    public void aGoalSheetRestoredAfterTheProcessWasKilledClosesAndTheGoalCanBePickedAgain() {
        String customer = String.valueOf(600000 + System.nanoTime() % 100000);
        String goal = Clients.uniqueWord("Tone");
        // Two goals with distinct ids (G and H plus the customer id), so the sheet lists more than
        // one row.
        option("goal-levels", "Goal", "G" + customer, Clients.uniqueWord("Bulk"));
        option("goal-levels", "Goal", "H" + customer, goal);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInformationFormActivity.class)
                .putExtra("customerUserId", customer).putExtra("clientType", "MPT");
        org.robolectric.android.controller.ActivityController<CustomerInformationFormActivity> controller =
                org.robolectric.Robolectric.buildActivity(CustomerInformationFormActivity.class, intent).setup();
        // setup runs the activity through resume; both loads must finish before the goal input can
        // open its sheet.
        AppHarness.await(() -> controller.get().customerDetails != null && controller.get().glwpdo != null);
        controller.get().goalInputLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The process dies with the sheet open; the system restores the screen and its sheet.
        GoalLevelBottomSheet.selectionType = null;
        GoalLevelBottomSheet.workoutPlan = null;
        // recreate destroys and rebuilds the activity through its saved instance state, which
        // restores the fragments that were showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerInformationFormActivity form = controller.get();
        // The restored sheet has no selection type or plan to work with, so it must have closed
        // itself and no GoalLevelBottomSheet may remain.
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof GoalLevelBottomSheet);
        }
        AppHarness.await(() -> form.glwpdo != null);
        // After the reload, the goal input must open a new sheet and accept the pick.
        choose(form, form.goalInputLayout, goal);
        assertEquals(goal, form.goalInputLayout.labelText.getText().toString());
    }

    /**
     * Opens the form for that customer with the MPT client type, and returns only once both
     * customerDetails and glwpdo are loaded, so callers can tap the goal and level inputs at once.
     */
    private static CustomerInformationFormActivity open(String customer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInformationFormActivity.class)
                .putExtra("customerUserId", customer).putExtra("clientType", "MPT");
        CustomerInformationFormActivity form = AppHarness.launch(CustomerInformationFormActivity.class, intent);
        AppHarness.await(() -> form.customerDetails != null && form.glwpdo != null);
        return form;
    }

    /** Goal and level options of trainer 101, as the trainer's goal/level lists hold them. */
    /** The trainer's goal and level options this class added: other screens of trainer 101 read them too. */
    private final java.util.List<Map<String, String>> options = new java.util.ArrayList<>();

    @org.junit.After
    public void removeOptions() {
        // Each row sits in one table only; removeAll on the other table matches nothing, since
        // goal and level maps have different keys.
        AppHarness.backend().table("goal-levels").removeAll(options);
        AppHarness.backend().table("workout-levels").removeAll(options);
    }

    /**
     * Builds the keys from kind, so Goal gives WorkoutGoalId and WorkoutGoalName and Level gives
     * WorkoutLevelId and WorkoutLevelName. The row belongs to trainer 101 and is recorded for
     * removal after the test.
     */
    private void option(String table, String kind, String id, String name) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("Workout" + kind + "Id", id);
        r.put("Workout" + kind + "Name", name);
        r.put("TrainerUserId", "101");
        r.put("IsSelf", "1");
        r.put("AssignCount", "0");
        AppHarness.backend().table(table).add(r);
        options.add(r);
    }

    /** Taps the input as the user does and picks the row with the name in the sheet it opens. */
    private static void choose(CustomerInformationFormActivity form, View input, String name) {
        input.performClick();
        // Idling commits the sheet's fragment transaction before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        GoalLevelBottomSheet sheet = null;
        // Keeps the last visible sheet and skips hidden ones; assertNotNull fails the test if the
        // tap opened none.
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoalLevelBottomSheet && f.isVisible()) {
                sheet = (GoalLevelBottomSheet) f;
            }
        }
        assertNotNull(sheet);
        View row = Clients.row(sheet.recyclerView, name);
        row.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean on(android.widget.ImageView toggle) {
        // A toggle counts as on when its drawable was created from button_on; any other drawable
        // reads as off.
        return shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.button_on;
    }

    @Test
    public void chosenGoalLevelAndHealthAnswersAreStoredAndShownOnReopeningWhileABadEmailIsRefused() {
        String customer = String.valueOf(700000 + System.nanoTime() % 100000);
        String goal = Clients.uniqueWord("Tone");
        String level = Clients.uniqueWord("Steady");
        // Two goals and one level for trainer 101, each with a unique name so the sheets' rows can
        // be found by text.
        option("goal-levels", "Goal", "G" + customer, Clients.uniqueWord("Bulk"));
        option("goal-levels", "Goal", "H" + customer, goal);
        option("workout-levels", "Level", "L" + customer, level);
        Clients.signIn();
        CustomerInformationFormActivity form = open(customer);

        form.nameInput.setEdtValue("Nina Rao");
        form.birthDateInput.setLabelValue("03/02/1988");
        // An address with nothing after the @ is the only invalid field, so the email error is
        // what stops this save.
        form.emailInput.setEdtValue("nina@");
        form.weightInputLayout.setEdtValue("61");
        form.waistInputLayout.setEdtValue("28");
        choose(form, form.goalInputLayout, goal);
        choose(form, form.levelInputLayout, level);
        form.dietDetailsET.setText("Vegetarian, three meals");
        form.heartConditionDetailsET.setText("None");
        // Each tap flips a toggle. Physical activity and smoke are tapped once and store 1,
        // drinking is tapped twice and is back to 0, and the untouched ones store 0.
        form.physicalActivityToggleImage.performClick();
        form.smokeToggleImage.performClick();
        form.drinkingToggleImage.performClick();
        form.drinkingToggleImage.performClick();
        form.medicineET.setText("Vitamin D");
        form.nextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a missing error into the text null, so the compare fails rather
        // than throwing.
        assertEquals("Enter a valid Email Id", String.valueOf(form.emailInput.editText.getError()));
        assertNull(AppHarness.stored("customer-forms", "CustomerUserId", customer));

        form.emailInput.setEdtValue("nina@mail.example");
        form.nextBtn.performClick();
        AppHarness.await(() -> Clients.showingDialog() != null);
        assertEquals("Form has been updated", Clients.dialogMessage(Clients.showingDialog()));
        Map<String, String> stored = AppHarness.stored("customer-forms", "CustomerUserId", customer);
        assertEquals(goal, stored.get("CustomerGoal"));
        assertEquals(level, stored.get("CustomerLevel"));
        assertEquals("nina@mail.example", stored.get("CustomerEmail"));
        assertEquals("Vegetarian, three meals", stored.get("DietDetails"));
        assertEquals("None", stored.get("HeartCondition"));
        assertEquals("1", stored.get("PhysicalActivityPain"));
        assertEquals("0", stored.get("NonPhysicalActivityPain"));
        assertEquals("1", stored.get("Smoking"));
        assertEquals("0", stored.get("Alcohol"));
        assertEquals("Vitamin D", stored.get("AnyMedicine"));
        // Confirming the success dialog finishes the form.
        Clients.tap(Clients.showingDialog(), android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());

        // A second launch reloads the saved row, so every field and toggle must show what was
        // stored; dizzy was never tapped and must read off.
        CustomerInformationFormActivity again = open(customer);
        assertEquals(goal, again.goalInputLayout.labelText.getText().toString());
        assertEquals(level, again.levelInputLayout.labelText.getText().toString());
        assertEquals("Nina Rao", again.nameInput.getValue());
        assertEquals("Vegetarian, three meals", again.dietDetailsET.getText().toString());
        assertEquals("Vitamin D", again.medicineET.getText().toString());
        assertTrue(on(again.physicalActivityToggleImage));
        assertTrue(on(again.smokeToggleImage));
        assertFalse(on(again.drinkingToggleImage));
        assertFalse(on(again.dizzyActivityToggleImage));
    }

    @Test
    public void aLevelCanBePickedWhenTheTrainerHasOnlyOneGoal() {
        // A copy of the goal rows, because clear empties the shared table; finally puts them back
        // even when an assert fails.
        java.util.List<Map<String, String>> goals = new java.util.ArrayList<>(AppHarness.backend().table("goal-levels"));
        AppHarness.backend().table("goal-levels").clear();
        try {
            // Exactly one goal is left, which is the case this test covers.
            option("goal-levels", "Goal", "G" + System.nanoTime(), Clients.uniqueWord("Tone"));
            Clients.signIn();
            CustomerInformationFormActivity form = open(String.valueOf(700000 + System.nanoTime() % 100000));
            // Beginner is not added here, so it must already be among the level options the sheet
            // lists.
            choose(form, form.levelInputLayout, "Beginner");
            assertEquals("Beginner", form.levelInputLayout.labelText.getText().toString());
        } finally {
            // After this line the table holds the originals plus the added goal, and the @After
            // method then removes that goal through options, leaving only the originals.
            AppHarness.backend().table("goal-levels").addAll(goals);
        }
    }
}
