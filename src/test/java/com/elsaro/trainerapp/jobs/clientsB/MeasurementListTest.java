package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.GraphAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.MeasurementsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeasurementListTest {


    static Map<String, String> measurement(String id, String client, String unit) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("MeasurementId", id);
        m.put("CustomerUserId", client);
        m.put("RecordDate", "05/11/2026");
        m.put("MeasureUnit", unit);
        m.put("IsAllowed", "1");
        m.put("WeightKG", "72");
        m.put("HeightFeet", "5");
        m.put("HeightInch", "8");
        for (String f : new String[]{"Bust", "Chest", "Hips", "Midway", "Thighs", "Knees", "Calves", "UpperArm",
                "Forearm", "Neck", "Shoulder", "Wrist", "UpperAbdomen", "LowerAbdomen"}) {
            m.put(f, "--");
        }
        m.put("Waist", "100");
        return m;
    }

    @Test
    public void theLogTabShowsAMeasurementInInchesAndDeletesIt() {
        Map<String, String> client = Shown.newClient("mea");
        String id = client.get("CustomerUserId");
        // The client's own log (the client app's).
        AppHarness.backend().table("measurements").add(measurement("63001" + id, id, "in"));

        // The profile's measurements card opens the screen with the client's type.
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        Intent intent = Shown.tap(profile, profile.measurementsLayout);
        ClientShowMeasurementListActivity screen = AppHarness.launch(ClientShowMeasurementListActivity.class, intent);
        assertEquals(View.VISIBLE, screen.actionLayout.getVisibility());
        screen.tabLayout.getTabAt(1).select();
        RecyclerView log = screen.logList;
        AppHarness.await(() -> log.getChildCount() == 1);

        MeasurementsAdapter.MeasurementViewHolder row =
                (MeasurementsAdapter.MeasurementViewHolder) log.findViewHolderForAdapterPosition(0);
        assertEquals("Waist in inches", row.waistTitle.getText().toString());
        assertEquals("39.37", row.waistText.getText().toString());   // 100 cm x 0.393701
        assertEquals("--", row.bustText.getText().toString());

        row.deleteButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("Measurement Not Available.", screen.emptyText.getText().toString());
        assertFalse(AppHarness.backend().table("measurements").stream().anyMatch(r -> ("63001" + id).equals(r.get("MeasurementId"))));
    }

    @Test
    public void theGraphTabPlotsEachMeasuredFieldWithItsLastTwoLogsAndCentimetresInInches() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", "inches");
        Map<String, String> first = measurement("63301", "63300", "cm");
        first.put("RecordDate", "01/10/2026");
        first.put("WeightKG", "72.4");
        Map<String, String> second = measurement("63302", "63300", "cm");
        second.put("WeightKG", "70.6");
        second.put("Waist", "90");
        AppHarness.backend().table("measurements").add(first);
        AppHarness.backend().table("measurements").add(second);
        AppHarness.backend().table("measurements").add(measurement("63311", "63310", "cm"));   // another client's

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientShowMeasurementListActivity.class);
        intent.putExtra("clientId", "63300");
        intent.putExtra("clientType", "MPT");
        ClientShowMeasurementListActivity screen = AppHarness.launch(ClientShowMeasurementListActivity.class, intent);
        RecyclerView graphs = screen.graphList;
        AppHarness.await(() -> graphs.getChildCount() > 0 && graphs.getAdapter().getItemCount() == 2);   // weight, waist; "--" has no points

        GraphAdapter.GraphViewHolder weight = (GraphAdapter.GraphViewHolder) graphs.findViewHolderForAdapterPosition(0);
        assertEquals("Weight(Kg)", weight.labelView.getText().toString());
        assertEquals("Current Log : 71", weight.currentLogText.getText().toString());
        assertEquals("Last Log : 72", weight.lastLogText.getText().toString());
        graphs.scrollToPosition(1);
        AppHarness.await(() -> graphs.findViewHolderForAdapterPosition(1) != null);
        GraphAdapter.GraphViewHolder waist = (GraphAdapter.GraphViewHolder) graphs.findViewHolderForAdapterPosition(1);
        assertEquals("Waist(inches)", waist.labelView.getText().toString());
        assertEquals("Current Log : 90", waist.currentLogText.getText().toString());
    }

    @Test
    public void theGraphTabOfAClientWithoutMeasurementsSaysNoDataFound() {
        AppHarness.nextStarted(AppHarness.signIn());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientShowMeasurementListActivity.class);
        intent.putExtra("clientId", "63200");
        intent.putExtra("clientType", "MPT");
        ClientShowMeasurementListActivity screen = AppHarness.launch(ClientShowMeasurementListActivity.class, intent);
        AppHarness.await(() -> screen.graphData != null);   // the Graph tab opens first

        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals("No data found", screen.emptyText.getText().toString());
        assertEquals(View.GONE, screen.graphList.getVisibility());
    }
}
