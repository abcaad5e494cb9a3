/*
 * Confirms the weekday and start date chosen for a plan. When exactly daysRequired weekdays are
 * ticked, the indices in the activity's selectedWeekDays are sorted and turned into a comma-joined
 * list of day names from weekDayNames. That list and the date go into the activity, and the dialog
 * is dismissed before clients are loaded. Otherwise it leaves a plain index list in extraFilter
 * and shows a snackbar asking for that many days. The snackbar wording comes from the is_yoga and
 * is_physio resource flags.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Collections;

public class GymClientsSelectionConfirmListener implements View.OnClickListener {
    public final GymClientsActivity activity;
    public final AlertDialog dialog;
    public final String daysRequired;
    public final String clientIds;
    public final String planId;
    public final EditText dateField;
    public final RelativeLayout rootLayout;

    public GymClientsSelectionConfirmListener(GymClientsActivity activity, String daysRequired, EditText dateField,
                                              AlertDialog dialog, String clientIds, String planId,
                                              RelativeLayout rootLayout) {
        this.activity = activity;
        this.daysRequired = daysRequired;
        this.dateField = dateField;
        this.dialog = dialog;
        this.clientIds = clientIds;
        this.planId = planId;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onClick(View v) {
        // daysRequired must parse as an int, or Integer.parseInt throws NumberFormatException.
        StringBuilder selectedDay = new StringBuilder();
        // Clients are loaded only once exactly the required number of days is selected
        if (activity.selectedWeekDays.size() == Integer.parseInt(daysRequired)) {
            // Sorting fixes the day order whatever order the boxes were ticked in. For example,
            // [3, 1] becomes [1, 3], which gives the names at indices 1 and 3, then 3.
            Collections.sort(activity.selectedWeekDays);
            for (int i = 0; i < activity.selectedWeekDays.size(); i++) {
                selectedDay.append(activity.weekDayNames.get(activity.selectedWeekDays.get(i))).append(",");

            }

            // Each name adds a trailing comma, so the last character is dropped. For example,
            // "A,B," becomes "A,B".
            selectedDay = selectedDay.deleteCharAt(selectedDay.length() - 1);

            activity.extraFilter = String.valueOf(selectedDay);

            // scheduledDate keeps the untrimmed text, while loadClients below gets the trimmed
            // value.
            activity.scheduledDate = dateField.getText().toString();

            dialog.dismiss();
            // The clientIds and planId passed to this listener are used here, not the activity's
            // own fields.
            activity.loadClients(activity.searchQuery, activity.pageNumber, activity.filterCode,
                    activity.actionType, activity.planStatus, clientIds, planId,
                    activity.extraFilter, activity.planFilter, dateField.getText().toString().trim(), activity.batchId);
        } else {
            // The bracket-stripped list text keeps its separators. For example, [1, 3] becomes "1,
            // 3", as raw indices rather than day names.
            activity.extraFilter = activity.selectedWeekDays.toString().replace("[", "").replace("]", "");

            // is_yoga is checked before is_physio, so if both are "1", the yoga wording wins.
            if (activity.getResources().getString(R.string.is_yoga).equalsIgnoreCase("1")) {
                CommonUtils.showSnackbar(rootLayout, "Select " + daysRequired + " yoga days", Snackbar.LENGTH_SHORT);
            } else if (activity.getResources().getString(R.string.is_physio).equalsIgnoreCase("1")) {
                CommonUtils.showSnackbar(rootLayout, "Select " + daysRequired + " therapy days", Snackbar.LENGTH_SHORT);
            } else {
                CommonUtils.showSnackbar(rootLayout, "Select " + daysRequired + " workout days", Snackbar.LENGTH_SHORT);
            }

        }
    }
}
