/*
 * Collects a custom exercise and hands it to the application for a background upload. onCreate
 * reads the extras, fills the form when an edited exercise is found, and asks TrainerWorkoutBo for
 * the body parts and categories. That list arrives as an EventBus event, which this activity only
 * receives between onStart and onStop. The event fills two pairs of parallel name and id lists
 * behind the spinners. Adding a video first checks the camera permission and then shows a dialog.
 * The chosen video comes back in onActivityResult and is copied into the cache. saveExercise then
 * checks the form, passes everything to AppApplication and closes the screen without waiting for
 * the upload.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Adds a trainer's custom exercise, or edits one ("mode" "edit" with "exerciseId" and the list it
 * was picked from in "exerciseData"): name, body part, category, description, tips, instructions,
 * an optional video link and a video picked from the gallery or recorded. The video is uploaded by
 * the application in the background, which reports progress and the result.
 */
public class AddCustomExerciseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * captureVideoRequestCode is also used as the request code for the camera permission, which is
     * how onRequestPermissionsResult recognises its own answer.
     */
    public final int pickVideoRequestCode = 101;
    public final int captureVideoRequestCode = 102;

    public ImageButton backButton;
    public TextView titleText, videoText;
    public EditText nameInput, descriptionInput, tipsInput, instructionsInput, videoLinkInput;
    public Spinner bodyPartSpinner, categorySpinner;
    public Button addVideoButton, saveButton;

    /**
     * Each field keeps these defaults when its extra is absent, so none is ever null. videoPath
     * stays empty until a video has been copied, and saveExercise refuses to save until then.
     */
    public String mode = "add", exerciseId = "", videoPath = "";
    /**
     * At save time this flag is sent as "0" when true and "1" when false.
     */
    public boolean isMultiExercise = false;
    /**
     * These are parallel lists: a name and its id share the same index. Index 0 of each is always
     * the "all" placeholder with an empty id, which onSuccessEvent adds before the server entries.
     */
    public ArrayList<String> bodyPartNames = new ArrayList<>(), bodyPartIds = new ArrayList<>(),
            categoryNames = new ArrayList<>(), categoryIds = new ArrayList<>();
    /**
     * The exercise being edited, found by exerciseId in the list the caller sent; null when adding.
     */
    public CustomExerciseListDO.CustomExerciseList editExercise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_exercise);
        try {
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            videoText = findViewById(R.id.videoText);
            nameInput = findViewById(R.id.nameInput);
            descriptionInput = findViewById(R.id.descriptionInput);
            tipsInput = findViewById(R.id.tipsInput);
            instructionsInput = findViewById(R.id.instructionsInput);
            videoLinkInput = findViewById(R.id.videoLinkInput);
            bodyPartSpinner = findViewById(R.id.bodyPartSpinner);
            categorySpinner = findViewById(R.id.categorySpinner);
            addVideoButton = findViewById(R.id.addVideoButton);
            saveButton = findViewById(R.id.saveButton);
            backButton.setOnClickListener(this);
            addVideoButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);

            Intent intent = getIntent();
            // Each extra replaces its default only when it is present.
            if (intent.getStringExtra("mode") != null) mode = intent.getStringExtra("mode");
            if (intent.getStringExtra("exerciseId") != null) exerciseId = intent.getStringExtra("exerciseId");
            isMultiExercise = intent.getBooleanExtra("isMultiExercise", false);
            // Edit data is used only when mode is "edit" and the list is present. The first
            // exercise whose id matches exerciseId, ignoring case, is chosen. If none matches,
            // editExercise stays null and the screen opens as "Add Exercise", but mode is still
            // "edit", so saveExercise still sends exerciseId.
            if (mode.equalsIgnoreCase("edit") && intent.getSerializableExtra("exerciseData") != null) {
                ArrayList<CustomExerciseListDO.CustomExerciseList> exercises =
                        (ArrayList<CustomExerciseListDO.CustomExerciseList>) intent.getSerializableExtra("exerciseData");
                for (CustomExerciseListDO.CustomExerciseList exercise : exercises) {
                    if (exerciseId.equalsIgnoreCase(exercise.getExerciseId())) {
                        editExercise = exercise;
                        break;
                    }
                }
            }
            if (editExercise != null) {
                titleText.setText("Edit Exercise");
                nameInput.setText(editExercise.getExerciseName());
                descriptionInput.setText(editExercise.getExerciseDescription());
                tipsInput.setText(editExercise.getExerciseTips());
                instructionsInput.setText(editExercise.getExerciseInstructions());
                videoLinkInput.setText(editExercise.getThirdPartyVideoLink());
            } else {
                titleText.setText("Add Exercise");
            }

            // Body parts and categories come back as a BodyPartCategoryListDO event.
            CommonUtils.showProgress(this);
            // The progress shown just above is dismissed by onSuccessEvent or by a matching
            // onErrorEvent.
            new TrainerWorkoutBo(this).getBodyPartCategoryExercise();
        } catch (Exception e) {
            // If any step of setup throws, the error is logged and the remaining steps are
            // skipped, so the screen can open only partly set up.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering and unregistering are paired in onStart and onStop, so the handlers below
        // never run while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            finish();
        } else if (v.getId() == R.id.addVideoButton) {
            // Recording goes through the camera app, which the system refuses while the camera
            // permission the app declares is not granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When the user answers, onRequestPermissionsResult shows the video dialog only if
                // the permission was granted; a refusal shows nothing.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, captureVideoRequestCode);
            } else {
                showAddVideoDialog();
            }
        } else if (v.getId() == R.id.saveButton) {
            saveExercise();
        }
    }

    public final void showAddVideoDialog() {
        // The Gallery and Record choices are handled by AddVideoDialogListener, which is given
        // this activity.
        CommonUtils.showConfirmDialogWithOptions(this, "Pick a video from the gallery or record a new one.",
                "Add Video", "Gallery", "Record", new AddVideoDialogListener(this), true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, so the length is checked
        // first. Only the first entry is read because only one permission was requested.
        if (requestCode == captureVideoRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAddVideoDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the pick or recording was cancelled, or no Uri came back, the method returns and any
        // video chosen earlier stays selected.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        if (requestCode == pickVideoRequestCode || requestCode == captureVideoRequestCode) {
            try {
                // A gallery pick and a recording are handled the same way: the content is copied
                // and the label shows the copy's file name.
                videoPath = copyToCache(data.getData());
                videoText.setText(new File(videoPath).getName());
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
                CommonUtils.showErrorToast(this, "The video could not be read");
            }
        }
    }

    /**
     * The upload reads a file, so the picked or recorded video is copied into the app's cache.
     */
    public final String copyToCache(Uri uri) throws Exception {
        // The cache file always has the same name, so each new video overwrites the last one. The
        // label therefore always reads "custom_exercise_video.mp4" rather than the original file
        // name.
        File file = new File(getCacheDir(), "custom_exercise_video.mp4");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        // Copies in 8192-byte chunks until read returns -1; each write uses only the bytes
        // actually read, so the last partial chunk is not padded.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Checks run in order (name, then body part, then video), and the first one that fails stops
     * the save with its own message.
     */
    public final void saveExercise() {
        String name = nameInput.getText().toString().trim();
        if (name.equalsIgnoreCase("")) {
            nameInput.setError("Enter exercise name");
            return;
        }
        // Position 0 is the placeholder, so this rejects a form where no body part was picked. It
        // also rejects -1, which the spinner returns before onSuccessEvent has given it an
        // adapter.
        if (bodyPartSpinner.getSelectedItemPosition() <= 0) {
            CommonUtils.showErrorToast(this, "Select a body part");
            return;
        }
        // A video is required in edit mode as well, because videoPath starts out empty on every
        // open.
        if (videoPath.equalsIgnoreCase("")) {
            CommonUtils.showErrorToast(this, "Add a video of the exercise");
            return;
        }
        // Because the spinner and the id list share indexes, choosing position 2 sends
        // bodyPartIds.get(2), which is the id of the second body part from the server.
        String bodyPartId = bodyPartIds.get(bodyPartSpinner.getSelectedItemPosition());
        // The category is optional: the placeholder at position 0 sends an empty id.
        String categoryId = categorySpinner.getSelectedItemPosition() > 0 ? categoryIds.get(categorySpinner.getSelectedItemPosition()) : "";
        // The application uploads in the background, shows the progress notification and tells
        // the custom exercise list when it is done; the arguments go in the order of
        // TrainerWorkoutBo.addCustomExercise.
        ((AppApplication) getApplication()).uploadExerciseVideo(name, bodyPartId, categoryId, "",
                descriptionInput.getText().toString().trim(), tipsInput.getText().toString().trim(),
                instructionsInput.getText().toString().trim(), "", "", mode.equalsIgnoreCase("edit") ? exerciseId : "", "",
                videoPath, "", isMultiExercise ? "0" : "1", videoLinkInput.getText().toString().trim());
        CommonUtils.showMessageToast(this, "Uploading " + name + "...");
        // RESULT_OK is returned as soon as the upload has been handed over, before it finishes;
        // the result of the upload is reported by the application.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO bodyPartCategoryListDO) {
        // Progress is dismissed before the lists are built, so it closes even if building them
        // throws.
        CommonUtils.dismissProgress(this);
        try {
            // The lists are cleared before they are refilled, so a repeated event does not
            // duplicate entries or shift the indexes the spinners rely on.
            bodyPartNames.clear();
            bodyPartIds.clear();
            categoryNames.clear();
            categoryIds.clear();
            bodyPartNames.add(getResources().getString(R.string.all_body_parts));
            bodyPartIds.add("");
            categoryNames.add(getResources().getString(R.string.all_categories));
            categoryIds.add("");
            for (int i = 0; i < bodyPartCategoryListDO.getBodyPartsList().size(); i++) {
                bodyPartNames.add(bodyPartCategoryListDO.getBodyPartsList().get(i).getBodyPartName());
                bodyPartIds.add(bodyPartCategoryListDO.getBodyPartsList().get(i).getBodyPartId());
            }
            for (int j = 0; j < bodyPartCategoryListDO.getCategoryList().size(); j++) {
                categoryNames.add(bodyPartCategoryListDO.getCategoryList().get(j).getCategoryName());
                // Category ids are turned into strings with String.valueOf so they fit the same
                // String list as the body part ids.
                categoryIds.add(String.valueOf(bodyPartCategoryListDO.getCategoryList().get(j).getCategoryId()));
            }
            bodyPartSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bodyPartNames));
            categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames));
            if (editExercise != null) {
                // The edited exercise is matched by name, not by id. indexOf returns -1 when the
                // name is missing, and 0 would be the placeholder, so only a value above 0 changes
                // the selection.
                int bodyPartIndex = bodyPartNames.indexOf(editExercise.getExerciseBodyPart());
                if (bodyPartIndex > 0) bodyPartSpinner.setSelection(bodyPartIndex);
                int categoryIndex = categoryNames.indexOf(editExercise.getExerciseCategory());
                if (categoryIndex > 0) categorySpinner.setSelection(categoryIndex);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Error events are shared by every screen, so only those tagged with this class name
        // dismiss the progress and show a toast here.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showErrorToast(this, response.getMessage());
        }
    }
}
