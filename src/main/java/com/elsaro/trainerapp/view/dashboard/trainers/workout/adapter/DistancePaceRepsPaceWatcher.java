/*
 * Tints a DistancePaceRepsViewHolder's saveButton with accent_primary after every change to the
 * watched text.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import com.elsaro.trainerapp.R;

// Tints the row icon once the text changes
public class DistancePaceRepsPaceWatcher implements TextWatcher {
    /**
     * Keeps the adapter for its context and the row for the unit icon that gets tinted.
     */
    public final ExerciseSetAdapter adapterHolder;
    /**
     * The row whose saveButton is tinted; it is kept for as long as this watcher stays attached to
     * its field.
     */
    public final DistancePaceRepsViewHolder rowHolder;
    
    public DistancePaceRepsPaceWatcher(ExerciseSetAdapter adapter, DistancePaceRepsViewHolder holder) {
        this.adapterHolder = adapter;
        this.rowHolder = holder;
    }
    
    /**
     * The first two callbacks do nothing, so the tint is applied only once an edit has finished.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    
    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, even when the field ends up empty, and the tint stays applied.
        rowHolder.saveButton.setColorFilter(androidx.core.content.ContextCompat.getColor(adapterHolder.context, R.color.accent_primary));
    }
}
