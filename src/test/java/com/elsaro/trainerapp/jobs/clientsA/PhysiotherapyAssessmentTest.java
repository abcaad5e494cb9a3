/*
 * Drives the client physiotherapy form screen under Robolectric against the harness backend. Each
 * test seeds a form, either straight into the "physio-forms" table or through the
 * "add-physio-form/" call, then signs in and launches PhysiotherapyAssessmentActivity with the
 * customerUserId extra. It waits for the loaded fields before acting. The tests cover showing and
 * editing a stored form with its field checks, opening an uploaded photo in the zoom screen from
 * its served URL, and the temporary gallery copy made when a stored photo is read back. They also
 * cover the screen's handling of a failing load, and jpegBase64 builds the photo payloads that
 * AddMeasurementTest also uses.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.PhysiotherapyAssessmentActivity;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** The client's physiotherapy form (opened by CommonUtils with customerUserId): shown, checked, saved. */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyAssessmentTest {

    @Test
    public void storedFormIsShownAndAValidEditIsSavedWhileAPainGradeAboveTenIsRefused() {
        // Adding the clock's low digits to 800000 makes it likely that each run uses a customer id
        // no earlier row carries, so lookups by CustomerUserId find this test's form.
        String customer = String.valueOf(800000 + System.nanoTime() % 100000);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("CustomerUserId", customer);
        form.put("PhysioId", "P" + customer);
        form.put("CheifComplain", "neck stiffness");
        form.put("ProblemDuration", "One month");
        // Each answer is stored twice: the label under the plain key and a code under the ...Value
        // key. The screen checks its radio buttons from the codes, and the save later writes the
        // code under the plain key.
        form.put("ProblemDurationValue", "ONE_MONTH");
        form.put("HowStart", "Sudden");
        form.put("HowStartValue", "SDN");
        form.put("PainGrade", "6");
        form.put("Note", "");
        // The map itself is added to the table, so the asserts below read the backend's writes
        // through this same object; PainGrade still being 6 after the refused submit shows nothing
        // was written.
        AppHarness.backend().table("physio-forms").add(form);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysiotherapyAssessmentActivity.class)
                .putExtra("customerUserId", customer);
        PhysiotherapyAssessmentActivity screen = AppHarness.launch(PhysiotherapyAssessmentActivity.class, intent);

        // The load is asynchronous, and the complaint text appearing marks its end, so the radios
        // and grade are read only after it.
        AppHarness.await(() -> "neck stiffness".contentEquals(screen.complainEdit.getText()));
        assertTrue(screen.oneMonthRadio.isChecked());
        assertTrue(screen.sdnRadio.isChecked());
        assertEquals("6", screen.painGradeEdit.getText().toString());

        // A complaint of only a space is refused like an empty one, and 11 lies above the allowed
        // 0 to 10; one click reports both errors together.
        screen.complainEdit.setText(" ");
        screen.painGradeEdit.setText("11");
        screen.submitButton.performClick();
        // Running the main looper's queued work lets the click's validation finish before the
        // errors are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter your complain", String.valueOf(screen.complainEdit.getError()));
        assertEquals("Enter grade from 0 to 10", String.valueOf(screen.painGradeEdit.getError()));
        assertEquals("6", form.get("PainGrade"));

        screen.complainEdit.setText("neck stiffness and headache");
        // 10 is the top of the range and is accepted.
        screen.painGradeEdit.setText("10");
        screen.noteEdit.setText("ice twice a day");
        screen.submitButton.performClick();
        // The success dialog is the signal that the update call has come back.
        AppHarness.await(() -> Clients.showingDialog() != null);
        assertEquals("Form updated successfully", Clients.dialogMessage(Clients.showingDialog()));
        assertEquals("10", form.get("PainGrade"));
        assertEquals("neck stiffness and headache", form.get("CheifComplain"));
        // After the save the plain keys hold the codes, not the labels first stored there;
        // PhysioId is kept, and TrainerUserId 101 is added although the seeded form had none.
        assertEquals("ONE_MONTH", form.get("ProblemDuration"));
        assertEquals("SDN", form.get("HowStart"));
        assertEquals("P" + customer, form.get("PhysioId"));
        assertEquals("ice twice a day", form.get("Note"));
        assertEquals("101", form.get("TrainerUserId"));
    }

    /** A one-colour JPEG, Base64 as the client's app posts its photos. */
    public static String jpegBase64(int color) {
        // A 40 by 30 bitmap filled with the one colour is compressed at JPEG quality 90, then
        // Base64-encoded with the DEFAULT flag, which wraps the output into lines.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
    }

    /**
     * Native graphics mode gives Bitmap compress and BitmapFactory decode real pixel data, which
     * the colour check at the end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUploadedPhotoOpensZoomedFromItsServedUrlAndAnEmptySlotOpensNothing() throws Exception {
        String customer = String.valueOf(810000 + System.nanoTime() % 100000);
        Map<String, String> posted = new LinkedHashMap<>();
        posted.put("CustomerUserId", customer);
        posted.put("PhysioId", "P" + customer);
        posted.put("CheifComplain", "knee pain");
        posted.put("ImageOne", jpegBase64(Color.RED));
        posted.put("ImageTwo", "");
        posted.put("Extension", ".jpg");
        // Posting through the endpoint, not into the table, leaves the backend to store the Base64
        // photo and keep a URL under ImageOne; ImageTwo is sent empty.
        AppHarness.backend().call("add-physio-form/", posted);
        String url = AppHarness.stored("physio-forms", "CustomerUserId", customer).get("ImageOne");
        // The URL, also given as the failure message, must lie under the backend's files/ path.
        assertTrue(url, url.startsWith(AppHarness.backend().baseUrl() + "files/"));
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysiotherapyAssessmentActivity.class)
                .putExtra("customerUserId", customer);
        PhysiotherapyAssessmentActivity screen = AppHarness.launch(PhysiotherapyAssessmentActivity.class, intent);
        AppHarness.await(() -> "knee pain".contentEquals(screen.complainEdit.getText()));

        // The empty slot is tapped first; nextStarted returning null shows no activity was started
        // for it.
        screen.imageTwoView.performClick();
        assertNull(AppHarness.nextStarted(screen));
        screen.imageOneView.performClick();
        Intent zoom = AppHarness.nextStarted(screen);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(url, zoom.getStringExtra("url"));
        byte[] bytes;
        // Reading the URL over java.net shows the file is actually served, and try-with-resources
        // closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            bytes = in.readAllBytes();
        }
        Bitmap served = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Width 40 matches the posted bitmap; JPEG is lossy, so the centre pixel at (20, 15) is
        // checked against thresholds rather than an exact red.
        assertEquals(40, served.getWidth());
        int pixel = served.getPixel(20, 15);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoredPhotoLeavesNoCopyInTheSharedGallery() {
        String customer = String.valueOf(820000 + System.nanoTime() % 100000);
        Map<String, String> posted = new LinkedHashMap<>();
        posted.put("CustomerUserId", customer);
        posted.put("CheifComplain", "hip pain");
        // Only the first photo slot is filled, so one gallery insert and one delete are expected.
        posted.put("ImageOne", jpegBase64(Color.BLUE));
        posted.put("Extension", ".jpg");
        AppHarness.backend().call("add-physio-form/", posted);
        Clients.signIn();
        PhysiotherapyAssessmentActivity screen = AppHarness.launch(PhysiotherapyAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhysiotherapyAssessmentActivity.class).putExtra("customerUserId", customer));
        AppHarness.await(() -> !screen.imageOneBase64.isEmpty());   // the photo, kept to be sent back

        org.robolectric.shadows.ShadowContentResolver gallery = shadowOf(screen.getContentResolver());
        assertEquals(1, gallery.getInsertStatements().size());   // the copy made to read it as a file
        assertEquals(1, gallery.getDeletedUris().size());        // is gone again
    }

    @Test
    public void aFormThatFailsToLoadEndsTheWaitAndSaysSo() {
        Clients.signIn();
        // the form is asked for where every path answers 404 with no body (the stand-in's files/)
        com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface api = ClientRepository.clientApi;
        // The static clientApi is replaced by AppHarness.failing's ClientInterface, so the
        // screen's load gets an error answer.
        ClientRepository.clientApi = AppHarness.failing(com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface.class);
        try {
            AppHarness.launch(PhysiotherapyAssessmentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PhysiotherapyAssessmentActivity.class).putExtra("customerUserId", "830001"));
            AppHarness.awaitAnswers();
        } finally {
            // Restoring in finally puts the real API back even if launch or waiting throws, since
            // the static field outlives this test.
            ClientRepository.clientApi = api;
        }
        // Both checks follow the failed answer: the waiting indicator must be dismissed and a
        // generic toast shown.
        assertFalse("still waiting", AppHarness.waiting());
        assertEquals("Something went wrong", AppHarness.toast());
    }
}
