package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** T26: the trainer's custom exercises (ShowCustomExerciseActivity): list and delete one. */
@RunWith(RobolectricTestRunner.class)
public class CustomExercisesTest {

    @Test
    public void customExercisesAreListedAndADeletedOneIsGone() {
        AppHarness.nextStarted(AppHarness.signIn());
        String keep = String.valueOf(200000 + (System.nanoTime() % 90000));
        String drop = String.valueOf(Long.parseLong(keep) + 1);
        for (String id : new String[]{keep, drop}) {
            Map<String, String> ex = new HashMap<>();
            ex.put("TrainerUserId", "101");
            ex.put("ExerciseId", id);
            ex.put("ExerciseName", "Custom " + id);
            ex.put("ExerciseBodyPart", "Core");
            ex.put("ExerciseImage", "");
            ex.put("IsSingleExercise", "1");
            Ui.put("custom-exercises", ex);
        }

        // Settings opens it without extras.
        ShowCustomExerciseActivity a = AppHarness.launch(ShowCustomExerciseActivity.class);
        AppHarness.await(() -> index(a, keep) >= 0 && index(a, drop) >= 0);

        Ui.clickRow(a.exerciseRecyclerView, index(a, drop), R.id.iv_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppHarness.await(() -> AppHarness.stored("custom-exercises", "ExerciseId", drop) == null);
        AppHarness.await(() -> index(a, drop) < 0 && index(a, keep) >= 0);
        assertNotNull(AppHarness.stored("custom-exercises", "ExerciseId", keep));
    }

    private static int index(ShowCustomExerciseActivity a, String id) {
        for (int i = 0; i < a.exerciseList.size(); i++) {
            CustomExerciseListDO.CustomExerciseList e = a.exerciseList.get(i);
            if (id.equals(e.getExerciseId())) {
                return i;
            }
        }
        return -1;
    }
}
