/*
 * Launches the calculators listing under Robolectric and checks that its recycler view holds the
 * eleven named calculators. It then taps the Sleep Calculator card and follows the intent that tap
 * started into the web view activity. That intent must carry the isCalculator flag "1" and an HTML
 * body naming health/sleep. Launching the web view with the same intent then checks that the
 * screen comes up with its web view visible.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.calculators.CalculatorsListingActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Calculators listing: the web calculators are remote; this checks what a card opens and that the web view screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsListingTest {

    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    @Test
    public void listingShowsTheElevenCalculatorsAndOpensTheChosenEmbedInTheWebView() {
        CalculatorsListingActivity listing = Ui.launch(CalculatorsListingActivity.class);
        RecyclerView list = listing.findViewById(2131364151);
        List<String> names = Ui.rowTexts(list);
        // containsAll rather than equals, so extra rows or a different order do not fail the test;
        // the row texts are the failure message, so a failure shows what the list actually held.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("BMI Calculator - Body Mass Index", "Body Fat Calculator",
                "Ideal Weight Calculator", "Lean Body Mass Calculator", "Body Shape Calculator", "Caffeine Calculator",
                "Water Intake Calculator", "Sleep Calculator", "Egg boiling calculator", "Pregnancy Weight Gain Calculator",
                "Period Calculator")));

        Ui.row(list, "Sleep Calculator").findViewById(R.id.container).performClick();
        Intent web = AppHarness.nextStarted(listing);
        assertEquals(ArcWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The flag is compared as the string "1", not a boolean, so the extra must be put as a
        // String for getStringExtra to find it.
        assertEquals("1", web.getStringExtra("isCalculator"));
        assertTrue(web.getStringExtra("body").contains("data-calculator=\"health/sleep\""));
        // The web view screen opens with what the card put in (no "screen" extra).
        ArcWebViewActivity page = AppHarness.launch(ArcWebViewActivity.class, web);
        assertEquals(android.view.View.VISIBLE, page.webView.getVisibility());
    }
}
