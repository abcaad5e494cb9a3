/*
 * Robolectric test for the trainer's gym list. It seeds one gym row in the backend, signs in,
 * waits for the list to show rows, finds the seeded gym by name and taps it. It then checks that
 * the pick was written to the app preferences and that the next activity started is the home page.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The trainer picks one of their gyms; it is stored and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class TrainerGymListTest {

    @Test
    public void pickingAGymStoresItAndOpensTheHome() {
        Map<String, String> gym = new LinkedHashMap<>();
        gym.put("TrainerUserId", "101");
        gym.put("TrainerId", "77");
        gym.put("Payload", "g-t1");
        gym.put("FitnessCenterName", "T1 Gym");
        gym.put("NotificationCount", "3");
        // The row links gym "g-t1" and trainer id 77 to trainer user 101, with 3 unread
        // notifications.
        AppHarness.backend().table("gyms").add(gym);
        AppHarness.nextStarted(AppHarness.signIn());

        TrainerGymListsActivity screen = AppHarness.launch(TrainerGymListsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_trainer_gym);
        // Waits until the adapter is set and at least one row has been laid out.
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() > 0);

        android.view.View row = null;
        // Other gyms may be listed as well; the row whose name is "T1 Gym" is the one kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View v = list.getChildAt(i);
            if ("T1 Gym".contentEquals(((TextView) v.findViewById(R.id.tv_nameText)).getText())) {
                row = v;
            }
        }
        // A notification count of 3 is shown as "3 new notifications".
        assertEquals("3 new notifications", ((TextView) row.findViewById(R.id.tv_notificationText)).getText().toString());
        row.findViewById(R.id.l_clickable).performClick();

        // The gym's Payload is saved as the selected gym and its TrainerId as the trainer id, both
        // in AppPrefs.
        assertEquals("g-t1", AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", ""));
        assertEquals("77", AppPrefs.getInstance().getString("TRAINER_ID", ""));
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(AppHomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
