/*
 * Ties the medical history adapter's listener interface to the list activity. It only keeps a
 * reference to that activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import com.elsaro.trainerapp.view.dashboard.clients.adapters.MedicalHistoryAdapter;

public class MedicalHistoryAdapterListener implements MedicalHistoryAdapter.MedicalHistoryListener {
    public final MedicalHistoryListActivity activity;

    public MedicalHistoryAdapterListener(MedicalHistoryListActivity activity) {
        this.activity = activity;
    }
}
