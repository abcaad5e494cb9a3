/*
 * Drives the client tracker screens against the test backend. Sleep, steps and water intake each
 * read rows seeded for one client id. Each test signs in, launches the screen with the extras the
 * client profile uses, waits for the screen's data field to fill, and then reads the rendered
 * text. The water test also sets the daily target through the profile's edit sheet, logs intake
 * through the client app's backend call, opens the tracker from the profile card and logs more
 * through the tracker's own add sheet.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.sleepTracker.SleepTrackerActivity;
import com.elsaro.trainerapp.view.dashboard.clients.steps.StepsCountActivity;
import com.elsaro.trainerapp.view.dashboard.clients.waterIntake.WaterIntakeActivity;
import com.elsaro.trainerapp.view.dashboard.clients.waterIntake.bottomSheet.WaterIntakeBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {


    /**
     * Builds a record from alternating key and value arguments and keeps their order. An odd
     * argument count throws when the last key has no value, and a repeated key keeps only its last
     * value.
     */
    private static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** As NewClientProfileActivity opens the trackers. */
    private static Intent open(Class<?> screen, String clientId, String extra, String value) {
        // The customer id is always set, but the second extra is added only when its key is
        // non-null; the sleep tests pass null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("customerId", clientId);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return intent;
    }

    @Test
    public void sleepShowsTodayAndTheAverageInHoursAndMinutes() {
        // Signs in first and consumes the activity start that the sign-in screen queued.
        AppHarness.nextStarted(AppHarness.signIn());
        // The minutes are fractional: 452.6 is 7 h and 32.6 min, which must show rounded to 33.
        // The average of 405 is an even 6 h 45 min.
        AppHarness.backend().table("sleep-summary").add(rec("CustomerUserId", "67100",
                "TodaysSleepMinutes", "452.6", "AverageSleepMinutes", "405"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67100", "Date", "10/12/2026", "TotalSleepMinutes", "420"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67100", "Date", "11/12/2026", "TotalSleepMinutes", "390"));
        SleepTrackerActivity screen = AppHarness.launch(SleepTrackerActivity.class, open(SleepTrackerActivity.class, "67100", null, null));
        // Views are read only after the backend's reply has filled the screen's data field;
        // reading earlier would see the layout's defaults.
        AppHarness.await(() -> screen.sleepData != null);

        assertEquals("7 Hr 33 Min", screen.todaySleepText.getText().toString());
        assertEquals("Your daily average sleep duration is 6 Hr 45 Min", screen.averageText.getText().toString());
        assertEquals(View.VISIBLE, screen.chartContainer.getVisibility());
    }

    @Test
    public void sleepShowsAnAverageOfPartMinutesRoundedWithItsChart() {
        AppHarness.nextStarted(AppHarness.signIn());
        // 405.5 sits exactly on a half minute, so 6 h 45.5 min must show as 46 min, not truncated
        // to 45.
        AppHarness.backend().table("sleep-summary").add(rec("CustomerUserId", "67101",
                "TodaysSleepMinutes", "420", "AverageSleepMinutes", "405.5"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67101", "Date", "10/12/2026", "TotalSleepMinutes", "420"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67101", "Date", "11/12/2026", "TotalSleepMinutes", "391"));
        SleepTrackerActivity screen = AppHarness.launch(SleepTrackerActivity.class, open(SleepTrackerActivity.class, "67101", null, null));
        AppHarness.await(() -> screen.sleepData != null);

        assertEquals("Your daily average sleep duration is 6 Hr 46 Min", screen.averageText.getText().toString());
        assertEquals(View.VISIBLE, screen.chartContainer.getVisibility());
    }

    @Test
    public void stepsShowTodayAgainstTheTarget() {
        AppHarness.nextStarted(AppHarness.signIn());
        // TodayStep is shown against the stepTarget extra, so 6400 and 10000 render as 6400/10000.
        AppHarness.backend().table("steps-summary").add(rec("CustomerUserId", "67200", "TodayStep", "6400"));
        StepsCountActivity screen = AppHarness.launch(StepsCountActivity.class, open(StepsCountActivity.class, "67200", "stepTarget", "10000"));
        AppHarness.await(() -> screen.stepsCountData != null);
        assertEquals("6400/10000", screen.stepsText.getText().toString());

        // Client 67299 has no summary row, so the count falls back to zero. The expected text has
        // a space before the slash, unlike the text shown when there is data.
        StepsCountActivity none = AppHarness.launch(StepsCountActivity.class, open(StepsCountActivity.class, "67299", "stepTarget", "8000"));
        AppHarness.await(() -> none.stepsCountData != null);
        assertEquals("0 /8000", none.stepsText.getText().toString());
    }

    @Test
    public void waterShowsTodaysLogsTheDailyAverageAndTheTargetSetOnTheProfile() {
        Map<String, String> client = Shown.newClient("wat");
        String id = client.get("CustomerUserId");
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        profile.waterTargetEditIcon.performClick();
        AppHarness.await(() -> true);
        com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet target =
                (com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet) profile.getSupportFragmentManager()
                        .getFragments().stream().filter(f -> f instanceof com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet)
                        .findFirst().get();
        target.primaryInput.setText("3");
        target.confirmButton.performClick();
        // Waits for the profile to show the saved target, so the tracker opened later reads 3 L.
        AppHarness.await(() -> "Daily Target: 3 L".contentEquals(profile.waterTargetText.getText()));

        // The client's own logs (the client app's): two today, one yesterday.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // These logs go through the client app's endpoint rather than straight into a table, so
        // the tracker sees them as the server records them: 0.5 L and 1 L today, 2 L yesterday.
        AppHarness.backend().call("log-water-intake/", rec("CustomerUserId", id, "ConsumptionQty", "0.5", "RecordDate", day.format(new Date())));
        AppHarness.backend().call("log-water-intake/", rec("CustomerUserId", id, "ConsumptionQty", "1", "RecordDate", day.format(new Date())));
        AppHarness.backend().call("log-water-intake/", rec("CustomerUserId", id, "ConsumptionQty", "2", "RecordDate", day.format(yesterday.getTime())));

        Intent open = Shown.tap(profile, profile.waterIntakeCard);
        WaterIntakeActivity screen = AppHarness.launch(WaterIntakeActivity.class, open);
        AppHarness.await(() -> screen.tracker != null);
        assertEquals("1.5 litres", screen.consumptionText.getText().toString());
        assertEquals("Daily Target is 3 litres", screen.targetText.getText().toString());
        // 1.75 is the mean over the two logged days: today is 0.5 + 1 = 1.5 and yesterday is 2, so
        // (1.5 + 2) / 2 = 1.75.
        assertEquals("Daily average water intake is 1.75 litres", screen.averageText.getText().toString());
        assertEquals(View.VISIBLE, screen.chartContainer.getVisibility());

        // The trainer logs 250 ml for the client with the add button.
        AppHarness.tap(screen.addFab);
        WaterIntakeBottomSheet sheet = (WaterIntakeBottomSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WaterIntakeBottomSheet).findFirst().get();
        AppHarness.type(sheet.quantityInput, "250");
        // Index 1 is the unit under which 250 counts as 0.25 L, as the expected total below shows.
        sheet.unitSpinner.setSelection(1);
        AppHarness.tap(sheet.confirmButton);
        // Today's total must grow from 1.5 to 1.75 litres once the 250 ml log is saved and shown.
        AppHarness.await(() -> "1.75 litres".contentEquals(screen.consumptionText.getText()));
    }
}
