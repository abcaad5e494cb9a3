/*
 * Shows a bottom sheet with two spinners, one for body part and one for exercise type, filled from
 * static name lists. The static id lists pair with these names by index, and all four lists must
 * be filled before the sheet is shown. Apply needs at least one real selection. It then maps each
 * chosen name to its id, builds a label of the active filters, and writes the filters into
 * ShowCustomExerciseActivity. Finally it reloads the exercises from page 1 and closes. Cancel
 * closes the sheet without changing the activity.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

import java.util.ArrayList;

public class ExerciseFilterBottomSheet extends BottomSheetDialogFragment {

    public View rootView;
    public TextView titleText, cancelButton, applyButton;
    public Spinner filterSpinner, exerciseSpinner;
    public ArrayAdapter<String> filterAdapter, exerciseAdapter;
    /**
     * filterNames and filterIds, and likewise exerciseNames and exerciseIds, are parallel lists:
     * the id at index i belongs to the name at index i, so each pair must have the same length.
     */
    public static ArrayList<String> filterNames = new ArrayList<>();
    public static ArrayList<String> exerciseNames = new ArrayList<>();
    public static ArrayList<String> filterIds = new ArrayList<>();
    public static ArrayList<String> exerciseIds = new ArrayList<>();
    public FilterSelectListener listener;
    /**
     * Start empty and keep their values across applies on the same instance; a lookup that matches
     * nothing leaves the previous value in place.
     */
    public String filterId = "", exerciseId = "", filterName = "", exerciseName = "";

    public interface FilterSelectListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();

        // The sheet uses its parent fragment when nested, otherwise the host context; apply casts
        // this to ShowCustomExerciseActivity, so that activity must be the host.
        if (fragment != null) {
            listener = (FilterSelectListener) fragment;
        } else {
            listener = (FilterSelectListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.filter_select_layout, container, false);

        try {
            LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
            titleText = rootView.findViewById(R.id.titleText);
            filterSpinner = rootView.findViewById(R.id.bodyPartSpinner);
            exerciseSpinner = rootView.findViewById(R.id.exerciseTypeSpinner);
            cancelButton = rootView.findViewById(R.id.resetButton);
            applyButton = rootView.findViewById(R.id.applyButton);

            CommonUtils.applyFontLight(getContext() , titleText, cancelButton, applyButton);

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when both spinners still show their placeholders; one
                    // real choice is enough to apply.
                    if (filterSpinner.getSelectedItem().equals(getContext().getResources().getString(R.string.selectBodyPart)) &&
                            exerciseSpinner.getSelectedItem().equals(getContext().getResources().getString(R.string.selectExerciseType))) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.selectOneFilter), Toast.LENGTH_SHORT).show();
                    } else {
                        // Names are matched ignoring case, and the last match wins. The spinner
                        // shows these same lists, so a spinner left on its placeholder still
                        // matches, and the placeholder's paired id is taken.
                        for (int i = 0; i < exerciseNames.size(); i++) {
                            if (exerciseNames.get(i).equalsIgnoreCase(exerciseSpinner.getSelectedItem().toString())) {
                                exerciseId = String.valueOf(exerciseIds.get(i));
                                exerciseName = String.valueOf(exerciseNames.get(i));
                            }
                        }

                        for (int i = 0; i < filterNames.size(); i++) {
                            if (filterNames.get(i).equalsIgnoreCase(filterSpinner.getSelectedItem().toString())) {
                                filterId = String.valueOf(filterIds.get(i));
                                filterName = String.valueOf(filterNames.get(i));
                            }
                        }

                        ShowCustomExerciseActivity exerciseActivity = (ShowCustomExerciseActivity) listener;

                        try {
                            // Build the label of the active filters, body part first when present
                            exerciseActivity.filterName = "";
                            // Placeholder names are left out of the label, e.g. body part "Chest"
                            // with type "Strength" gives "Chest , Strength", while "Chest" with
                            // the type placeholder gives just "Chest".
                            if (!filterName.equalsIgnoreCase("")
                                    && !filterName.equalsIgnoreCase(exerciseActivity.getResources().getString(R.string.selectBodyPart))) {
                                exerciseActivity.filterName = filterName;
                                if (!exerciseName.equalsIgnoreCase("")
                                        && !exerciseName.equalsIgnoreCase(exerciseActivity.getResources().getString(R.string.selectExerciseType))) {
                                    exerciseActivity.filterName = exerciseActivity.filterName + " , " + exerciseName;
                                }
                            } else if (!exerciseName.equalsIgnoreCase("")
                                    && !exerciseName.equalsIgnoreCase(exerciseActivity.getResources().getString(R.string.selectExerciseType))) {
                                exerciseActivity.filterName = exerciseName;
                                if (!filterName.equalsIgnoreCase("")
                                        && !filterName.equalsIgnoreCase(exerciseActivity.getResources().getString(R.string.selectBodyPart))) {
                                    exerciseActivity.filterName = exerciseActivity.filterName + " , " + filterName;
                                }
                            }

                            exerciseActivity.bodyPartFilter = filterId;
                            exerciseActivity.categoryFilter = exerciseId;
                            // The list is cleared, the page reset and the search emptied before
                            // the reload, so the new filter starts from page 1 without earlier
                            // results or search text.
                            exerciseActivity.exerciseList.clear();
                            exerciseActivity.page = 1;
                            exerciseActivity.searchText = "";
                            exerciseActivity.loadExercises(1, exerciseActivity.selectedId, "", exerciseActivity.bodyPartFilter,
                                    exerciseActivity.categoryFilter, exerciseActivity.searchText);
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }

                        // Runs after the try block, so the sheet closes even if updating the
                        // activity throws.
                        dismiss();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without touching the activity's filters, so the current result list
                    // stays as it is.
                    dismiss();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            titleText.setText("Select Filter");
            // The adapters wrap the static lists directly, so the spinners show whatever those
            // lists hold when the view is created.
            filterAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, filterNames);
            filterSpinner.setAdapter(filterAdapter);
            filterAdapter.notifyDataSetChanged();

            exerciseAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, exerciseNames);
            exerciseSpinner.setAdapter(exerciseAdapter);
            exerciseAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
