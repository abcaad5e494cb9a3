package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W3: the workout tab's body parts; the picked ones start the exercises. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutBodyPartsTest {

    @Test
    public void pickedBodyPartsStartTheirExercisesAndTheGymCountIsSummed() {
        String tag = Ui.unique();
        String client = Ui.newId();
        backend().table("workout-today").clear();
        backend().table("workout-today").add(Ui.rec("isPersonlized", "0", "IsRestDay", "0", "TodaysBodyPartWorkout", ""));
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "3", "BodyPartName", "Chest" + tag,
                "MaleBodyPartCheckIns", "2", "FemaleBodyPartCheckIns", "3", "OtherBodyPartCheckIns", "1"));
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "7", "BodyPartName", "Back" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        backend().table("exercisetype-bodyparts").add(Ui.rec("CustomerUserId", client, "BodyPartId", "9", "BodyPartName", "Legs" + tag,
                "MaleBodyPartCheckIns", "0", "FemaleBodyPartCheckIns", "0", "OtherBodyPartCheckIns", "0"));
        AppHarness.nextStarted(AppHarness.signIn());

        // As the fitness tab's gym category starts it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class)
                .putExtra("categoryId", "1").putExtra("clientId", client).putExtra("checkInID", "")
                .putExtra("makeSilentCall", false).putExtra("performanceFlow", false)
                .putExtra("clientName", "Mira Das").putExtra("clientType", "PT");
        WorkoutActivity screen = AppHarness.launch(WorkoutActivity.class, open);
        WorkoutFragment tab = (WorkoutFragment) screen.getSupportFragmentManager().findFragmentByTag("111");
        await(() -> Ui.row(tab.recyclerView, "Legs" + tag) != null);

        assertEquals("Total 6 are doing Chest" + tag + " yoga",
                ((TextView) Ui.row(tab.recyclerView, "Chest" + tag).findViewById(R.id.summaryView)).getText().toString());

        Ui.row(tab.recyclerView, "Chest" + tag).findViewById(R.id.checkImageContainer).performClick();
        Ui.row(tab.recyclerView, "Legs" + tag).findViewById(R.id.checkImageContainer).performClick();
        Ui.row(tab.recyclerView, "Back" + tag).findViewById(R.id.checkImageContainer).performClick();
        Ui.row(tab.recyclerView, "Legs" + tag).findViewById(R.id.checkImageContainer).performClick();
        tab.startButton.performClick();

        Intent next = AppHarness.nextStarted(screen);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3,7", next.getStringExtra("ids"));
        assertEquals("Chest" + tag + ",Back" + tag, next.getStringExtra("title"));
        assertEquals(client, next.getStringExtra("clientId"));
    }
}
