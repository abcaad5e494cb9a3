package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** W10: a client's session log of a body part (NewDetailedStatsActivity) and its way to the check-in calendar. */
@RunWith(RobolectricTestRunner.class)
public class SessionLogTest {

    private static void log(String client, String bodyPart, String date, String title, String description) {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("CustomerUserId", client);
        l.put("BodyPartId", bodyPart);
        l.put("LogDate", date);
        l.put("Title", title);
        l.put("Description", description);
        Ui.put("bodypart-logs", l);   // the last put is the first entry
    }

    @Test
    public void bodyPartLogListsTheClientsSessionsAndOpensTheCheckInCalendarForThatBodyPart() {
        String client = String.valueOf(9320000 + System.nanoTime() % 10000);
        String title = Ui.unique("Legs");
        log(client, "31", "Friday 11 Dec 2026 06:45 PM", "", "");
        log(client, "31", "Saturday 12 Dec 2026 07:30 AM", title, "Squats 5x5");
        log(client, "32", "Saturday 12 Dec 2026 08:00 AM", "Arms " + title, "Curls");   // another body part
        AppHarness.nextStarted(AppHarness.signIn());

        // As the client profile's body-part assessment entry opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewDetailedStatsActivity.class)
                .putExtra("customerUserId", client).putExtra("type", "TOTAL_CHECKINS")
                .putExtra("flowType", "ASSESSMENT").putExtra("BodyPartsOnly", true)
                .putExtra("bodyPartId", "31").putExtra("clientType", "GT").putExtra("diaryType", "WORKOUT")
                .putExtra("displayName", "Legs");
        NewDetailedStatsActivity screen = AppHarness.launch(NewDetailedStatsActivity.class, open);
        AppHarness.await(() -> screen.stats != null);

        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        View titled = Ui.row(screen.recyclerView, 0);
        assertEquals(title, Ui.text(titled, R.id.title));
        assertEquals("Squats 5x5", Ui.text(titled, R.id.description));
        View untitled = Ui.row(screen.recyclerView, 1);
        assertEquals(screen.getString(R.string.workout_session), Ui.text(untitled, R.id.title));
        assertEquals("Friday 11 Dec 2026 06:45 PM", Ui.text(untitled, R.id.description));
        assertEquals("Viewing logs of  Legs", Ui.text(screen.getWindow().getDecorView(), R.id.displayNameHeader));

        screen.findViewById(R.id.layoutLifetimeCheckins).performClick();
        Intent calendar = Ui.awaitStarted(screen, TotalCheckInsActivity.class);
        assertEquals("31", calendar.getStringExtra("bodyPartId"));
        assertEquals("Legs", calendar.getStringExtra("displayName"));
        assertEquals(client, calendar.getStringExtra("customerUserId"));
    }
}
