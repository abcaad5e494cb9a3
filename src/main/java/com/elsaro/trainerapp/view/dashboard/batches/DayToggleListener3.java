/*
 * Keeps AddBatchActivity.selectedDayIndexes in step with the checkbox for day index 3: checking
 * adds 3 to the list and unchecking removes the first 3 found.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class DayToggleListener3 implements CompoundButton.OnCheckedChangeListener {
	public final AddBatchActivity activity;
	public final CheckBox checkBox;

	public DayToggleListener3(final AddBatchActivity activity, final CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		final int index = 3;
		// The state is read from the stored checkBox, not from the callback arguments.
		boolean checked = checkBox.isChecked();
		if (checked) {
			activity.selectedDayIndexes.add(index);
		} else {
			int position = activity.selectedDayIndexes.indexOf(index);
			// indexOf gives a position, and the int overload of remove deletes by position, not by
			// value.
			activity.selectedDayIndexes.remove(position);
		}
	}
}
