/*
 * Lists the exercises on one of a client's assigned workout days and lets the trainer edit or
 * remove them. Every onResume calls loadExercises. The list and the delete confirmation both come
 * back as EventBus events, which this activity receives between onStart and onStop. pendingAction
 * records which request was sent last, so the shared BaseResponseDO handler can tell a delete from
 * anything else. A confirmed delete triggers a new load. Each load rebuilds ExerciseListAdapter
 * with this activity's client and day values and two row callbacks: one to confirm a removal and
 * one to open TrainerAddExerciseInformationActivity in edit mode.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseListAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AssignWorkoutDaysExerciseListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The exercises a client has on one assigned workout day. Each row opens the exercise, its
 * recorded sets or its log; an exercise can be removed from the client's day. Opened from a day
 * of AssignWorkoutDayPlanListActivity.
 */
public class AssignWorkoutExerciseListActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText, subtitleText, emptyText;
    public RecyclerView exerciseRecyclerView;
    public ExerciseListAdapter exerciseAdapter;
    /**
     * The same list instance is handed to every adapter; each load clears it and refills it.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> exercises = new ArrayList<>();

    /**
     * Each extra replaces its empty default only when present. The check-in id is read from the
     * extra key "checkInID".
     */
    public String clientId = "", clientName = "", workoutDay = "", workoutDayValue = "", checkInId = "", clientType = "";
    /**
     * "load" or "delete": tells the BaseResponseDO handler which request it answers, and what a
     * retry repeats.
     */
    public String pendingAction = "load";
    public String pendingExerciseId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_workout_exercise_list);
        try {
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            subtitleText = findViewById(R.id.subtitleText);
            emptyText = findViewById(R.id.emptyText);
            exerciseRecyclerView = findViewById(R.id.exerciseRecyclerView);
            backButton.setOnClickListener(this);

            Intent intent = getIntent();
            if (intent.getStringExtra("clientId") != null) clientId = intent.getStringExtra("clientId");
            if (intent.getStringExtra("clientName") != null) clientName = intent.getStringExtra("clientName");
            if (intent.getStringExtra("workoutDay") != null) workoutDay = intent.getStringExtra("workoutDay");
            if (intent.getStringExtra("workoutDayValue") != null) workoutDayValue = intent.getStringExtra("workoutDayValue");
            if (intent.getStringExtra("checkInID") != null) checkInId = intent.getStringExtra("checkInID");
            if (intent.getStringExtra("clientType") != null) clientType = intent.getStringExtra("clientType");

            titleText.setText(workoutDay);
            subtitleText.setText(clientName);
            exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so sets recorded on the screens opened from a row show here.
        loadExercises();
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
        }
    }

    public final void loadExercises() {
        // pendingAction is set before the request goes out. A later BaseResponseDO is then not
        // taken for a delete, and the list itself arrives as its own event type.
        pendingAction = "load";
        CommonUtils.showProgress(this);
        TrainerWorkoutBo bo = new TrainerWorkoutBo(this);
        // The request goes through the static api with the auth token, the client and the day
        // value. The callback is given a TrainerWorkoutBo built with this activity.
        TrainerWorkoutBo.api.getTrainerAssignWorkoutDaywiseExerciseList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", clientId, workoutDayValue)
                .enqueue(new AssignWorkoutDaysExerciseListCallback(bo));
    }

    public final void deleteExercise(String customerWorkoutId) {
        // pendingAction is set before the request so that onSuccessEvent(BaseResponseDO) reloads
        // the list once the delete is confirmed.
        pendingAction = "delete";
        pendingExerciseId = customerWorkoutId;
        CommonUtils.showProgress(this);
        new TrainerWorkoutBo(this).deleteExercise(customerWorkoutId, clientId);
    }

    @Subscribe
    public void onSuccessEvent(AssignWorkoutDaysExerciseListDO workoutDaysExerciseListDO) {
        // Progress is dismissed before the list is rebuilt, so it closes even if building the
        // adapter throws.
        CommonUtils.dismissProgress(this);
        try {
            exercises.clear();
            // A null exercise list is treated as empty, which shows the empty text instead of the
            // list.
            if (workoutDaysExerciseListDO.getCustomerWorkoutExercise() != null) {
                exercises.addAll(workoutDaysExerciseListDO.getCustomerWorkoutExercise());
            }
            if (exercises.size() == 0) {
                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(exerciseRecyclerView);
            } else {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(exerciseRecyclerView);
            }
            // A new adapter is built on every load with the response and this screen's client and
            // day values, so each row callback sees the current values.
            exerciseAdapter = new ExerciseListAdapter(this, exercises, clientId, clientName, workoutDay, workoutDayValue,
                    workoutDaysExerciseListDO, checkInId, true, new ItemActionListener() {
                @Override
                public void onFilterApplied(View view, String customerWorkoutId, String type) {
                    // The row's remove action: confirmed first, then taken off the client's day.
                    CommonUtils.showConfirmDialogWithOptions(AssignWorkoutExerciseListActivity.this,
                            "Are you sure you want to delete this Exercise?", "Delete", "Yes", "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // BUTTON_POSITIVE is the "Yes" choice. Any other choice only
                                    // closes the dialog and deletes nothing.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        deleteExercise(customerWorkoutId);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }, true, false);
                }

                @Override
                public void onAdvancedFilter(View view, String exerciseId, String exerciseName, String logOnlyTime, String bodyPart,
                                             String sequence, String customerWorkoutId, String roundUnit, String setType,
                                             int position, String notes) {
                    // The row's edit action opens the exercise information of this client's day.
                    Intent intent = new Intent(AssignWorkoutExerciseListActivity.this, TrainerAddExerciseInformationActivity.class);
                    // These extras match the keys TrainerAddExerciseInformationActivity reads. The
                    // sequence goes as a String, which that screen parses, and the day value goes
                    // as "selectDay".
                    intent.putExtra("mode", "edit");
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("exerciseId", exerciseId);
                    intent.putExtra("exerciseName", exerciseName);
                    intent.putExtra("customerWorkoutId", customerWorkoutId);
                    intent.putExtra("selectDay", workoutDayValue);
                    intent.putExtra("sequenceForEdit", sequence);
                    intent.putExtra("setType", setType);
                    intent.putExtra("notes", notes);
                    // When that screen closes, onResume reloads this list, so the edit shows up.
                    startActivity(intent);
                }
            });
            exerciseRecyclerView.setAdapter(exerciseAdapter);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        CommonUtils.dismissProgress(this);
        // Only a delete causes a reload; any other BaseResponseDO just dismisses the progress.
        if (pendingAction.equalsIgnoreCase("delete")) {
            loadExercises();
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class name are handled, because other screens post errors
        // on the same bus.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showErrorToast(this, response.getMessage());
        }
    }
}
