/*
 * Lists a client's sessions in a RecyclerView, each row showing the session id, time and total
 * session count. On every bind, a SessionAdapterClickListener is attached to the row's delete icon
 * and reports the id back through the ItemActionListener.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class SessionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is used as is, not copied, and must be non-null for getItemCount.
     */
    public ArrayList<ClientSessionListDO.SessionLogID> sessions;
    public Context context;
    public ItemActionListener listener;

    public SessionListAdapter(Context context, ArrayList<ClientSessionListDO.SessionLogID> sessions,ItemActionListener listener) {
        this.context = context;
        this.sessions = sessions;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SessionViewHolder viewHolder = (SessionViewHolder) holder;
        try {
            viewHolder.sessionId.setText(sessions.get(position).getSessionId());
            viewHolder.sessionTime.setText(sessions.get(position).getSessionTime());
            // The count is prefixed with a fixed label, e.g. a count of 12 shows "Total Session :
            // 12".
            viewHolder.totalSessions.setText("Total Session : "+sessions.get(position).getTotalSessionCount());
            // setOnClickListener replaces the previous listener, so each holder has just one after
            // rebinding.
            viewHolder.deleteButton.setOnClickListener(new SessionAdapterClickListener(this,viewHolder));
        } catch (Exception e) {
            // Errors are logged, not rethrown, so a failing row keeps its earlier binding for the
            // steps not reached.
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The row is inflated without attaching, and the RecyclerView adds it to the parent.
            View view = inflater.inflate(R.layout.session_log_details_list_item, parent, false);
            return new SessionViewHolder(view);
    }

    /**
     * Looks up the row's four views once per holder, so binding does no findViewById calls.
     */
    public class SessionViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionTime;
        public ImageView deleteButton;
        public TextView sessionId;
        public TextView totalSessions;

        public SessionViewHolder(View itemView) {
            super(itemView);
            sessionTime = itemView.findViewById(R.id.session_time);
            deleteButton = itemView.findViewById(R.id.delete);
            sessionId = itemView.findViewById(R.id.session_log_id);
            totalSessions = itemView.findViewById(R.id.total_sessions);
        }
    }
}
