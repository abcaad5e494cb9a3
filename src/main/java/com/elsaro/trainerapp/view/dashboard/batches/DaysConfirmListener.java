/*
 * Confirms the days dialog. When at least one day is chosen, it turns the chosen indexes into a
 * comma-joined string of dayNames, stores it in daysSelected, shows it in daysText and closes the
 * dialog. When none is chosen, it shows a toast and the dialog stays open.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Collections;

public class DaysConfirmListener implements View.OnClickListener {
	public final AddBatchActivity activity;
	public final AlertDialog dialog;

	public DaysConfirmListener(final AddBatchActivity activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		final StringBuilder days = new StringBuilder();
		if (activity.selectedDayIndexes.size() > 0) {
			// Sorting puts the days in index order whatever order they were ticked in. For
			// example, ticking 3 and then 0 yields the name at 0 first.
			Collections.sort(activity.selectedDayIndexes);
			for (int i = 0; i < activity.selectedDayIndexes.size(); i++) {
				days.append(activity.dayNames.get(activity.selectedDayIndexes.get(i)) + ",");
			}
			// deleteCharAt removes the trailing comma left by the loop. The size check above means
			// there is always at least one comma to remove.
			activity.daysSelected = String.valueOf(days.deleteCharAt(days.length() - 1));
			activity.daysText.setText(activity.daysSelected);
			dialog.dismiss();
		} else {
			CommonUtils.showMessageToast(activity, "Select Batch Days");
		}
	}
}
