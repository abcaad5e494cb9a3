/*
 * Of the three watchers on this row type, this one tints saveButton with accent_primary, while the
 * name and reps watchers use colorPrimary and colorAccent, so the last field edited sets the
 * shade. The colour is resolved through the adapter's context on every edit, and beforeTextChanged
 * and onTextChanged are empty.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import com.elsaro.trainerapp.R;

// Tints the row icon once the text changes
public class ExerciseNameTimeTimeWatcher implements TextWatcher {
    /**
     * Keeps the adapter for its context and the row for the icon that gets tinted.
     */
    public final ExerciseSetAdapter adapterHolder;
    public final ExerciseNameTimeViewHolder rowHolder;
    
    public ExerciseNameTimeTimeWatcher(ExerciseSetAdapter adapter, ExerciseNameTimeViewHolder holder) {
        this.adapterHolder = adapter;
        this.rowHolder = holder;
    }
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    
    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit, including clearing the field, applies the same tint, and it is never removed
        // on later edits.
        rowHolder.saveButton.setColorFilter(androidx.core.content.ContextCompat.getColor(adapterHolder.context, R.color.accent_primary));
    }
}
