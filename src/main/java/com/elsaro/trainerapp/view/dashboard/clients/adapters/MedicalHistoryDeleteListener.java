/*
 * Handles a tap on a medical-history row's delete control by sending an asynchronous delete
 * request for that record. Before sending, it records the row position and an in-progress flag on
 * the hosting list activity and shows a progress message, then enqueues the call with a callback
 * built around a repository for that activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryAdapterListener;
import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryListActivity;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.GenericLoggingCallbackAlt;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

public class MedicalHistoryDeleteListener implements View.OnClickListener {
    public final MedicalHistoryAdapter adapter;

    public MedicalHistoryDeleteListener(MedicalHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row index as an Integer, or the unboxing cast fails.
        int pos = (int) v.getTag();
        // The activity is reached through the adapter's listener, which must be a
        // MedicalHistoryAdapterListener.
        MedicalHistoryListActivity activity = ((MedicalHistoryAdapterListener) adapter.listener).activity;
        activity.deletePosition = pos;
        activity.deleteInProgress = true;

        CommonUtils.showProgressWithMessage(activity, "Please wait...", true);

        ProfileRepository repository = new ProfileRepository(activity);
        // The record id comes from the activity's own list, so that list must line up with the
        // adapter's row positions.
        String medicalId = activity.medicalHistories.get(pos).getId();
        String customerId = activity.customerId;
        // Falls back to "0" when no trainer id is stored.
        String trainerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");

        // The request runs asynchronously, and this method returns as soon as it is enqueued.
        ProfileRepository.profileApi.deleteMEdHistroy(CalculatorConstants.authToken, "application/x-www-form-urlencoded", trainerId, customerId, medicalId).enqueue(new GenericLoggingCallbackAlt(repository));
    }
}
