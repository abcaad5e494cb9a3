/*
 * Drives TrainerProfileActivity under Robolectric against the harness backend. Each test seeds a
 * trainer-profiles record with profile, signs in, launches the screen with or without a TrainerId
 * extra, and waits for the content layout to show. It then reads views or the intents the screen
 * starts. Launching without extras shows the signed-in trainer's own profile, which the record
 * seeded with id 1 answers, while another id gives a read-only view. The photo test watches the
 * returned map, since uploads write the picture URLs back into that same stored record.
 * validateImageSize is called directly for its size limit and for locales that use a decimal
 * comma.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A trainer's profile, own or another's; its profile and cover photos and their size rule. */
@RunWith(RobolectricTestRunner.class)
public class TrainerProfileTest {

    /**
     * Builds a full profile with fixed age, gender, experience and timing, an empty
     * specialisation, empty pictures, and a referral code of REF- plus the id. The same map object
     * is stored and returned, so a caller's later put changes the record the screen reads, and the
     * backend's writes show up in it.
     */
    static Map<String, String> profile(String trainerId, String name, String ratingsCount) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("TrainerId", trainerId);
        p.put("TrainerName", name);
        p.put("TrainerAge", "31");
        p.put("TrainerGender", "male");
        p.put("TrainerExperience", "5");
        p.put("TrainerExperienceUnits", "Years");
        p.put("TrainerMotivationMsg", "Keep going");
        p.put("TrainerSpecialisation", "");
        p.put("TrainerProfilePic", "");
        p.put("TrainerCoverPic", "");
        p.put("Trainertiming", "6-10 AM");
        p.put("TrainerRatings", "4.5");
        p.put("TrainerRatingsCount", ratingsCount);
        p.put("RefernceCode", "REF-" + trainerId);
        // first in the table, so the read answers with this record
        AppHarness.backend().table("trainer-profiles").add(0, p);
        return p;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherTrainersProfileShowsTheirDetailsWithoutEditing() {
        profile("502", "Ravi Kumar", "3");
        // Takes the start that sign-in makes, so later reads of started intents see only the
        // profile screen's own.
        AppHarness.nextStarted(AppHarness.signIn());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerProfileActivity.class);
        intent.putExtra("TrainerId", "502");
        intent.putExtra("Name", "Ravi");
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class, intent);
        // Waiting for the content layout ties every assertion below to the loaded record and not
        // to the screen's first draw.
        AppHarness.await(() -> screen.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        // Each value comes from the seeded record: age 31 and experience 5 take their units, male
        // becomes Male, the empty specialisation shows --, and a ratings count of 3 gives the
        // plural sentence.
        assertEquals("Ravi Kumar", text(screen, R.id.trainer_name));
        assertEquals("31 Years", text(screen, R.id.age_text));
        assertEquals("Male", text(screen, R.id.gender_text));
        assertEquals("5 Years", text(screen, R.id.experience_text));
        assertEquals("--", text(screen, R.id.specialisation_text));
        assertEquals("3 customers have rated", text(screen, R.id.rating_text));
        // On someone else's profile every owner control is hidden: profile edit, cover edit and
        // the referral code.
        assertEquals(View.GONE, screen.findViewById(R.id.editProfileButton).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.reference_code_text).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.editCoverButton).getVisibility());
    }

    @Test
    public void anotherTrainersPictureZoomsTheirsNotTheViewersOwn() {
        // The viewed trainer's picture goes into the record after seeding, which works because the
        // returned map is the stored record itself.
        profile("503", "Ravi Kumar", "3").put("TrainerProfilePic", "https://media.fitness.example/static/ravi.jpg");
        AppHarness.nextStarted(AppHarness.signIn());
        // The viewer's own picture in preferences is set to a different URL, so the zoom can be
        // told apart from it.
        AppPrefs.getInstance().putString("TRAINER_PROFILE_PIC", "https://media.fitness.example/static/asha.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainerProfileActivity.class);
        intent.putExtra("TrainerId", "503");
        intent.putExtra("Name", "Ravi");
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class, intent);
        AppHarness.await(() -> screen.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        screen.findViewById(R.id.profile_image).performClick();
        Intent zoom = AppHarness.nextStarted(screen);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://media.fitness.example/static/ravi.jpg", zoom.getStringExtra("url"));
    }

    @Test
    public void ownProfileShowsReferralCodeAndOpensTheEditor() {
        profile("1", "Asha Rao", "1");
        AppHarness.nextStarted(AppHarness.signIn());
        // With no extras the screen shows the signed-in trainer, whose record is the one seeded
        // here with id 1.
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class);
        AppHarness.await(() -> screen.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        assertEquals("REF-1", text(screen, R.id.reference_code_text));
        // A count of 1 takes the singular wording, unlike the plural for 3 in the first test.
        assertEquals("1 customer has rated", text(screen, R.id.rating_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.editProfileButton).getVisibility());
        screen.findViewById(R.id.editProfileButton).performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TrainerProfileEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the experience as a string extra, here the seeded 5.
        assertEquals("5", next.getStringExtra("experience"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAndCroppedProfileAndCoverPhotosAreUploadedAndShown() throws Exception {
        // the trainer's one profile record, read by TrainerId and written by TrainerUserId
        AppHarness.backend().table("trainer-profiles").removeIf(r -> "101".equals(r.get("TrainerUserId")));
        // The removal above leaves a single record with TrainerUserId 101, so the upload's write
        // lands on this map and not on a record left by another test.
        Map<String, String> p = profile("1", "Asha Rao", "2");
        p.put("TrainerUserId", "101");
        AppHarness.nextStarted(AppHarness.signIn());
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class);
        AppHarness.await(() -> screen.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        // Tapping the camera icon, granting the permission, then picking and cropping a 60x80 red
        // JPEG runs the profile-photo upload.
        Photos.tapAndAllow(screen.findViewById(R.id.editPhotoIcon));
        Photos.pickAndCrop(screen, Photos.jpeg("t3-face", 60, 80, Color.RED));
        // Done only once the backend has stored a URL and the same URL is saved in preferences
        // under TRAINER_PROFILE_PIC.
        AppHarness.await(() -> !p.get("TrainerProfilePic").isEmpty()
                && p.get("TrainerProfilePic").equals(AppPrefs.getInstance().getString("TRAINER_PROFILE_PIC", "")));
        assertEquals("jpg", p.get("Extension"));
        // the posted JPEG: the picture scaled to 500x500 (Robolectric's MediaStore.getBitmap decodes to a blank
        // 100x100 stand-in, so its pixels are not the picked ones)
        Bitmap face = Photos.posted(p.get("ProfilePic"));
        assertEquals(500, face.getWidth());
        assertEquals(500, face.getHeight());
        // After the upload, the zoom opens the new URL rather than the empty one that was seeded.
        screen.findViewById(R.id.profile_image).performClick();
        Intent zoom = AppHarness.nextStarted(screen);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(p.get("TrainerProfilePic"), zoom.getStringExtra("url"));

        // The cover follows the same path with its own button and preference key, but is posted at
        // 700x350 from a 160x90 picture.
        Photos.tapAndAllow(screen.findViewById(R.id.editCoverButton));
        Photos.pickAndCrop(screen, Photos.jpeg("t3-cover", 160, 90, Color.BLUE));
        AppHarness.await(() -> !p.get("TrainerCoverPic").isEmpty()
                && p.get("TrainerCoverPic").equals(AppPrefs.getInstance().getString("TRAINER_COVER_PIC", "")));
        Bitmap cover = Photos.posted(p.get("CoverPic"));
        assertEquals(700, cover.getWidth());
        assertEquals(350, cover.getHeight());
    }

    @Test
    public void photoUploadAcceptsUpToFiveMegabytes() {
        AppHarness.backend();
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class);
        // 800,000 bytes is about 781 KB, under one megabyte, so the unit is kb. Exactly 5 x
        // 1,048,576 bytes still passes, while 6,000,000 bytes, about 5.72 MB, fails.
        assertTrue(TrainerProfileActivity.validateImageSize(screen, new byte[800_000]));
        assertEquals("kb", screen.imageSizeUnit);
        assertTrue(TrainerProfileActivity.validateImageSize(screen, new byte[5 * 1048576]));
        assertFalse(TrainerProfileActivity.validateImageSize(screen, new byte[6_000_000]));
    }

    @Test
    public void photoSizeIsReadOnAPhoneSetToADecimalComma() {
        AppHarness.backend();
        TrainerProfileActivity screen = AppHarness.launch(TrainerProfileActivity.class);
        // The locale is switched to German, where the decimal separator is a comma, and restored
        // in finally so later tests in the same process keep the usual locale.
        Locale shown = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertTrue(TrainerProfileActivity.validateImageSize(screen, new byte[3_500_000]));
            // 3,500,000 / 1,048,576 is about 3.338 MB, and it is expected as 3.34, so the size is
            // kept to two decimals and is still read as a number under the comma locale.
            assertEquals(3.34f, screen.imageSize, 0.001f);
        } finally {
            Locale.setDefault(shown);
        }
    }
}
