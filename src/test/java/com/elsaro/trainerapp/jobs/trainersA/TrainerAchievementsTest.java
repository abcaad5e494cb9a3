/*
 * Robolectric tests of adding, editing and deleting a trainer's certificates, awards, reviews and
 * transformations. Each test opens TrainerImageAddActivity either from an intent built by openAdd
 * or from a button on the trainer's profile, fills it, submits it, and checks the backend's
 * trainer-certs or testimonials table. Profile and list screens are built through controllers, so
 * pause().resume() can load them again after a form closes. pictureLoaded puts a small JPEG
 * straight into the form's image fields, while one test goes through the picker and crop flow of
 * Photos. One test swaps TrainerBO.trainerService for a failing service and restores it in
 * finally.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Add a certificate/award or testimonial/transformation; delete one; the trainer's transformations. */
@RunWith(RobolectricTestRunner.class)
public class TrainerAchievementsTest {

    /**
     * The state loadImageFromUri leaves once the cropped picture is decoded. Its ImageDecoder needs
     * the JVM flag --add-opens java.base/java.io (requested), so the tests set it as that method does.
     */
    static void pictureLoaded(TrainerImageAddActivity screen) throws Exception {
        // Builds a 40x40 bitmap, compresses it to JPEG at quality 100 and stores it
        // Base64-encoded. That width of 40 is what the retitle test reads back from the saved
        // image.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        screen.encodedImage = android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT);
        // The extension is set together with the data, so that a submit finds both fields filled.
        screen.imageExtension = "jpg";
    }

    /**
     * A null screenType leaves out both clientId and screenType, as certificates are opened. A
     * non-null screenType adds an empty clientId alongside it.
     */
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

    /** Taps the unit field and the unit in the sheet it opens. */
    static void pickUnit(TrainerImageAddActivity form, String unit) {
        AppHarness.tap(form.findViewById(R.id.unitText));
        View v = Ui.findText(Ui.lastSheet(form), unit);
        // Climbs from the matched text to the nearest ancestor that has a click listener, since
        // the label itself may not be clickable. If no ancestor has one, the loop ends in an
        // exception that fails the test.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppHarness.tap(v);
    }

    /** The trainer's own profile, as Settings' "View My Profile" opens it. */
    static ActivityController<TrainerProfileActivity> ownProfile() {
        // Starts from the home state, builds the profile and waits until its content layout is
        // visible before handing back the controller.
        AppointmentsTest.home();
        ActivityController<TrainerProfileActivity> shown = Robolectric.buildActivity(TrainerProfileActivity.class).setup();
        AppHarness.await(() -> shown.get().findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return shown;
    }

    /**
     * Native graphics mode lets the test decode the posted JPEG and read its pixels back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificateAddedFromTheProfileIsShownThereAndItsCardDeletesIt() throws Exception {
        ActivityController<TrainerProfileActivity> shown = ownProfile();
        TrainerProfileActivity profile = shown.get();
        AppHarness.tap(profile.findViewById(R.id.addCertButton));
        TrainerImageAddActivity screen = AppHarness.launch(TrainerImageAddActivity.class, AppHarness.nextStarted(profile));
        android.widget.ImageView preview = screen.findViewById(R.id.imageView);
        // The empty preview's drawable is a GradientDrawable, and its color must reach a contrast
        // ratio of at least 3 against white.
        assertTrue("the photo control can't be seen on white", androidx.core.graphics.ColorUtils.calculateContrast(
                ((android.graphics.drawable.GradientDrawable) preview.getDrawable()).getColor().getDefaultColor(), Color.WHITE) >= 3);
        Photos.tapAndAllow(preview);
        // A 90x60 green JPEG is picked and cropped. The wait below looks for a preview bitmap 90
        // pixels wide, which shows the crop reached the preview at that size.
        Photos.pickAndCrop(screen, Photos.jpeg("t5-cert", 90, 60, Color.GREEN));
        AppHarness.await(() -> preview.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 90);
        String title = AppointmentsTest.word("First Aid ");
        AppHarness.type(screen.findViewById(R.id.titleEdit), title);
        AppHarness.tap(screen.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", title) != null && screen.isFinishing());
        Map<String, String> cert = AppHarness.stored("trainer-certs", "Title", title);
        assertEquals("CERT", cert.get("AchivementType"));
        assertEquals("101", cert.get("TrainerUserId"));
        // The posted image is decoded and sampled at its centre, which is 45,30 for a 90x60 image,
        // and must be near green there.
        Bitmap sent = Photos.posted(cert.get("CertifiedImage"));
        assertEquals(90, sent.getWidth());
        assertTrue(Photos.near(Color.GREEN, sent.getPixel(45, 30)));
        // an award, from the profile's other add button, its title typed as well
        AppHarness.tap(profile.findViewById(R.id.addAwardButton));
        // This form is opened from the award button, so its stored type is AWARDS where the first
        // form stored CERT.
        TrainerImageAddActivity award = AppHarness.launch(TrainerImageAddActivity.class, AppHarness.nextStarted(profile));
        pictureLoaded(award);
        String prize = AppointmentsTest.word("Coach of the Year ");
        AppHarness.type(award.findViewById(R.id.titleEdit), prize);
        AppHarness.tap(award.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", prize) != null && award.isFinishing());
        assertEquals("AWARDS", AppHarness.stored("trainer-certs", "Title", prize).get("AchivementType"));

        // back on the profile, which loads again: the certificate's and the award's cards
        shown.pause().resume();
        RecyclerView certs = profile.findViewById(R.id.certsList);
        RecyclerView awards = profile.findViewById(R.id.awardsList);
        AppHarness.await(() -> Ui.rowWithText(certs, title) != null && Ui.rowWithText(awards, prize) != null);
        AppHarness.awaitAnswers();   // the profile's other answers bind its lists anew
        // Tapping the card's container starts the edit screen; the class name is checked before
        // that screen is launched.
        AppHarness.tap(Ui.rowWithText(certs, title).findViewById(R.id.container));
        Intent open = AppHarness.nextStarted(profile);
        assertEquals(TrainerImageEditActivity.class.getName(), open.getComponent().getClassName());
        TrainerImageEditActivity edit = AppHarness.launch(TrainerImageEditActivity.class, open);
        assertEquals(title, Ui.text(edit, R.id.txt_title_trainer_achievement));
        AppHarness.tap(edit.findViewById(R.id.txt_delete_trainer_achievements));
        AppHarness.confirm();
        // The delete counts as done when the record is gone and the edit screen finishes.
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", title) == null && edit.isFinishing());

        shown.pause().resume();
        // After the reload, the certificate list is either hidden or lacks the deleted title.
        AppHarness.await(() -> certs.getVisibility() == View.GONE || Ui.rowWithText(certs, title) == null);
    }

    @Test
    public void transformationNeedsClientPeriodUnitAndImage() throws Exception {
        TrainerImageAddActivity screen = openAdd("TRAN", "trainer");
        EditText client = screen.findViewById(R.id.clientNameEdit);
        EditText period = screen.findViewById(R.id.periodEdit);
        View submit = screen.findViewById(R.id.submitButton);

        // Each submit reveals the next missing item in this order: client name, period, unit,
        // image. The first two are field errors and the last two are toasts.
        AppHarness.tap(submit);
        assertEquals("Enter client Name", client.getError().toString());
        client.setText("Kiran T5");
        AppHarness.tap(submit);
        assertEquals("Enter Transformation period", period.getError().toString());
        period.setText("12");
        AppHarness.tap(submit);
        assertEquals("Select Transformation Unit", AppHarness.toast());
        pickUnit(screen, "Weeks");
        AppHarness.tap(submit);
        assertEquals("Select Image", AppHarness.toast());
        // Nothing is stored while any of the four is missing.
        assertNull(AppHarness.stored("testimonials", "ClientName", "Kiran T5"));

        pictureLoaded(screen);
        AppHarness.tap(submit);
        AppHarness.await(() -> AppHarness.stored("testimonials", "ClientName", "Kiran T5") != null && screen.isFinishing());
        Map<String, String> t = AppHarness.stored("testimonials", "ClientName", "Kiran T5");
        assertEquals("TRAN", t.get("TestimonialType"));
        // The period 12 and the unit Weeks are stored separately, as TranValue and TranUnit.
        assertEquals("12", t.get("TranValue"));
        assertEquals("Weeks", t.get("TranUnit"));
    }

    @Test
    public void certificateEditIsShownWhileItsImageStillDownloads() throws Exception {
        // Port 0 lets the system choose a free port. Nothing ever answers on the socket, and a
        // background thread closes it after ten seconds, so the download cannot hang the run.
        java.net.ServerSocket slow = new java.net.ServerSocket(0);   // takes the request, answers nothing
        new Thread(() -> { try { Thread.sleep(10000); slow.close(); } catch (Exception e) { } }).start();
        AppHarness.nextStarted(AppHarness.signIn());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageAddActivity.class);
        i.putExtra("achievementType", "CERT");
        i.putExtra("operation", "edit");
        i.putExtra("title", "First Aid T5");
        i.putExtra("imageUrl", "http://127.0.0.1:" + slow.getLocalPort() + "/cert.jpg");
        TrainerImageAddActivity screen = AppHarness.launch(TrainerImageAddActivity.class, i);
        // The socket is still open, so the launch returned well before the ten-second close and
        // did not wait for the image.
        assertFalse("the screen waited for the image", slow.isClosed());
        assertEquals("Edit Certification", Ui.text(screen, R.id.headerText));
        // The submit button stays disabled until the image has arrived.
        assertFalse("saved before its image is in", screen.submitButton.isEnabled());
        // The socket is closed here so that the download ends now instead of when the thread
        // wakes.
        slow.close();
    }

    @Test
    public void certificateRetitledWithoutANewImageKeepsItsImage() throws Exception {
        TrainerImageAddActivity add = openAdd("CERT", null);
        pictureLoaded(add);
        String title = AppointmentsTest.word("CPR ");
        AppHarness.type(add.findViewById(R.id.titleEdit), title);
        AppHarness.tap(add.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", title) != null);
        Map<String, String> cert = AppHarness.stored("trainer-certs", "Title", title);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageAddActivity.class);
        i.putExtra("achievementType", "CERT");
        i.putExtra("operation", "edit");
        i.putExtra("achievementId", cert.get("Id"));
        i.putExtra("title", title);
        i.putExtra("imageUrl", cert.get("CertifiedImage"));
        TrainerImageAddActivity edit = AppHarness.launch(TrainerImageAddActivity.class, i);
        // A non-empty encodedImage shows that the screen downloaded the stored image. A retitle
        // without a new pick must still send that image, whose width is 40 as written by
        // pictureLoaded.
        AppHarness.await(() -> !edit.encodedImage.isEmpty());
        AppHarness.type(edit.findViewById(R.id.titleEdit), title + " II");
        AppHarness.tap(edit.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", title + " II") != null && edit.isFinishing());
        assertEquals(40, Photos.posted(AppHarness.stored("trainer-certs", "Title", title + " II").get("CertifiedImage")).getWidth());
    }

    @Test
    public void certificateWhoseUploadFailedIsSentByRetry() throws Exception {
        TrainerImageAddActivity screen = openAdd("CERT", null);
        pictureLoaded(screen);
        String title = AppointmentsTest.word("Pilates ");
        AppHarness.type(screen.findViewById(R.id.titleEdit), title);
        // the upload is sent where every path answers 404 with no body (the stand-in's files/)
        com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface api = TrainerBO.trainerService;
        // The submit and its answer both happen while the failing service is installed, so the
        // first upload stores nothing.
        TrainerBO.trainerService = AppHarness.failing(com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface.class);
        try {
            AppHarness.tap(screen.submitButton);
            AppHarness.awaitAnswers();
        } finally {
            TrainerBO.trainerService = api;
        }
        assertNull(AppHarness.stored("trainer-certs", "Title", title));
        // RETRY is tapped only after the original service is back, so the resend is stored and the
        // form closes.
        Ui.tapText(screen.getWindow().getDecorView(), "RETRY");
        AppHarness.await(() -> AppHarness.stored("trainer-certs", "Title", title) != null && screen.isFinishing());
    }

    @Test
    public void certificateNeedsAnImageAndReviewNeedsTitleOrText() {
        TrainerImageAddActivity cert = openAdd("CERT", null);
        ((EditText) cert.findViewById(R.id.titleEdit)).setText("No Picture T5");
        // A certificate with a title but no image is refused with a toast, and the form stays
        // open.
        cert.findViewById(R.id.submitButton).performClick();
        assertEquals("Select Image", AppHarness.toast());
        assertFalse(cert.isFinishing());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerImageAddActivity.class);
        i.putExtra("achievementType", "TESTI");
        i.putExtra("operation", "add");
        i.putExtra("clientId", "");
        i.putExtra("screenType", "trainer");
        TrainerImageAddActivity review = AppHarness.launch(TrainerImageAddActivity.class, i);
        // A review needs a title or a description. The description alone is enough, and it is
        // stored under Testimonial.
        review.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter Title or Description", AppHarness.toast());
        ((EditText) review.findViewById(R.id.descriptionEdit)).setText("Great coach T5");
        review.findViewById(R.id.submitButton).performClick();
        AppHarness.await(() -> AppHarness.stored("testimonials", "Testimonial", "Great coach T5") != null && review.isFinishing());
        assertNull(AppHarness.stored("trainer-certs", "Title", "No Picture T5"));
    }

    @Test
    public void transformationAddedFromTheProfilesListIsShownThereAndCanBeDeleted() throws Exception {
        // a review (the Reviews list's add form), which the transformations list leaves out
        TrainerImageAddActivity review = openAdd("TESTI", "trainer");
        // The review is stored first so that the transformations list can be shown to leave it
        // out.
        String text = AppointmentsTest.word("Great coach");
        ((EditText) review.findViewById(R.id.descriptionEdit)).setText(text);
        AppHarness.tap(review.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("testimonials", "Testimonial", text) != null);
        // another trainer's transformation, as that trainer's app posts it
        String other = AppointmentsTest.word("Ravi");
        // This row is posted with TrainerUserId "102", not the signed-in trainer's "101", so the
        // trainer's own list must leave it out.
        AppHarness.backend().call("add-trainer-client-testimonial/", new LinkedHashMap<>(Map.of("TrainerUserId", "102",
                "TestimonialType", "TRAN", "ClientName", other, "TranValue", "8", "TranUnit", "Weeks")));
        ActivityController<TrainerProfileActivity> shown = ownProfile();
        TrainerProfileActivity profile = shown.get();
        AppHarness.tap(profile.findViewById(R.id.addTransformationButton));
        // The list is built with the intent that the profile's transformation button started.
        ActivityController<ClientTestimonials> listed = Robolectric.buildActivity(ClientTestimonials.class, AppHarness.nextStarted(profile)).setup();
        ClientTestimonials screen = listed.get();
        AppHarness.await(() -> Ui.text(screen, R.id.count_title_text).startsWith("Transformation"));
        View add = screen.findViewById(R.id.add_btn);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_button_container).getVisibility());
        // before is the listed count, and it must equal the table's TRAN rows of trainer "101";
        // reviews and other trainers' rows do not count.
        int before = screen.testimonials.size();
        assertEquals(AppHarness.backend().table("testimonials").stream()
                .filter(t -> "101".equals(t.get("TrainerUserId")) && "TRAN".equals(t.get("TestimonialType"))).count(), before);

        AppHarness.tap(add);
        TrainerImageAddActivity form = AppHarness.launch(TrainerImageAddActivity.class, AppHarness.nextStarted(screen));
        String client = AppointmentsTest.word("Kiran");
        AppHarness.type(form.findViewById(R.id.clientNameEdit), client);
        AppHarness.type(form.findViewById(R.id.periodEdit), "12");
        pickUnit(form, "Weeks");
        pictureLoaded(form);
        AppHarness.tap(form.findViewById(R.id.submitButton));
        AppHarness.await(() -> AppHarness.stored("testimonials", "ClientName", client) != null && form.isFinishing());

        listed.pause().resume();
        RecyclerView list = screen.findViewById(R.id.testimonial_recycler_view);
        AppHarness.await(() -> Ui.rowWithText(list, client) != null);
        assertNull(Ui.rowWithText(list, text));
        assertTrue(screen.testimonials.stream().noneMatch(t -> other.equals(t.getClientName())));
        // The title shows one more than before; for example, 3 listed before gives "Transformation
        // (4)".
        assertEquals("Transformation (" + (before + 1) + ")", Ui.text(screen, R.id.count_title_text));
        View row = Ui.rowWithText(list, client);
        // The row shows the period and the unit joined by a space.
        assertEquals("12 Weeks", ((TextView) row.findViewById(R.id.tv_tranValueText)).getText().toString());

        // the trainer's own list hides the row's icons: the row opens the screen that deletes it
        AppHarness.tap(row.findViewById(R.id.l_editLayout));
        TrainerImageEditActivity edit = AppHarness.launch(TrainerImageEditActivity.class, AppHarness.nextStarted(screen));
        AppHarness.tap(edit.findViewById(R.id.txt_delete_trainer_achievements));
        AppHarness.confirm();
        AppHarness.await(edit::isFinishing);
        listed.pause().resume();
        // With nothing left, the title drops the count. For example, before 0 gives plain
        // "Transformation", and before 2 gives "Transformation (2)".
        String after = before == 0 ? "Transformation" : "Transformation (" + before + ")";
        AppHarness.await(() -> AppHarness.stored("testimonials", "ClientName", client) == null
                && after.equals(Ui.text(screen, R.id.count_title_text)));
    }
}
