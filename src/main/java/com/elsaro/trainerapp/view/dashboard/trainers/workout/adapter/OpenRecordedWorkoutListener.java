/*
 * Opens ShowRecordedWorkoutListActivity for the exercise in a clicked row. It builds the intent
 * from the adapter's client id, client name and check-in id, plus the row's exerciseId view and
 * the exercise's set type. Rows whose set type is null or "8" open nothing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowRecordedWorkoutListActivity;

public class OpenRecordedWorkoutListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final int position;
    public final ExerciseListAdapter.ExerciseViewHolder viewHolder;

    public OpenRecordedWorkoutListener(ExerciseListAdapter exerciseListAdapter, int position,
                                       ExerciseListAdapter.ExerciseViewHolder viewHolder) {
        this.adapter = exerciseListAdapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        // The null check must come before equalsIgnoreCase, which would otherwise be called on
        // null.
        if (adapter.exercises.get(position).getSetType() == null)
            return;
        else if (adapter.exercises.get(position).getSetType().equalsIgnoreCase("8")) {
            // Set type "8" is compared ignoring case and also returns without starting any screen.
            return;
        } else {
            // The intent is kept in the adapter's shared launchIntent field, so each click
            // replaces the one built before.
            adapter.launchIntent = new Intent(adapter.context, ShowRecordedWorkoutListActivity.class);
            adapter.launchIntent.putExtra("clientId",adapter.clientId);
            adapter.launchIntent.putExtra("clientName",adapter.clientName);
            // Only exerciseId comes from the row's view holder, through StringOps.putTextExtra;
            // every other extra comes from adapter fields or the exercise at position.
            StringOps.putTextExtra(viewHolder.exerciseId, adapter.launchIntent, "exerciseId");
            adapter.launchIntent.putExtra("checkInID",adapter.checkInId);
            adapter.launchIntent.putExtra("setType",adapter.exercises.get(position).getSetType());

            adapter.context.startActivity(adapter.launchIntent);
        }
    }
}
