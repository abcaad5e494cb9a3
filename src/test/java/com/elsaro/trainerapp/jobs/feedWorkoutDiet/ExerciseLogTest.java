package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W5: an exercise's log; the previous session's sets, or a check-in prompt when not checked in. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLogTest {

    /** As an exercise row's log button starts it. */
    private static ExerciseLogActivity open(String client, String exerciseId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExerciseLogActivity.class)
                .putExtra("excerciseId", exerciseId).putExtra("title", "Bench press").putExtra("clientId", client)
                .putExtra("isPersonalized", false).putExtra("performanceFlow", false).putExtra("makeSilentCall", true)
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("canViewDetails", false);
        return AppHarness.launch(ExerciseLogActivity.class, open);
    }

    @Test
    public void withoutACheckInThePromptChecksTheClientInAndThePreviousSetsShowWithUnits() {
        String client = Ui.newId();
        String exercise = Ui.newId();
        backend().table("exercise-records").add(Ui.rec("CustomerUserId", client, "ExerciseId", exercise, "Sets", "1",
                "Reps", "10", "Poundage", "40", "PoundageUnit", "kg", "Time", "", "TimeUnit", "sec", "RecordDate", "2026-12-07"));
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "";

        ExerciseLogActivity screen = open(client, exercise);
        await(() -> screen.emptyStateCard.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.emptyStateButton).performClick();

        await(() -> Ui.row(screen.previousLogsRecycler, "40 kg") != null);
        assertTrue(backend().table("checkins").stream().anyMatch(c -> client.equals(c.get("CustomerUserId"))
                && AppApplication.uploadVideoName.equals(c.get("CheckInId"))));
        View set = Ui.row(screen.previousLogsRecycler, "40 kg");
        assertEquals("10", ((TextView) set.findViewById(R.id.secondValue)).getText().toString());
        assertEquals(" - ", ((TextView) set.findViewById(R.id.timeText)).getText().toString());
        assertTrue(screen.emptyStateCard.getVisibility() != View.VISIBLE);
    }
}
