/*
 * Opens the add-medical-history screen in edit mode for the tapped row, passing the customer id,
 * the mode "EDIT" and the record's id as extras.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;
import com.elsaro.trainerapp.view.dashboard.clients.AddMedicalHistoryActivity;

public class MedicalHistoryEditListener implements View.OnClickListener {
    public final MedicalHistoryAdapter adapter;

    public MedicalHistoryEditListener(MedicalHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row index as an Integer, used to index the adapter's own list.
        int pos = (int) v.getTag();
        MedicalHistoryListDO data = adapter.medicalHistoryList.get(pos);
        Intent intent = new Intent(adapter.context, AddMedicalHistoryActivity.class);
        intent.putExtra("customerId", adapter.customerId);
        intent.putExtra("MODE", "EDIT");
        intent.putExtra("medicalId", data.getId());
        // Only the record id is passed, not the record itself, and the screen is started from the
        // adapter's context.
        adapter.context.startActivity(intent);
    }
}
