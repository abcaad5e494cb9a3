/*
 * Tests several home-screen features for one signed-in trainer. openHome launches the home from
 * the intent sign-in started and waits for the feature checklist, so buttons gated by it are set.
 * scan drives the check-in button through the scanner activity and hands its result to the home.
 * The tests cover QR check-in then check-out with the same code, and rendering a URL as a QR image
 * saved to Downloads. They also cover signing into the chat account and opening the chat, and
 * deleting an appointment after one cancelled attempt.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersA.AppointmentsTest;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.home.QRCodeGeneratorActivity;
import com.elsaro.trainerapp.view.dashboard.home.QRScanner;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

/** Home pieces: QR check-in and check-out, QR code, chat account, delete appointment, the client list entry. */
@RunWith(RobolectricTestRunner.class)
public class HomePiecesTest {

    private static HomeFragment home(AppHomePageActivity page) {
        return (HomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Signs in and opens the home; the home shows what the gym's features allow once they are in. */
    private static AppHomePageActivity openHome() {
        // The home is launched with the exact intent sign-in started, so it receives whatever
        // extras sign-in passed.
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // The looper is idled after the checklist arrives so the home applies it to its views
        // before any button is checked.
        AppHarness.await(() -> !AppPrefs.getInstance().getChecklist().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps Check In, scans the code in the scanner it opens and hands the scanner's answer back to the home. */
    private static int scan(AppHomePageActivity page, String code) {
        home(page).checkinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Other activities may have been started for result first, so the loop skips them until it
        // reaches the scanner's intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        while (!QRScanner.class.getName().equals(opened.intent.getComponent().getClassName())) {
            opened = shadowOf(page).getNextStartedActivityForResult();
        }
        QRScanner scanner = AppHarness.launch(QRScanner.class, opened.intent);
        // The decoded text is padded with spaces on both sides, yet the attendance row must carry
        // the bare code, so the check-in has to trim it.
        scanner.codeScanner.getDecodeCallback().onDecoded(new Result("  " + code + " ", null, null, BarcodeFormat.QR_CODE));
        AppHarness.await(scanner::isFinishing);
        // The scanner's result is delivered to the home by hand, since Robolectric does not pass
        // results between activities on its own.
        shadowOf(page).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return shadowOf(scanner).getResultCode();
    }

    @Test
    public void scanningTheGymsCodeChecksTheTrainerInAndScanningAgainChecksOut() {
        // The camera permission is granted up front so the scanner opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHomePageActivity page = openHome();
        assertEquals(android.view.View.VISIBLE, home(page).checkinButton.getVisibility());
        String code = Ui.unique("GYM-QR-");

        // The same code is scanned twice. The first scan must return 100 and create a checked-in
        // row; the second must return 101 and change that same row.
        assertEquals(100, scan(page, code));
        assertEquals("Checked in successfully.", AppHarness.toast());
        Map<String, String> day = AppHarness.stored("attendance", "QR_Code", code);
        assertEquals("101", day.get("TrainerUserId"));
        assertEquals("1", day.get("IsCheckedIn"));

        assertEquals(101, scan(page, code));
        assertEquals("Checked out successfully.", AppHarness.toast());
        // day is not fetched again: it is the live stored row, so the check-out shows up in it
        // directly.
        assertEquals("0", day.get("IsCheckedIn"));
        assertFalse(day.get("CheckOutTime").isEmpty());
    }

    @Test
    public void qrCodeShowsTheUrlAndIsSavedToDownloads() throws Exception {
        String url = "https://www.trainer-api.example/blog/" + Ui.unique("p");
        QRCodeGeneratorActivity screen = AppHarness.launch(QRCodeGeneratorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeGeneratorActivity.class).putExtra("url", url));
        // The shown bitmap is decoded back with ZXing. PURE_BARCODE tells the reader the image
        // holds only the code, with nothing else to search through.
        Bitmap shown = ((BitmapDrawable) screen.qrImageView.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image, java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Counting before and after, rather than expecting a single file, tolerates QR images left
        // in Downloads by earlier runs.
        int before = count(downloads);
        screen.saveButton.performClick();
        assertEquals(before + 1, count(downloads));
        assertEquals("Image Saved Successfully.", AppHarness.toast());
    }

    private static int count(File dir) {
        // Only names of the form QRIMG_*.jpg are counted; listFiles returns null when the folder
        // does not exist, and that counts as zero.
        File[] files = dir.listFiles((d, name) -> name.startsWith("QRIMG_") && name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void chatButtonSignsInTheTrainersChatAccountAndOpensTheChat() {
        AppHomePageActivity page = openHome();
        assertEquals(android.view.View.VISIBLE, home(page).chatButton.getVisibility());
        home(page).chatButton.performClick();
        // The test waits for any started activity, then checks that it is the chat's web view.
        AppHarness.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(SpecialWebViewActivity.class.getName(), AppHarness.nextStarted(page).getComponent().getClassName());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("TRAINER101.USER@MAIL.EXAMPLE", user.getEmail());
        // getResult is read at once, so the Firestore task must already be complete. An existing
        // profile under users/<uid> shows the chat sign-in also wrote the trainer's profile.
        DocumentSnapshot profile = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get().getResult();
        assertTrue(profile.exists());
    }

    @Test
    public void confirmingTheDeleteRemovesTheAppointmentAndCancelKeepsIt() {
        AppointmentsTest.home();
        String first = AppointmentsTest.word("Mira");
        String client = first + " Kumar";
        Map<String, String> appointment = AppointmentsTest.book(AppointmentsTest.appointmentsOf(AppHarness.addClient(first, "Kumar")),
                "Consultation", "J12 check " + first, 10);
        AppointmentsTest.back();
        String id = appointment.get("RecordId");
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        RecyclerView list = home(page).appointmentsList;
        AppHarness.await(() -> Ui.row(list, client) != null);
        // Booking with 10 must show as the 10:00 AM - 10:45 AM consultation slot among the row's
        // texts.
        assertTrue(Ui.texts(Ui.row(list, client)).contains("10:00 AM - 10:45 AM|Consultation|"));

        Ui.row(list, client).findViewById(R.id.deleteButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The message carries the appointment type lower-cased, here "consultation".
        assertEquals("Are you sure about deleting consultation appointment?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling after cancel runs anything the dismiss posted before checking that both the
        // record and the row remain.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppHarness.stored("appointments", "RecordId", id));
        assertNotNull(Ui.row(list, client));

        Ui.row(list, client).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the backend record and the home's row must disappear, which covers the delete
        // request and the list reload.
        AppHarness.await(() -> AppHarness.stored("appointments", "RecordId", id) == null && Ui.row(list, client) == null);
        // The latest dialog, whichever the delete showed last, must no longer be showing once the
        // delete is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
