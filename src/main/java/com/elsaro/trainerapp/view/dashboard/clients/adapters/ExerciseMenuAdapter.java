/*
 * Lists analysis menu entries given as plain label strings and picks an icon for each label. Each
 * row gets an AnalysisMenuClickListener, which later reads the label back to decide which screen
 * to open. The adapter also holds the customer id, client type and a shared intent field that the
 * listener fills in before launching. Each row's loading spinner is hidden on bind before any
 * other step runs.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class ExerciseMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> items;
    /**
     * Written by AnalysisMenuClickListener on each click, so it holds only the most recently built
     * intent.
     */
    public Intent intent;
    public String clientType;
    public String customerUserId;

    public ExerciseMenuAdapter(Context context, List<String> items, String customerUserId, String clientType) {
        this.context = context;
        this.customerUserId = customerUserId;
        this.items = items;
        this.clientType = clientType;
    }

    public class ExerciseMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public ImageView iconView;
        public SpinKitView spinner;
        public LinearLayout container;

        public ExerciseMenuViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.mainContainer);
            iconView = view.findViewById(R.id.featureImg);
            spinner = view.findViewById(R.id.notificationFeatureImg);
            labelView = view.findViewById(R.id.featureLbl);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_exercise_menu, parent, false);

        return new ExerciseMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ExerciseMenuViewHolder holder = (ExerciseMenuViewHolder) viewHolder;
        try {
            CommonUtils.hideViews(holder.spinner);
            // Labels are matched exactly and case-sensitively. The text shown is the item string
            // itself, which the click listener reads back, so both switch tables must use the same
            // strings. A null item throws here, and the catch below logs it.
            switch (items.get(position)) {
                case "Workout Analysis":
                case "Weight Training Analysis":
                case "Exercise Analysis":
                // Running shares the workout icon with the three labels above it.
                case "Running Analysis":
                    holder.iconView.setImageResource(R.drawable.ic_analysis_workout);
                    holder.labelView.setText(items.get(position));
                    break;
                case "Yoga Analysis":
                    holder.iconView.setImageResource(R.drawable.ic_analysis_yoga);
                    holder.labelView.setText(items.get(position));
                    break;
                case "Cardio Analysis":
                    holder.iconView.setImageResource(R.drawable.ic_analysis_cardio);
                    holder.labelView.setText(items.get(position));
                    break;
                case "Exercise Volume Graphs":
                    holder.iconView.setImageResource(R.drawable.ic_analysis_volume);
                    holder.labelView.setText(items.get(position));
                    break;
                case "Weekly Diet Analysis":
                    holder.iconView.setImageResource(R.drawable.ic_analysis_diet);
                    holder.labelView.setText(items.get(position));
                    break;
            }
            // A fresh listener is created on each bind and tied to this holder. It reads the label
            // at click time rather than the position.
            holder.container.setOnClickListener(new AnalysisMenuClickListener(ExerciseMenuAdapter.this, holder));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
