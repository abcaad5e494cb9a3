/*
 * Exercises the trainer's custom exercise list through its own add screen and the backend rows
 * that AppHarness keeps. The shared add helper taps the list's add button and fills the started
 * AddCustomExerciseActivity. It feeds that activity a gallery video through Robolectric shadows,
 * then waits until the backend holds the row; both tests build on it. The first test adds two
 * exercises, filters with the search field, deletes one through the confirm dialog, and checks the
 * kept one and the absence of a library exercise. The second gives a stored exercise an image name
 * without an extension, then lists and deletes it.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AddCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;

/**
 * The trainer's custom exercises (ShowCustomExerciseActivity, as Settings opens it): add two
 * through the add screen (body part from the gym's list, a video from the gallery), search, delete one.
 * The list is of the trainer's own exercises, not the gym's library that the backend keeps beside them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomExercisesTest {

    @Test
    public void customExercisesAreAddedFoundBySearchAndOneIsDeleted() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        // A library exercise is stored first, so the last assertion can show the list leaves out
        // the gym's library.
        String library = Ui.libraryExercise(Ui.unique("Deadlift"), "Back");
        ShowCustomExerciseActivity a = AppHarness.launch(ShowCustomExerciseActivity.class);
        String keep = Ui.unique("Plank hold");
        String drop = Ui.unique("Crunch");
        add(a, keep, "Core", "");
        add(a, drop, "Core", "");
        assertEquals("Core", AppHarness.stored("custom-exercises", "ExerciseName", drop).get("ExerciseBodyPart"));

        // The search lists only the exercise searched for.
        a.searchEdit.setText(drop);
        // Checking size() == 1 as well as the index shows the search narrowed the list to this
        // exercise, not merely kept it.
        AppHarness.await(() -> index(a, drop) >= 0 && a.exerciseList.size() == 1);
        // Its row tells the day it was made.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertNotNull(Ui.findText(Ui.row(a.exerciseRecyclerView, index(a, drop)), "Created " + today));

        Ui.tapRow(a.exerciseRecyclerView, index(a, drop), R.id.iv_delete);
        // getLatestAlertDialog returns the dialog shown most recently, which here is the
        // confirmation the delete icon just opened.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(confirm);
        AppHarness.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Both the backend row and the in-memory list must lose the exercise; waiting on only one
        // would race the list's reload.
        AppHarness.await(() -> AppHarness.stored("custom-exercises", "ExerciseName", drop) == null && index(a, drop) < 0);
        assertNotNull(AppHarness.stored("custom-exercises", "ExerciseName", keep));

        // Without the search: the kept one is listed once, no row of the library, and no row still shows the deleted one.
        a.searchEdit.setText("");
        AppHarness.await(() -> index(a, keep) >= 0);
        View kept = Ui.shownRow(a.exerciseRecyclerView, index(a, keep));
        // 12dp converted to pixels with the display density; for example, at density 2 the
        // thumbnail must be at least 24px tall.
        assertTrue("the thumbnail (no picture given: the placeholder) is a line", kept.findViewById(R.id.exercise_thumbnail).getHeight() >= 12 * kept.getResources().getDisplayMetrics().density);
        assertNull(Ui.rowWithText(a.exerciseRecyclerView, drop));
        // A count of exactly 1 shows the kept exercise is not duplicated after the delete and
        // reload.
        assertEquals(1, a.exerciseList.stream().filter(e -> keep.equals(e.getExerciseName())).count());
        assertTrue(a.exerciseList.stream().noneMatch(e -> library.equals(e.getExerciseId())));
    }

    /** The list's add button → name, body part, description, a video picked from the gallery → save. */
    static void add(ShowCustomExerciseActivity list, String name, String bodyPart, String description) throws Exception {
        AppHarness.tap(list.addButton);
        // Launching with the intent the list recorded turns that recorded start into a live add
        // screen.
        AddCustomExerciseActivity e = AppHarness.launch(AddCustomExerciseActivity.class, Ui.awaitStarted(list, AddCustomExerciseActivity.class));
        // Body parts load asynchronously; selecting before bodyPart is present would make indexOf
        // return -1.
        AppHarness.await(() -> e.bodyPartNames.contains(bodyPart));
        e.nameInput.setText(name);
        e.bodyPartSpinner.setSelection(e.bodyPartNames.indexOf(bodyPart));
        AppHarness.type(e.descriptionInput, description);
        // The permission is granted before the tap, so it is already held when the video button is
        // handled.
        shadowOf(e.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHarness.tap(e.addVideoButton);
        // An empty await lets the source choice be shown before confirm answers it.
        AppHarness.await(() -> true);
        AppHarness.confirm();   // Gallery
        ShadowActivity.IntentForResult pick;
        // Recorded starts are taken in order until the ACTION_PICK one; any start queued before it
        // is skipped.
        do {
            pick = shadowOf(e).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // nanoTime makes each video Uri distinct, so two adds in one run never share a registered
        // stream.
        Uri video = Uri.parse("content://media/external/video/media/" + System.nanoTime());
        // The content resolver shadow serves these bytes whenever the activity opens this Uri.
        shadowOf(e.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        // The result is delivered against the pick intent itself, so the activity receives it as
        // the answer to the request it made.
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));
        // Saving is tapped only once videoPath is non-empty, meaning the picked video has been
        // taken up.
        AppHarness.await(() -> !e.videoPath.isEmpty());
        AppHarness.tap(e.saveButton);
        AppHarness.await(() -> AppHarness.stored("custom-exercises", "ExerciseName", name) != null);
    }

    /**
     * Linear search for the first exercise with an equal name; it returns -1 when there is none,
     * which callers read as "not listed".
     */
    private static int index(ShowCustomExerciseActivity a, String name) {
        for (int i = 0; i < a.exerciseList.size(); i++) {
            CustomExerciseListDO.CustomExerciseList e = a.exerciseList.get(i);
            if (name.equals(e.getExerciseName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void customExerciseWhoseImageHasNoExtensionIsListedAndDeleted() throws Exception {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = Ui.unique("Side plank");
        add(AppHarness.launch(ShowCustomExerciseActivity.class), name, "Core", "");
        // Set before the second launch, so the list loaded next carries this image value.
        AppHarness.stored("custom-exercises", "ExerciseName", name).put("ExerciseImage", "sideplank");   // as the server holds it

        // This is a fresh launch rather than the screen add used, so its rows are loaded after the
        // image change.
        ShowCustomExerciseActivity a = AppHarness.launch(ShowCustomExerciseActivity.class);
        AppHarness.tap(Ui.awaitRow(a.exerciseRecyclerView, name).findViewById(R.id.iv_delete));
        AppHarness.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The test passes when a row whose image has no extension still binds and its delete
        // reaches the backend.
        AppHarness.await(() -> AppHarness.stored("custom-exercises", "ExerciseName", name) == null);
    }
}
