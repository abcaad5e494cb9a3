/*
 * Edits the sets, reps, time and notes of one exercise and saves them to a plan day or to a
 * client's day. onCreate reads the extras. When a list named "exerciseInformation" is passed, it
 * looks up the exercise by name to get its id, body part and saved values. saveExercise requires a
 * sets value and sends one addTrainerWorkoutExercise request. The reply comes back as an EventBus
 * event between onStart and onStop: success closes the screen, and an error tagged with this class
 * shows a toast.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The sets, reps, time and notes of one exercise, added to a plan day or to a client's day. Opened
 * from the exercise search list with the exercise's name and the list it was picked from, or from
 * a client's day list in edit mode with the exercise's ids.
 */
public class TrainerAddExerciseInformationActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView exerciseNameText, bodyPartText;
    public EditText setsInput, repsInput, timeInput, notesInput;
    public Button saveButton;

    /**
     * Each field keeps its empty default when its extra is absent, so the save request never sends
     * null.
     */
    public String mode = "add", workoutPlanId = "", workoutPlanName = "", selectDay = "", exerciseName = "", clientId = "",
            exerciseId = "", customerWorkoutId = "", setType = "", notes = "";
    /**
     * Stays 1 unless a sequence is passed, either as a String or as an int.
     */
    public int sequenceForEdit = 1;
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exercises = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_add_exercise_information);
        try {
            backButton = findViewById(R.id.backButton);
            exerciseNameText = findViewById(R.id.exerciseNameText);
            bodyPartText = findViewById(R.id.bodyPartText);
            setsInput = findViewById(R.id.setsInput);
            repsInput = findViewById(R.id.repsInput);
            timeInput = findViewById(R.id.timeInput);
            notesInput = findViewById(R.id.notesInput);
            saveButton = findViewById(R.id.saveButton);
            backButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);

            Intent intent = getIntent();
            if (intent.getStringExtra("mode") != null) mode = intent.getStringExtra("mode");
            if (intent.getStringExtra("workoutPlanId") != null) workoutPlanId = intent.getStringExtra("workoutPlanId");
            if (intent.getStringExtra("workoutPlanName") != null) workoutPlanName = intent.getStringExtra("workoutPlanName");
            if (intent.getStringExtra("selectDay") != null) selectDay = intent.getStringExtra("selectDay");
            if (intent.getStringExtra("exerciseName") != null) exerciseName = intent.getStringExtra("exerciseName");
            if (intent.getStringExtra("clientId") != null) clientId = intent.getStringExtra("clientId");
            if (intent.getStringExtra("exerciseId") != null) exerciseId = intent.getStringExtra("exerciseId");
            if (intent.getStringExtra("customerWorkoutId") != null) customerWorkoutId = intent.getStringExtra("customerWorkoutId");
            if (intent.getStringExtra("setType") != null) setType = intent.getStringExtra("setType");
            if (intent.getStringExtra("notes") != null) notes = intent.getStringExtra("notes");
            // The search list sends the sequence as an int, the client's day list as a string.
            if (intent.getStringExtra("sequenceForEdit") != null) {
                // A value that is not a number throws NumberFormatException. The catch logs it,
                // and the rest of setup, including the exercise lookup, is skipped.
                sequenceForEdit = Integer.parseInt(intent.getStringExtra("sequenceForEdit"));
            } else {
                sequenceForEdit = intent.getIntExtra("sequenceForEdit", 1);
            }
            // Only the search list sends this list. From a client's day the list stays empty, the
            // loop below does nothing, and exerciseId keeps the value from its extra.
            if (intent.getSerializableExtra("exerciseInformation") != null) {
                exercises = (ArrayList<BodyPartCategoryExerciseListDO.ExerciseList>) intent.getSerializableExtra("exerciseInformation");
            }

            // The search list sends only the name: the exercise is the row of that name in the list.
            for (BodyPartCategoryExerciseListDO.ExerciseList exercise : exercises) {
                // The name is compared after trimming and ignoring case, and the first match wins.
                // The matched row's id replaces exerciseId, and a null value leaves its input
                // empty.
                if (exercise.getCustomerWorkoutExercise() != null && exercise.getCustomerWorkoutExercise().trim().equalsIgnoreCase(exerciseName)) {
                    exerciseId = exercise.getCustomerWorkoutExerciseId();
                    bodyPartText.setText(exercise.getCustomerWorkoutExerciseBodyPart());
                    if (exercise.getCustomerWorkoutExerciseSets() != null) setsInput.setText(exercise.getCustomerWorkoutExerciseSets());
                    if (exercise.getCustomerWorkoutExerciseReps() != null) repsInput.setText(exercise.getCustomerWorkoutExerciseReps());
                    if (exercise.getCustomerWorkoutExerciseTime() != null) timeInput.setText(exercise.getCustomerWorkoutExerciseTime());
                    break;
                }
            }
            exerciseNameText.setText(exerciseName);
            // notes is empty unless passed, so adding a new exercise starts with empty notes.
            notesInput.setText(notes);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
        } else if (v.getId() == R.id.saveButton) {
            saveExercise();
        }
    }

    public final void saveExercise() {
        String sets = setsInput.getText().toString().trim();
        // Sets are compared as text, so an empty value and exactly "0" are rejected, while a value
        // such as "00" is accepted.
        if (sets.equalsIgnoreCase("") || sets.equalsIgnoreCase("0")) {
            setsInput.setError("Enter sets");
            return;
        }
        CommonUtils.showProgressWithMessage(this, "Please wait...", false);
        // Same order as the add of the exercise search screen: a plan id adds to the plan day,
        // otherwise the exercise goes to the client's day.
        new TrainerWorkoutBo(this).addTrainerWorkoutExercise(workoutPlanId, exerciseId,
                repsInput.getText().toString().trim(), sets, timeInput.getText().toString().trim(), "", selectDay,
                String.valueOf(sequenceForEdit), customerWorkoutId, "", "", "", "", "", clientId, selectDay, setType,
                notesInput.getText().toString().trim());
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO addExerciseInfoDO) {
        // Any AddExerciseInfoDO posted while this activity is registered is taken as its own save:
        // the progress closes and the screen finishes.
        CommonUtils.dismissProgress(this);
        CommonUtils.showMessageToast(this, exerciseName + " has been saved");
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Errors are shared across screens, so only those tagged with this class name close the
        // progress and show a toast.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showErrorToast(this, response.getMessage());
        }
    }
}
