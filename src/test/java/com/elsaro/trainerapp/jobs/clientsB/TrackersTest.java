package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @org.junit.Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** As NewClientProfileActivity opens the trackers. */
    private static Intent open(Class<?> screen, String clientId, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("customerId", clientId);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        return intent;
    }

    @Test
    public void sleepShowsTodayAndTheAverageInHoursAndMinutes() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("sleep-summary").add(rec("CustomerUserId", "67100",
                "TodaysSleepMinutes", "452.6", "AverageSleepMinutes", "405"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67100", "Date", "10/12/2026", "TotalSleepMinutes", "420"));
        AppHarness.backend().table("sleep").add(rec("CustomerUserId", "67100", "Date", "11/12/2026", "TotalSleepMinutes", "390"));
        SleepTrackerActivity screen = AppHarness.launch(SleepTrackerActivity.class, open(SleepTrackerActivity.class, "67100", null, null));
        AppHarness.await(() -> screen.sleepData != null);

        assertEquals("7 Hr 33 Min", screen.todaySleepText.getText().toString());
        assertEquals("Your daily average sleep duration is 6 Hr 45 Min", screen.averageText.getText().toString());
        assertEquals(View.VISIBLE, screen.chartContainer.getVisibility());
    }

    @Test
    public void stepsShowTodayAgainstTheTarget() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("steps-summary").add(rec("CustomerUserId", "67200", "TodayStep", "6400"));
        StepsCountActivity screen = AppHarness.launch(StepsCountActivity.class, open(StepsCountActivity.class, "67200", "stepTarget", "10000"));
        AppHarness.await(() -> screen.stepsCountData != null);
        assertEquals("6400/10000", screen.stepsText.getText().toString());

        StepsCountActivity none = AppHarness.launch(StepsCountActivity.class, open(StepsCountActivity.class, "67299", "stepTarget", "8000"));
        AppHarness.await(() -> none.stepsCountData != null);
        assertEquals("0 /8000", none.stepsText.getText().toString());
    }

    @Test
    public void waterInMillilitresIsLoggedInLitresAndTheTargetIsShown() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("water-summary").add(rec("CustomerUserId", "67300",
                "CurrentConsumption", "1.5", "WaterTarget", "3", "AverageConsumption", "2.1"));
        WaterIntakeActivity screen = AppHarness.launch(WaterIntakeActivity.class, open(WaterIntakeActivity.class, "67300", "waterTarget", "3"));
        AppHarness.await(() -> screen.tracker != null);
        assertEquals("1.5 litres", screen.consumptionText.getText().toString());
        assertEquals("Daily Target is 3 litres", screen.targetText.getText().toString());
        assertEquals("Daily average water intake is 2.1 litres", screen.averageText.getText().toString());

        screen.addFab.performClick();
        AppHarness.await(() -> true);
        WaterIntakeBottomSheet sheet = (WaterIntakeBottomSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WaterIntakeBottomSheet).findFirst().get();
        sheet.quantityInput.setText("500");
        sheet.confirmButton.performClick();            // no unit chosen: nothing logged
        assertEquals(0, AppHarness.backend().table("water-intake").stream()
                .filter(r -> "67300".equals(r.get("CustomerUserId"))).count());
        sheet.unitSpinner.setSelection(1);             // millilitres
        sheet.confirmButton.performClick();
        AppHarness.await(() -> "Water log added".equals(AppHarness.toast()));
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(AppHarness.backend().table("water-intake").stream().anyMatch(r -> "67300".equals(r.get("CustomerUserId"))
                && "0.5".equals(r.get("ConsumptionQty")) && today.equals(r.get("RecordDate"))));
    }
}
