/*
 * Marks a DistanceSecondaryRepsViewHolder row as edited by tinting its save icon accent_primary
 * after any text change. Only afterTextChanged acts, and the other two callbacks are left empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Any edit to the watched field, even clearing it, tints weightUnitIcon. Nothing in this watcher
 * restores the original colour.
 */
public class DistanceSecondaryRepsDistanceWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    /**
     * The holder is fixed at construction, so the tint always goes to this holder's saveButton,
     * whichever field the watcher is attached to.
     */
    public final DistanceSecondaryRepsViewHolder holder;

    public DistanceSecondaryRepsDistanceWatcher(ExerciseSetAdapter adapter, DistanceSecondaryRepsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * No work happens before or during the change; all of it waits for afterTextChanged.
     */
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public void afterTextChanged(Editable editable) {
        // The colour is resolved against the adapter's context on every change.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
