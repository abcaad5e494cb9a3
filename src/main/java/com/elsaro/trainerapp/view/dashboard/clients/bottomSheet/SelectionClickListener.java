/*
 * Handles a tap on a goal or level row. It reads the row position from the tag, looks up the name
 * and id in the adapter's parallel lists, shows the name in the matching field of the host
 * CustomerInformationFormActivity, then closes the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.clients.bottomSheet;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

public class SelectionClickListener implements View.OnClickListener {

    public final GoalLevelBottomSheet.SelectionAdapter adapter;
    public SelectionClickListener(GoalLevelBottomSheet.SelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        GoalLevelBottomSheet.GoalLevelSelectionListener listener = adapter.sheet.listener;
        String name = adapter.names.get(position);
        String id = adapter.ids.get(position);
        String type = adapter.type;
        CustomerInformationFormActivity activity = (CustomerInformationFormActivity) listener;
        // Only a goal pick records its id; a level pick updates only the displayed label.
        if (type.equalsIgnoreCase("goal")) {
            activity.selectedGoalId = id;
            activity.goalInputLayout.setLabelValue(name);
        } else {
            activity.levelInputLayout.setLabelValue(name);
        }
        adapter.sheet.dismiss();

    }
}
