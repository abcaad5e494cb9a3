/*
 * Exercises the add-post screen as the community feed opens it. The first test submits nothing and
 * expects a refusal with no post stored. It then submits a caption-only post, which must be stored
 * trimmed under the signed-in user, and its reply dialog leads on to the timeline. The second test
 * picks a generated JPEG through the gallery chooser and the real crop screen, chooses a seeded
 * category, and checks the stored post's category, extension and served image. It then finds the
 * post with its image on the timeline.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.canhub.cropper.CropImageActivity;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity;
import com.elsaro.trainerapp.view.dashboard.community.TimelinePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/** M4: writing a community post. */
@RunWith(RobolectricTestRunner.class)
public class AddCommunityPostTest {

    @Test
    public void captionPostIsCreatedThenTheTimelineOpensAndAnEmptyPostIsRefused() {
        // Appended to each text, so lookups match this test's post and no other row in the backend
        // tables.
        String tag = Ui.unique();
        AppHarness.nextStarted(AppHarness.signIn());
        // As the feed's add-post row starts it.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCommunityPostActivity.class)
                .putExtra("screen", "communityFragment").putExtra("mode", "add").putExtra("type", "").putExtra("action", "");
        AddCommunityPostActivity screen = AppHarness.launch(AddCommunityPostActivity.class, add);
        // Counted before the empty submit, so the refusal can be shown to store nothing.
        int before = backend().table("posts").size();

        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> Ui.findText(screen.getWindow().getDecorView(), "Select an image or enter a message") != null);
        assertNotNull(Ui.findText(screen.getWindow().getDecorView(), "Select an image or enter a message"));
        assertEquals(before, backend().table("posts").size());

        // the post's reply shows its own dialog (not the refusal's, nor the progress dialog)
        android.app.AlertDialog refused = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) screen.findViewById(R.id.caption_input)).setText("  New PR today " + tag + " ");
        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != refused
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && backend().table("posts").stream().anyMatch(p -> ("New PR today " + tag).equals(p.get("PostText"))));
        // The post must be stored under user id 101, the signed-in account.
        assertTrue(backend().table("posts").stream().anyMatch(p -> ("New PR today " + tag).equals(p.get("PostText"))
                && "101".equals(p.get("CustomerUserId"))));

        // After this step the add screen is expected to start the timeline and finish.
        Ui.confirm();
        // Waits until a start is queued before taking it.
        await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TimelinePostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAndCroppedImagePostIsStoredWithItsCategoryAndShownOnTheTimeline() throws IOException {
        String tag = Ui.unique();
        String categoryId = Ui.newId();
        backend().table("community-categories").add(Ui.rec("CategoryId", categoryId, "CategoryName", "Mobility " + tag));
        // a small one-colour JPEG in the gallery, handed back as a file Uri
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-" + tag + ".jpg");
        // The bitmap is 64 x 48 and solid red; the served image must keep these dimensions and
        // this colour after cropping and re-encoding.
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        AppHarness.nextStarted(AppHarness.signIn());
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCommunityPostActivity.class)
                .putExtra("screen", "communityFragment").putExtra("mode", "add").putExtra("type", "").putExtra("action", "");
        AddCommunityPostActivity screen = AppHarness.launch(AddCommunityPostActivity.class, add);

        // Add media -> Photo -> the gallery's pick -> the crop screen's "Next"
        screen.findViewById(R.id.btn_add_media).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // Photo
        // Runs the click's queued work so the chooser start is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        while (!Intent.ACTION_CHOOSER.equals(pick.intent.getAction())) { // the sign-in's start comes first
            pick = shadowOf(screen).getNextStartedActivityForResult();
        }
        // The chooser wraps the real pick intent in EXTRA_INTENT, and that inner intent asks for
        // images only.
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Hands the file Uri back as the gallery's answer; the next start recorded is the cropper.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        // The cropper really runs, so its result is a genuine cropped file.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        Ui.clickText(cropper.getWindow().getDecorView(), "Next");
        // The cropper's own result code and intent are passed back to the add screen as the answer
        // to its start.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // encodedImage stays empty until the cropped picture has been read and encoded.
        await(() -> !screen.encodedImage.isEmpty());

        // the category sheet, then the caption
        await(() -> screen.categoryText.getVisibility() == View.VISIBLE);
        screen.categoryText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet sheet =
                (com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet)
                        screen.getSupportFragmentManager().getFragments().stream()
                                .filter(f -> f instanceof com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet)
                                .findFirst().get();
        // The tap goes to the row's container view.
        Ui.row(sheet.categoryRecycler, "Mobility " + tag).findViewById(R.id.container).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Mobility " + tag, screen.categoryText.getText().toString());
        ((EditText) screen.findViewById(R.id.caption_input)).setText("Hip opener " + tag);
        screen.findViewById(R.id.btn_submit).performClick();
        // The wait needs both the stored row and a showing reply dialog before the next step
        // answers it.
        await(() -> AppHarness.stored("posts", "PostText", "Hip opener " + tag) != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Map<String, String> stored = AppHarness.stored("posts", "PostText", "Hip opener " + tag);
        assertEquals("101", stored.get("CustomerUserId"));
        assertEquals(categoryId, stored.get("CategoryId"));
        assertEquals("jpg", stored.get("Extension"));
        // The image is uploaded, and the post keeps a link under the backend's files path.
        assertTrue(stored.get("Post").startsWith(backend().baseUrl() + "files/"));
        // the served file is the JPEG the screen made of the cropped picture (re-encoded): its size and colour
        byte[] served;
        // Fetches the stored file over its URL to check what was actually uploaded.
        try (InputStream in = new URL(stored.get("Post")).openStream()) {
            served = in.readAllBytes();
        }
        Bitmap image = BitmapFactory.decodeByteArray(served, 0, served.length);
        // The image is the same 64 x 48 as the generated bitmap, so the crop kept the whole
        // picture.
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        int pixel = image.getPixel(32, 24);
        // JPEG is lossy, so the centre pixel is checked against ranges around pure red rather than
        // an exact value.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);

        Ui.confirm();
        Intent next = AppHarness.nextStarted(screen);
        // Skips the earlier queued starts until it reaches the timeline's; next becomes null if
        // none are left.
        while (next != null && !TimelinePostActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppHarness.nextStarted(screen);   // the crop screen's own start, where it is still queued
        }
        assertEquals(TimelinePostActivity.class.getName(), next.getComponent().getClassName());
        TimelinePostActivity timeline = AppHarness.launch(TimelinePostActivity.class, next);
        await(() -> Ui.row(timeline.postList, "Hip opener " + tag) != null);
        View row = Ui.row(timeline.postList, "Hip opener " + tag);
        // Both the media container and the image must be visible for a post that has an image.
        assertEquals(View.VISIBLE, row.findViewById(R.id.mediaContainer).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.postImage).getVisibility());
        assertNotNull(Ui.findText(row, "Active"));
    }

}
