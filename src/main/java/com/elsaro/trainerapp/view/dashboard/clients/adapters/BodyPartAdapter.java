/*
 * Shows one row per body-part session with its name, a count, and a colour bar. The screen type
 * string fixed at construction decides two things: the word after the count and whether each row's
 * icon is hidden. Rows are bound from the sessions list by position. Any exception during binding
 * is logged and not rethrown, so a failing row keeps whatever its holder showed before.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class BodyPartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<WorkoutReportDO.BodyPartSession> sessions;
    public String screenType;

    public BodyPartAdapter(Context context, ArrayList<WorkoutReportDO.BodyPartSession> sessions, String exerciseList, String screenType) {
        this.context = context;
        this.sessions = sessions;
        this.screenType = screenType;
    }

    /**
     * Fonts are applied once when the holder is created, using the adapter's context, and are not
     * reapplied on each bind.
     */
    public class BodyPartViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorBar, icon;
        public TextView bodyPartName, sessionCount;

        public BodyPartViewHolder(View view) {
            super(view);
            LinearLayout container = view.findViewById(R.id.container);
            colorBar = view.findViewById(R.id.color_bar);
            bodyPartName = view.findViewById(R.id.body_part_name);
            sessionCount = view.findViewById(R.id.session_count);
            icon = view.findViewById(R.id.icon);

            CommonUtils.applyFontLight(context, bodyPartName);
            CommonUtils.applyFontMedium(context, sessionCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_body_part, parent, false);

        return new BodyPartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BodyPartViewHolder holder = (BodyPartViewHolder) viewHolder;
        try {
            holder.bodyPartName.setText(sessions.get(position).getBodyPartName());
            // A trimmed, case-insensitive wtAnalysis labels the count as Check-Ins; every other
            // screen type, cardioAnalysis and runningAnalysis included, shows Sessions. For
            // example, 5 sessions on wtAnalysis display as "5 Check-Ins". A null screenType throws
            // here, and the catch logs it after the name has already been set.
            if (screenType.trim().equalsIgnoreCase("wtAnalysis")) {
                holder.sessionCount.setText(sessions.get(position).getCustomerSessions() + " Check-Ins");
            } else {
                holder.sessionCount.setText(sessions.get(position).getCustomerSessions() + " Sessions");
            }

            // A colour code of 0 counts as unset and is replaced with opaque black; any other int
            // is used directly as an ARGB colour.
            if (sessions.get(position).getColorCode() != 0)
                holder.colorBar.setBackgroundColor(sessions.get(position).getColorCode());
            else
                holder.colorBar.setBackgroundColor(Color.parseColor("#000000"));
            // Since screenType is fixed for the adapter, every row of a cardioAnalysis list hides
            // its icon. This comparison ignores case but, unlike the one above, does not trim.
            if (screenType.equalsIgnoreCase("cardioAnalysis")) {
                CommonUtils.hideViews(holder.icon);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
