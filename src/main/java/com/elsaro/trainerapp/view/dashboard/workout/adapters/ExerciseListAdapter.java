/*
 * Shows checkout exercises as rows with an optional name and best-set line, and wires each row to
 * ExerciseClickListener. The row position goes into the container's tag at bind time, and the
 * listener reads it back to fetch the exercise from the exercises list.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.CheckoutExerciseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter {

    public List<CheckoutExerciseDO> exercises;
    public Context context;
    /**
     * Holds the intent most recently built by ExerciseClickListener.
     */
    public Intent exerciseIntent;

    public ExerciseListAdapter(Context context, List<CheckoutExerciseDO> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;
        try {
            CheckoutExerciseDO exercise = exercises.get(position);
            // Both lines are hidden first so a recycled row never keeps text from another
            // exercise; each is shown again only when its value is non-null and non-empty.
            CommonUtils.hideViews(viewHolder.nameView, viewHolder.bestSetView);
            if (exercise.getExerciseName() != null && !exercise.getExerciseName().equalsIgnoreCase("")) {
                CommonUtils.showViews(viewHolder.nameView);
                viewHolder.nameView.setText(exercise.getExerciseName());
            }
            if (exercise.getBestSet() != null && !exercise.getBestSet().equalsIgnoreCase("")) {
                CommonUtils.showViews(viewHolder.bestSetView);

                viewHolder.bestSetView.setText(exercise.getBestSet());
            }

            // The tag is refreshed on every bind so a click resolves the row's current position,
            // not the one it had when the holder was created.
            viewHolder.containerLayout.setTag(position);
            viewHolder.containerLayout.setOnClickListener(new ExerciseClickListener(this));
        } catch (Exception e) {
            // A binding error is logged and the row stays as far as binding got.
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_workout_exercice_input, parent, false);
        return new ExerciseViewHolder(view);
    }

    /**
     * An inner class so the constructor can use the adapter's context for the font.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public TextView nameView, bestSetView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.container);
            nameView = itemView.findViewById(R.id.name);
            bestSetView = itemView.findViewById(R.id.bestSet);

            CommonUtils.applyFontRegular(context, nameView, bestSetView);
        }
    }
}
