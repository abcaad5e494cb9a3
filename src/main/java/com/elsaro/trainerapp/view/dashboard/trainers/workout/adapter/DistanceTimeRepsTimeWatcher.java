/*
 * Marks a DistanceTimeRepsViewHolder row as edited by tinting its saveButton mes_text_red once
 * each text change completes. The colour is resolved with ContextCompat against the adapter's
 * context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

/**
 * Turns the save icon of a DistanceTimeRepsViewHolder row red after any edit to an attached field.
 */
public class DistanceTimeRepsTimeWatcher implements TextWatcher {
    public final ExerciseSetAdapter adapter;
    /**
     * The row is fixed at construction, so the tint always lands on this holder's icon.
     */
    public final DistanceTimeRepsViewHolder holder;

    public DistanceTimeRepsTimeWatcher(ExerciseSetAdapter adapter, DistanceTimeRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Empty, along with onTextChanged; the watcher keeps no state.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The tint is applied again on every change, whatever the new text is.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.mes_text_red));
    }
}
