/*
 * Handles a tap on a session row of DetailedStatsActivity.SessionsAdapter and opens the matching
 * detail screen. The row index comes from the tapped view's tag and the session is read from the
 * adapter's list; a null or empty check-in id does nothing. Titled sessions open ExercisesActivity
 * when their type is empty or EXERCISES and OtherFitnessDetailsActivity otherwise, while untitled
 * sessions open TrackWOActivity. Every route also forwards the adapter's clientId, makeSilentCall
 * and performanceFlow.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

/**
 * Holds the adapter so each tap reads its current list together with its activity, context and
 * flags.
 */
public class SessionClickListener implements View.OnClickListener {

    public final DetailedStatsActivity.SessionsAdapter adapter;

    public SessionClickListener(DetailedStatsActivity.SessionsAdapter sessionAdapter) {
        this.adapter = sessionAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set when the row was bound; a missing or other tag throws
        // here.
        int position = (int) v.getTag();
        if (this.adapter.list.get(position).getCheckedInId() != null) {
            String checkInID = this.adapter.list.get(position).getCheckedInId();
            if (!checkInID.equals("")) {
                // An empty title sends the tap to TrackWOActivity with showRecordedAlert set and
                // the body-part id as both id and categoryId; a null title throws here.
                if (!this.adapter.list.get(position).getTitle().equals("")) {
                    // A null type fails this test and falls to the else branch, as does any type
                    // other than empty or EXERCISES.
                    if (this.adapter.list.get(position).getType() != null &&
                            (this.adapter.list.get(position).getType().equals("") || this.adapter.list.get(position).getType().equals("EXERCISES"))) {
                        // performanceFlow is put twice; the later value, the adapter's flag,
                        // replaces the true set first, since Intent extras keep one value per key.
                        this.adapter.activity.startActivity(new Intent(this.adapter.context, ExercisesActivity.class)
                                .putExtra("checkInID", this.adapter.list.get(position).getCheckedInId())
                                .putExtra("categoryType", this.adapter.list.get(position).getType())
                                .putExtra("ids", this.adapter.list.get(position).getBodyPartId())
                                .putExtra("performanceFlow", true)
                                .putExtra("clientId", this.adapter.clientId)
                                .putExtra("makeSilentCall", this.adapter.makeSilentCall)
                                .putExtra("performanceFlow", this.adapter.performanceFlow));

                    } else {
                        // This branch passes the session's own check-in id. It also sends a
                        // null type as "".
                        this.adapter.activity.startActivity(new Intent(this.adapter.context, OtherFitnessDetailsActivity.class)
                                .putExtra("checkInID", this.adapter.list.get(position).getCheckedInId())
                                .putExtra("name", this.adapter.list.get(position).getTitle())
                                .putExtra("image", this.adapter.list.get(position).getImage())
                                .putExtra("categoryType",
                                        (this.adapter.list.get(position).getType() != null ? this.adapter.list.get(position).getType() : ""))
                                .putExtra("categoryId", this.adapter.list.get(position).getCatId())
                                .putExtra("performanceFlow", true)
                                .putExtra("clientId", this.adapter.clientId)
                                .putExtra("makeSilentCall", this.adapter.makeSilentCall)
                                .putExtra("performanceFlow", this.adapter.performanceFlow));
                    }
                } else
                    this.adapter.activity.startActivity(new Intent(this.adapter.context, TrackWOActivity.class)
                            .putExtra("checkInID", this.adapter.list.get(position).getCheckedInId())
                            .putExtra("showRecordedAlert", true)
                            .putExtra("Route", this.adapter.list.get(position).getType())
                            .putExtra("id", this.adapter.list.get(position).getBodyPartId())
                            .putExtra("name", this.adapter.list.get(position).getTitle())
                            .putExtra("image", this.adapter.list.get(position).getImage())
                            .putExtra("categoryType", this.adapter.list.get(position).getType())
                            .putExtra("categoryId", this.adapter.list.get(position).getBodyPartId())
                            .putExtra("performanceFlow", true)
                            .putExtra("clientId", this.adapter.clientId)
                            .putExtra("makeSilentCall", this.adapter.makeSilentCall)
                            .putExtra("performanceFlow", this.adapter.performanceFlow));
            }
        }
    }
}
