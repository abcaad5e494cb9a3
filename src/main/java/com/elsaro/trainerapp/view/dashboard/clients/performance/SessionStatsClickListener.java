package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.profile.SessionStatsDO;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

/**
 * Opens the check-in list for the session row that was tapped; the row index comes from the view's
 * tag.
 */
public class SessionStatsClickListener implements View.OnClickListener {
    public final ProfileStatisticsActivity.SessionCountAdapter adapter;

        public SessionStatsClickListener(ProfileStatisticsActivity.SessionCountAdapter sessionAdapter) {
            this.adapter = sessionAdapter;
        }

        @Override
        public void onClick(View v) {
            // The tag must be an Integer set while binding; a missing tag makes the unboxing
            // throw.
            int pos = (Integer) v.getTag();
            SessionStatsDO obj = adapter.sessions.get(pos);

            Intent i = new Intent(adapter.context, TotalCheckInsActivity.class);
            i.putExtra("title", obj.getTitle());
            i.putExtra("catId", obj.getCategoryId());
            // Rows with an empty category id do not navigate; a null id would throw here instead.
            if (obj.getCategoryId().equals("")) {
                return;
            }
            i.putExtra("displayName", obj.getTitle());
            i.putExtra("customerUserId", adapter.clientId);
            adapter.outerActivity.startActivity(i);
        }
    }
