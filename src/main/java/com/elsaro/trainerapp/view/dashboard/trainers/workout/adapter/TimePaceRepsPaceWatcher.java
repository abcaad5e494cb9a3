/*
 * Text watcher bound to one TimePaceRepsViewHolder. After each change it sets that holder's
 * saveButton colour filter to accent_primary, resolved from adapter.context. The other callbacks
 * are empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import com.elsaro.trainerapp.R;

/**
 * Tints the first icon of a set row whenever the note text changes.
 */
public class TimePaceRepsPaceWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    public final TimePaceRepsViewHolder fields;

    /**
     * The holder is fixed here, so this watcher tints that holder's icon whichever field it is
     * attached to.
     */
    public TimePaceRepsPaceWatcher(ExerciseSetAdapter adapter, TimePaceRepsViewHolder fields) {
        this.adapter = adapter;
        this.fields = fields;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Applied after every edit, so clearing the note keeps the tint.
        fields.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.accent_primary));
    }
}
