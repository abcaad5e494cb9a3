/*
 * Checks the progress comparison screen, which lists a client's measurement photos for two chosen
 * dates and one body part. measure seeds each measurement through the add-measurement screen: it
 * sets the date with the picker, puts the photos straight into the screen's Base64 fields, and
 * returns the backend row it created. pickDate opens the DateGridSheet from a date button and taps
 * the cell for a date. The first test follows imageUrls, and the save button's visibility with it,
 * as the second date and the body part change. The second test saves the comparison into the media
 * store with the permissions granted.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ProgressComparisonActivity;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.DateGridSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Base64;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProgressComparisonTest {


    /** A small JPEG as the photo picker leaves it (Base64). */
    private static String photo(int seed) {
        // An 80-byte array with its first three bytes set and the rest zero; the third byte
        // carries the seed cast to a byte, so different days give different strings, and
        // java.util's encoder adds no line breaks.
        byte[] b = new byte[80];
        b[0] = (byte) 0xFF;
        b[1] = (byte) 0xD8;
        b[2] = (byte) seed;
        return Base64.getEncoder().encodeToString(b);
    }

    /**
     * Adds a measurement of that day through the add-measurement screen (as the measurement list's
     * add button opens it) with a front photo and, if asked, a back photo; returns the stored record.
     */
    static Map<String, String> measure(String client, int year, int month, int day, boolean back) {
        ClientAddMeasurementActivity screen = AppHarness.launch(ClientAddMeasurementActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClientAddMeasurementActivity.class).putExtra("clientId", client).putExtra("clientName", "Pia Lee").putExtra("mode", "addMeasurement"));
        AppHarness.tap(screen.dateView);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker counts months from 0, so the 1-based month is reduced by one: month 10
        // becomes 9.
        picker.updateDate(year, month - 1, day);
        AppHarness.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waiting for the picker to close makes sure the date is applied before the form is
        // filled.
        AppHarness.await(() -> !picker.isShowing());
        screen.weightInput.setText("70");
        // The Base64 fields are set directly, skipping the photo picker, and each needs its
        // extension set alongside.
        screen.imageThreeBase64 = photo(day);   // the front (weekly) photo
        screen.imageThreeExt = ".jpg";
        if (back) {
            // The back photo uses day + 1 as its seed so it differs from the front photo of the
            // same day.
            screen.imageOneBase64 = photo(day + 1);
            screen.imageOneExt = ".jpg";
        }
        // The table size before the submit is the index the new row gets, provided rows are
        // appended and nothing else writes in between.
        int before = AppHarness.backend().table("measurements").size();
        AppHarness.tap(screen.submitButton);
        AppHarness.await(() -> AppHarness.backend().table("measurements").size() > before && ShadowAlertDialog.getLatestAlertDialog() != null);
        return AppHarness.backend().table("measurements").get(before);
    }

    /** Opens the date sheet through the given date button and taps the cell showing the date. */
    static void pickDate(ProgressComparisonActivity screen, View button, String shown) {
        AppHarness.tap(button);
        AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DateGridSheet));
        DateGridSheet sheet = (DateGridSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DateGridSheet).findFirst().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));   // the sheet's frame
        // The sheet's view must be as wide as the window's decor view.
        assertEquals(screen.getWindow().getDecorView().getWidth(), sheet.getView().getWidth());   // as wide as the screen
        // The view found is the date's text, and its parent is the cell that takes the tap.
        AppHarness.tap((View) Shown.find(sheet.recyclerView, shown).getParent());   // the cell
        // The sheet's removal from the fragments shows the tap was handled and the sheet
        // dismissed.
        AppHarness.await(() -> !screen.getSupportFragmentManager().getFragments().contains(sheet));
    }

    @Test
    public void theChosenSideShowsThatPhotoOfBothChosenDates() {
        String client = Shown.newClient("Pia").get("CustomerUserId");
        Map<String, String> first = measure(client, 2026, 10, 1, true);
        // The first measurement, 1 Oct 2026, has a back photo; the second, 1 Nov 2026, has only
        // the front one.
        Map<String, String> second = measure(client, 2026, 11, 1, false);

        // As ClientShowMeasurementListActivity's compare button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressComparisonActivity.class);
        intent.putExtra("clientId", client);
        intent.putExtra("clientName", "Pia Lee");
        ProgressComparisonActivity screen = AppHarness.launch(ProgressComparisonActivity.class, intent);
        AppHarness.await(() -> screen.comparisonData != null);
        assertEquals("01/10/2026", screen.firstDateText.getText().toString());
        // Before a second date is picked, only the first date's front photo, stored under
        // WeeklyImage, is listed.
        assertEquals(List.of(first.get("WeeklyImage")), screen.imageUrls);

        pickDate(screen, screen.secondButton, "01/11/2026");
        AppHarness.await(() -> "01/11/2026".equals(screen.secondDateText.getText().toString()));
        assertEquals("01/10/2026", screen.firstDateText.getText().toString());
        // With both dates set, the URLs come in date order and the save button appears.
        assertEquals(List.of(first.get("WeeklyImage"), second.get("WeeklyImage")), screen.imageUrls);
        assertEquals(View.VISIBLE, screen.saveButton.getVisibility());

        screen.bodyPartSpinner.setSelection(2);   // Back: only the first date has one
        AppHarness.await(() -> true);
        // The back photo sent as imageOne is stored under ImageTwo, and only the first date has
        // one.
        assertEquals(List.of(first.get("ImageTwo")), screen.imageUrls);

        screen.bodyPartSpinner.setSelection(3);   // Side: no photo, nothing to save
        AppHarness.await(() -> true);
        assertEquals(List.of(), screen.imageUrls);
        // With no photo listed the save button is hidden, so its visibility follows whether
        // imageUrls is empty.
        assertEquals(View.GONE, screen.saveButton.getVisibility());
    }

    @Test
    public void saveWithThePermissionsGrantedPutsTheComparisonInTheGallery() {
        String client = Shown.newClient("Ria").get("CustomerUserId");
        measure(client, 2026, 10, 2, false);
        // Both permissions are granted before the launch, so the screen finds them held when it
        // saves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        ProgressComparisonActivity screen = AppHarness.launch(ProgressComparisonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProgressComparisonActivity.class).putExtra("clientId", client).putExtra("clientName", "Ria Lee"));
        AppHarness.await(() -> screen.comparisonData != null);

        // the device's gallery: the media store's pictures, where the app may write on every version
        ShadowContentResolver gallery = shadowOf(screen.getContentResolver());
        AppHarness.tap(screen.saveButton);
        AppHarness.await(() -> "Image saved in gallery".equals(AppHarness.toast()));
        // One insert into the external images collection, with MIME type image/jpeg, is the saved
        // comparison.
        assertEquals(1, gallery.getInsertStatements().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }
}
