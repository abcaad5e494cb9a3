/*
 * Shows one client's recorded sets for a single exercise, grouped by date. Each onResume starts a
 * request through requestRecords. Replies are handled only by the @Subscribe methods, which are
 * live between onStart and onStop: a ShowRecordExerciseDO is drawn by showRecordData, a
 * BaseResponseDO triggers a refetch, and an ErrorResponse tagged with this class offers a retry.
 * showRecordData filters the logs by setType, buckets them into RecordDate groups and hands them
 * to RecordDateAdapter. The adapter's onFilterApplied callback sends delete requests back into
 * requestRecords, so exerciseData and the intent-derived ids are shared across these steps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RecordDate;
import com.elsaro.trainerapp.model.trainer.workout.RecordLogDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.RecordDateAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.RecordExerciseListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.BaseResponseFailureCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowRecordedWorkoutListActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView headerText, clientNameText, exerciseNameText, emptyMessageText, subtitleText;
    public RecyclerView recordsRecyclerView;
    public LinearLayout addRecordLayout;

    public Intent intent = null;
    public String clientId = "", clientName = "", exerciseId = "", checkInId;
    public RecordDateAdapter adapter;
    public ShowRecordExerciseDO exerciseData = new ShowRecordExerciseDO();
    public String recordId = "", action = "", setType = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the screen's content in the recent-apps view,
        // but only on live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_show_recorded_workout_list);
        // Any failure in view lookup or extra reading is only logged, so the fields assigned after
        // the failing step keep their defaults.
        try {

            rootLayout = findViewById(R.id.root_layout);
            backButton = findViewById(R.id.btn_back_button);
            headerText = findViewById(R.id.txt_header);
            clientNameText = findViewById(R.id.txt_parent_title);
            exerciseNameText = findViewById(R.id.txt_exercises_name);
            emptyMessageText = findViewById(R.id.txt_message);
            recordsRecyclerView = findViewById(R.id.recorded_workout_list);
            addRecordLayout = findViewById(R.id.btn_add_record);
            subtitleText = findViewById(R.id.txt_sub_title);

            backButton.setOnClickListener(this);
            addRecordLayout.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            exerciseId = intent.getStringExtra("exerciseId");
            checkInId = intent.getStringExtra("checkInID");
            // setType stays "" unless the extra is present and non-empty. With "",
            // filterRecordsBySetType removes every log that has any non-empty set type.
            if (intent.getStringExtra("setType") != null && !intent.getStringExtra("setType").equalsIgnoreCase(""))
                setType = intent.getStringExtra("setType");

            CommonUtils.hideViews(addRecordLayout);
            applyFonts();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the screen returns to the foreground, for example
        // after RecordWorkoutExerciseActivity closes, so newly recorded sets appear.
        requestRecords(clientId, exerciseId, recordId, action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a progress dialog from outliving the activity when it is destroyed
        // mid-request.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so a non-sticky event posted while the screen is
        // stopped does not reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A flow of "deleteRecord" (any case) deletes recordId. Any other flow fetches the list for
     * the trainer id stored in prefs (default "0"), the client and the exercise. Replies travel
     * through the callback objects, and this class reacts to them only in the subscriber methods.
     */
    public final void requestRecords(String clientId, String exerciseID, String recordId, String flow) {
        try {
            // Hiding the empty message first keeps an earlier "No record found" from showing while
            // the new request loads.
            emptyMessageText.setVisibility(View.GONE);
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            TrainerWorkoutBo bo = new TrainerWorkoutBo(this);
            if (flow.equalsIgnoreCase("deleteRecord"))
                TrainerWorkoutBo.api.getDeleteRecordExercise(CalculatorConstants.authToken, "application/x-www-form-urlencoded", recordId).enqueue(new BaseResponseFailureCallback(bo));
            else
                TrainerWorkoutBo.api.getShowRecordExercise(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_ID", "0"), clientId, exerciseID).enqueue(new RecordExerciseListCallback(bo));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    /**
     * Removes, in place from exerciseData's list, each log whose set type is non-empty and differs
     * from setType ignoring case. Logs with a null or empty set type are kept. Example: with
     * setType "Warm Up" and logs [warm up, Working, "", Working], the result is [warm up, ""],
     * reached after two recursive restarts.
     */
    public final void filterRecordsBySetType() {
        try {
            if (exerciseData.getRecordLogs() != null && exerciseData.getRecordLogs().size() > 0) {
                for (int index = 0; index < exerciseData.getRecordLogs().size(); index++) {
                    if (exerciseData.getRecordLogs().get(index).getSetType() != null &&
                            !exerciseData.getRecordLogs().get(index).getSetType().equalsIgnoreCase("") &&
                            !exerciseData.getRecordLogs().get(index).getSetType().equalsIgnoreCase(setType)) {
                        // Removal shifts later items down one index. The method therefore recurses
                        // to start over from index 0, and break ends the current pass. Recursion
                        // depth grows by one per removed log.
                        exerciseData.getRecordLogs().remove(index);
                        filterRecordsBySetType();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    public final void applyFonts() {
        CommonUtils.applyFontRegular(this, emptyMessageText);
        CommonUtils.applyFontBold(this, exerciseNameText);
        CommonUtils.applyFontLight(this, headerText, clientNameText, subtitleText);
    }


    public final void showRecordData(ShowRecordExerciseDO data) {
        // Assigned before the try, so exerciseData is the same object as data.
        // filterRecordsBySetType then acts on this response, and the add-record extra carries it
        // even if drawing fails.
        exerciseData = data;
        try {
            clientNameText.setText(clientName);
            // The exercise name view is shown only for a non-null, non-empty name.
            if (data.getExerciseDetails().getCustomerWorkoutExercise() != null && !data.getExerciseDetails().getCustomerWorkoutExercise().equalsIgnoreCase("")) {
                CommonUtils.showViews(exerciseNameText);
                exerciseNameText.setText(data.getExerciseDetails().getCustomerWorkoutExercise());
            } else
                CommonUtils.hideViews(exerciseNameText);
            // A null log list throws here; the exception is caught and logged, and nothing more is
            // drawn.
            if (data.getRecordLogs().size() == 0) {
                CommonUtils.hideViews(recordsRecyclerView);
                CommonUtils.showViews(emptyMessageText);
                emptyMessageText.setText("No record found");
            } else {
                exerciseNameText.setText(data.getExerciseDetails().getCustomerWorkoutExercise());

                filterRecordsBySetType();
                // Checked again because filtering can remove every log, in which case the else
                // branch shows the empty message.
                if (data.getRecordLogs().size() > 0) {
                    CommonUtils.hideViews(emptyMessageText);
                    CommonUtils.showViews(recordsRecyclerView);

                    // The first bucket is seeded with the first log's date, so index 0 always
                    // lands in an existing bucket.
                    String previousRecordedDate = CommonUtils.reformatDate(data.getRecordLogs().get(0).getRecordDate(), "dd/MM/yyyy");

                    // Group the record logs by their formatted record date
                    ArrayList<RecordDate> recordDates = new ArrayList<>();
                    recordDates.add(new RecordDate(previousRecordedDate));
                    // Each log goes into the single bucket matching its formatted date, and a new
                    // bucket is created only for a date not seen before. Example: dates A, A, B, A
                    // give index 0 and 1 into A, index 2 creating B, and index 3 (A differs from
                    // previous B but already exists) into A. The result is A with three logs and B
                    // with one.
                    for (int recordIndex = 0; recordIndex < data.getRecordLogs().size(); recordIndex++) {
                        String currentRecordedDate = CommonUtils.reformatDate(data.getRecordLogs().get(recordIndex).getRecordDate(), "dd/MM/yyyy");
                        if (currentRecordedDate.equalsIgnoreCase(previousRecordedDate)) {
                            for (int index = 0; index < recordDates.size(); index++) {
                                if (recordDates.get(index).getRecordedDate().equalsIgnoreCase(currentRecordedDate))
                                    recordDates.get(index).getRecordLogDOArrayList().add(new RecordLogDO(data.getRecordLogs().get(recordIndex)));
                            }
                        } else {
                            boolean dateExists = false;
                            for (RecordDate recordDate : recordDates) {
                                if (recordDate.getRecordedDate().equalsIgnoreCase(currentRecordedDate))
                                    dateExists = true;
                            }
                            if (!dateExists)
                                recordDates.add(new RecordDate(currentRecordedDate));
                            for (int index = 0; index < recordDates.size(); index++) {
                                if (recordDates.get(index).getRecordedDate().equalsIgnoreCase(currentRecordedDate))
                                    recordDates.get(index).getRecordLogDOArrayList().add(new RecordLogDO(data.getRecordLogs().get(recordIndex)));
                            }
                            previousRecordedDate = currentRecordedDate;
                        }
                    }
                    // Buckets are kept in order of first appearance, so reversing puts the date
                    // first met last at the top. The earlier example becomes [B, A].
                    Collections.reverse(recordDates);
                    // The adapter receives the full response as well as the grouped dates and
                    // setType. Only onFilterApplied does anything: it passes the chosen recordId
                    // and action to requestRecords, so "deleteRecord" deletes that record and any
                    // other action refetches.
                    adapter = new RecordDateAdapter(this, data, clientId, clientName, new ItemActionListener() {
                        @Override
                        public void onItemChosen(View v, int position, String flow, int index) {

                        }

                        @Override
                        public void onFilterApplied(View v, String recordId, String action) {
                            requestRecords(clientId, exerciseId, recordId, action);
                        }

                        @Override
                        public void onItemToggled(View v, String exerciseId, String action, boolean isChecked) {

                        }

                        @Override
                        public void onAdvancedFilter(View v, String volume, String rpe, String setType, String reps, String weight, String recordId, String exerciseId, String details, int position, String weightUnit) {

                        }
                    }, recordDates, setType);

                    recordsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // Declares that the RecyclerView's own size does not change with adapter
                    // content, letting it skip relayout on item changes.
                    recordsRecyclerView.setHasFixedSize(true);
                    recordsRecyclerView.setAdapter(adapter);
                } else {
                    CommonUtils.hideViews(recordsRecyclerView);
                    CommonUtils.showViews(emptyMessageText);
                    emptyMessageText.setText("No record found");
                }
            }
            CommonUtils.hideViews(clientNameText);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view ids, since this activity is the click listener for both the back
        // button and the add-record layout.
        switch (view.getId()) {
            case R.id.btn_back_button:
                finish();
                break;
            case R.id.btn_add_record:
                // Without a check-in id, only a dialog appears, and its positive button just
                // dismisses it. No screen is opened.
                if (checkInId == null || checkInId.equalsIgnoreCase("")) {
                    CommonUtils.showConfirmDialogWithOptions(this, "You have to Check In First.", "CheckIn", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE)
                                dialog.dismiss();
                        }
                    }, false, false);
                } else {
                    // Overwrites the intent field that held the launching intent. The exercise
                    // name is read back from the view, and exerciseData is passed whole, holding
                    // the logs as filtered.
                    intent = new Intent(this, RecordWorkoutExerciseActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("screenType", "showRecordActivity");
                    intent.putExtra("selectExercise", exerciseNameText.getText().toString().trim());
                    intent.putExtra("workoutExercise", exerciseData);
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(ShowRecordExerciseDO showRecordExerciseDO) {
        // The progress dialog is dismissed before drawing, so it closes even if showRecordData
        // fails.
        CommonUtils.dismissProgress(this);
        try {
            showRecordData(showRecordExerciseDO);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        try {
            requestRecords(clientId, exerciseId, recordId, action);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events come from every request type, so only those tagged with this class's name
        // are handled. The retry repeats the same request using the current fields.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestRecords(clientId, exerciseId, recordId, action);
                }
            });
        }
    }
}
