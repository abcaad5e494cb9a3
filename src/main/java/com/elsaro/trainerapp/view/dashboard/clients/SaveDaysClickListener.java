/*
 * Validates and saves the training days chosen in a dialog on the client list screen. The chosen
 * day indexes in activity.selectedDayIndexes must number exactly daysRequired. When they do, they
 * are turned into a comma-separated list of day names, the start date is read, and a workout plan
 * assignment is sent for the selected clients. Otherwise a snackbar asks for the right number of
 * days, worded by the app's mode resources. Any exception is logged, and the state stays as far as
 * it had got.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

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

public class SaveDaysClickListener implements View.OnClickListener {
    public final String daysRequired;
    public final EditText startDateField;
    public final AlertDialog dialog;
    public final RelativeLayout layout;
    public final ClientsListActivity activity;

    public SaveDaysClickListener(ClientsListActivity activity, String daysRequired, EditText startDateField, AlertDialog dialog, RelativeLayout layout) {
        this.activity = activity;
        this.daysRequired = daysRequired;
        this.startDateField = startDateField;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        try {
            StringBuilder builder = new StringBuilder();
            // A daysRequired that is not a number makes parseInt throw, and the catch below only
            // logs it.
            if (activity.selectedDayIndexes.size() == Integer.parseInt(daysRequired)) {
                // get selected days name and create a comma separated list of selected days
                Collections.sort(activity.selectedDayIndexes);
                for (int i = 0; i < activity.selectedDayIndexes.size(); i++) {
                    builder.append(activity.dayNames.get(activity.selectedDayIndexes.get(i)) + ",");
                }
                // Removes the trailing comma. With zero days required and none chosen the builder
                // is empty, so deleteCharAt(-1) throws and the catch logs it before anything else
                // is assigned.
                activity.selectedDays = String.valueOf(builder.deleteCharAt(builder.length() - 1));
                // The trimmed start date text is stored both as selectedDate and as notes, and
                // notes is what goes to assignWorkoutPlan.
                activity.notes = activity.selectedDate = startDateField.getText().toString().trim();
                dialog.dismiss();
                CommonUtils.showProgress(activity);
                new TrainerWorkoutBo(activity).assignWorkoutPlan(activity.selectedIds, activity.planId,
                        activity.selectedDays, activity.notes, "");
            } else {
                // On a count mismatch, selectedDays holds the raw indexes instead of names. For
                // example, [4, 1] becomes "4, 1".
                activity.selectedDays = activity.selectedDayIndexes.toString().replace("[", "").replace("]", "");
                // Yoga mode is checked before physiotherapy mode, so if both resources are "1" the
                // yoga wording wins. If neither is "1", the workout wording is used.
                if (activity.getResources().getString(R.string.yoga_mode).equalsIgnoreCase("1")) {
                    CommonUtils.showSnackbar(layout, "Select " + daysRequired + " yoga days", Snackbar.LENGTH_SHORT);
                } else if (activity.getResources().getString(R.string.physiotherapy_mode).equalsIgnoreCase("1")) {
                    CommonUtils.showSnackbar(layout, "Select " + daysRequired + " therapy days", Snackbar.LENGTH_SHORT);
                } else {
                    CommonUtils.showSnackbar(layout, "Select " + daysRequired + " workout days", Snackbar.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
