/*
 * Handles a tap on a cardio row's delete icon. It reads the row position from the icon's tag,
 * takes that SetLogDO from the adapter's list, and shows a confirmation dialog whose click is
 * handled by DeleteCardioConfirmListener.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Click listener to delete a particular set on a workout
 */
public class DeleteCardioClickListener implements View.OnClickListener {

    public final CardioLogAdapter adapter;

    public DeleteCardioClickListener(CardioLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag was set to the bound position in onBindViewHolder, and the cast relies on it
        // being an Integer.
        int position = (int) v.getTag();
        SetLogDO setLog = adapter.setLogs.get(position);
        CommonUtils.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set",
                "Yes", "No", new DeleteCardioConfirmListener(this, setLog));
    }
}
