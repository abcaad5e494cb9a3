/*
 * Binds a list of daily tracks to rows inflated from workout_day_item, one row per entry. Each
 * DailyTrackViewHolder looks up its views once and applies the light font to both action labels.
 * On bind the adapter fills in the day and body part text and hides the check icon. The first
 * action always gets a DislikeClickListener, and the second gets a LikeClickListener only when the
 * track has round info. Both listeners receive this adapter and the holder, and any exception
 * during binding is logged instead of thrown.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.List;

public class DailyTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Read by index on every bind and by getItemCount; a null list fails in getItemCount with a
     * NullPointerException.
     */
    public List<TrainerWorkoutListDO.WorkoutPlanList.DailyTrack> dailyTracks;
    public ItemActionListener listener;

    public DailyTrackAdapter(Context context, List<TrainerWorkoutListDO.WorkoutPlanList.DailyTrack> dailyTracks, ItemActionListener listener) {
        this.context = context;
        this.dailyTracks = dailyTracks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dailyTracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast sits outside the try, so a holder not made by onCreateViewHolder throws
        // ClassCastException rather than being logged.
        final DailyTrackViewHolder dayHolder = (DailyTrackViewHolder) holder;
        try {
            // Hidden on every bind because holders are recycled and nothing in this adapter shows
            // the icon.
            CommonUtils.hideViews(dayHolder.checkIcon);
            dayHolder.dayText.setText(dailyTracks.get(position).getCustomerWorkoutDay());
            dayHolder.bodyPartText.setText(dailyTracks.get(position).getTotalBodyPart());

            CommonUtils.showViews(dayHolder.actionsLayout, dayHolder.firstActionText);
            // A fresh listener is set on each bind, replacing whatever the recycled holder carried
            // from its earlier row.
            dayHolder.firstActionText.setOnClickListener(new DislikeClickListener(this, dayHolder));

            // The second action and its like listener are set only when a track has round info;
            // otherwise the action is hidden and its listener cleared.
            if(dailyTracks.get(position).getDayRoundInfo() != null && dailyTracks.get(position).getDayRoundInfo().size() > 0) {
                CommonUtils.showViews(dayHolder.actionsLayout, dayHolder.secondActionText);
                dayHolder.secondActionText.setOnClickListener(new LikeClickListener(this, dayHolder));
            } else {
                CommonUtils.hideViews(dayHolder.secondActionText);
                // Clearing matters for recycled holders: a row without round info would otherwise
                // keep the like listener from a previous row that had it.
                dayHolder.secondActionText.setOnClickListener(null);
            }

        } catch (Exception e) {
            // An exception stops the remaining steps, so the row may keep views and listeners left
            // from an earlier bind.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.workout_day_item, viewGroup, false);
        return new DailyTrackViewHolder(view);
    }

    public class DailyTrackViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView bodyPartText;
        public ImageView checkIcon;
        public LinearLayout actionsLayout;
        public TextView firstActionText, secondActionText;

        public DailyTrackViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.list_container);
            dayText = itemView.findViewById(R.id.day_text);
            bodyPartText = itemView.findViewById(R.id.body_part_text);
            checkIcon = itemView.findViewById(R.id.check_icon);
            actionsLayout = itemView.findViewById(R.id.actions_layout);
            firstActionText = itemView.findViewById(R.id.first_action_text);
            secondActionText = itemView.findViewById(R.id.second_action_text);
            // Fonts are set once per holder here rather than on each bind.
            CommonUtils.applyFontLight(context, firstActionText, secondActionText);
        }
    }
}
