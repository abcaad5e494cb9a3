/*
 * Handles a tap on an operations row by reading the row position from the view's tag and passing
 * it, with the operation id and current pdfAllowed, to the adapter listener's sendSchedule.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.View;

import com.elsaro.trainerapp.model.diet.DietPlanOperationsDO;

public class OperationClickListener implements View.OnClickListener {

    public final DietOperationsSheet.OperationsAdapter adapter;

    public OperationClickListener(DietOperationsSheet.OperationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        final DietPlanOperationsDO dietPlanOperationsDO = adapter.operations.get(position);
        // A row with a null or empty id or name is ignored, so nothing runs and the sheet stays
        // open.
        if (dietPlanOperationsDO.getOperationId() != null
                && !dietPlanOperationsDO.getOperationId().equalsIgnoreCase("")
                && dietPlanOperationsDO.getOperationName() != null && !dietPlanOperationsDO.getOperationName().equalsIgnoreCase("")) {

            adapter.listener.sendSchedule(v.getContext(), dietPlanOperationsDO.getOperationId(), position, DietOperationsSheet.pdfAllowed);
        }
    }
}
