/*
 * Opens the exercise log screen for one exercise row, but only after a check-in exists. Without a
 * check-in id it shows an alert instead. When one is present it copies the holder's exercise
 * fields and the adapter's client and check-in ids into an Intent for ExerciseLogActivity and
 * starts it from the adapter context.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class StartExerciseLogClickListener implements View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final ExerciseListAdapter.ExerciseViewHolder exerciseHolder;

    public StartExerciseLogClickListener(ExerciseListAdapter adapter, ExerciseListAdapter.ExerciseViewHolder exerciseHolder) {
        this.adapter = adapter;
        this.exerciseHolder = exerciseHolder;
    }

    @Override
    public void onClick(View v) {
            // A null or empty checkInId blocks logging. The alert text is the string resource when
            // AppApplication.onlineTrainingAppEnabled is true, and the inline message otherwise.
            if (adapter.checkInId == null || adapter.checkInId.equalsIgnoreCase("")){
                CommonUtils.showConfirmDialogWithOptions(
                        adapter.context,
                        AppApplication.onlineTrainingAppEnabled
                                ? adapter.context.getResources().getString(R.string.strERRTrainerCheckIn)
                                : "Please click on Check In button to start adding records/logs",
                        "Alert",
                        "Ok",
                        "",
                        new CancelDialogListener(this),
                        false,
                        false);
                // Returning here means no activity is started until the user has checked in.
                return;
            }
        // The holder's exercise id, name, sets, reps, time and weight views are copied into extras
        // through StringOps.putTextExtra, one extra per key.
        Intent i = new Intent(adapter.context, ExerciseLogActivity.class);
        StringOps.putTextExtra(exerciseHolder.exerciseId, i, "excerciseId");
        StringOps.putTextExtra(exerciseHolder.exerciseName, i, "title");
        i.putExtra("clientId", adapter.clientId);
        // The flags below are fixed for this entry point and do not depend on the row.
        i.putExtra("isPersonalized", true);
        i.putExtra("performanceFlow", false);
        i.putExtra("makeSilentCall", false);
        StringOps.putTextExtra(exerciseHolder.sets, i, "sets");
        StringOps.putTextExtra(exerciseHolder.reps, i, "reps");
        StringOps.putTextExtra(exerciseHolder.time, i, "time");
        StringOps.putTextExtra(exerciseHolder.weight, i, "weight");

        if (adapter.checkInId != null) {
            i.putExtra("checkInID", adapter.checkInId);
        }
        // The details view is switched off for logs opened from this list.
        i.putExtra("canViewDetails", false);
        adapter.context.startActivity(i);
    }
}
