/*
 * Builds workout and diet plans for the tests by driving the app's own screens as a trainer would.
 * Each activity is launched from the intent the previous one started, and each step waits on the
 * AppHarness backend for the stored row. Workout helpers go from My Workout Plans to the new-plan
 * form, the days, one day and the exercise search, and can assign a finished plan to a client.
 * Diet helpers go from My Diet Plans to the new-plan form and the plan screen, then add meals
 * through the add-meal form and foods through the food list. gymFood writes a food straight into
 * the store and must run before pickFood asks for it, and most lookups go by name alone, so
 * callers pass unique names.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.SearchAddExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddWorkoutPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutDaysPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

/**
 * Workout plans made as a trainer makes them, through the app's screens: My Workout Plans (as
 * Settings opens it) → create → the plan's days → a day → add exercises from the gym's library.
 */
public final class Plans {

    /**
     * Only static helpers; no instance is made.
     */
    private Plans() {
    }

    /** Signs in to the home and taps the row of its menu; returns the intent the row starts. */
    public static Intent fromHome(String row) {
        // Uses another test's sign-in to reach the home screen, then taps the named row of its
        // menu fragment.
        com.elsaro.trainerapp.view.dashboard.AppHomePageActivity home = com.elsaro.trainerapp.jobs.feedWorkoutDiet.CommunityScreensTest.signInToHome();
        androidx.recyclerview.widget.RecyclerView menu = ((com.elsaro.trainerapp.view.dashboard.home.HomeFragment)
                home.getSupportFragmentManager().findFragmentById(R.id.home_container)).menuList;
        AppHarness.tap(Ui.awaitRow(menu, row).findViewById(R.id.container));
        // The row's target activity is not launched; its intent is handed back for the caller to
        // launch.
        return AppHarness.nextStarted(home);
    }

    /** My Workout Plans, as Settings opens it. */
    public static TrainerWorkoutPlanListActivity myWorkoutPlans() {
        // Launched with screenType home; clientPlans opens the same list with screenType client.
        return AppHarness.launch(TrainerWorkoutPlanListActivity.class,
                new Intent(Ui.app(), TrainerWorkoutPlanListActivity.class).putExtra("screenType", "home"));
    }

    /** Creates a plan of so many days a week from My Workout Plans; returns the intent that opens its days. */
    public static Intent newWorkoutPlan(String name, int daysInWeek) {
        return newWorkoutPlan(name, daysInWeek, "", "");
    }

    /** As newWorkoutPlan, with the note and the PDF link (its sheet, from the PDF icon) given on the form where not "". */
    public static Intent newWorkoutPlan(String name, int daysInWeek, String notes, String pdf) {
        // A fresh list each call, so the create button tapped belongs to this call.
        TrainerWorkoutPlanListActivity list = myWorkoutPlans();
        AppHarness.tap(list.selectWorkout);
        TrainerAddWorkoutPlanActivity a = AppHarness.launch(TrainerAddWorkoutPlanActivity.class,
                Ui.awaitStarted(list, TrainerAddWorkoutPlanActivity.class));
        // Waits for the workout goals to load before any picker is opened.
        AppHarness.await(() -> a.workoutPlan.getWorkoutGoals() != null);
        AppHarness.type(a.nameInput, name);
        pick(a, a.goalText, 0);
        pick(a, a.levelText, 0);
        // Rows are zero-based and taken as starting at one day a week, so 3 days picks row 2.
        pick(a, a.daysText, daysInWeek - 1);
        // Notes are typed even when empty, while the PDF link is set only when given.
        AppHarness.type(a.notesInput, notes);
        if (!pdf.isEmpty()) {
            AppHarness.tap(a.pdfIcon);
            com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet sheet =
                    Ui.fragment(a, com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet.class);
            AppHarness.type(sheet.inputField, pdf);
            AppHarness.tap(sheet.saveButton);
        }
        a.submitButton.performClick();
        // Submitting opens the plan's days screen; callers launch its intent again whenever they
        // need the days.
        return Ui.awaitStarted(a, WorkoutDaysPlanListActivity.class);
    }

    /** Taps a picker of the new plan form (goal, level, days) and the row of the sheet it opens. */
    static void pick(TrainerAddWorkoutPlanActivity a, View picker, int row) {
        AppHarness.tap(picker);
        // The sheet's list gets its adapter after it is shown, so both are waited for before the
        // row's label is clicked.
        AppHarness.await(() -> Ui.fragment(a, SelectOptionBottomSheet.class) != null
                && Ui.fragment(a, SelectOptionBottomSheet.class).optionsList.getAdapter() != null);
        Ui.clickRow(Ui.fragment(a, SelectOptionBottomSheet.class).optionsList, row, R.id.item_label);
    }

    /** Opens day N from the plan's days screen, as its row does. */
    public static WorkoutExerciseDayListsActivity openDay(WorkoutDaysPlanListActivity days, int day) {
        // Rows are labelled "Day N" counting from 1, and the click goes to the row's
        // list_container.
        View row = Ui.awaitRow(days.daysRecyclerView, "Day " + day);
        row.findViewById(R.id.list_container).performClick();
        return AppHarness.launch(WorkoutExerciseDayListsActivity.class, Ui.awaitStarted(days, WorkoutExerciseDayListsActivity.class));
    }

    /** The exercise search of a day, as the day's "add exercises" opens it, searched for the name. */
    public static SearchAddExerciseActivity search(WorkoutExerciseDayListsActivity day, String name) {
        // copyPlanText is the view the day screen opens the exercise search from.
        day.copyPlanText.performClick();
        SearchAddExerciseActivity s = AppHarness.launch(SearchAddExerciseActivity.class,
                Ui.awaitStarted(day, SearchAddExerciseActivity.class));
        s.searchEdit.setText(name);
        // Waits until the search's items hold an exact name match, so position is non-negative for
        // the caller.
        AppHarness.await(() -> position(s, name) >= 0);
        return s;
    }

    /** Adds a new exercise of the gym's library, of this body part, to day N of the plan; returns its name. */
    public static String addExercise(Intent plan, int day, String name, String bodyPart) {
        // Creates the exercise in the library first, then adds it like any named exercise.
        Ui.libraryExercise(name, bodyPart);
        return addExercise(plan, day, name);
    }

    /** Adds the exercise of that name (the library's or the trainer's own) to day N of the plan through the day's search; returns its name. */
    public static String addExercise(Intent plan, int day, String name) {
        // Each call starts again from the plan's days intent, so calls for different days share no
        // screen state.
        SearchAddExerciseActivity s = search(openDay(AppHarness.launch(WorkoutDaysPlanListActivity.class, plan), day), name);
        // The row's editButton is what adds the exercise to the day.
        Ui.clickRow(s.exerciseList, position(s, name), R.id.editButton);
        // Done once a stored exercise row has this name.
        AppHarness.await(() -> AppHarness.stored("workout-exercises", "CustomerWorkoutExercise", name) != null);
        return name;
    }

    /** Row of the search's list showing the exercise, or -1. */
    public static int position(SearchAddExerciseActivity s, String name) {
        // Exact, case-sensitive match against the search's current items; the first match wins.
        for (int p = 0; p < s.exerciseItems.size(); p++) {
            if (name.equals(s.exerciseItems.get(p).getCustomerWorkoutExercise())) {
                return p;
            }
        }
        return -1;
    }

    /** A new plan with an exercise of the gym's library on each of its days; returns the intent that opens its days. */
    public static Intent completePlan(String name, int daysInWeek) {
        Intent plan = newWorkoutPlan(name, daysInWeek);
        // Days run from 1 to daysInWeek with one new Core exercise each; for example, 3 days makes
        // three exercises with distinct names.
        for (int d = 1; d <= daysInWeek; d++) {
            addExercise(plan, d, Ui.unique("Exercise"), "Core");
        }
        return plan;
    }

    /** The plan list searched for the plan's name, as a user finds it; returns its row. */
    public static View planRow(TrainerWorkoutPlanListActivity list, String name) {
        // Typing the name filters the list, and the row is awaited because the filter may answer
        // later.
        list.searchBox.setText(name);
        return Ui.awaitRow(list.getWorkoutByPlanRecyclerList, name);
    }

    /** The client's plan picker, as the client's profile opens it while the client has no workout. */
    public static TrainerWorkoutPlanListActivity clientPlans(java.util.Map<String, String> client) {
        // The client's name is first name, a space and last name; gender, type and
        // previousAssigned are fixed values.
        return AppHarness.launch(TrainerWorkoutPlanListActivity.class, new Intent(Ui.app(), TrainerWorkoutPlanListActivity.class)
                .putExtra("screenType", "client").putExtra("clientId", client.get("CustomerUserId"))
                .putExtra("clientName", client.get("FirstName") + " " + client.get("LastName"))
                .putExtra("clientGender", "Female").putExtra("clientType", "GT").putExtra("previousAssigned", false));
    }

    /**
     * Assigns the plan to the client from the plan picker: its row's "select days", the weekdays
     * ticked (checkbox ids), the start date (null: today), assign; waits for the stored assignment.
     */
    public static TrainerWorkoutPlanListActivity assign(java.util.Map<String, String> client, String planName,
                                                        java.time.LocalDate start, int... weekdays) {
        // weekdays are view ids inside the dialog, tapped in the order given.
        TrainerWorkoutPlanListActivity list = clientPlans(client);
        android.app.AlertDialog days = weekdayPicker(list, planName);
        for (int id : weekdays) {
            AppHarness.tap(days.findViewById(id));
        }
        if (start != null) {
            AppHarness.tap(days.findViewById(R.id.selectedDate));
            AppHarness.await(() -> true);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so getMonthValue() minus one turns March, 3, into
            // 2.
            picker.getDatePicker().updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            AppHarness.await(() -> true);
        }
        // Waits for an assignment row of this client, so the client should have none beforehand.
        AppHarness.tap(days.findViewById(R.id.assignWorkoutTV));
        AppHarness.await(() -> AppHarness.stored("workout-assignments", "CustomerUserId", client.get("CustomerUserId")) != null);
        return list;
    }

    /** The weekday picker of the plan's row in the plan picker. */
    public static android.app.AlertDialog weekdayPicker(TrainerWorkoutPlanListActivity list, String planName) {
        // The dialog is taken as the latest one shown after the row's select-day label is tapped.
        AppHarness.tap(planRow(list, planName).findViewById(R.id.selectDayLabel));
        AppHarness.await(() -> true);
        return org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    /** My Diet Plans, as Settings opens it. */
    public static com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity myDietPlans() {
        // Launched with screenType home, as for the workout list.
        return AppHarness.launch(com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity.class,
                new Intent(Ui.app(), com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity.class)
                        .putExtra("screenType", "home"));
    }

    /** My Diet Plans → create plan → name, length in days, daily → submit; returns the intent that opens the plan. */
    public static Intent newDietPlan(String name, String days) {
        return newDietPlan(name, days, false);
    }

    /** As newDietPlan, weekly (Monday to Sunday) where asked. */
    public static Intent newDietPlan(String name, String days, boolean weekly) {
        com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity list = myDietPlans();
        // createPlanLayout opens the add-plan form, whose intent is then launched.
        list.createPlanLayout.performClick();
        com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity form = AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity.class,
                Ui.awaitStarted(list, com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity.class));
        // The daily choice being checked shows the form has set its defaults, so typing starts
        // only after that.
        AppHarness.await(() -> ((android.widget.RadioButton) form.findViewById(R.id.daily_check_id)).isChecked());
        AppHarness.type(form.findViewById(R.id.name_et), name);
        AppHarness.type(form.findViewById(R.id.length_et), days);
        ((android.widget.RadioButton) form.findViewById(weekly ? R.id.weekly_check_id : R.id.daily_check_id)).setChecked(true);
        form.findViewById(R.id.submit_btn_id).performClick();
        // the plan's own screen: earlier forms of the test, still on the bus, open theirs again
        Intent plan;
        // Loops until a started plan screen carries this name, so names must be unique or an older
        // plan of the same name could be returned.
        do {
            plan = Ui.awaitStarted(form, com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity.class);
        } while (!name.equals(plan.getStringExtra("dietPlanName")));
        return plan;
    }

    /** A meal of a daily plan through the add-meal form, as the plan's "add meal" opens it; returns its MealId. */
    public static String newMeal(Intent plan, String name) {
        return newMeal(plan, name, "");
    }

    /** As newMeal, on that day of a weekly plan (the DayId the plan screen has chosen). */
    public static String newMeal(Intent plan, String name, String dayId) {
        // Only the plan's id and name are read from the given intent; the add-meal intent is built
        // here with mode add and empty client, date and visibility extras.
        String planId = plan.getStringExtra("dietPlanId");
        Intent meal = new Intent(Ui.app(), com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity.class)
                .putExtra("mode", "add").putExtra("dietPlanId", planId).putExtra("dietPlanName", plan.getStringExtra("dietPlanName"))
                .putExtra("clientId", "").putExtra("recordDate", "").putExtra("dayId", dayId).putExtra("showMealToCustomer", "");
        com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity form = AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity.class, meal);
        form.mealNameField.setText(name);
        // Every meal gets the same time.
        form.mealTimeField.setText("08:30 AM");
        form.submitButton.performClick();
        // The lookup is by MealName across the whole meals table, so meal names must be unique for
        // the returned MealId to be this meal's.
        AppHarness.await(() -> AppHarness.stored("meals", "MealName", name) != null);
        return AppHarness.stored("meals", "MealName", name).get("MealId");
    }

    /** A food of the gym's list (the gym's other program makes it), per this quantity of its unit. */
    public static java.util.Map<String, String> gymFood(String name, String quantity, String unit, String kcal, String protein,
                                                        String fats, String carbs, String fibers) {
        // LinkedHashMap keeps the columns in the order they are put.
        java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
        // nanoTime gives each food its own master id.
        f.put("MasterItemId", String.valueOf(System.nanoTime()));
        f.put("ItemName", name);
        f.put("Quantity", quantity);
        f.put("QuantityUnits", unit);
        // Only the column of the given unit gets the quantity: "100" with "gm" fills QuantityInGms
        // and leaves QuantityInMl empty, and any other unit leaves both empty.
        f.put("QuantityInGms", unit.equals("gm") ? quantity : "");
        f.put("QuantityInMl", unit.equals("ml") ? quantity : "");
        f.put("Calories", kcal);
        f.put("ProtiensInGms", protein);
        f.put("FatsInGms", fats);
        f.put("CarbsInGms", carbs);
        f.put("FibersInGms", fibers);
        // Marked as neither self-added nor logged.
        f.put("IsSelfAdded", "0");
        f.put("IsLogged", "0");
        // Returns whatever Ui.put returns for the stored row.
        return Ui.put("food-items", f);
    }

    /** A plan of the given length and type with one meal holding a 570 kcal food of the gym's list; returns the intent that opens it. */
    public static Intent dietPlanWithFood(String name, String days, boolean weekly) {
        Intent plan = newDietPlan(name, days, weekly);
        String day = "";
        // A weekly plan needs a day for its meal, and opening its screen once gives the DayId it
        // chooses; a daily plan passes an empty day.
        if (weekly) {
            com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity week = AppHarness.launch(
                    com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity.class, plan);
            AppHarness.await(() -> !week.dayId.isEmpty());
            day = week.dayId;
        }
        String meal = Ui.unique("Breakfast");
        newMeal(plan, meal, day);
        String food = Ui.unique("Oats");
        // 570 kcal, 20 protein, 10 fats, 90 carbs and 8 fibers per 100 gm; pickFood adds 100 gm,
        // so these are the meal's totals.
        gymFood(food, "100", "gm", "570", "20", "10", "90", "8");
        pickFood(plan, meal, food);
        return plan;
    }

    /** The plan's meal (its row in the plan) → its "add food" → the food searched and tapped → 100 of its unit → add. */
    public static void pickFood(Intent plan, String meal, String food) {
        AppHarness.awaitAnswers();   // the screens before settle first, as a finger opens the plan after them
        // Built through Robolectric directly rather than AppHarness.launch, so the controller is
        // kept to pause and stop this screen below.
        org.robolectric.android.controller.ActivityController<com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity> shown =
                org.robolectric.Robolectric.buildActivity(com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity.class, plan).setup();
        com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity a = shown.get();
        // Waits for the meal's row to bind; its editButton then opens the food list for that meal.
        AppHarness.await(() -> mealRow(a, meal) != null);
        mealRow(a, meal).findViewById(R.id.editButton).performClick();
        Intent toList = Ui.awaitStarted(a, com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity.class);
        shown.pause().stop();   // covered by the food list, as on a device: it leaves the event bus
        com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity list = AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity.class, toList);
        list.searchEdit.setText(food);
        // The food list filters on the typed name, and the matching row is awaited.
        AppHarness.await(() -> Ui.rowWithText(list.foodRecyclerView, food) != null);
        Ui.rowWithText(list.foodRecyclerView, food).performClick();
        AppHarness.await(() -> true);
        com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet sheet =
                (com.elsaro.trainerapp.view.dashboard.diet.bottomsheets.AddFoodBottomSheet) list.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        sheet.quantityInput.setText("100");
        sheet.addButton.performClick();
        // Done once a meal item with this food's name is stored, so food names must be unique for
        // this to be the new item.
        AppHarness.await(() -> AppHarness.stored("meal-items", "ItemName", food) != null);
    }

    /** The meal row of the plan screen whose meal name holds the text (bound as the list binds it), or null. */
    static View mealRow(com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity a, String meal) {
        // An unbound list counts as zero rows.
        int count = a.mealListRecycler.getAdapter() == null ? 0 : a.mealListRecycler.getAdapter().getItemCount();
        for (int k = 0; k < count; k++) {
            View row = Ui.row(a.mealListRecycler, k);
            // holds matches a substring in any text view of the row, so a meal name contained in a
            // longer one also matches.
            if (holds(row, meal)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the given text;
     * returns true on the first hit, and false once every branch is searched without one.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
