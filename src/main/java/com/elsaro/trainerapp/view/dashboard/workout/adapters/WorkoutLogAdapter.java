/*
 * Lists logged workout exercises by name, with optional sets, reps and time. Each name is tappable
 * and opens its log through ExerciseLogClickListener. That listener reads this adapter's public
 * fields when tapped, so changes to them take effect on the next tap.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.WorkoutDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class WorkoutLogAdapter extends RecyclerView.Adapter<WorkoutLogAdapter.WorkoutLogViewHolder> {

    /**
     * showDetails controls both the details row here and whether ExerciseLogClickListener sends
     * sets, reps and time along with isPersonalized; the other two flags are only passed on.
     */
    public boolean showDetails = false, performanceFlow = false, makeSilentCall = false;
    public String clientId;
    public List<WorkoutDO> workouts;
    public Context context;
    /**
     * May be null, in which case ExerciseLogClickListener leaves out the check-in extra.
     */
    public String checkInId;

    public WorkoutLogAdapter(Context context, List<WorkoutDO> workouts, String clientId,
                             String checkInId, boolean showDetails, boolean performanceFlow, boolean makeSilentCall) {
        this.workouts = workouts;
        this.context = context;
        this.checkInId = checkInId;
        this.clientId = clientId;
        this.showDetails = showDetails;
        this.performanceFlow = performanceFlow;
        this.makeSilentCall = makeSilentCall;
    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * An inner class, so it can use the adapter's context when applying fonts.
     */
    public class WorkoutLogViewHolder extends RecyclerView.ViewHolder {

        public TextView exerciseName;
        public LinearLayout detailsLayout;
        public TextView timeValue, repsValue, setsValue;
        public TextView setsLabel, repsLabel, timeLabel;

        public WorkoutLogViewHolder(View view) {
            super(view);
            detailsLayout = view.findViewById(R.id.info_container);
            LinearLayout layout1 = view.findViewById(R.id.time_container);
            timeValue = view.findViewById(R.id.timeValue);
            timeLabel = view.findViewById(R.id.time_label);
            LinearLayout layout2 = view.findViewById(R.id.reps_container);
            repsValue = view.findViewById(R.id.repsValue);
            repsLabel = view.findViewById(R.id.reps_label);
            LinearLayout layout3 = view.findViewById(R.id.sets_container);
            setsValue = view.findViewById(R.id.setsValue);
            setsLabel = view.findViewById(R.id.sets_label);
            exerciseName = view.findViewById(R.id.exercise_name);
            // The name and labels use the regular font, while the three values are bold.
            CommonUtils.applyFontRegular(context, exerciseName);
            CommonUtils.applyFontRegular(context, repsLabel, setsLabel, timeLabel);
            CommonUtils.applyFontBold(context, setsValue, timeValue, repsValue);
        }
    }

    @Override
    public WorkoutLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringOps.inflateView(parent, R.layout.recycle_item_workout_log, parent, false);
        return new WorkoutLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkoutLogAdapter.WorkoutLogViewHolder holder, int position) {
        try {
            WorkoutDO workoutDO = workouts.get(position);
            // ExerciseLogClickListener uses both this position tag and the workout captured below,
            // and both point to the same row.
            holder.exerciseName.setTag(position);
            holder.exerciseName.setText(workouts.get(position).getCustomerWorkoutExercise());
            holder.exerciseName.setOnClickListener(new ExerciseLogClickListener(this, workoutDO));
            // The else branch hides details explicitly so a recycled row never keeps another row's
            // numbers.
            if (showDetails) {
                CommonUtils.showViews(holder.detailsLayout);
                holder.setsValue.setText(workoutDO.getCustomerWorkoutExerciseSets());
                holder.repsValue.setText(workoutDO.getCustomerWorkoutExerciseReps());
                holder.timeValue.setText(workoutDO.getCustomerWorkoutExerciseTime());
            } else {
                CommonUtils.hideViews(holder.detailsLayout);
            }
        } catch (Exception e) {
            // A failure is only logged, leaving the row as far as it was bound.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
