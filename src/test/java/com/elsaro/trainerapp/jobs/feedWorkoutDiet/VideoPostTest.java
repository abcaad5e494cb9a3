/*
 * Runs a video community post end to end under Robolectric, and checks that cancelling an upload
 * from the feed is not reported as a failure. Gallery is a content provider registered under the
 * media store authority, and it answers the clip's file path. The add-post screen goes through its
 * media dialogs, the gallery pick and the trimmer, and each result is handed back by hand with
 * receiveResult, as the system would. The feed fragment then uploads what the screen returns.
 * Blocks synchronized on backend() are where the tests look at an upload still in flight.
 * Gallery.path is static state that the test must set before the screen queries the provider.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.VideoTrimmer;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment;
import com.elsaro.trainerapp.view.dashboard.community.TimelinePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/** M5: a community post with a video: the feed's add-post row, the gallery, the trimmer, the feed's upload, the timeline. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    /** The device's media store: answers the file path of the picked video. */
    public static class Gallery extends ContentProvider {
        /**
         * Read by every query, whatever uri it is for; if it is never set, the single row holds
         * null.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores its uri, projection and selection, so any lookup of the picked video resolves to
         * the clip written by the test.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the DATA column is offered, so a caller that asks for another column will not
            // find it in this cursor.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            c.addRow(new Object[] {path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same mp4 type, so a type check on the picked uri sees a video.
            return "video/mp4";
        }

        /**
         * Insert, delete and update change nothing: the provider only serves reads.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedVideoIsUploadedByTheFeedWithItsCaptionAndTheTimelineShowsIt() throws IOException {
        // The tag makes the caption unique, so the stored() lookup and the timeline row lookups
        // find this run's post and not an earlier one in the shared backend.
        String tag = Ui.unique();
        // a clip in the gallery: an mp4 header is all the stand-in trimmer and the frame decoder read
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "clip-" + tag + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        }
        // This must be set before the picked uri is resolved, because query() copies the static
        // path into its row at call time.
        Gallery.path = clip.getAbsolutePath();
        // Registering under MediaStore.AUTHORITY routes the app's content resolver queries for
        // media uris to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The media and camera permissions are granted up front, so the screen's permission checks
        // pass without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);

        // signIn returns the activity that signs in, and nextStarted takes the intent it started,
        // so home is launched the way sign-in opens it.
        Intent homeIntent = AppHarness.nextStarted(AppHarness.signIn());
        AppHomePageActivity home = AppHarness.launch(AppHomePageActivity.class, homeIntent);
        home.bottomNavigation.setSelectedItemId(R.id.nav_community);
        // Selecting the tab commits the fragment asynchronously, so the test waits for the
        // container to hold the feed before casting.
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof CommunityFeedFragment);
        CommunityFeedFragment feed = (CommunityFeedFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Lets the feed's pending requests finish, so that the hidden panel asserted next is its
        // settled state.
        AppHarness.awaitAnswers();
        assertFalse(feed.uploadLayout.isShown());   // no upload yet: no panel, no View Post
        assertFalse(feed.uploadViewPost.isShown());

        feed.addPostIcon.performClick();
        // The request intent is kept because home's result must later be delivered against this
        // same intent for the feed to receive it.
        ShadowActivity.IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
        AddCommunityPostActivity screen = AppHarness.launch(AddCommunityPostActivity.class, add.intent);
        screen.findViewById(R.id.btn_add_media).performClick();
        // The two confirms answer the media dialogs in order, first the type and then the source;
        // swapping them would pick something else.
        Ui.confirm(); // Video
        Ui.confirm(); // Gallery
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Uri 77 is never looked up by value: Gallery answers the clip path for any uri.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "77")));

        // After a picked video, the screen starts the trimmer for a result.
        ShadowActivity.IntentForResult trim = shadowOf(screen).getNextStartedActivityForResult();
        VideoTrimmer trimmer = AppHarness.launch(VideoTrimmer.class, trim.intent);
        Ui.clickText(trimmer.getWindow().getDecorView(), "Save");
        // Forwards whatever code and intent the trimmer set on Save, so the screen sees exactly
        // the trimmer's output.
        shadowOf(screen).receiveResult(trim.intent, shadowOf(trimmer).getResultCode(), shadowOf(trimmer).getResultIntent());

        ((EditText) screen.findViewById(R.id.caption_input)).setText("Box jumps " + tag);
        // Submitting finishes the screen with its result set, which is read back below for home.
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
        // the feed uploads what the screen hands back; while the server holds its answer, the
        // panel shows the upload's progress and its cancel
        synchronized (backend()) {
            // Delivering the result inside the block starts the upload while the server's answer
            // is held, so the in-progress status, progress bar and cancel button can be seen.
            shadowOf(home).receiveResult(add.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            await(() -> feed.uploadStatus.getText().toString().startsWith("Uploading post..."), false);
            assertTrue(feed.uploadProgress.isShown() && feed.uploadCancelButton.isShown());
            assertFalse(feed.uploadViewPost.isShown());
        }
        // Once the block is left the server can answer, and the status moves to completion while
        // the cancel button hides.
        await(() -> "Upload completed. Your post is in review.".equals(feed.uploadStatus.getText().toString()));
        assertFalse(feed.uploadCancelButton.isShown());

        // Finds the posts row by its caption, which is unique through the tag.
        Map<String, String> stored = AppHarness.stored("posts", "PostText", "Box jumps " + tag);
        // The post is stored against the signed-in user's id, 101.
        assertEquals("101", stored.get("CustomerUserId"));
        assertEquals("jpg", stored.get("ThumbnailExtension"));
        // served() downloads the thumbnail from the URL the server stored.
        byte[] thumbnail = served(stored.get("VideoThumbnail")); // a JPEG of the frame the feed took, posted as Base64
        assertTrue((thumbnail[0] & 0xff) == 0xFF && (thumbnail[1] & 0xff) == 0xD8);
        // The video must be served from the backend's files/ path, and the next line checks that
        // its bytes equal the clip on disk, so the file went up unchanged.
        assertTrue(stored.get("VideoURL").startsWith(backend().baseUrl() + "files/"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), served(stored.get("VideoURL")));

        // View Post hides the upload panel and starts the timeline.
        AppHarness.tap(feed.uploadViewPost);
        assertFalse(feed.uploadLayout.isShown());
        Intent next = AppHarness.nextStarted(home);
        assertEquals(TimelinePostActivity.class.getName(), next.getComponent().getClassName());
        TimelinePostActivity timeline = AppHarness.launch(TimelinePostActivity.class, next);
        // The timeline loads its posts asynchronously, so the test waits for the row with this
        // caption.
        await(() -> Ui.row(timeline.postList, "Box jumps " + tag) != null);
        assertNotNull(Ui.findText(Ui.row(timeline.postList, "Box jumps " + tag), "Active"));

        // the row is bound to its end: its counts, and a like that counts and is stored
        android.view.View row = Ui.shown(timeline.postList, "Box jumps " + tag);
        assertEquals("0 Likes", ((android.widget.TextView) row.findViewById(R.id.likesCountText)).getText().toString());
        assertEquals("0 Comments", ((android.widget.TextView) row.findViewById(R.id.commentsCountText)).getText().toString());
        AppHarness.tap(row.findViewById(R.id.likeIcon));
        // The count text switches to the singular form at one: "0 Likes", then "1 Like".
        assertEquals("1 Like", ((android.widget.TextView) row.findViewById(R.id.likesCountText)).getText().toString());
        // Re-reads the map fetched earlier, so this await relies on that map being the backend's
        // live row, where the like count is written.
        await(() -> "1".equals(stored.get("LikesCount")));
    }

    @Test
    public void anUploadCancelledFromTheFeedIsReportedAsCancelledNotFailed() throws IOException {
        // Same clip header as the first test, written through Files instead of a stream.
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "clip-" + Ui.unique() + ".mp4");
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
        // Opens the feed through the shared helper in CommunityFeedTest, skipping the add-post
        // screen.
        CommunityFeedFragment feed = CommunityFeedTest.openFeed();
        AppHarness.awaitAnswers();
        feed.addPostIcon.performClick();
        ShadowActivity.IntentForResult add = shadowOf(feed.getActivity()).getNextStartedActivityForResult();
        // The result is built by hand with the extras the feed reads: the clip path, the thumbnail
        // extension, a caption, and an empty post id and category id.
        synchronized (backend()) {
            // the clip the add-post screen hands back; the user cancels while the server holds its answer
            shadowOf(feed.getActivity()).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putExtra("trimmedVideoPath", clip.getAbsolutePath())
                    .putExtra("extension", "jpg").putExtra("caption", "Lunges").putExtra("postId", "").putExtra("categoryId", ""));
            await(() -> feed.uploadCancelButton.isShown(), false);
            // Cancel opens a confirmation, and the following Ui.confirm answers it with Yes.
            feed.uploadCancelButton.performClick();
            Ui.confirm(); // Yes
            await(() -> "Upload has been cancelled.".equals(AppHarness.toast()), false);
        }
        // After the block the held answer is released, so the late reply or the aborted request
        // must still leave the status short of "Failed to upload".
        AppHarness.awaitAnswers();
        assertNotEquals("Failed to upload", feed.uploadStatus.getText().toString());
    }

    /**
     * Opens the URL with java.net and reads the whole body; try-with-resources closes the stream
     * even when reading fails.
     */
    private static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

}
