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
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.chatting.SpecialWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Home pieces: J9 QR check-in, J10 QR code, J11 chat account, J12 delete appointment, the client list entry. */
@RunWith(RobolectricTestRunner.class)
public class HomePiecesTest {

    @After
    public void resetFlags() {
        AppApplication.qrTabAllowed = false;
        AppApplication.chatAllowed = false;
    }

    private static HomeFragment home(AppHomePageActivity page) {
        return (HomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void checkInOpensTheScannerWhichSendsTheScannedCodeForTheTrainer() {
        Ui.signIn();
        AppApplication.qrTabAllowed = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        home(page).checkinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = AppHarness.nextStarted(page);
        assertEquals(QRScanner.class.getName(), scan.getComponent().getClassName());

        QRScanner scanner = AppHarness.launch(QRScanner.class, scan);
        String code = Ui.unique("GYM-QR-");
        scanner.codeScanner.getDecodeCallback().onDecoded(new Result("  " + code + " ", null, null, BarcodeFormat.QR_CODE));
        AppHarness.await(() -> AppHarness.stored("attendance", "QR_Code", code) != null);
        assertEquals("101", AppHarness.stored("attendance", "QR_Code", code).get("TrainerUserId"));

        // The scanner's answer for a check-in comes back to the home.
        shadowOf(page).receiveResult(scan, 100, new Intent().putExtra("result", "1"));
        assertEquals("Checked in successfully.", AppHarness.toast());
    }

    @Test
    public void qrCodeShowsTheUrlAndIsSavedToDownloads() throws Exception {
        String url = "https://www.trainer-api.example/blog/" + Ui.unique("p");
        QRCodeGeneratorActivity screen = AppHarness.launch(QRCodeGeneratorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeGeneratorActivity.class).putExtra("url", url));
        Bitmap shown = ((BitmapDrawable) screen.qrImageView.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        int before = count(downloads);
        screen.saveButton.performClick();
        assertEquals(before + 1, count(downloads));
        assertEquals("Image Saved Successfully.", AppHarness.toast());
    }

    private static int count(File dir) {
        File[] files = dir.listFiles((d, name) -> name.startsWith("QRIMG_") && name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void chatButtonSignsInTheTrainersChatAccountAndOpensTheChat() {
        Ui.signIn();
        AppApplication.chatAllowed = true;
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        home(page).chatButton.performClick();
        AppHarness.await(() -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(SpecialWebViewActivity.class.getName(), AppHarness.nextStarted(page).getComponent().getClassName());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("TRAINER101.USER@MAIL.EXAMPLE", user.getEmail());
        DocumentSnapshot profile = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).get().getResult();
        assertTrue(profile.exists());
    }

    @Test
    public void confirmingTheDeleteRemovesTheAppointmentAndCancelKeepsIt() {
        String id = Ui.unique("9");
        String client = "Client " + id;
        Map<String, String> appointment = new LinkedHashMap<>();
        appointment.put("RecordId", id);
        appointment.put("TrainerUserId", "101");
        appointment.put("CustomerUserId", "7001");
        appointment.put("CustomerName", client);
        appointment.put("AppointmentDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        appointment.put("AppointmentStartTime", "10:00 AM");
        appointment.put("AppointmentEndTime", "11:00 AM");
        appointment.put("AppointmentPurposeId", "1");
        appointment.put("AppointmentPurpose", "Consultation");
        appointment.put("AppointmentStatusId", "OPEN");
        AppHarness.backend().table("appointments").add(appointment);
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        RecyclerView list = home(page).appointmentsList;
        AppHarness.await(() -> Ui.row(list, client) != null);
        assertTrue(Ui.texts(Ui.row(list, client)).contains("10:00 AM - 11:00 AM|Consultation|"));

        Ui.row(list, client).findViewById(R.id.deleteButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure about deleting consultation appointment?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AppHarness.stored("appointments", "RecordId", id));
        assertNotNull(Ui.row(list, client));

        Ui.row(list, client).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> AppHarness.stored("appointments", "RecordId", id) == null && Ui.row(list, client) == null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theClientListEntryOpensTheListWhoseAddButtonAddsAClient() {
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        Ui.tap(Ui.row(home(page).menuList, "My Clients"));
        Intent toList = AppHarness.nextStarted(page);
        assertEquals(ClientsListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("", toList.getStringExtra("filter"));

        ClientsListActivity list = AppHarness.launch(ClientsListActivity.class, toList);
        list.addClientButton.performClick();
        Intent toForm = AppHarness.nextStarted(list);
        assertEquals(AddClientActivity.class.getName(), toForm.getComponent().getClassName());
        AddClientActivity form = AppHarness.launch(AddClientActivity.class, toForm);
        String first = "Hanae";
        form.nameInput.setText(first + " Lee");
        form.emailInput.setText("");
        form.phoneInput.setText(Ui.newMobile());
        form.femaleOption.performClick();
        form.saveButton.performClick();
        AppHarness.await(() -> AppHarness.stored("clients", "FirstName", first) != null);
        assertEquals("101", AppHarness.stored("clients", "FirstName", first).get("TrainerUserId"));
    }
}
