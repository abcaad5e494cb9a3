/*
 * Handles the buttons of the dialog that confirms a set type change on AddSetBottomSheet. It
 * changes the sheet's fields through host.owner and the static exerciseSets list the sheet holds.
 * On confirm it counts the sets that have a non-empty record id. If there are none, it replaces
 * the list with three empty sets and refreshes the sheet directly. Otherwise it shows a progress
 * dialog and starts one deleteSet request per recorded set, with the sheet as the listener, and
 * deletingAllSets stays true.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.List;

/**
 * On confirm, applies the chosen set type and resets the sets or deletes the recorded ones; on
 * cancel, keeps the old set type.
 */
public class SetResetListener implements DialogInterface.OnClickListener {

    public final AddSetBottomSheet.SetDialogHost host;
    /**
     * Index into setTypeValues of the type picked in the spinner.
     */
    public final int setIndex;

    public SetResetListener(AddSetBottomSheet.SetDialogHost host, int setIndex) {
        this.host = host;
        this.setIndex = setIndex;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The chosen set type is applied only here; cancelling keeps the old one.
            host.owner.selectedSetType = host.owner.setTypeValues.get(setIndex);
            AddSetBottomSheet sheet = host.owner;
            // The counters are reset before counting, so values from an earlier change do not
            // carry over.
            sheet.deletingAllSets = true;
            sheet.recordedSetCount = 0;
            sheet.pendingDeleteCount = 0;
            List<ExerciseSet> sets = AddSetBottomSheet.exerciseSets;
            if (sets != null && sets.size() > 0) {
                for (int index = 0; index < AddSetBottomSheet.exerciseSets.size(); index++) {
                    if (AddSetBottomSheet.exerciseSets.get(index).getRecordId() != null && !AddSetBottomSheet.exerciseSets.get(index).getRecordId().equalsIgnoreCase("")) {
                        sheet.recordedSetCount = sheet.recordedSetCount + 1;
                    }
                }
            }
            // With no recorded sets, no deleteSet request is needed; for example, three unsaved
            // sets are replaced with three new empty ones.
            if (sheet.recordedSetCount == 0) {
                AddSetBottomSheet.exerciseSets.clear();
                for (int index = 0; index < 3; index++) {
                    ExerciseSet exerciseSet = new ExerciseSet();
                    AddSetBottomSheet.exerciseSets.add(exerciseSet);
                }
                // Cleared again because this path starts no deletions.
                sheet.deletingAllSets = false;
                sheet.pendingDeleteCount = 0;
                sheet.showFieldsForSetType(sheet.selectedSetType);
                sheet.refreshSetsList();
            } else {
                // Shown once before all the delete requests started below.
                CommonUtils.showProgressWithMessage(sheet.getContext(), "Please wait...", Boolean.FALSE);
                List<ExerciseSet> recordedSets = AddSetBottomSheet.exerciseSets;
                if (recordedSets != null && recordedSets.size() > 0) {
                    for (int index = 0; index < AddSetBottomSheet.exerciseSets.size(); index++) {
                        if (AddSetBottomSheet.exerciseSets.get(index).getRecordId() != null && !AddSetBottomSheet.exerciseSets.get(index).getRecordId().equalsIgnoreCase("")) {
                            // A new TrainerWorkoutBo is made for each recorded set; for example,
                            // two recorded sets out of three give two deleteSet calls, each
                            // reporting to the sheet.
                            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(sheet.getContext());
                            trainerWorkoutBo.listener = sheet;
                            trainerWorkoutBo.deleteSet(AddSetBottomSheet.exerciseSets.get(index).getRecordId(), AddSetBottomSheet.workoutId);
                        }
                    }
                }
            }
            dialogInterface.dismiss();
        } else {
            // The spinner goes back to the set type that is kept.
            host.owner.setTypeSpinner.setSelection(host.owner.setTypeValues.indexOf(host.owner.selectedSetType));
            dialogInterface.cancel();
        }
    }
}
