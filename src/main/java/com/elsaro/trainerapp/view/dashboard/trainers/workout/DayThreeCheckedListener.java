/*
 * Ties a checkbox to day 3 in the activity's shared selectedItems list, adding the Integer 3 when
 * it is checked and removing 3 when it is unchecked.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class DayThreeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final WorkoutDaysPlanListActivity activity;
    public final CheckBox checkBox;



    public DayThreeCheckedListener(WorkoutDaysPlanListActivity workoutDaysPlanListActivity, CheckBox checkBox)
    {
        this.activity = workoutDaysPlanListActivity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        if (checkBox.isChecked()) {
            activity.selectedItems.add(Integer.valueOf(3));
        }
        else {
            // indexOf gives the position of the first 3, and remove(int) drops exactly that one
            // position. If 3 had been added more than once, the other copies are kept.
            int indexPosition = activity.selectedItems.indexOf(Integer.valueOf(3));
            activity.selectedItems.remove(indexPosition);
        }
    }

}
