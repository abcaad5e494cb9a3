/*
 * Shows one row per plan day using the workout_day_item layout, with the weekday, the day's body
 * parts or a placeholder when there are none, and an optional note. The plan name, id, status and
 * screen type are held on the adapter. On each bind the adapter and the holder are passed to a new
 * OpenDayListClickListener on the row's container. DayViewHolder looks up the row's views once and
 * sets the medium font on the note, and binding errors are logged, not thrown.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class WorkoutDaysAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO> days;
    public String planName;
    public String planId;
    public String planStatus;
    /**
     * The empty default is replaced by the constructor argument, which may be null.
     */
    public String screenType = "";
    public Intent intent;

    public WorkoutDaysAdapter2(Context context, ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO> days, String planName, String planId, String planStatus, String screenType) {
        this.context = context;
        this.days = days;
        this.planName = planName;
        this.planId = planId;
        this.planStatus = planStatus;
        this.screenType = screenType;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DayViewHolder dayHolder = (DayViewHolder) holder;
        try {
            dayHolder.dayText.setText(days.get(position).getDayOfWeek());
            dayHolder.bodyPartText.setText(days.get(position).getTotalBodyPart());
            // notesText is shown with the note text when the day has a note, and hidden
            // otherwise.
            if(days.get(position).getNotes() != null && !days.get(position).getNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(dayHolder.notesText);
                dayHolder.notesText.setText("Note: " + days.get(position).getNotes());
            } else CommonUtils.hideViews(dayHolder.notesText);

            // The check reads the view rather than the model, so a null body part, which TextView
            // displays as empty text, also shows the placeholder.
            if (dayHolder.bodyPartText.getText().toString().equals("")) {
                CommonUtils.showViews(dayHolder.placeholderText);
                CommonUtils.hideViews(dayHolder.bodyPartText);
            } else {
                CommonUtils.showViews(dayHolder.bodyPartText);
                CommonUtils.hideViews(dayHolder.placeholderText);
            }

            // A new listener replaces the recycled holder's previous one on each bind.
            dayHolder.container.setOnClickListener(new OpenDayListClickListener(this, dayHolder));
        } catch (Exception e) {
            // On an exception the later steps are skipped, so visibility and the click listener
            // may stay as set for an earlier row.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.workout_day_item, viewGroup, false);
        return new DayViewHolder(view);
    }

    /**
     * Declared as an inner class so its constructor can use the adapter's context.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView dayText;
        public TextView bodyPartText, placeholderText, notesText;

        public DayViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.list_container);
            dayText = itemView.findViewById(R.id.day_text);
            bodyPartText = itemView.findViewById(R.id.body_part_text);
            placeholderText = itemView.findViewById(R.id.placeholder_text);
            notesText = itemView.findViewById(R.id.notes_text);
            CommonUtils.applyFontMedium(context, notesText);
        }
    }
}
