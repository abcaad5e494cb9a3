/*
 * Helpers that run a screen's photo flow under Robolectric and then check what reached the
 * backend. The usual order is tapAndAllow on the screen's photo control, then pickAndCrop with a
 * Uri made by jpeg. pickAndCrop answers the screen's chooser with that file, runs the crop
 * activity and hands its result back to the screen. posted then downloads the image the backend
 * serves and decodes it, and near compares its pixels to the colour the JPEG was filled with. The
 * helpers share no state; the only link between them is the Uri and the URL passed from one call
 * to the next.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.canhub.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the user and the system do around picking a photo: allow, pick in the gallery, crop. */
public final class Photos {

    /**
     * Private constructor: only the static helpers are used.
     */
    private Photos() {
    }

    /** A small one-colour JPEG in the app's cache, as the gallery hands it back (a file Uri). */
    public static Uri jpeg(String name, int width, int height, int color) throws IOException {
        // The nanoTime suffix gives each call its own file, so two pictures made under the same
        // name in one test don't overwrite each other.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + "-" + System.nanoTime() + ".jpg");
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 90 is lossy, so the decoded colours drift a little from the fill colour;
            // near allows for that.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** The user taps the photo control and allows photos and camera when asked. */
    public static void tapAndAllow(View control) {
        // Granting both permissions on the shadow application before the tap means the screen's
        // permission checks pass and no request dialog stands between the tap and the chooser.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        com.elsaro.trainerapp.AppHarness.tap(control);
    }

    /**
     * The gallery answers the screen's pick with the image; the crop screen the app then starts is
     * opened, its "Next" pressed, and its result handed back to the screen.
     */
    public static void pickAndCrop(Activity screen, Uri image) {
        ShadowActivity s = shadowOf(screen);
        // Takes the first activity the screen started for a result; it must be the gallery
        // chooser, so this must run right after the tap that opens it.
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        assertNotNull("no picker started", pick);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The chooser wraps the real pick intent in EXTRA_INTENT; that inner intent must ask for
        // any image type.
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Answers the pick with the file Uri as the result data, as a gallery does.
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Idling the main looper lets the screen handle the result, which is where it starts the
        // crop activity looked for next.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        assertNotNull("no crop screen started", crop);
        // The second started activity must be the cropper from the cropping library.
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Builds and shows that activity from the very intent the screen sent, so it crops the
        // picked file.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        Ui.tapText(cropper.getWindow().getDecorView(), "Next");
        // Whatever result code and intent the cropper set after "Next" are passed back to the
        // screen unchanged, under the crop request's intent.
        s.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Idles again so the screen processes the cropped result before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture a record holds: the app posts it as Base64, the backend serves it at this URL. */
    public static Bitmap posted(String url) {
        byte[] bytes;
        // Any read failure becomes an AssertionError that names the URL, so a missing picture
        // fails the test instead of throwing a checked exception.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            bytes = in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError("picture not served: " + url, e);
        }
        // decodeByteArray returns null when the bytes are not an image, which the next assertion
        // turns into a failure.
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull("not an image", b);
        return b;
    }

    /** Whether a pixel has the colour, within JPEG's loss. */
    public static boolean near(int color, int pixel) {
        // Each channel may differ by at most 39. Example: with the fill Color.GREEN (0, 255, 0), a
        // pixel of (10, 230, 5) differs by 10, 25 and 5 and counts as near; a red channel of 40
        // would not.
        return Math.abs(android.graphics.Color.red(color) - android.graphics.Color.red(pixel)) < 40
                && Math.abs(android.graphics.Color.green(color) - android.graphics.Color.green(pixel)) < 40
                && Math.abs(android.graphics.Color.blue(color) - android.graphics.Color.blue(pixel)) < 40;
    }
}
