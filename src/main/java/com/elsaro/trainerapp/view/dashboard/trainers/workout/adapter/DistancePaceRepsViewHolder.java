package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

// Define a custom ViewHolder to hold the row views
public class DistancePaceRepsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row holder for duration-based sets with reps, weight and duration fields.
     */
    public EditText repsInput;
    public EditText weightInput;
    public EditText durationInput;
    public ImageView weightUnitIcon;
    public ImageView alertIcon;

    public DistancePaceRepsViewHolder(@NonNull View itemView) {
        super(itemView);

        // Initialize views
        LinearLayout container = itemView.findViewById(2131363690);
        // Fields are looked up by raw numeric ids, which must match the ids generated for the
        // inflated layout.
        repsInput = itemView.findViewById(2131362459);
        weightInput = itemView.findViewById(2131363858);
        durationInput = itemView.findViewById(R.id.time_edit_text);

        weightUnitIcon = itemView.findViewById(R.id.weight_unit_icon);
        alertIcon = itemView.findViewById(R.id.alert_icon);

    }

}
