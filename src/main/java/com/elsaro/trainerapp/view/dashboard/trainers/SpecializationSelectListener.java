/*
 * Confirm handler for the specialization picker dialog. It copies the adapter's selected ids and
 * names into the edit screen's hidden id field and visible label, then closes the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.adapters.ServiceListAdapter;

public class SpecializationSelectListener implements View.OnClickListener {
    public final TrainerProfileEditActivity activity;
    public final ServiceListAdapter item;
    public final AlertDialog dialog;

    public SpecializationSelectListener(TrainerProfileEditActivity activity, ServiceListAdapter item, AlertDialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the ids text decides the branch; the names are copied just when the ids are
        // non-empty.
        if (!item.selectedIdsText.equalsIgnoreCase("")) {
            // Square brackets are removed from both texts, so a value such as "[3, 7]" is stored
            // as "3, 7" and the names become a plain comma list.
            activity.mSpecialisationServiceIds.setText(item.selectedIdsText.replace("[", "").replace("]", ""));
            activity.mSpecialisationText.setText(item.selectedNamesText.replace("[", "").replace("]", ""));
        } else {
            // With nothing selected, the ids field is cleared and the label is
            // reset.
            activity.mSpecialisationServiceIds.setText("");
            activity.mSpecialisationText.setText("Select Specialization");
        }
        // Dismissal happens on both branches, so confirming always closes the picker.
        dialog.dismiss();
    }
}
