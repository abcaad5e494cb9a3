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
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** W8: an other-fitness category (yoga ...) for the client's check-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherFitnessDetailsTest {

    /** As the fitness tab's category row starts it. */
    private static OtherFitnessDetailsActivity open(String clientId, String categoryId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OtherFitnessDetailsActivity.class)
                .putExtra("categoryId", categoryId).putExtra("name", "Yoga").putExtra("image", "")
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("clientId", clientId)
                .putExtra("makeSilentCall", false).putExtra("performanceFlow", false).putExtra("clientType", "PT");
        return AppHarness.launch(OtherFitnessDetailsActivity.class, open);
    }

    @Test
    public void withoutACheckInOnlyTheCheckInCardShowsAndWithOneTheDetailsLoad() {
        String tag = Ui.unique();
        String client = Ui.newId();
        backend().table("other-fitness-info").clear();
        backend().table("other-fitness-info").add(Ui.rec("ScreenTitle", "Yoga session " + tag, "NextScheduleTitle", "Next",
                "NextSchedule", "Tomorrow 7 AM", "FeedTitle", ""));
        AppHarness.nextStarted(AppHarness.signIn());

        AppApplication.uploadVideoName = "";
        OtherFitnessDetailsActivity notIn = open(client, "3");
        assertEquals(View.VISIBLE, notIn.findViewById(R.id.checkInView).getVisibility());

        AppApplication.uploadVideoName = "CHK" + client;  // checked in on the client's profile
        OtherFitnessDetailsActivity in = open(client, "3");
        await(() -> ("Yoga session " + tag).equals(((TextView) in.findViewById(R.id.screenTitle)).getText().toString()));
        assertTrue(((TextView) in.findViewById(R.id.nextSchedule)).getText().toString().contains("Tomorrow 7 AM"));
        assertTrue(in.findViewById(R.id.checkInView).getVisibility() != View.VISIBLE);
    }
}
