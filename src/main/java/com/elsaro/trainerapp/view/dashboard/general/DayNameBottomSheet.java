/*
 * Shows a bottom sheet where the user types a display name for a workout day and asks the host
 * workout activity to save it. Callers set the static dayName and currentName before showing the
 * sheet, and onViewCreated uses them for the title and to prefill the input. Saving casts the
 * attached listener to WorkoutExerciseDayListsActivity and passes the new name, with the
 * activity's plan id and day number, to runPlanAction.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

import java.util.Objects;

public class DayNameBottomSheet extends BottomSheetDialogFragment {

    public DayNameListener listener;
    public TextView titleView, cancelView, saveView;
    public View rootView;
    public EditText nameInput;
    /**
     * Shared across all instances; currentName must be non-null because equalsIgnoreCase is called
     * on it, and an empty value leaves the input blank.
     */
    public static String currentName, dayName;

    public DayNameBottomSheet() {//Constructor
    }

    /**
     * Resolves the listener from the parent fragment if there is one, otherwise from the activity,
     * and casts it to DayNameListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (DayNameListener) parentFragment;
        } else {
            listener = (DayNameListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.day_name_dialog, viewGroup, false);
        try {
            LinearLayout layout = rootView.findViewById(R.id.container);

            //app Font light views
            titleView = rootView.findViewById(R.id.titleView);
            nameInput = rootView.findViewById(R.id.nameInput);
            cancelView = rootView.findViewById(R.id.cancelView);
            saveView = rootView.findViewById(R.id.saveView);
            CommonUtils.applyFontLight(getContext(), titleView, cancelView, saveView);

            saveView.setOnClickListener(v -> {
                // The trimmed text is sent even when it is empty; no length or blank check is made
                // here.
                String newDayName = nameInput.getText().toString().trim();
                // The host activity renames the day through its workout API
                WorkoutExerciseDayListsActivity activity = (WorkoutExerciseDayListsActivity) listener;
                Objects.requireNonNull(activity);
                try {
                    // pendingAction is set before the call so the activity can tell which response
                    // it is handling.
                    activity.pendingAction = "changeDayName";
                    activity.runPlanAction(activity.workoutPlanId, "changeDayName", "", "", "", activity.dayNumber, newDayName, "");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                // Runs whether or not runPlanAction throws, so the sheet always closes after Save.
                dismiss();
            });

            cancelView.setOnClickListener(view -> dismiss());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Clears the listener so the sheet stops referencing its host once detached.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            titleView.setText("Enter Display Name for " + dayName);
            if (!currentName.equalsIgnoreCase("")) {
                nameInput.setText(currentName);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Declares no methods; it only marks which hosts may show this sheet, through the cast in
     * onAttach.
     */
    public interface DayNameListener {
    }
}
