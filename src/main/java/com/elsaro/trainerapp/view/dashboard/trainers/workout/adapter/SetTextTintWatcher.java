/*
 * Tints the holder's save button orange after every edit to the text it watches; the other two
 * TextWatcher callbacks do nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

public class SetTextTintWatcher implements TextWatcher {

    public final ExerciseSetAdapter adapter;
    public final TimeSpeedViewHolder holder;

    public SetTextTintWatcher(ExerciseSetAdapter adapter, TimeSpeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Fires for programmatic setText as well as typing, and nothing here clears the tint
        // again.
        holder.saveButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.orange_default));
    }
}
