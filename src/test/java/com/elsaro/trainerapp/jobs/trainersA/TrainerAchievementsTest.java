package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageAddActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** T5 add a certificate/award or testimonial/transformation; T6 delete one; T7 a client's transformations. */
@RunWith(RobolectricTestRunner.class)
public class TrainerAchievementsTest {

    /**
     * The state loadImageFromUri leaves once the cropped picture is decoded. Its ImageDecoder needs
     * the JVM flag --add-opens java.base/java.io (requested), so the tests set it as that method does.
     */
    static void pictureLoaded(TrainerImageAddActivity screen) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        screen.encodedImage = android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
        screen.imageExtension = "jpg";
    }

    static TrainerImageAddActivity openAdd(String type, String screenType) {
        AppHarness.nextStarted(AppHarness.signIn());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageAddActivity.class);
        i.putExtra("achievementType", type);
        i.putExtra("operation", "add");
        if (screenType != null) {
            i.putExtra("clientId", "");
            i.putExtra("screenType", screenType);
        }
        return AppHarness.launch(TrainerImageAddActivity.class, i);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificateWithPickedImageAndTitleIsAdded() throws Exception {
        AppApplication.refreshTrainerProfile = false;
        TrainerImageAddActivity screen = openAdd("CERT", null);
        Photos.tapAndAllow(screen.findViewById(R.id.imageView));
        Photos.pickAndCrop(screen, Photos.jpeg("t5-cert", 90, 60, Color.GREEN));
        android.widget.ImageView preview = screen.findViewById(R.id.imageView);
        AppHarness.await(() -> preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 90);
        ((EditText) screen.findViewById(R.id.titleEdit)).setText("First Aid T5");
        screen.findViewById(R.id.submitButton).performClick();
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", "First Aid T5") != null && screen.isFinishing());
        Map<String, String> cert = AppHarness.stored("trainer-certs", "Title", "First Aid T5");
        assertEquals("CERT", cert.get("AchivementType"));
        assertEquals("101", cert.get("TrainerUserId"));
        assertEquals("jpg", cert.get("Extension"));
        Bitmap sent = Photos.posted(cert.get("CertifiedImage"));
        assertEquals(90, sent.getWidth());
        assertEquals(60, sent.getHeight());
        assertTrue(Photos.near(Color.GREEN, sent.getPixel(45, 30)));
        assertTrue(AppApplication.refreshTrainerProfile);
    }

    @Test
    public void transformationNeedsClientPeriodUnitAndImage() throws Exception {
        TrainerImageAddActivity screen = openAdd("TRAN", "trainer");
        EditText client = screen.findViewById(R.id.clientNameEdit);
        EditText period = screen.findViewById(R.id.periodEdit);
        View submit = screen.findViewById(R.id.submitButton);

        submit.performClick();
        assertEquals("Enter client Name", client.getError().toString());
        client.setText("Kiran T5");
        submit.performClick();
        assertEquals("Enter Transformation period", period.getError().toString());
        period.setText("12");
        submit.performClick();
        assertEquals("Select Transformation Unit", AppHarness.toast());
        screen.onOptionSelected("Weeks", "", "units", "", 1);  // the unit sheet's answer
        submit.performClick();
        assertEquals("Select Image", AppHarness.toast());
        assertNull(AppHarness.stored("testimonials", "ClientName", "Kiran T5"));

        pictureLoaded(screen);
        submit.performClick();
        AppHarness.await(() -> AppHarness.stored("testimonials", "ClientName", "Kiran T5") != null && screen.isFinishing());
        Map<String, String> t = AppHarness.stored("testimonials", "ClientName", "Kiran T5");
        assertEquals("TRAN", t.get("TestimonialType"));
        assertEquals("12", t.get("TranValue"));
        assertEquals("Weeks", t.get("TranUnit"));
    }

    @Test
    public void certificateNeedsAnImageAndReviewNeedsTitleOrText() {
        TrainerImageAddActivity cert = openAdd("CERT", null);
        ((EditText) cert.findViewById(R.id.titleEdit)).setText("No Picture T5");
        cert.findViewById(R.id.submitButton).performClick();
        assertEquals("Select Image", AppHarness.toast());
        assertFalse(cert.isFinishing());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageAddActivity.class);
        i.putExtra("achievementType", "TESTI");
        i.putExtra("operation", "add");
        i.putExtra("clientId", "");
        i.putExtra("screenType", "trainer");
        TrainerImageAddActivity review = AppHarness.launch(TrainerImageAddActivity.class, i);
        review.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter Title or Description", AppHarness.toast());
        ((EditText) review.findViewById(R.id.descriptionEdit)).setText("Great coach T5");
        review.findViewById(R.id.submitButton).performClick();
        AppHarness.await(() -> AppHarness.stored("testimonials", "Testimonial", "Great coach T5") != null && review.isFinishing());
        assertNull(AppHarness.stored("trainer-certs", "Title", "No Picture T5"));
    }

    @Test
    public void deletingACertificateRemovesItAndRefreshesTheProfile() {
        Map<String, String> cert = new LinkedHashMap<>();
        cert.put("AchivementId", "906006");
        cert.put("Title", "Old Cert T6");
        AppHarness.backend().table("trainer-certs").add(cert);
        AppApplication.refreshTrainerProfile = false;
        AppHarness.nextStarted(AppHarness.signIn());
        // as the profile's certificate card opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageEditActivity.class);
        i.putExtra("achievementType", "CERT");
        i.putExtra("id", "906006");
        i.putExtra("title", "Old Cert T6");
        i.putExtra("url", AppHarness.backend().baseUrl() + "files/none.jpg");
        i.putExtra("description", "");
        i.putExtra("canEdit", true);
        TrainerImageEditActivity screen = AppHarness.launch(TrainerImageEditActivity.class, i);
        assertEquals("Old Cert T6", Ui.text(screen, R.id.txt_title_trainer_achievement));

        screen.findViewById(R.id.txt_delete_trainer_achievements).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "AchivementId", "906006") == null && screen.isFinishing());
        assertTrue(AppApplication.refreshTrainerProfile);
    }

    static Map<String, String> transformation(String id, String client, String customer) {
        Map<String, String> t = new LinkedHashMap<>();
        t.put("Id", id);
        t.put("TestimonialId", id);
        t.put("CustomerUserId", customer);
        t.put("TestimonialType", "TRAN");
        t.put("Title", "");
        t.put("ShortDescription", "Lost 6 kg");
        t.put("Image", "");
        t.put("ClientName", client);
        t.put("TranValue", "12");
        t.put("TranUnit", "Weeks");
        AppHarness.backend().table("testimonials").add(t);
        return t;
    }

    @Test
    public void clientsTransformationsAreListedAndOneCanBeDeleted() {
        transformation("907101", "Nina T7", "907001");
        transformation("907102", "Omar T7", "907001");
        AppHarness.nextStarted(AppHarness.signIn());
        // as NewClientProfileActivity opens it
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClientTestimonials.class);
        i.putExtra("clientId", "907001");
        i.putExtra("screenType", "client");
        i.putExtra("achievementType", "TRAN");
        i.putExtra("clientType", "MPT");
        i.putExtra("operation", "add");
        ClientTestimonials screen = AppHarness.launch(ClientTestimonials.class, i);
        RecyclerView list = screen.findViewById(R.id.testimonial_recycler_view);
        AppHarness.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Client Transformation (2)", Ui.text(screen, R.id.count_title_text));
        View row = Ui.rowWithText(list, "Nina T7");
        assertEquals("12 Weeks", ((TextView) row.findViewById(R.id.tv_tranValueText)).getText().toString());

        row.findViewById(R.id.iv_deleteButton).performClick();
        AppHarness.confirm();
        AppHarness.await(() -> AppHarness.stored("testimonials", "Id", "907101") == null
                && "Client Transformation (1)".equals(Ui.text(screen, R.id.count_title_text)));
        assertNotNull(AppHarness.stored("testimonials", "Id", "907102"));
    }
}
