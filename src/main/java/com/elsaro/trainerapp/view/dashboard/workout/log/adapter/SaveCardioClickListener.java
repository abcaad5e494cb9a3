/*
 * Handles a tap on a cardio row's status icon. It reads the row position from the icon's tag,
 * checks the row's time field, and either shows a red toast or sends the row's time, distance and
 * calories, with the entry's record id and date, to the adapter's ShareSender through sendContact.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.view.View;
import android.widget.Toast;

import com.android.tools.r8.StringOps;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Click listener to save time, distance or calories of a set performed
 */
public class SaveCardioClickListener implements View.OnClickListener {

    public final CardioLogAdapter adapter;
    public final CardioLogAdapter.CardioViewHolder holder;

    public SaveCardioClickListener(CardioLogAdapter adapter, CardioLogAdapter.CardioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tapped icon's tag, but the fields are read from the holder
        // captured at bind time.
        int position = (int) v.getTag();
        SetLogDO sldo = adapter.setLogs.get(position);
        // Time is rejected when its trimmed text is empty or exactly "0". Distance and calories
        // are not checked and may be sent empty.
        if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeField, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeField, "0")) {
            StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        } else {
            // The record id and date come from the SetLogDO, and all three text values come from
            // the row's fields.
            adapter.setLogService.sendContact(adapter.context, StringOps.getTrimmedText(holder.timeField), StringOps.getTrimmedText(holder.distanceField),
                    StringOps.getTrimmedText(holder.caloriesField), sldo.getRecordId(), sldo.getRecordDate());
        }
    }
}
