/*
 * Checks the add-measurement screen on three paths: inch entries saved as whole centimetres and
 * minutes plus seconds saved as seconds, the field conversion when the unit switches, and a stored
 * photo read back for editing. open launches the screen the way the list's add button does. stored
 * fetches a client's first saved row from the "measurements" table, so values can be compared
 * after the success dialog appears. The photo test reaches the edit screen through
 * ClientShowMeasurementListActivity's row edit button instead of open.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.jobs.clientsA.PhysiotherapyAssessmentTest;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.MeasurementsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddMeasurementTest {


    /**
     * Builds the add-mode intent with a fixed client name, so tests vary only clientId, and
     * returns the launched screen ready for input.
     */
    private static ClientAddMeasurementActivity open(String clientId) {
        // As ClientShowMeasurementListActivity's add button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientAddMeasurementActivity.class);
        intent.putExtra("clientId", clientId);
        intent.putExtra("clientName", "Mira K");
        intent.putExtra("mode", "addMeasurement");
        return AppHarness.launch(ClientAddMeasurementActivity.class, intent);
    }

    /**
     * Returns the first row whose CustomerUserId equals clientId, or null when none has been
     * stored.
     */
    private static Map<String, String> stored(String clientId) {
        return AppHarness.backend().table("measurements").stream()
                .filter(r -> clientId.equals(r.get("CustomerUserId"))).findFirst().orElse(null);
    }

    @Test
    public void inchesAreSentAsWholeCentimetresWithTheTimedTestInSeconds() {
        AppHarness.nextStarted(AppHarness.signIn());
        ClientAddMeasurementActivity screen = open("64100");
        screen.submitButton.performClick();   // empty form: "Fill the details", nothing sent
        // Choosing inches before typing makes the 10 a length in inches; weight has no unit switch
        // and is sent as typed, 71.5.
        screen.inchRadio.setChecked(true);
        screen.waistInput.setText("10");
        screen.weightInput.setText("71.5");
        // Minutes and seconds combine into one value: 5 × 60 + 30 = 330.
        screen.firstTimeMinutesInput.setText("5");
        screen.firstTimeSecondsInput.setText("30");
        screen.submitButton.performClick();
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));

        // Exactly one row for the client shows the earlier empty submit sent nothing.
        assertEquals(1, AppHarness.backend().table("measurements").stream()
                .filter(r -> "64100".equals(r.get("CustomerUserId"))).count());
        Map<String, String> rec = stored("64100");
        assertEquals("IN", rec.get("MeasureUnit"));
        assertEquals("25", rec.get("Waist"));        // 10 / 0.3937 = 25.4, truncated
        assertEquals("71.5", rec.get("WeightKG"));
        assertEquals("330", rec.get("1KPR"));        // 5 min 30 s
        assertEquals("Record added successfully",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aDecimalCentimetreValueIsKeptWhenTheUnitTurnsToInches() {
        AppHarness.nextStarted(AppHarness.signIn());
        ClientAddMeasurementActivity screen = open("64200");
        // The value is typed while the unit is still centimetres and the unit is switched after,
        // so the field is converted in place to two decimal places.
        AppHarness.type(screen.waistInput, "100.5");       // in cm, the default unit
        AppHarness.tap(screen.inchRadio);
        assertEquals("39.57", screen.waistInput.getText().toString());   // 100.5 x 0.393701
        AppHarness.tap(screen.submitButton);
        AppHarness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));

        Map<String, String> rec = stored("64200");
        assertEquals("IN", rec.get("MeasureUnit"));
        // The stored value comes from the converted field, so the .5 of the original entry is lost
        // to truncation.
        assertEquals("100", rec.get("Waist"));       // 39.57 / 0.3937 = 100.5, truncated
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoredPhotoOpenedForEditingLeavesNoCopyInTheSharedGallery() {
        AppHarness.nextStarted(AppHarness.signIn());
        // The record goes in through the add-measurements/ call rather than straight into the
        // table, with the black JPEG as its weekly photo.
        Map<String, String> posted = MeasurementListTest.measurement("64300", "64300", "cm");
        posted.put("WeeklyImage", PhysiotherapyAssessmentTest.jpegBase64(android.graphics.Color.BLACK));
        AppHarness.backend().call("add-measurements/", posted);
        ClientShowMeasurementListActivity list = AppHarness.launch(ClientShowMeasurementListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientShowMeasurementListActivity.class)
                        .putExtra("clientId", "64300").putExtra("clientType", "MPT"));
        AppHarness.tap(list.tabLayout.getTabAt(1).view);   // once the Graph tab's answer is in, as a user sees it first
        AppHarness.await(() -> list.logList.getChildCount() == 1);
        // The first row's holder is cast to the adapter's own holder type to reach its header and
        // edit button.
        MeasurementsAdapter.MeasurementViewHolder row = (MeasurementsAdapter.MeasurementViewHolder) list.logList.findViewHolderForAdapterPosition(0);
        // The header is tapped before the edit button, and the intent the edit button starts is
        // then launched as the edit screen.
        AppHarness.tap(row.headerLayout);
        AppHarness.tap(row.editButton);
        ClientAddMeasurementActivity screen = AppHarness.launch(ClientAddMeasurementActivity.class, AppHarness.nextStarted(list));
        AppHarness.await(() -> !screen.imageThreeBase64.isEmpty());   // the photo, kept to be sent back

        // The weekly photo lands in the imageThree slot, and the gallery counts match the physio
        // form's one insert and one delete.
        org.robolectric.shadows.ShadowContentResolver gallery = org.robolectric.Shadows.shadowOf(screen.getContentResolver());
        assertEquals(1, gallery.getInsertStatements().size());   // the copy made to read it as a file
        assertEquals(1, gallery.getDeletedUris().size());        // is gone again
    }
}
