/*
 * Handles the keyboard action on a cardio row's distance field, and acts only for the last row and
 * the IME "next" action. It checks the time field, then either shows a red toast or sends time,
 * distance and calories, with the entry's record id and date, to the adapter's ShareSender through
 * sendContact. This is the same check and call as SaveCardioClickListener.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tools.r8.StringOps;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

/**
 * Listener class to listen the enter click on input field of distance of cardio log adapter
 */
public class DistanceEditorActionListener implements TextView.OnEditorActionListener {

    public final CardioLogAdapter adapter;
    public final CardioLogAdapter.CardioViewHolder holder;

    public DistanceEditorActionListener(CardioLogAdapter adapter, CardioLogAdapter.CardioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int position = (int) v.getTag();
        // Example: with 3 entries, only the field tagged 2 qualifies. Returning true there
        // consumes the action. Any other row or action returns false, so the default handling for
        // the action still runs.
        if (adapter.setLogs.size() == position + 1 && actionId == EditorInfo.IME_ACTION_NEXT) {
            SetLogDO sldo = adapter.setLogs.get(position);
            // Time is rejected when its trimmed text is empty or exactly "0". Distance and
            // calories are sent as trimmed text even when empty.
            if (StringOps.trimmedTextEqualsIgnoreCase(holder.timeField, "") || StringOps.trimmedTextEqualsIgnoreCase(holder.timeField, "0")) {
                StringOps.showColoredToast(adapter.context, R.color.red, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            } else {
                adapter.setLogService.sendContact(adapter.context, StringOps.getTrimmedText(holder.timeField), StringOps.getTrimmedText(holder.distanceField),
                        StringOps.getTrimmedText(holder.caloriesField), sldo.getRecordId(), sldo.getRecordDate());
            }
            // True is returned on both paths, including after the toast, so the action is consumed
            // even when nothing is sent.
            return true;
        }
        return false;
    }
}
