package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ProgressComparisonActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.DateGridSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProgressComparisonTest {

    @org.junit.Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    static Map<String, String> photos(String id, String client, String date, String front, String back) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        m.put("MeasurementId", id);
        m.put("CustomerUserId", client);
        m.put("MeasurementDate", date);
        m.put("FrontImg", front);
        m.put("BackImg", back);
        m.put("SideImg", "");
        return m;
    }

    /** Opens the date sheet through the given date button and taps the cell showing the date. */
    static void pickDate(ProgressComparisonActivity screen, View button, String shown) {
        button.performClick();
        AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DateGridSheet));
        DateGridSheet sheet = (DateGridSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DateGridSheet).findFirst().get();
        Shown.layout(sheet.rootView);
        ((View) Shown.find(sheet.recyclerView, shown).getParent()).performClick();   // the cell
        AppHarness.await(() -> !screen.getSupportFragmentManager().getFragments().contains(sheet));
    }

    @Test
    public void theChosenSideShowsThatPhotoOfBothChosenDates() {
        AppHarness.nextStarted(AppHarness.signIn());
        String host = AppHarness.backend().baseUrl() + "files/";
        AppHarness.backend().table("measurements").add(photos("66001", "66100", "2026-10-01", host + "front1.jpg", host + "back1.jpg"));
        AppHarness.backend().table("measurements").add(photos("66002", "66100", "2026-11-01", host + "front2.jpg", ""));

        // As ClientShowMeasurementListActivity's compare button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressComparisonActivity.class);
        intent.putExtra("clientId", "66100");
        intent.putExtra("clientName", "Ana P");
        ProgressComparisonActivity screen = AppHarness.launch(ProgressComparisonActivity.class, intent);
        AppHarness.await(() -> screen.comparisonData != null);
        assertEquals("01/10/2026", screen.firstDateText.getText().toString());
        assertEquals(List.of(host + "front1.jpg"), screen.imageUrls);

        pickDate(screen, screen.firstButton, "01/10/2026");
        pickDate(screen, screen.secondButton, "01/11/2026");
        AppHarness.await(() -> "01/11/2026".equals(screen.secondDateText.getText().toString()));
        assertEquals("01/10/2026", screen.firstDateText.getText().toString());
        assertEquals(List.of(host + "front1.jpg", host + "front2.jpg"), screen.imageUrls);
        assertEquals(View.VISIBLE, screen.saveButton.getVisibility());

        screen.bodyPartSpinner.setSelection(2);   // Back: only the first date has one
        AppHarness.await(() -> true);
        assertEquals(List.of(host + "back1.jpg"), screen.imageUrls);

        screen.bodyPartSpinner.setSelection(3);   // Side: no photo, nothing to save
        AppHarness.await(() -> true);
        assertEquals(List.of(), screen.imageUrls);
        assertEquals(View.GONE, screen.saveButton.getVisibility());
    }
}
