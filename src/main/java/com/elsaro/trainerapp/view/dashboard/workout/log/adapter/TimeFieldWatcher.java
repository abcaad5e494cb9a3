/*
 * Re-tints a cardio row's status icon every time its time text changes. CardioLogAdapter attaches
 * one per bind, passing itself for the context and the row's holder for the icon. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Listener class to listen the changes in the time input field of cardio log adapter
 */
public class TimeFieldWatcher implements TextWatcher {

    public final CardioLogAdapter adapter;
    public final CardioLogAdapter.CardioViewHolder holder;

    public TimeFieldWatcher(CardioLogAdapter adapter, CardioLogAdapter.CardioViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // colorPrimaryDark is the tint onBindViewHolder gives a row with no record id, so editing
        // time makes the row match that look until the next bind.
        holder.statusIcon.setColorFilter(ContextCompat.getColor(adapter.context, R.color.colorPrimaryDark));
    }
}
