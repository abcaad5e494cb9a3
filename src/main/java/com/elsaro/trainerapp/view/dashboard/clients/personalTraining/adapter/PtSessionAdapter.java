/*
 * Fills a RecyclerView with personal-training session cards, each showing a session's title and
 * record time. PtSubscriptionSessionListActivity creates it with the session list from a loaded
 * response. The holder caches its two text views when it is created, and binding either sets their
 * text or hides them.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;

import java.util.List;

public class PtSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PtSubscriptionSessionListDO.PTSession> sessions;

    public PtSessionAdapter(Context context, List<PtSubscriptionSessionListDO.PTSession> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is held by reference.
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only SessionViewHolder instances.
        // Errors while binding are logged.
        SessionViewHolder viewHolder = (SessionViewHolder) holder;
        try {
            PtSubscriptionSessionListDO.PTSession current = sessions.get(position);
            // Blank or whitespace-only values hide the view. Each view is made visible first,
            // so a recycled holder shows a later item's value.
            viewHolder.titleText.setVisibility(View.VISIBLE);
            // Because of trim, a title such as "   " counts as blank, so the view is hidden rather
            // than showing spaces.
            if (current.getTitle() != null && !current.getTitle().trim().equalsIgnoreCase(""))
                viewHolder.titleText.setText(current.getTitle());
            else
                hideViews(viewHolder.titleText);
            viewHolder.recordTimeText.setVisibility(View.VISIBLE);
            if (current.getRecordTime() != null && !current.getRecordTime().trim().equalsIgnoreCase(""))
                viewHolder.recordTimeText.setText(current.getRecordTime());
            else
                hideViews(viewHolder.recordTimeText);
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_session_item, parent, false);
        return new SessionViewHolder(itemView);
    }

    public class SessionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, recordTimeText;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            recordTimeText = itemView.findViewById(R.id.recordTimeText);
        }
    }
}
