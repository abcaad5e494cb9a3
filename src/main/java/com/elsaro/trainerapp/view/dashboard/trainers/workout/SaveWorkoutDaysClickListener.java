/*
 * Checks the days chosen in the days-plan dialog and, if their number matches dayCount, submits
 * the plan assignment. Selected day indexes are sorted and mapped through dayName into a
 * comma-separated string. That string and the trimmed date are stored on the activity and sent
 * with planId and selectedOption to TrainerWorkoutBo.assignWorkoutPlan. A wrong count keeps the
 * dialog open and shows a snackbar instead.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.Collections;

public class SaveWorkoutDaysClickListener implements View.OnClickListener {
    public final WorkoutDaysPlanListActivity activity;
    public final String dayCount;
    public final EditText dateInput;
    public final RelativeLayout layout;
    public final AlertDialog dialog;

    public SaveWorkoutDaysClickListener(WorkoutDaysPlanListActivity activity, String dayCount,
                                        EditText dateInput, AlertDialog dialog, RelativeLayout layout) {
        this.activity = activity;
        this.dayCount = dayCount;
        this.dateInput = dateInput;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        try {
            StringBuilder selectedDays = new StringBuilder();

            // dayCount must parse as an integer; a non-numeric value throws NumberFormatException,
            // which the catch below only logs. For example, dayCount "3" with selections [2, 0, 1]
            // passes this check.
            if (activity.selectedItems.size() == Integer.parseInt(dayCount)) {
                // Sorting puts the names in day order, so [2, 0, 1] produces the names for 0, 1
                // and 2 in that order.
                Collections.sort(activity.selectedItems);

                for (int i = 0; i < activity.selectedItems.size(); i++) {
                    selectedDays.append(activity.dayName.get(activity.selectedItems.get(i)) + ",");
                }

                // Removes the trailing comma the loop leaves, so "Mon,Wed," becomes "Mon,Wed".
                activity.selectedDaysText = String.valueOf(selectedDays.deleteCharAt(selectedDays.length() - 1));
                activity.planDate = dateInput.getText().toString().trim();

                dialog.dismiss();

                // Records on the activity which operation is in progress before the progress
                // indicator shows and the request starts.
                activity.operation = "assignWorkout";

                CommonUtils.showProgress(activity);

                TrainerWorkoutBo bo = new TrainerWorkoutBo(activity);
                bo.assignWorkoutPlan("", activity.planId, activity.selectedDaysText, activity.planDate, activity.selectedOption);
            } else {
                // On a count mismatch the raw indexes are still written to selectedDaysText, so
                // [0, 2] becomes "0, 2".
                activity.selectedDaysText = activity.selectedItems.toString().replace("[", "").replace("]", "");

                // isSpecialYogaBuild is tested before isSpecialTherapyBuild, so when both
                // resources are "1" the yoga wording is shown.
                if (activity.getResources().getString(R.string.isSpecialYogaBuild).equalsIgnoreCase("1")) {
                    CommonUtils.showSnackbar(layout, "Select " + dayCount + " yoga days", Snackbar.LENGTH_SHORT);
                } else if (activity.getResources().getString(R.string.isSpecialTherapyBuild).equalsIgnoreCase("1")) {
                    CommonUtils.showSnackbar(layout, "Select " + dayCount + " therapy days", Snackbar.LENGTH_SHORT);
                } else {
                    CommonUtils.showSnackbar(layout, "Select " + dayCount + " workout days", Snackbar.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            // Any exception here, including a bad dayCount, is only logged and shows the user no
            // message.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
