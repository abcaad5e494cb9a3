/*
 * Bottom sheet with three spinners for time, calories and distance units. Its unit lists are
 * static and must be filled before the view is created, since onViewCreated binds them to the
 * spinners and preselects index 1 in each. Save copies each non-placeholder choice into the
 * selected fields, pushes them into the host ExerciseLogActivity and relabels its column headers,
 * then dismisses. The host reference is taken in onAttach and cleared in onDetach.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class UnitPickerSheet extends BottomSheetDialogFragment {
    public TextView titleText, timeLabel, caloriesLabel, distanceLabel;
    public Button cancelButton, saveButton;
    public Spinner timeSpinner, caloriesSpinner, distanceSpinner;

    /**
     * Static, so every instance of the sheet shares the same lists.
     */
    public static ArrayList<String> timeUnits, distanceUnits, caloriesUnits;
    /**
     * Each keeps its previous value when its spinner still shows the placeholder, so a first save
     * with all placeholders leaves them empty.
     */
    public String selectedTimeUnit = "", selectedDistanceUnit = "", selectedCaloriesUnit = "";
    /**
     * Typed as UnitPickerListener, but the save handler casts it to ExerciseLogActivity, so only
     * that host works with the save button.
     */
    public UnitPickerListener listener;

    /**
     * Declares no methods; the host only has to implement it to pass the cast in onAttach.
     */
    public interface UnitPickerListener {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity, and whichever is used must
        // implement UnitPickerListener, or the cast throws ClassCastException.
        if (getParentFragment() != null) listener = (UnitPickerListener) getParentFragment();
        else listener = (UnitPickerListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_unit_picker, container, false);
        try {
            titleText = view.findViewById(R.id.textView1);
            timeLabel = view.findViewById(R.id.textView4);
            timeSpinner = view.findViewById(R.id.timeSpinner);
            caloriesLabel = view.findViewById(R.id.calorieText);
            caloriesSpinner = view.findViewById(R.id.calorieSpinner);
            distanceLabel = view.findViewById(R.id.distText);
            distanceSpinner = view.findViewById(R.id.distanceSpinner);
            cancelButton = view.findViewById(R.id.btnCancel);
            saveButton = view.findViewById(R.id.btnSave);

            CommonUtils.applyFontLight(getContext(), titleText, saveButton, cancelButton);
            CommonUtils.applyFontBold(getContext(), timeLabel, caloriesLabel, distanceLabel);

            cancelButton.setOnClickListener(v -> dismiss());

            saveButton.setOnClickListener(v -> {
                // A choice is copied only when it differs, ignoring case, from its placeholder, so
                // the spinner's placeholder entries must match these strings apart from case.
                if (!timeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time Unit"))
                    selectedTimeUnit = timeSpinner.getSelectedItem().toString();

                if (!distanceSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Distance Unit"))
                    selectedDistanceUnit = distanceSpinner.getSelectedItem().toString();

                if (!caloriesSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Calories Unit"))
                    selectedCaloriesUnit = caloriesSpinner.getSelectedItem().toString();

                // Hand the chosen units to the exercise log screen and update its column headers
                ExerciseLogActivity activity = (ExerciseLogActivity) listener;
                activity.timeUnit = selectedTimeUnit;
                activity.selectedDistanceUnit = selectedDistanceUnit;
                activity.selectedCaloriesUnit = selectedCaloriesUnit;
                // Headers change only for non-empty units. For example, time unit "min" with no
                // distance unit sets the time header to "Time (min)" and leaves the distance
                // header unchanged.
                if (!selectedTimeUnit.equalsIgnoreCase("") || !activity.selectedDistanceUnit.equalsIgnoreCase("")
                        || !activity.selectedCaloriesUnit.equalsIgnoreCase("")) {
                    if (!activity.timeUnit.equalsIgnoreCase("")) {
                        activity.timeHeader.setText("Time (" + activity.timeUnit + ")");
                    }
                    if (!activity.selectedCaloriesUnit.equalsIgnoreCase("")) {
                        activity.caloriesHeader.setText("Calories (" + activity.selectedCaloriesUnit + ")");
                    }
                    if (!activity.selectedDistanceUnit.equalsIgnoreCase("")) {
                        activity.distanceHeader.setText("Distance (" + activity.selectedDistanceUnit + ")");
                    }
                }
                // Both save and cancel go through dismiss().
                dismiss();
            });
        } catch (Exception e) {
            // Setup failures are logged, and the inflated view is still returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // The lists must be non-null, since setAdapter reads their size at once; a throw here
            // is caught below, and the spinners are left without adapters.
            ArrayAdapter timeSpinnerArrayAdapter = new ArrayAdapter<>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    timeUnits);
            timeSpinner.setAdapter(timeSpinnerArrayAdapter);
            // Index 1 is preselected, so the sheet opens on the second entry rather than the
            // first.
            timeSpinner.setSelection(1);

            ArrayAdapter caloriesSpinnerArrayAdapter = new ArrayAdapter<>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    caloriesUnits);
            caloriesSpinner.setAdapter(caloriesSpinnerArrayAdapter);
            caloriesSpinner.setSelection(1);

            ArrayAdapter distSpinnerArrayAdapter = new ArrayAdapter<>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    distanceUnits);
            distanceSpinner.setAdapter(distSpinnerArrayAdapter);
            distanceSpinner.setSelection(1);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener drops the reference to the host once the sheet is detached.
        listener = null;
        super.onDetach();
    }
}
