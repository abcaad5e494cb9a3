/*
 * Drives the client measurements screen under Robolectric. Each test seeds or enters measurements,
 * opens the screen with a client id and the MPT type, and checks one of these: the Log tab's rows,
 * the Graph tab's plotted fields, paging, or the photo viewer. Records sit in the harness
 * backend's "measurements" table as string maps built by measurement(), and the screen fetches
 * them with its own requests, so every check first waits with AppHarness.await for the answer to
 * land. The Graph tab opens first. Tests that read the log tap tab 1, so a graph answer arriving
 * late cannot cover the rows they assert on.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.GraphAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.MeasurementsAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.ImageViewerSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeasurementListTest {


    /** The measurements screen of client clientId, of type MPT. */
    private static ClientShowMeasurementListActivity open(String clientId) {
        // Built by hand rather than taken from the profile card, so a test can point the screen at
        // a client that exists only as seeded backend rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientShowMeasurementListActivity.class);
        intent.putExtra("clientId", clientId);
        intent.putExtra("clientType", "MPT");
        return AppHarness.launch(ClientShowMeasurementListActivity.class, intent);
    }

    static Map<String, String> measurement(String id, String client, String unit) {
        // A LinkedHashMap keeps the fields in insertion order. Every record gets the same
        // RecordDate, so a test that needs an order between two records overrides it, as the graph
        // test does for its older log.
        Map<String, String> m = new LinkedHashMap<>();
        m.put("MeasurementId", id);
        m.put("CustomerUserId", client);
        m.put("RecordDate", "05/11/2026");
        m.put("MeasureUnit", unit);
        m.put("WeightKG", "72");
        m.put("HeightFeet", "5");
        m.put("HeightInch", "8");
        // Each of these fields holds "--", which the graph test shows yields no plotted graph.
        // Among the girths only Waist carries a number, 100.
        for (String f : new String[]{"Bust", "Chest", "Hips", "Midway", "Thighs", "Knees", "Calves", "UpperArm",
                "Forearm", "Neck", "Shoulder", "Wrist", "UpperAbdomen", "LowerAbdomen"}) {
            m.put(f, "--");
        }
        m.put("Waist", "100");
        return m;
    }

    @Test
    public void aMeasurementAddedFromTheLogShowsInInchesAndItsRowDeletesIt() {
        Map<String, String> client = Shown.newClient("mea");
        String id = client.get("CustomerUserId");

        // The profile's measurements card opens the screen with the client's type.
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        Intent intent = Shown.tap(profile, profile.measurementsLayout);
        ClientShowMeasurementListActivity screen = AppHarness.launch(ClientShowMeasurementListActivity.class, intent);
        assertEquals(View.VISIBLE, screen.actionLayout.getVisibility());
        AppHarness.tap(screen.tabLayout.getTabAt(1).view);   // once the Graph tab's answer is in, as a user sees it first
        AppHarness.tap(screen.addButton);
        ClientAddMeasurementActivity add = AppHarness.launch(ClientAddMeasurementActivity.class, AppHarness.nextStarted(screen));
        // With inches picked, the typed 10 is taken as inches. The row later shows 9.84 rather
        // than 10 because the saved centimetre figure is what gets converted back: 25 × 0.393701 =
        // 9.8425, shown to two decimals.
        AppHarness.tap(add.inchRadio);
        AppHarness.type(add.waistInput, "10");
        AppHarness.tap(add.submitButton);
        // Both conditions are needed: the backend row proves the save went through, and the
        // showing alert is the dialog that AppHarness.confirm answers next.
        AppHarness.await(() -> AppHarness.stored("measurements", "CustomerUserId", id) != null
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AppHarness.confirm();
        // The list screen was left for the add screen, so calling its onResume by hand is what the
        // test relies on to make it fetch the log again with the new row.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        RecyclerView log = screen.logList;
        AppHarness.await(() -> log.getChildCount() == 1);

        MeasurementsAdapter.MeasurementViewHolder row =
                (MeasurementsAdapter.MeasurementViewHolder) log.findViewHolderForAdapterPosition(0);
        assertFalse(row.measurementIdText.isShown());   // the id the row keeps for its delete
        AppHarness.tap(row.headerLayout);
        assertEquals("Waist in inches", row.waistTitle.getText().toString());
        assertEquals("9.84", row.waistText.getText().toString());   // stored as 25 cm, x 0.393701
        assertEquals("--", row.heightText.getText().toString());   // no height given
        android.widget.TextView[] values = {row.heightText, row.weightText, row.heartRateText, row.bodyFatText, row.bloodPressureText,
                row.bmiText, row.bmrText, row.visceralFatText, row.subCutaneousFatText, row.metabolicAgeText, row.muscleMassText};
        String[] captions = {"Height", "Weight", "Heart Rate", "Body Fat", "Blood Pressure", "BMI", "BMR", "Visceral Fat",
                "Subcutaneous Fat", "Metabolic Age", "Muscle Mass"};
        // Checks layout as well as text: each caption must be the value's previous sibling in the
        // same parent. If a value were the first child, getChildAt(-1) gives null, the ternary
        // turns that into "", and the assertion fails naming the expected caption instead of
        // throwing a ClassCastException.
        for (int i = 0; i < values.length; i++) {   // each value's caption just above it
            android.view.ViewGroup parent = (android.view.ViewGroup) values[i].getParent();
            View caption = parent.getChildAt(parent.indexOfChild(values[i]) - 1);
            assertEquals(captions[i], caption instanceof android.widget.TextView ? ((android.widget.TextView) caption).getText().toString() : "");
            assertTrue(caption.isShown());
        }

        // Delete asks first. Only the confirm dialog's positive button removes the record, after
        // which the list empties and the backend holds no row for the client.
        AppHarness.tap(row.deleteButton);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this measurement?", shadowOf(confirm).getMessage().toString());
        AppHarness.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.await(() -> screen.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("Measurement Not Available.", screen.emptyText.getText().toString());
        assertNull(AppHarness.stored("measurements", "CustomerUserId", id));
    }

    @Test
    public void aMeasurementsPhotoOpensAsWideAsTheScreenAndCloses() {
        Map<String, String> client = Shown.newClient("ivy");
        // Seeds one measurement for the new client, so the log holds exactly one row to open.
        ProgressComparisonTest.measure(client.get("CustomerUserId"), 2026, 10, 1, false);
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        ClientShowMeasurementListActivity screen = AppHarness.launch(ClientShowMeasurementListActivity.class, Shown.tap(profile, profile.measurementsLayout));
        AppHarness.tap(screen.tabLayout.getTabAt(1).view);   // as above: a late graph answer would hide the log
        AppHarness.await(() -> screen.logList.getChildCount() == 1);
        MeasurementsAdapter.MeasurementViewHolder row = (MeasurementsAdapter.MeasurementViewHolder) screen.logList.findViewHolderForAdapterPosition(0);
        AppHarness.tap(row.headerLayout);
        // The image tap adds an ImageViewerSheet to the activity's fragments. The stream takes the
        // first one, and get() throws if none was added, failing the test at this point.
        AppHarness.tap(row.measurementImage);
        ImageViewerSheet sheet = (ImageViewerSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageViewerSheet).findFirst().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));   // the sheet's frame
        // The sheet's root view must span the full decor width, checked after the frame above has
        // laid it out.
        assertEquals(screen.getWindow().getDecorView().getWidth(), sheet.getView().getWidth());
        AppHarness.tap(sheet.closeButton);
        // Closing must remove the fragment from the manager, not merely hide its view.
        assertFalse(screen.getSupportFragmentManager().getFragments().contains(sheet));
    }

    @Test
    public void theGraphTabPlotsEachMeasuredFieldWithItsLastTwoLogsAndCentimetresInInches() {
        // Signs in and takes the intent the sign-in starts without launching it, so only the
        // screen opened below runs.
        AppHarness.nextStarted(AppHarness.signIn());
        // The unit preference names inches for the other measures. It sets the waist graph's label
        // below, while weight keeps its Kg label.
        AppPrefs.getInstance().putString("SELECTED_OTHER_UNIT", "inches");
        // Two cm logs for client 63300. The first is given an earlier RecordDate, weight 72.4 and
        // waist 100. The second has weight 70.6 and waist 90, so it is the current log.
        Map<String, String> first = measurement("63301", "63300", "cm");
        first.put("RecordDate", "01/10/2026");
        first.put("WeightKG", "72.4");
        Map<String, String> second = measurement("63302", "63300", "cm");
        second.put("WeightKG", "70.6");
        second.put("Waist", "90");
        AppHarness.backend().table("measurements").add(first);
        AppHarness.backend().table("measurements").add(second);
        AppHarness.backend().table("measurements").add(measurement("63311", "63310", "cm"));   // another client's

        ClientShowMeasurementListActivity screen = open("63300");
        RecyclerView graphs = screen.graphList;
        AppHarness.await(() -> graphs.getChildCount() > 0 && graphs.getAdapter().getItemCount() == 2);   // weight, waist; "--" has no points

        // Weight is the first graph. 70.6 shows rounded as the current log 71, and 72.4 as the
        // last log 72.
        GraphAdapter.GraphViewHolder weight = (GraphAdapter.GraphViewHolder) graphs.findViewHolderForAdapterPosition(0);
        assertEquals("Weight(Kg)", weight.labelView.getText().toString());
        assertEquals("Current Log : 71", weight.currentLogText.getText().toString());
        assertEquals("Last Log : 72", weight.lastLogText.getText().toString());
        // The second graph may lie off screen, so the list is scrolled and its holder awaited
        // before it is read.
        graphs.scrollToPosition(1);
        AppHarness.await(() -> graphs.findViewHolderForAdapterPosition(1) != null);
        GraphAdapter.GraphViewHolder waist = (GraphAdapter.GraphViewHolder) graphs.findViewHolderForAdapterPosition(1);
        // The label follows the inches preference, yet the current log reads 90, the stored
        // figure, not a converted one.
        assertEquals("Waist(inches)", waist.labelView.getText().toString());
        assertEquals("Current Log : 90", waist.currentLogText.getText().toString());
    }

    @Test
    public void theGraphTabOfAClientWithoutMeasurementsSaysNoDataFound() {
        AppHarness.nextStarted(AppHarness.signIn());

        ClientShowMeasurementListActivity screen = open("63200");
        // graphData turning non-null marks the graph request's answer. With no rows for client
        // 63200, the screen then shows the empty text and hides the graph list.
        AppHarness.await(() -> screen.graphData != null);   // the Graph tab opens first

        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals("No data found", screen.emptyText.getText().toString());
        assertEquals(View.GONE, screen.graphList.getVisibility());
    }

    @Test
    public void aDragToTheEndOfTheLogLoadsTheLastMeasurement() {
        AppHarness.nextStarted(AppHarness.signIn());
        for (int i = 1; i <= 21; i++) {   // a page is 20
            AppHarness.backend().table("measurements").add(measurement(String.valueOf(63500 + i), "63500", "cm"));
        }
        ClientShowMeasurementListActivity screen = open("63500");
        AppHarness.tap(screen.tabLayout.getTabAt(1).view);   // the Log tab, once the Graph tab's answer is in
        // Only the first page of 20 loads at first. The 21st record comes only after the scroll
        // view is dragged to its end.
        AppHarness.await(() -> screen.logList.getAdapter().getItemCount() == 20);
        AppHarness.dragToEnd(screen.scrollView);
        AppHarness.await(() -> screen.logList.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aGraphOfOneMeasurementShowsItsCurrentLogBesideTheChart() {
        AppHarness.nextStarted(AppHarness.signIn());
        // A single log: the chart still draws and the current log shows 72, while the last-log
        // text stays hidden.
        AppHarness.backend().table("measurements").add(measurement("63401", "63400", "cm"));

        ClientShowMeasurementListActivity screen = open("63400");
        RecyclerView graphs = screen.graphList;
        AppHarness.await(() -> graphs.getChildCount() > 0);   // the Graph tab opens first

        GraphAdapter.GraphViewHolder weight = (GraphAdapter.GraphViewHolder) graphs.findViewHolderForAdapterPosition(0);
        assertTrue(weight.chart.isShown());
        assertTrue(weight.currentLogText.isShown());
        assertEquals("Current Log : 72", weight.currentLogText.getText().toString());
        assertFalse(weight.lastLogText.isShown());   // no earlier log
    }
}
