package com.elsaro.trainerapp.view.dashboard.clients.session.adapter;

import android.view.View;

/**
 * Forwards a delete tap to the adapter's listener, identifying the row by the session id text
 * shown in the holder rather than by adapter position.
 */
public class SessionAdapterClickListener implements View.OnClickListener {
    public final SessionListAdapter.SessionViewHolder holder;
    public final SessionListAdapter adapter;

    public SessionAdapterClickListener(SessionListAdapter adapter, SessionListAdapter.SessionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The id is read from the bound TextView at click time, so it reflects whatever row the
        // recycled holder currently shows.
        adapter.listener.onFilterApplied(view, holder.sessionId.getText().toString(),"delete");
    }
}
