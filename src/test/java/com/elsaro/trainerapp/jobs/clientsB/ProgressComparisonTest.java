package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ProgressComparisonActivity;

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

    @Test
    public void theChosenSideShowsThatPhotoOfTheFirstDate() {
        AppHarness.nextStarted(AppHarness.signIn());
        String host = AppHarness.backend().baseUrl() + "files/";
        AppHarness.backend().table("measurements").add(new java.util.LinkedHashMap<>(Map.of(
                "MeasurementId", "66001", "CustomerUserId", "66100", "MeasurementDate", "2026-10-01",
                "FrontImg", host + "front.jpg", "BackImg", host + "back.jpg", "SideImg", "")));

        // As ClientShowMeasurementListActivity's compare button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressComparisonActivity.class);
        intent.putExtra("clientId", "66100");
        intent.putExtra("clientName", "Ana P");
        ProgressComparisonActivity screen = AppHarness.launch(ProgressComparisonActivity.class, intent);
        AppHarness.await(() -> screen.comparisonData != null);

        assertEquals("01/10/2026", screen.firstDateText.getText().toString());
        assertEquals(List.of(host + "front.jpg"), screen.imageUrls);
        assertEquals(View.VISIBLE, screen.saveButton.getVisibility());

        screen.bodyPartSpinner.setSelection(2);   // Back
        AppHarness.await(() -> true);
        assertEquals(List.of(host + "back.jpg"), screen.imageUrls);

        screen.bodyPartSpinner.setSelection(3);   // Side: no photo, nothing to save
        AppHarness.await(() -> true);
        assertEquals(List.of(), screen.imageUrls);
        assertEquals(View.GONE, screen.saveButton.getVisibility());
    }
}
