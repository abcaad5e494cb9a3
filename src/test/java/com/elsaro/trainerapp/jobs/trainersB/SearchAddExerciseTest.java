/*
 * Robolectric tests of the exercise search screen, launched with the plan extras the day screen
 * would send. The backend stub's custom-exercises table is first given three exercises: one row
 * put directly, one library exercise and one made on the custom exercises screen. Adding an
 * exercise is checked through the row stored in workout-exercises and through the toast. Filtering
 * is checked through the sheet fragment, the filter icon's drawable and the activity's
 * exerciseItems. position() turns an exercise id into its index in exerciseItems, which the waits
 * and asserts use to follow the list as it reloads.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.view.dashboard.general.ExerciseFilterFragment;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.SearchAddExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Search the exercises, add one to a plan day and filter them by body part (SearchAddExerciseActivity). */
@RunWith(RobolectricTestRunner.class)
public class SearchAddExerciseTest {

    @Test
    public void searchedExerciseIsAddedToThePlanDay() throws Exception {
        // The intent that sign-in started is taken off the started list and dropped.
        AppHarness.nextStarted(AppHarness.signIn());
        // Example: a nanoTime of 123456 gives 123456 % 90000 = 33456, so the plan id is "733456".
        // A non-negative nanoTime keeps this in 700000..789999.
        String planId = String.valueOf(700000 + (System.nanoTime() % 90000));
        String name = Ui.unique("Cable row");
        // A non-negative nanoTime puts this in 600000..689999, a range apart from the plan ids.
        String exerciseId = String.valueOf(600000 + (System.nanoTime() % 90000));
        // Unlike Ui.libraryExercise, this row has no ExerciseId key. Only
        // CustomerWorkoutExerciseId carries the id that position() and the later stored lookup
        // match.
        Map<String, String> ex = new HashMap<>();
        ex.put("CustomerWorkoutExerciseId", exerciseId);
        ex.put("CustomerWorkoutExercise", name);
        ex.put("CustomerWorkoutExerciseBodyPart", "Back");
        ex.put("ExerciseGif", "");
        ex.put("IsSingleExercise", "0");
        Ui.put("custom-exercises", ex);
        // This is a Chest exercise, so the Back filter later must drop it from the list.
        String chest = Ui.libraryExercise(Ui.unique("Cable fly"), "Chest");
        String mine = Ui.unique("Cable pulldown");   // made by the trainer on the custom exercises screen
        CustomExercisesTest.add(AppHarness.launch(ShowCustomExerciseActivity.class), mine, "Back", "");
        // The id of the trainer's own exercise is set while it is added, so it is read back from
        // the stored row.
        String mineId = AppHarness.stored("custom-exercises", "ExerciseName", mine).get("ExerciseId");

        // As WorkoutExerciseDayListsActivity opens it for "Day 2" of a plan.
        Intent i = new Intent(Ui.app(), SearchAddExerciseActivity.class);
        i.putExtra("workoutPlanId", planId);
        i.putExtra("workoutPlanName", "Pull plan");
        i.putExtra("selectDay", "Day 2");
        i.putExtra("sequenceForEdit", 4);
        SearchAddExerciseActivity a = AppHarness.launch(SearchAddExerciseActivity.class, i);
        // Every unique name made above starts with "Cable", so this one query should return all
        // three exercises.
        a.searchEdit.setText("Cable");
        // The wait checks the data behind the list. awaitRow then also waits for the trainer's own
        // exercise to be laid out as a row.
        AppHarness.await(() -> position(a, exerciseId) >= 0 && position(a, chest) >= 0 && position(a, mineId) >= 0);
        Ui.awaitRow(a.exerciseList, mine);

        RecyclerView list = a.exerciseList;
        // Ui.clickRow binds a detached row for that position, so the click works even if the row
        // is off screen.
        Ui.clickRow(list, position(a, exerciseId), R.id.editButton);
        AppHarness.await(() -> AppHarness.stored("workout-exercises", "ExerciseId", exerciseId) != null);
        Map<String, String> added = AppHarness.stored("workout-exercises", "ExerciseId", exerciseId);
        assertEquals(planId, added.get("WorkoutPlanId"));
        // "2" is the day number taken from the "Day 2" extra, and "4" below comes from
        // sequenceForEdit.
        assertEquals("2", added.get("DaysCount"));
        assertEquals("4", added.get("Seq"));
        AppHarness.await(() -> (name + " has been added").equals(AppHarness.toast()));

        // The filter icon opens the sheet of the gym's body parts; one picked and applied marks the icon applied
        // and leaves only the exercises of that body part.
        AppHarness.tap(a.filterIcon);
        AppHarness.await(() -> Ui.fragment(a, ExerciseFilterFragment.class) != null);
        ExerciseFilterFragment sheet = Ui.fragment(a, ExerciseFilterFragment.class);
        // The tap goes to the entry's text view, picking Back.
        AppHarness.tap(Ui.awaitRow(sheet.filterRecycler, "Back").findViewById(R.id.text));
        AppHarness.tap(sheet.applyButton);
        assertEquals(R.drawable.filter_icon_applied, shadowOf(a.filterIcon.getDrawable()).getCreatedFromResId());
        AppHarness.await(() -> position(a, exerciseId) >= 0);
        // After filtering, the Chest exercise is gone and every remaining item is a Back exercise.
        assertEquals(-1, position(a, chest));
        a.exerciseItems.forEach(e -> assertEquals("Back", e.getCustomerWorkoutExerciseBodyPart()));
    }

    /**
     * Scans in list order and returns the first index whose CustomerWorkoutExerciseId equals the
     * id, or -1 when none does, for example while the list is still loading.
     */
    private static int position(SearchAddExerciseActivity a, String exerciseId) {
        for (int p = 0; p < a.exerciseItems.size(); p++) {
            BodyPartCategoryExerciseListDO.ExerciseList e = a.exerciseItems.get(p);
            if (exerciseId.equals(e.getCustomerWorkoutExerciseId())) {
                return p;
            }
        }
        return -1;
    }

    @Test
    public void exerciseWhoseImageHasNoExtensionIsAddedToThePlanDay() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = Ui.unique("Plank");
        // The third argument is the ExerciseGif value "plank", a name with no file extension.
        String exerciseId = Ui.libraryExercise(name, "Core", "plank");

        Intent i = new Intent(Ui.app(), SearchAddExerciseActivity.class);
        i.putExtra("workoutPlanId", String.valueOf(700000 + (System.nanoTime() % 90000)));
        i.putExtra("workoutPlanName", "Core plan");
        i.putExtra("selectDay", "Day 1");
        SearchAddExerciseActivity a = AppHarness.launch(SearchAddExerciseActivity.class, i);
        a.searchEdit.setText(name);
        AppHarness.tap(Ui.awaitRow(a.exerciseList, name).findViewById(R.id.editButton));
        // The test passes once the exercise is stored for the plan day, and it asserts nothing
        // beyond that.
        AppHarness.await(() -> AppHarness.stored("workout-exercises", "ExerciseId", exerciseId) != null);
    }
}
