/*
 * Reacts to the PDF checkbox on an operations row: it stores the new state in the sheet's static
 * pdfAllowed as "1" or "0" and forwards the row to the adapter listener's sendSchedule.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.widget.CompoundButton;

import com.elsaro.trainerapp.model.diet.DietPlanOperationsDO;

public class OperationCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DietOperationsSheet.OperationsAdapter adapter;
    public final DietOperationsSheet.OperationsAdapter.OperationViewHolder holder;

    public OperationCheckListener(DietOperationsSheet.OperationsAdapter adapter, DietOperationsSheet.OperationsAdapter.OperationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the Integer position set in onBindViewHolder; unboxing fails if no tag was
        // set.
        final int position = (int) buttonView.getTag();
        final DietPlanOperationsDO dietPlanOperationsDO = adapter.operations.get(position);

        // Reads the holder's checkbox rather than isChecked; the flag is written before
        // sendSchedule so that call sees the new value.
        if (holder.checkBox.isChecked()) {
            DietOperationsSheet.pdfAllowed = "1";

            adapter.listener.sendSchedule(buttonView.getContext(), dietPlanOperationsDO.getOperationId(), position, DietOperationsSheet.pdfAllowed);
        } else {
            DietOperationsSheet.pdfAllowed = "0";

            adapter.listener.sendSchedule(buttonView.getContext(), dietPlanOperationsDO.getOperationId(), position, DietOperationsSheet.pdfAllowed);
        }
    }
}
