/*
 * Opens TotalCheckInsActivity for a tapped session row: the row index comes from the view's tag,
 * the session from the adapter's list, and its title, category id and the adapter's client id go
 * into the intent, which the adapter's outer activity starts.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.profile.SessionStatsDO;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

public class SessionStatsClickListener implements View.OnClickListener {
    public final ProfileStatisticsActivity.SessionCountAdapter adapter;

        public SessionStatsClickListener(ProfileStatisticsActivity.SessionCountAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // The tag must hold an Integer row index, or this cast throws.
            int position = (Integer) v.getTag();
            SessionStatsDO session = adapter.sessions.get(position);

            Intent intent = new Intent(adapter.context, TotalCheckInsActivity.class);
            intent.putExtra("title", session.getTitle());
            intent.putExtra("catId", session.getCategoryId());
            // A session with an empty category id stops here, so no screen opens.
            if (session.getCategoryId().equals("")) {
                return;
            }
            intent.putExtra("displayName", session.getTitle());
            intent.putExtra("customerUserId", adapter.clientId);
            adapter.outerActivity.startActivity(intent);
        }
    }
