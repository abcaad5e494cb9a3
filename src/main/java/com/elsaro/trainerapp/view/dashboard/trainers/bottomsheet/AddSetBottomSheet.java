/*
 * Bottom-sheet form where a trainer chooses a set type, an optional group and a sequence number
 * for one exercise, then records individual sets for a workout. newInstance stores the inputs in
 * static fields, onCreateView binds the views and the two footer buttons, and onViewCreated fills
 * the spinners, restores the starting choices and only then attaches the spinner listeners.
 * showFieldsForSetType decides which input section is visible, and refreshSetsList rebuilds the
 * row adapter from the shared exerciseSets list and the current unit choices. Each row is saved or
 * deleted on its own through saveSet and deleteSet, and the server answers arrive in onSetAdded
 * and onDeleted. The close and submit buttons report the final outcome to the parent through
 * AddSetListener.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.elsaro.trainerapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseSetAdapter;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.rvClickListener.WorkoutRowClickListener;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lets trainers pick a set definition and manage exercise sets.
 */
public class AddSetBottomSheet extends BottomSheetDialogFragment implements WorkoutRowClickListener, TrainerWorkoutBo.TrainerWorkoutListener, ExerciseLogBottomSheet, ExerciseSetBottomSheet, ExerciseSetsBottomSheet {

    // Static fields set by newInstance
    public static String exerciseId;
    /**
     * These static fields are written by newInstance before the instance exists and are read
     * during the lifecycle, so every instance shares them. Opening a second sheet overwrites the
     * values that an already open sheet reads.
     */
    public static String exerciseTitle;
    public static String exerciseSubtitle;
    /**
     * Shown in the sequence input when the view is created. On submit it is compared with the
     * trimmed input to tell whether the sequence changed.
     */
    public static int sequenceNumber;
    /**
     * Starts as the caller's group and is then overwritten by the group spinner listener. An empty
     * string means no group is chosen.
     */
    public static String selectedGroupName;
    /**
     * Source of the group, time, distance and weight unit lists that populateSpinners turns into
     * spinner entries.
     */
    public static WeightTimeRoundListDO weightTimeRoundList;
    /**
     * The caller's list, used by reference, so every add, remove and setter call here changes the
     * caller's rows. A row counts as recorded only when its record id is non-null and non-empty.
     */
    public static List<ExerciseSet> exerciseSets;
    public static String workoutId;
    /**
     * Compared with "add" and "edit". Only "add" attaches a listener to the set-type spinner, and
     * any value other than "add" gives the "updated" toast on submit.
     */
    public static String mode;
    /**
     * If non-empty and present in setTypeValues, this value becomes the starting selectedSetType
     * and the set-type prompt is hidden.
     */
    public static String initialSetType;
    /**
     * Prefilled into the secondary input when non-empty. On submit it is compared with the raw
     * input text to detect an edit.
     */
    public static String initialSecondaryValue;

    // View declarations
    public TextView headerText;
    /**
     * These are bound in onCreateView, and several field names do not match their layout ids.
     * Trace a view through its findViewById line, not through its field name.
     */
    public TextView subtitleText;
    public EditText sequenceNumberInput;
    public Spinner groupSpinner;
    public EditText secondaryValueInput;
    public TextView setTypeHintLabel;
    public LinearLayout setTypePromptSection;
    public Spinner setTypeSpinner;
    public RelativeLayout setDetailsLayout;
    public TextView clearSetTypeButton;
    public TextView setTypeSummary;
    public LinearLayout weightRepsSection;
    public TextView weightLabel;
    public TextView repsLabel;
    public TextView durationValueLabel;
    public TextView timeValueLabel;
    public TextView paceValueLabel;
    public LinearLayout timeSection;
    public Spinner timeUnitSpinner;
    public Spinner distanceUnitSpinner;
    public LinearLayout distanceUnitSection;
    public TextView speedValueLabel;
    public TextView resistanceValueLabel;
    public TextView extraValueLabel;
    public LinearLayout repsSection;
    public TextView repsValueLabel;
    public TextView timeHeaderLabel;
    public TextView timeOnlyLabel;
    public LinearLayout timeOnlySection;
    public TextView exerciseNameLabel;
    public TextView resistanceUnitLabel;
    public TextView timeOnlyExtraLabel;
    public LinearLayout resistanceSection;
    public TextView repsOnlyLabel;
    public TextView distanceSetLabel;
    public TextView resistanceDetailLabel;
    public LinearLayout exerciseNameTimeSection;
    public TextView exerciseNameTimeLabel;
    public TextView exerciseNameRepsLabel;
    public TextView exerciseNameWeightLabel;
    public LinearLayout exerciseNameRepsSection;
    public TextView setTypeCountLabel;
    public TextView paceRangeLabel;
    public TextView speedRangeLabel;
    public TextView exerciseNameRepsExtraLabel;
    public LinearLayout exerciseNameSection;
    public TextView nameLabel;
    public TextView secondaryValueLabel;
    public TextView durationLabel;
    public TextView setCountLabel;
    public LinearLayout weightSection;
    public TextView pacePrefixLabel;
    public TextView primaryLabel;
    public TextView timeLabel;
    public TextView distanceValueLabel;
    public TextView speedNameLabel;
    public LinearLayout timeDistanceSection;
    public TextView distanceUnitLabel;
    public TextView timeUnitLabel;
    public TextView paceUnitLabel;
    public LinearLayout paceSection;
    public TextView metricOneUnitLabel;
    public TextView metricTwoUnitLabel;
    public TextView resistanceLabel;
    public LinearLayout singleMetricSection;
    public TextView metricOneLabel;
    public TextView metricTwoLabel;
    public TextView rangeLabel;
    public LinearLayout distanceOnlySection;
    public TextView onlyDistanceLabel;
    public TextView hintLabel;
    public LinearLayout distanceTimeSectionWrapper;
    public Spinner speedSpinner;
    public Spinner weightUnitSpinner;
    public ImageView deleteButton;
    public Button saveButton;
    public TextView titleText;
    public RecyclerView setsList;
    public TextView addSetLabel;

    /**
     * Holds one of the setTypeValues strings, or "" when no type is chosen. It drives
     * showFieldsForSetType, the unit spinner listeners and the checks in saveSet.
     */
    public String selectedSetType = "";
    public AddSetListener callback;
    /**
     * Each unit is kept as a display name plus the matching entry of the parallel values list.
     * saveSet writes the names into the row but sends the values to the server.
     */
    public String selectedTimeUnit = "";
    public String selectedTimeUnitValue = "";
    public String selectedDistanceUnit = "";
    public String selectedDistanceUnitValue = "";
    /**
     * Holds a speedNames entry directly, because speeds have no separate value list.
     */
    public String selectedSpeed = "";
    public String selectedWeightUnit = "";
    public String selectedWeightUnitValue = "";
    /**
     * Each names list is index-aligned with its values list. Position 0 is the "Select ..."
     * placeholder with an empty value whenever the source list is non-empty.
     */
    public ArrayList<String> setTypeNames = new ArrayList<>();
    public ArrayList<String> setTypeValues = new ArrayList<>();
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();
    public ArrayList<String> distanceUnitNames = new ArrayList<>();
    public ArrayList<String> distanceUnitValues = new ArrayList<>();
    public ArrayList<String> weightUnitNames = new ArrayList<>();
    public ArrayList<String> weightUnitValues = new ArrayList<>();
    /**
     * Has no values list, because a group is identified by its display name alone.
     */
    public ArrayList<String> groupNames = new ArrayList<>();
    public ArrayAdapter<String> setTypeAdapter;
    public ArrayAdapter<String> timeUnitAdapter;
    public ArrayAdapter<String> distanceUnitAdapter;
    public ArrayAdapter<String> weightUnitAdapter;
    public ArrayAdapter<String> groupAdapter;
    public ArrayAdapter<String> speedAdapter;
    /**
     * Set by the group spinner listener and read on submit, where a true value forces
     * onSetSubmitted even if nothing else changed.
     */
    public boolean groupChanged = false;
    public ArrayList<String> speedNames = new ArrayList<>();
    /**
     * Recomputed by the close and submit handlers from the rows that have record ids. onDeleted
     * compares it against pendingDeleteCount when all sets are being deleted.
     */
    public int recordedSetCount = 0;
    /**
     * Row position of the save or delete request in flight. Both response handlers act on this
     * row, so only one request at a time can be matched correctly.
     */
    public int selectedSetIndex;
    public ExerciseSetAdapter setsAdapter;
    /**
     * Set only in edit mode when a set is saved or deleted. It tells the close button whether to
     * report onExerciseEdited.
     */
    public boolean setsEdited = false;
    /**
     * When deletingAllSets is true, onDeleted counts responses in pendingDeleteCount instead of
     * removing a single row.
     */
    public boolean deletingAllSets = false;
    public int pendingDeleteCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            callback = (AddSetListener) parent;
        } else {
            callback = (AddSetListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the custom theme changes the sheet's
        // look.
        setStyle(0, R.style.AddSetSheetTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All binding and wiring runs inside one try block. Any exception is only logged, and the
        // view is still returned with whatever fields were bound before the failure.
        View view = inflater.inflate(R.layout.bottom_sheet_add_set, container, false);
        try {
            RelativeLayout rootLayout = view.findViewById(R.id.mainContainer);
            saveButton = view.findViewById(R.id.btnSubmit);
            NestedScrollView nestedScrollView = view.findViewById(R.id.scrollView);
            deleteButton = view.findViewById(R.id.imgClose);
            titleText = view.findViewById(R.id.set_sheet_title_text);
            headerText = view.findViewById(R.id.txtName);
            subtitleText = view.findViewById(R.id.set_sheet_subtitle_text);
            sequenceNumberInput = view.findViewById(R.id.etSequence);
            LinearLayout umbrellaLayout = view.findViewById(R.id.set_sheet_umbrella_layout);
            groupSpinner = view.findViewById(R.id.set_sheet_group_spinner);
            secondaryValueInput = view.findViewById(R.id.set_sheet_secondary_value_input);
            setTypeHintLabel = view.findViewById(R.id.set_sheet_set_type_hint_label);
            setTypePromptSection = view.findViewById(R.id.set_sheet_set_type_prompt_section);
            setTypeSpinner = view.findViewById(R.id.set_sheet_set_type_spinner);
            setDetailsLayout = view.findViewById(R.id.set_sheet_set_details_layout);
            clearSetTypeButton = view.findViewById(R.id.set_sheet_clear_set_type_button);
            setTypeSummary = view.findViewById(R.id.txtSelectedType);
            weightRepsSection = view.findViewById(R.id.weightRepsHeader);
            weightLabel = view.findViewById(R.id.set_sheet_weight_label);
            repsLabel = view.findViewById(R.id.weightLbl);
            durationValueLabel = view.findViewById(R.id.weightUnitLbl);
            timeValueLabel = view.findViewById(R.id.set_sheet_time_value_label);
            paceValueLabel = view.findViewById(R.id.weightRepsLbl);
            timeSection = view.findViewById(R.id.set_sheet_time_section);
            timeUnitSpinner = view.findViewById(R.id.set_sheet_time_unit_spinner);
            distanceUnitSpinner = view.findViewById(R.id.set_sheet_distance_unit_spinner);
            distanceUnitSection = view.findViewById(R.id.set_sheet_distance_unit_section);
            speedValueLabel = view.findViewById(R.id.set_sheet_speed_value_label);
            resistanceValueLabel = view.findViewById(R.id.set_sheet_resistance_value_label);
            extraValueLabel = view.findViewById(R.id.set_sheet_extra_value_label);
            repsSection = view.findViewById(R.id.onlyRepsHeader);
            repsValueLabel = view.findViewById(R.id.onlyRepsSetLbl);
            timeHeaderLabel = view.findViewById(R.id.onlyRepsLbl);
            timeOnlyLabel = view.findViewById(R.id.onlyRepsAddLbl);
            timeOnlySection = view.findViewById(R.id.onlyTimeHeader);
            exerciseNameLabel = view.findViewById(R.id.onlyTimeLbl);
            resistanceUnitLabel = view.findViewById(R.id.onlyTimeUnitLbl);
            timeOnlyExtraLabel = view.findViewById(R.id.onlyTimeAddLbl);
            resistanceSection = view.findViewById(R.id.exerciseRepsHeader);
            repsOnlyLabel = view.findViewById(R.id.exerciseNameLbl);
            distanceSetLabel = view.findViewById(R.id.exerciseRepsLbl);
            resistanceDetailLabel = view.findViewById(R.id.exerciseRepsAddLbl);
            exerciseNameTimeSection = view.findViewById(R.id.exerciseTimeHeader);
            exerciseNameTimeLabel = view.findViewById(R.id.excNameLbl);
            exerciseNameRepsLabel = view.findViewById(R.id.excTimeLbl);
            exerciseNameWeightLabel = view.findViewById(R.id.excTimeAddLbl);
            exerciseNameRepsSection = view.findViewById(R.id.exerciseRepsTimeHeader);
            setTypeCountLabel = view.findViewById(R.id.excNameRTLbl);
            paceRangeLabel = view.findViewById(R.id.excRepsTLbl);
            speedRangeLabel = view.findViewById(R.id.excTimeRLbl);
            exerciseNameRepsExtraLabel = view.findViewById(R.id.excRTAddLbl);
            exerciseNameSection = view.findViewById(R.id.exerciseRepsResistanceTimeHeader);
            nameLabel = view.findViewById(R.id.excNameRRLbl);
            secondaryValueLabel = view.findViewById(R.id.excRepsRLbl);
            durationLabel = view.findViewById(R.id.excResistanceRLbl);
            setCountLabel = view.findViewById(R.id.excRRAddLbl);
            weightSection = view.findViewById(R.id.exerciseWeightRepsTimeHeader);
            pacePrefixLabel = view.findViewById(R.id.excNameWTRTLbl);
            primaryLabel = view.findViewById(R.id.excNameWeightRTLbl);
            timeLabel = view.findViewById(R.id.excWTRepsTLbl);
            distanceValueLabel = view.findViewById(R.id.excWTTimeRLbl);
            speedNameLabel = view.findViewById(R.id.excWTRTAddLbl);
            timeDistanceSection = view.findViewById(R.id.set_sheet_time_distance_section);
            distanceUnitLabel = view.findViewById(R.id.set_sheet_distance_unit_label);
            timeUnitLabel = view.findViewById(R.id.set_sheet_time_unit_label);
            paceUnitLabel = view.findViewById(R.id.set_sheet_pace_unit_label);
            paceSection = view.findViewById(R.id.set_sheet_pace_section);
            metricOneUnitLabel = view.findViewById(R.id.set_sheet_metric_one_unit_label);
            metricTwoUnitLabel = view.findViewById(R.id.paceLbl);
            resistanceLabel = view.findViewById(R.id.set_sheet_resistance_label);
            singleMetricSection = view.findViewById(R.id.set_sheet_single_metric_section);
            metricOneLabel = view.findViewById(R.id.set_sheet_metric_one_label);
            metricTwoLabel = view.findViewById(R.id.set_sheet_metric_two_label);
            rangeLabel = view.findViewById(R.id.set_sheet_range_label);
            distanceOnlySection = view.findViewById(R.id.set_sheet_distance_only_section);
            onlyDistanceLabel = view.findViewById(R.id.set_sheet_only_distance_label);
            hintLabel = view.findViewById(R.id.set_sheet_hint_label);
            distanceTimeSectionWrapper = view.findViewById(R.id.set_sheet_distance_time_section_wrapper);
            speedSpinner = view.findViewById(R.id.set_sheet_speed_spinner);
            weightUnitSpinner = view.findViewById(R.id.set_sheet_weight_unit_spinner);
            setsList = view.findViewById(R.id.set_sheet_sets_list);
            addSetLabel = view.findViewById(R.id.set_sheet_add_set_label);

            // Every type-specific section starts hidden until a set type is chosen. The sets list
            // is not in this call; it is hidden later by showFieldsForSetType("") when no type is
            // set.
            CommonUtils.hideViews(setDetailsLayout, addSetLabel, weightRepsSection, timeSection, repsSection, timeOnlySection, setTypeHintLabel, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, exerciseNameSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);

            clearSetTypeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the type hides every section and the list, and shows the prompt
                    // again. exerciseSets is left untouched, so existing rows remain for the next
                    // choice.
                    selectedSetType = "";
                    CommonUtils.hideViews(setDetailsLayout, setsList, addSetLabel, weightRepsSection, timeSection, repsSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, exerciseNameSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                    CommonUtils.showViews(setTypePromptSection);
                }
            });

            addSetLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new blank row is allowed only when the list is empty or its last row is
                    // recorded. For example, rows [recorded, blank] give the toast, while
                    // [recorded, recorded] get a third blank row.
                    int size = exerciseSets.size();
                    if (size == 0) {
                        exerciseSets.add(new ExerciseSet());
                        setsAdapter.notifyDataSetChanged();
                    } else if (exerciseSets.get(size - 1).getRecordId() != null &&
                            !exerciseSets.get(size - 1).getRecordId().equalsIgnoreCase("")) {
                        exerciseSets.add(new ExerciseSet());
                        setsAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The handler is a ConfirmDialogHost, so the confirm listeners below receive this
            // handler object and reach the sheet through its owner field.
            deleteButton.setOnClickListener(new ConfirmDialogHost() {
                @Override
                public void onClick(View view) {
                    String noData = "";
                    // Per populateSpinners, values "8" and "20" are "No set applicable" and "As
                    // many reps as possible", which have no rows. With a sequence number entered,
                    // the header is submitted straight away, and recordedSetCount is passed before
                    // the recount below.
                    if (selectedSetType != null && (selectedSetType.equalsIgnoreCase("8") || selectedSetType.equalsIgnoreCase("20"))) {
                        if (!StringOps.textEqualsIgnoreCase(sequenceNumberInput, noData)) {
                            String secondaryText = !StringOps.isTrimmedTextBlank(secondaryValueInput) ? StringOps.getTrimmedText(secondaryValueInput) : noData;
                            callback.onSetSubmitted(exerciseId, sequenceNumberInput.getText().toString(), selectedGroupName, recordedSetCount, selectedSetType, secondaryText);
                            dismiss();
                            return;
                        } else {
                            // With an empty sequence the error is set but the method does not
                            // return, so the count and mode logic below still run.
                            sequenceNumberInput.setError("Enter sequence number");
                        }
                    }

                    // Recounted on every tap. A set counts only if it has a non-empty record id,
                    // meaning the server accepted it. onDeleted reads this count as the number of
                    // expected delete responses.
                    recordedSetCount = 0;
                    if (exerciseSets != null && exerciseSets.size() > 0) {
                        for (int index = 0; index < exerciseSets.size(); index++) {
                            if (exerciseSets.get(index).getRecordId() != null &&
                                    !exerciseSets.get(index).getRecordId().equalsIgnoreCase("")) {
                                recordedSetCount += 1;
                            }
                        }
                    }

                    // In add mode, recorded sets need a confirmation before the exercise is
                    // dropped. With no recorded sets, the parent is told to delete the exercise at
                    // once.
                    if (mode.equalsIgnoreCase("add")) {
                        if (recordedSetCount > 0) {
                            // The listener receives this ConfirmDialogHost, not the sheet itself.
                            CommonUtils.showConfirmDialog(getContext(), "All added sets would be deleted", "Alert", "Delete exercise", "Cancel", new ConfirmClickListener(this));
                        } else {
                            callback.onExerciseDeleted(exerciseId);
                            dismiss();
                        }
                    } else if (recordedSetCount > 0) {
                        // In edit mode with recorded sets, the sheet just closes. The parent hears
                        // onExerciseEdited only if a save or delete succeeded while the sheet was
                        // open.
                        if (setsEdited) {
                            callback.onExerciseEdited(setsEdited);
                            dismiss();
                        } else {
                            dismiss();
                        }
                    } else {
                        // In edit mode with no recorded sets left, closing means deleting the
                        // exercise, so the user is asked first.
                        CommonUtils.showConfirmDialogWithOptions(getContext(), "Are you sure you want to delete this Exercise?", "Delete", "Yes", "No", new ConfirmOrCancelListener(this), true, false);
                    }
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String noMessage = "";
                    // Same shortcut as the close button for the two row-less types. An empty
                    // sequence sets the error and falls through to the checks below.
                    if (selectedSetType != null && (selectedSetType.equalsIgnoreCase("8") || selectedSetType.equalsIgnoreCase("20"))) {
                        if (!StringOps.textEqualsIgnoreCase(sequenceNumberInput, noMessage)) {
                            String secondaryText = !StringOps.isTrimmedTextBlank(secondaryValueInput) ? StringOps.getTrimmedText(secondaryValueInput) : noMessage;
                            callback.onSetSubmitted(exerciseId, sequenceNumberInput.getText().toString(), selectedGroupName, recordedSetCount, selectedSetType, secondaryText);
                            dismiss();
                            return;
                        } else {
                            sequenceNumberInput.setError("Enter sequence number");
                        }
                    }

                    // A set type is required. After that, at least one recorded row is required,
                    // counted with the same record-id rule as the close button.
                    if (selectedSetType != null && !selectedSetType.equalsIgnoreCase("")) {
                        recordedSetCount = 0;
                        if (exerciseSets != null && exerciseSets.size() > 0) {
                            for (int index = 0; index < exerciseSets.size(); index++) {
                                if (exerciseSets.get(index).getRecordId() != null &&
                                        !exerciseSets.get(index).getRecordId().equalsIgnoreCase("")) {
                                    recordedSetCount += 1;
                                }
                            }
                        }

                        if (recordedSetCount > 0) {
                            // The trimmed input is compared with the starting sequence number as
                            // text. For example, sequenceNumber 3 and an input of " 3 " count as
                            // unchanged.
                            boolean sequenceUnchanged = StringOps.getTrimmedText(sequenceNumberInput).equalsIgnoreCase(String.valueOf(sequenceNumber));
                            // Any one difference (sequence, group flag, type, or raw secondary
                            // text against initialSecondaryValue) sends onSetSubmitted. Otherwise
                            // the sheet closes without notifying the parent.
                            if (!sequenceUnchanged || groupChanged || !selectedSetType.equalsIgnoreCase(String.valueOf(setTypeNames)) || !secondaryValueInput.getText().toString().equalsIgnoreCase(initialSecondaryValue)) {
                                String secondaryText = !StringOps.isTrimmedTextBlank(secondaryValueInput) ? StringOps.getTrimmedText(secondaryValueInput) : noMessage;
                                callback.onSetSubmitted(exerciseId, sequenceNumberInput.getText().toString(), selectedGroupName, recordedSetCount, selectedSetType, secondaryText);
                                dismiss();
                            } else {
                                dismiss();
                            }

                            // The toast is chosen by mode only, after dismiss(), whether or not
                            // the parent was notified.
                            if (mode != null && !mode.equals("add")) {
                                CommonUtils.showMessageToast(getContext(), exerciseTitle + " has been updated");
                            } else {
                                CommonUtils.showMessageToast(getContext(), exerciseTitle + " has been added");
                            }
                        } else {
                            CommonUtils.showErrorToast(getContext(), "Enter atleast one set");
                        }
                    } else {
                        CommonUtils.showErrorToast(getContext(), "Select set type");
                    }
                }
            });

            // Fonts are applied last, after every view used by initViewState has been bound above.
            initViewState();
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // populateSpinners must run first, because the selection restoring below looks up indexes
        // in the lists it fills. Listeners are attached only after the restoring is done.
        super.onViewCreated(view, savedInstanceState);
        try {
            populateSpinners();
            CommonUtils.hideViews(headerText);
            titleText.setText(exerciseTitle);
            subtitleText.setText(exerciseSubtitle);
            // The int is shown as text, which is the same form used for the comparison in the
            // submit handler.
            sequenceNumberInput.setText(String.valueOf(sequenceNumber));
            if (initialSecondaryValue != null && !initialSecondaryValue.equalsIgnoreCase("")) {
                secondaryValueInput.setText(initialSecondaryValue);
            }

            if (selectedGroupName != null && !selectedGroupName.equalsIgnoreCase("")) {
                // The loop has no break, so when group names repeat, the last match becomes the
                // selection. groupChanged is reset so the restored group does not count as an
                // edit.
                for (int index = 0; index < groupNames.size(); index++) {
                    if (selectedGroupName.equalsIgnoreCase(groupNames.get(index))) {
                        groupSpinner.setSelection(index);
                        groupChanged = false;
                    }
                }
            }

            if (initialSetType != null && !initialSetType.equalsIgnoreCase("")) {
                // A preset type hides the prompt and the clear button, so the type is shown only
                // as a summary.
                CommonUtils.hideViews(setTypePromptSection, clearSetTypeButton, setTypeHintLabel);
                // If the preset value is not a known type, no summary appears and selectedSetType
                // stays "". showFieldsForSetType still runs with the preset value.
                if (setTypeValues.contains(initialSetType)) {
                    selectedSetType = initialSetType;
                    int position = setTypeValues.indexOf(selectedSetType);
                    setTypeSummary.setText("Set Type: " + setTypeNames.get(position));
                    CommonUtils.showViews(setDetailsLayout, setTypeSummary);
                }
                showFieldsForSetType(initialSetType);
                refreshSetsList();
            }

            setTypeSelectionListeners();
            // With no type chosen, "" falls into the final else branch of showFieldsForSetType,
            // hiding every section and the sets list.
            if (selectedSetType.equalsIgnoreCase("")) {
                showFieldsForSetType(selectedSetType);
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    private void setTypeSelectionListeners() {
        try {
            // A group pick counts as a change when it differs from selectedGroupName, which is
            // then overwritten. Example with groups [placeholder, "A", "B"] starting at "A":
            // picking "B" sets the flag and the name to "B"; picking "A" again still sets the
            // flag, because the name now holds "B".
            groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (groupNames.get(position).equalsIgnoreCase(selectedGroupName)) {
                        groupChanged = false;
                    } else if (groupNames.get(position).equalsIgnoreCase("Select a group (Optional)")) {
                        if ("".equalsIgnoreCase(selectedGroupName)) {
                            groupChanged = false;
                        } else {
                            selectedGroupName = "";
                            groupChanged = true;
                        }
                    } else {
                        groupChanged = true;
                        selectedGroupName = groupNames.get(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // With nothing selected, the group is treated as unchanged.
                    groupChanged = false;
                }
            });

            // The set type can change only in add mode. In any other mode this spinner has no
            // listener, so the type stays fixed.
            if (mode.equalsIgnoreCase("add")) {
                setTypeSpinner.setOnItemSelectedListener(new SetDialogHost() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the placeholder. Choosing it hides the rows and the add
                        // label and shows the prompt, but keeps exerciseSets.
                        if (position == 0) {
                            CommonUtils.hideViews(setDetailsLayout, setsList, addSetLabel);
                            CommonUtils.showViews(setTypePromptSection);
                            selectedSetType = "";
                        } else if (!selectedSetType.equalsIgnoreCase("")) {
                            // Switching from one chosen type to another goes through a confirm
                            // dialog that receives the new position. selectedSetType is not
                            // changed here, so the showFieldsForSetType call below keeps the old
                            // layout.
                            if (!selectedSetType.equalsIgnoreCase(setTypeValues.get(position))) {
                                CommonUtils.showConfirmDialogWithOptions(getContext(), "If you change the set type then all added sets, if any, will be deleted", "Alert", "Yes", "No", new SetResetListener(this, position), true, false);
                            }
                        } else {
                            // The first real choice replaces any passed-in rows with three blank
                            // ones. Positions map through setTypeValues; for example, position 7
                            // gives "22".
                            selectedSetType = setTypeValues.get(position);
                            exerciseSets.clear();
                            for (int index = 0; index < 3; index++) {
                                exerciseSets.add(new ExerciseSet());
                            }
                            refreshSetsList();
                        }
                        showFieldsForSetType(selectedSetType);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        CommonUtils.hideViews(setDetailsLayout);
                    }
                });
            }

            timeUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only types 2, 6, 7 and 21 keep a time unit. Any other type clears it. Both
                    // paths rebuild the adapter so the rows receive the current unit.
                    if (selectedSetType.equalsIgnoreCase("2") || selectedSetType.equalsIgnoreCase("6") || selectedSetType.equalsIgnoreCase("7") || selectedSetType.equalsIgnoreCase("21")) {
                        selectedTimeUnit = timeUnitNames.get(position);
                        selectedTimeUnitValue = timeUnitValues.get(position);
                        refreshSetsList();
                    } else {
                        selectedTimeUnit = "";
                        selectedTimeUnitValue = "";
                        refreshSetsList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            distanceUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only type 2 keeps a distance unit. Any other type clears it and rebuilds the
                    // adapter.
                    if (selectedSetType.equalsIgnoreCase("2")) {
                        selectedDistanceUnit = distanceUnitNames.get(position);
                        selectedDistanceUnitValue = distanceUnitValues.get(position);
                        refreshSetsList();
                    } else {
                        selectedDistanceUnit = "";
                        selectedDistanceUnitValue = "";
                        refreshSetsList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only type 21 keeps a weight unit. Any other type clears it and rebuilds the
                    // adapter.
                    if (selectedSetType.equalsIgnoreCase("21")) {
                        selectedWeightUnit = weightUnitNames.get(position);
                        selectedWeightUnitValue = weightUnitValues.get(position);
                        refreshSetsList();
                    } else {
                        selectedWeightUnit = "";
                        selectedWeightUnitValue = "";
                        refreshSetsList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only types 9, 10 and 11 keep a speed, stored by name. Any other type clears
                    // it.
                    if (selectedSetType.equalsIgnoreCase("9") || selectedSetType.equalsIgnoreCase("10") || selectedSetType.equalsIgnoreCase("11")) {
                        selectedSpeed = speedNames.get(position);
                        refreshSetsList();
                    } else {
                        selectedSpeed = "";
                        refreshSetsList();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    private void populateSpinners() {
        try {
            // The group placeholder is added only when rounds exist. With none, the group spinner
            // is simply empty.
            if (weightTimeRoundList.getRoundUnit().size() > 0) {
                groupNames.add("Select a group (Optional)");
                for (int index = 0; index < weightTimeRoundList.getRoundUnit().size(); index++) {
                    groupNames.add(weightTimeRoundList.getRoundUnit().get(index).getRoundName());
                }
            }
            groupAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, groupNames);
            groupSpinner.setAdapter(groupAdapter);

            // Placeholders go in only when the source list is non-empty. With an empty source list
            // these lists stay empty, and the index-1 lookups in the restore methods throw;
            // showFieldsForSetType's catch then logs the error.
            if (weightTimeRoundList.getTimeUnit().size() > 0) {
                timeUnitNames.add("Select Time Unit");
                timeUnitValues.add("");
                for (int index = 0; index < weightTimeRoundList.getTimeUnit().size(); index++) {
                    timeUnitNames.add(weightTimeRoundList.getTimeUnit().get(index).getUnitName());
                    timeUnitValues.add(weightTimeRoundList.getTimeUnit().get(index).getUnitValue());
                }
            }
            timeUnitAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, timeUnitNames);
            timeUnitSpinner.setAdapter(timeUnitAdapter);

            if (weightTimeRoundList.getDistanceUnit().size() > 0) {
                distanceUnitNames.add("Select Distance Unit");
                distanceUnitValues.add("");
                for (int index = 0; index < weightTimeRoundList.getDistanceUnit().size(); index++) {
                    distanceUnitNames.add(weightTimeRoundList.getDistanceUnit().get(index).getUnitName());
                    distanceUnitValues.add(weightTimeRoundList.getDistanceUnit().get(index).getUnitValue());
                }
            }
            distanceUnitAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);
            distanceUnitSpinner.setAdapter(distanceUnitAdapter);

            if (weightTimeRoundList.getWeightUnit().size() > 0) {
                weightUnitNames.add("Select Weight Unit");
                weightUnitValues.add("");
                for (int index = 0; index < weightTimeRoundList.getWeightUnit().size(); index++) {
                    weightUnitNames.add(weightTimeRoundList.getWeightUnit().get(index).getUnitName());
                    weightUnitValues.add(weightTimeRoundList.getWeightUnit().get(index).getUnitValue());
                }
            }
            weightUnitAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, weightUnitNames);
            weightUnitSpinner.setAdapter(weightUnitAdapter);

            // Speeds are a fixed list with the placeholder at 0. saveSet rejects that placeholder
            // text.
            speedNames.add("Select Speed");
            speedNames.add("Fast");
            speedNames.add("Slow");
            speedNames.add("Walk");
            speedNames.add("Rest");
            speedNames.add("Easy");
            speedAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, speedNames);
            speedSpinner.setAdapter(speedAdapter);

            // The spinner order is not the numeric order of the values. Position 7 holds "22",
            // position 9 holds "21", and positions 16 to 18 hold "14", "18" and "15", so positions
            // must always be mapped through setTypeValues.
            setTypeNames.add("Select Set Type");
            setTypeValues.add("");

            setTypeNames.add("Weight & Reps");
            setTypeValues.add("1");

            setTypeNames.add("Time & Distance");
            setTypeValues.add("2");

            setTypeNames.add("Only Reps");
            setTypeValues.add("3");

            setTypeNames.add("Only Time");
            setTypeValues.add("4");

            setTypeNames.add("Exercise Name & Reps");
            setTypeValues.add("5");

            setTypeNames.add("Exercise Name & Time");
            setTypeValues.add("6");

            setTypeNames.add("Exercise Name, Resistance & Reps");
            setTypeValues.add("22");
            System.out.println("AddSetDefinitionTypeSheet.java - 807");

            setTypeNames.add("Exercise Name, Reps & Time");
            setTypeValues.add("7");

            setTypeNames.add("Exercise Name, Weight, Reps & Time");
            setTypeValues.add("21");

            setTypeNames.add("No set applicable");
            setTypeValues.add("8");

            setTypeNames.add("Distance, Distance, Speed & Sets");
            setTypeValues.add("9");

            setTypeNames.add("Time, Time, Speed & Sets");
            setTypeValues.add("10");

            setTypeNames.add("Distance, Time, Speed & Sets");
            setTypeValues.add("11");

            setTypeNames.add("Distance, Pace & Sets");
            setTypeValues.add("12");

            setTypeNames.add("Time, Pace & Sets");
            setTypeValues.add("13");

            setTypeNames.add("Distance & Speed");
            setTypeValues.add("14");

            setTypeNames.add("Time & Speed");
            setTypeValues.add("18");

            setTypeNames.add("Distance & Time");
            setTypeValues.add("15");

            setTypeNames.add("Distance & Pace");
            setTypeValues.add("16");

            setTypeNames.add("Time & Pace");
            setTypeValues.add("17");

            setTypeNames.add("Only Distance");
            setTypeValues.add("19");

            setTypeNames.add("As many reps as possible");
            setTypeValues.add("20");

            setTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, setTypeNames);
            setTypeSpinner.setAdapter(setTypeAdapter);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Each known type shows its own section plus the sets list and the add label, and hides the
     * rest. Types that use spinners then call the restore methods, which also rebuild the adapter.
     */
    public void showFieldsForSetType(String type) {
        try {
            if (type.equalsIgnoreCase("1")) {
                CommonUtils.showViews(weightRepsSection, setsList, addSetLabel);
                CommonUtils.hideViews(timeSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("2")) {
                CommonUtils.showViews(timeSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("3")) {
                CommonUtils.showViews(repsSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("4")) {
                CommonUtils.showViews(timeOnlySection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("5")) {
                CommonUtils.showViews(resistanceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, timeOnlySection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("6")) {
                CommonUtils.showViews(exerciseNameTimeSection, timeSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("7")) {
                CommonUtils.showViews(exerciseNameRepsSection, timeSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("8") || type.equalsIgnoreCase("20")) {
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, setsList, addSetLabel, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("9")) {
                distanceUnitLabel.setText("Distance (km)");
                timeUnitLabel.setText("Distance (km)");
                CommonUtils.showViews(distanceTimeSectionWrapper, timeDistanceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("10")) {
                distanceUnitLabel.setText("Time (mins)");
                timeUnitLabel.setText("Time (mins)");
                CommonUtils.showViews(distanceTimeSectionWrapper, timeDistanceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("11")) {
                metricOneUnitLabel.setText("Distance (km)");
                metricTwoUnitLabel.setText("Time (mins)");
                CommonUtils.showViews(distanceTimeSectionWrapper, paceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, timeDistanceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("12")) {
                metricOneUnitLabel.setText("Distance (km)");
                metricTwoUnitLabel.setText("Pace (mm:ss)");
                CommonUtils.showViews(paceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, distanceTimeSectionWrapper, timeDistanceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("13")) {
                metricOneUnitLabel.setText("Time (mins)");
                metricTwoUnitLabel.setText("Pace (mm:ss)");
                CommonUtils.showViews(paceSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, exerciseNameRepsSection, timeSection, distanceTimeSectionWrapper, timeDistanceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
            } else if (type.equalsIgnoreCase("14")) {
                metricOneLabel.setText("Distance (km)");
                metricTwoLabel.setText("Speed");
                CommonUtils.showViews(singleMetricSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, timeOnlySection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("15")) {
                metricOneLabel.setText("Distance (km)");
                metricTwoLabel.setText("Time (mins)");
                CommonUtils.showViews(singleMetricSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, timeOnlySection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("16")) {
                metricOneLabel.setText("Distance (km)");
                metricTwoLabel.setText("Pace (mm:ss)");
                CommonUtils.showViews(singleMetricSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, timeOnlySection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("17")) {
                metricOneLabel.setText("Time (mins)");
                metricTwoLabel.setText("Pace (mm:ss)");
                CommonUtils.showViews(singleMetricSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, timeOnlySection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("18")) {
                metricOneLabel.setText("Time (mins)");
                metricTwoLabel.setText("Speed");
                CommonUtils.showViews(singleMetricSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, timeOnlySection, distanceOnlySection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("19")) {
                onlyDistanceLabel.setText("Distance (km)");
                CommonUtils.showViews(distanceOnlySection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, repsSection, weightSection, weightUnitSpinner);
            } else if (type.equalsIgnoreCase("21")) {
                CommonUtils.showViews(weightSection, timeSection, setsList, addSetLabel, weightUnitSpinner);
                CommonUtils.hideViews(exerciseNameRepsSection, exerciseNameSection, weightRepsSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection);
                restoreTimeAndDistanceSelections();
                restoreWeightSelection();
            } else if (type.equalsIgnoreCase("22")) {
                System.out.println("AddSetDefinitionTypeSheet.java - 1154");
                CommonUtils.showViews(exerciseNameSection, setsList, addSetLabel);
                CommonUtils.hideViews(weightRepsSection, exerciseNameRepsSection, repsSection, timeOnlySection, resistanceSection, distanceUnitSpinner, distanceUnitSection, exerciseNameTimeSection, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
                restoreTimeAndDistanceSelections();
                restoreWeightSelection();
            } else {
                CommonUtils.hideViews(weightRepsSection, exerciseNameSection, timeSection, repsSection, timeOnlySection, resistanceSection, exerciseNameTimeSection, exerciseNameRepsSection, setsList, addSetLabel, distanceTimeSectionWrapper, timeDistanceSection, paceSection, singleMetricSection, distanceOnlySection, weightSection, weightUnitSpinner);
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO response) {
    }

    @Override
    public void onSetAdded(AddSetDO addSetDO) {
        try {
            CommonUtils.dismissProgress(getContext());
            if (mode.equalsIgnoreCase("edit")) {
                setsEdited = true;
            }
            exerciseSets.get(selectedSetIndex).setRecordId(addSetDO.getRecordId());
            setsAdapter.notifyItemChanged(selectedSetIndex);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO data) {
    }

    @Override
    public void onUpdated(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onSuccess(BaseResponseDO response) {
    }

    @Override
    public void onDeleted(BaseResponseDO response) {
        try {
            if (mode.equalsIgnoreCase("edit")) {
                setsEdited = true;
            }
            if (deletingAllSets) {
                // Example: with recordedSetCount 3, the first two responses only raise the counter
                // to 1 and 2. The third makes it 3, which dismisses the progress dialog and resets
                // the list.
                pendingDeleteCount += 1;
                if (recordedSetCount == pendingDeleteCount) {
                    CommonUtils.dismissProgress(getContext());
                    exerciseSets.clear();
                    for (int index = 0; index < 3; index++) {
                        exerciseSets.add(new ExerciseSet());
                    }
                    deletingAllSets = false;
                    pendingDeleteCount = 0;
                    showFieldsForSetType(selectedSetType);
                    refreshSetsList();
                }
            } else {
                CommonUtils.dismissProgress(getContext());
                // A single delete removes the row at selectedSetIndex. If that was the last row,
                // one blank row is added so the list is never empty.
                exerciseSets.remove(selectedSetIndex);
                if (exerciseSets.size() == 0) {
                    exerciseSets.add(new ExerciseSet());
                }
                setsAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Records the row position before the request, because onDeleted uses selectedSetIndex to
     * decide which row to remove.
     */
    public void deleteSet(Context context, String recordId, int position) {
        selectedSetIndex = position;
        CommonUtils.showProgressWithMessage(getContext(), "Please wait...", Boolean.FALSE);
        // A fresh request object per call, with this sheet as its listener, so the response lands
        // in onDeleted.
        TrainerWorkoutBo bo = new TrainerWorkoutBo(getContext());
        bo.listener = this;
        bo.deleteSet(recordId, workoutId);
    }

    /**
     * Checks the unit choices for the current type, writes the values into the row at index, and
     * sends the save request, whose answer comes back in onSetAdded.
     */
    public void saveSet(Context context, int index, String setId, String exerciseSetId, String setNo, String weight, String weightUnit, String reps, String weightUnitValue, String time, String timeUnit, String timeUnitValue, String distance, String distanceUnit, String distanceUnitValue, String exerciseName, String secondaryDistance, String secondaryDistanceUnit, String secondaryDistanceUnitValue, String secondaryTime, String secondaryTimeUnit, String secondaryTimeUnitValue, String speed, String pace) {
        try {
            // The time unit is checked from the argument, while the distance unit and the speed
            // are checked from the sheet's own selected fields. An empty or placeholder value
            // stops the save with a red toast.
            if (selectedSetType.equalsIgnoreCase("2")) {
                if (timeUnitValue.equalsIgnoreCase("") || timeUnitValue.equalsIgnoreCase("Select Time Unit")) {
                    CommonUtils.showColoredToast(getContext(), "Select valid time Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                    return;
                }
                if (selectedDistanceUnitValue.equalsIgnoreCase("") || timeUnitValue.equalsIgnoreCase("Select Distance Unit")) {
                    CommonUtils.showColoredToast(getContext(), "Select valid distance Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                    return;
                }
            } else if (selectedSetType.equalsIgnoreCase("6") || selectedSetType.equalsIgnoreCase("7")) {
                if (timeUnitValue.equalsIgnoreCase("") || timeUnitValue.equalsIgnoreCase("Select Time Unit")) {
                    CommonUtils.showColoredToast(getContext(), "Select valid time Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                    return;
                }
            } else if (selectedSetType.equalsIgnoreCase("9") || selectedSetType.equalsIgnoreCase("10") || selectedSetType.equalsIgnoreCase("11")) {
                if (selectedSpeed.equalsIgnoreCase("") || selectedSpeed.equalsIgnoreCase("Select Speed")) {
                    CommonUtils.showColoredToast(getContext(), "Select valid speed", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                    return;
                }
            } else if (selectedSetType.equalsIgnoreCase("21") && (timeUnitValue.equalsIgnoreCase("") || timeUnitValue.equalsIgnoreCase("Select Time Unit"))) {
                CommonUtils.showColoredToast(getContext(), "Select valid time Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                return;
            } else if (selectedSetType.equalsIgnoreCase("21") && (weightUnitValue.equalsIgnoreCase("") || weightUnitValue.equalsIgnoreCase("Select Weight Unit"))) {
                CommonUtils.showColoredToast(getContext(), "Select valid Weight Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.warning_red));
                return;
            }

            // The row is updated before the server answers and gets its record id only in
            // onSetAdded. A failed request therefore leaves the row edited but not recorded.
            selectedSetIndex = index;
            exerciseSets.get(selectedSetIndex).setSetNo(setNo);
            exerciseSets.get(selectedSetIndex).setReps(reps);
            exerciseSets.get(selectedSetIndex).setWeight(weight);
            // Unit names are stored in the row, which is why the restore methods look up row units
            // in the names lists.
            exerciseSets.get(selectedSetIndex).setWeightUnit(weightUnit);
            exerciseSets.get(selectedSetIndex).setTime(time);
            exerciseSets.get(selectedSetIndex).setTimeUnit(timeUnit);
            exerciseSets.get(selectedSetIndex).setDistance(distance);
            exerciseSets.get(selectedSetIndex).setDistanceUnit(distanceUnit);
            exerciseSets.get(selectedSetIndex).setExerciseName(exerciseName);
            exerciseSets.get(selectedSetIndex).setSecondaryDistance(secondaryDistance);
            exerciseSets.get(selectedSetIndex).setSecondaryDistanceUnits(secondaryDistanceUnit);
            exerciseSets.get(selectedSetIndex).setSecondayTime(secondaryTime);
            exerciseSets.get(selectedSetIndex).setSecondayTimeUnits(secondaryTimeUnit);
            exerciseSets.get(selectedSetIndex).setSpeedValue(speed);
            exerciseSets.get(selectedSetIndex).setPace(pace);
            CommonUtils.showProgressWithMessage(getContext(), "Please wait...", Boolean.FALSE);
            TrainerWorkoutBo bo = new TrainerWorkoutBo(getContext());
            bo.listener = this;
            // The request carries the unit values rather than the names, together with the
            // exercise and workout ids from newInstance.
            bo.addSet(setId, setNo, weight, weightUnitValue, reps, time, timeUnitValue, exerciseId, workoutId, distance, distanceUnitValue, exerciseName, secondaryDistance, secondaryDistanceUnit, secondaryTime, secondaryTimeUnit, speed, pace);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * A new adapter is built on every call. The selected unit strings are immutable and passed at
     * construction, so any change to a selection needs another call to reach the rows.
     */
    public void refreshSetsList() {
        try {
            setsList.setLayoutManager(new LinearLayoutManager(getContext()));
            setsList.setNestedScrollingEnabled(false);
            setsList.setHasFixedSize(true);
            setsAdapter = new ExerciseSetAdapter(getContext(), exerciseSets, weightUnitNames, weightUnitValues, timeUnitNames, timeUnitValues, selectedSetType, workoutId, selectedTimeUnit, selectedTimeUnitValue, selectedDistanceUnit, selectedDistanceUnitValue, this, speedNames, selectedSpeed, selectedWeightUnitValue, selectedWeightUnit);
            setsList.setAdapter(setsAdapter);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    private void initViewState() {
        CommonUtils.applyFontLight(getContext(), titleText, addSetLabel, saveButton);
        CommonUtils.applyFontRegular(getContext(), headerText, setTypeSummary);
        CommonUtils.applyFontMedium(getContext(), subtitleText);
        // The null entry and the repeated timeLabel are passed to the font helper as given.
        CommonUtils.applyFontBold(getContext(), setTypeHintLabel, clearSetTypeButton, weightLabel, repsLabel, durationValueLabel, primaryLabel, null, timeLabel, timeLabel, distanceValueLabel, timeValueLabel, speedValueLabel, resistanceValueLabel, repsValueLabel, timeHeaderLabel, exerciseNameLabel, resistanceUnitLabel, repsOnlyLabel, distanceSetLabel, exerciseNameTimeLabel, exerciseNameRepsLabel, setTypeCountLabel, paceRangeLabel, speedRangeLabel);
    }

    /**
     * Walks every row and reselects the time unit, distance unit and speed from it, so the last
     * row decides the final spinner state. For example, rows whose time units are [a listed unit,
     * null] end with index 1 selected.
     */
    private void restoreTimeAndDistanceSelections() {
        if (exerciseSets != null && exerciseSets.size() > 0) {
            for (int index = 0; index < exerciseSets.size(); index++) {
                if (exerciseSets.get(index).getTimeUnit() != null) {
                    if (timeUnitNames.contains(exerciseSets.get(index).getTimeUnit())) {
                        selectedTimeUnit = exerciseSets.get(index).getTimeUnit();
                        int timePosition = timeUnitNames.indexOf(exerciseSets.get(index).getTimeUnit());
                        timeUnitSpinner.setSelection(timePosition);
                        selectedTimeUnitValue = timeUnitValues.get(timePosition);
                    } else {
                        // Index 1 is the first real entry after the placeholder. It is used when a
                        // row's unit is missing or not in the list.
                        timeUnitSpinner.setSelection(1);
                        selectedTimeUnit = timeUnitNames.get(1);
                        selectedTimeUnitValue = timeUnitValues.get(1);
                    }
                } else {
                    timeUnitSpinner.setSelection(1);
                    selectedTimeUnit = timeUnitNames.get(1);
                    selectedTimeUnitValue = timeUnitValues.get(1);
                }

                if (exerciseSets.get(index).getDistanceUnit() != null) {
                    if (distanceUnitNames.contains(exerciseSets.get(index).getDistanceUnit())) {
                        selectedDistanceUnit = exerciseSets.get(index).getDistanceUnit();
                        int distancePosition = distanceUnitNames.indexOf(exerciseSets.get(index).getDistanceUnit());
                        distanceUnitSpinner.setSelection(distancePosition);
                        selectedDistanceUnitValue = distanceUnitValues.get(distancePosition);
                    } else {
                        distanceUnitSpinner.setSelection(1);
                        selectedDistanceUnit = distanceUnitNames.get(1);
                        selectedDistanceUnitValue = distanceUnitValues.get(1);
                    }
                } else {
                    distanceUnitSpinner.setSelection(1);
                    selectedDistanceUnit = distanceUnitNames.get(1);
                    selectedDistanceUnitValue = distanceUnitValues.get(1);
                }

                if (exerciseSets.get(index).getSpeedValue() != null) {
                    if (speedNames.contains(exerciseSets.get(index).getSpeedValue())) {
                        selectedSpeed = exerciseSets.get(index).getSpeedValue();
                        int speedPosition = speedNames.indexOf(exerciseSets.get(index).getSpeedValue());
                        speedSpinner.setSelection(speedPosition);
                        // The speed name is read back from the list after the lookup, so the field
                        // matches the spinner entry exactly.
                        selectedSpeed = speedNames.get(speedPosition);
                    } else {
                        speedSpinner.setSelection(1);
                        selectedSpeed = speedNames.get(1);
                    }
                } else {
                    speedSpinner.setSelection(1);
                    selectedSpeed = speedNames.get(1);
                }
            }
            // The adapter is rebuilt once after the loop, with the final selections.
            refreshSetsList();
        } else {
            // With no rows, every spinner falls back to its first real entry, index 1.
            timeUnitSpinner.setSelection(1);
            distanceUnitSpinner.setSelection(1);
            speedSpinner.setSelection(1);
            selectedDistanceUnit = distanceUnitNames.get(1);
            selectedDistanceUnitValue = distanceUnitValues.get(1);
            selectedTimeUnit = timeUnitNames.get(1);
            selectedTimeUnitValue = timeUnitValues.get(1);
            selectedSpeed = speedNames.get(1);
            refreshSetsList();
        }
    }

    /**
     * Uses the same last-row-wins walk as the time and distance restore, but for the weight unit
     * only. Missing or unknown units fall back to index 1.
     */
    private void restoreWeightSelection() {
        if (exerciseSets != null && exerciseSets.size() > 0) {
            for (int index = 0; index < exerciseSets.size(); index++) {
                if (exerciseSets.get(index).getWeightUnit() != null) {
                    if (weightUnitNames.contains(exerciseSets.get(index).getWeightUnit())) {
                        selectedWeightUnit = exerciseSets.get(index).getWeightUnit();
                        int weightPosition = weightUnitNames.indexOf(exerciseSets.get(index).getWeightUnit());
                        weightUnitSpinner.setSelection(weightPosition);
                        selectedWeightUnitValue = weightUnitValues.get(weightPosition);
                    } else {
                        weightUnitSpinner.setSelection(1);
                        selectedWeightUnit = weightUnitNames.get(1);
                        selectedWeightUnitValue = weightUnitValues.get(1);
                    }
                } else {
                    weightUnitSpinner.setSelection(1);
                    selectedWeightUnit = weightUnitNames.get(1);
                    selectedWeightUnitValue = weightUnitValues.get(1);
                }
            }
            refreshSetsList();
        } else {
            weightUnitSpinner.setSelection(1);
            selectedWeightUnit = weightUnitNames.get(1);
            selectedWeightUnitValue = weightUnitValues.get(1);
            refreshSetsList();
        }
    }

    /**
     * Contract with the host that opened the sheet, resolved in onAttach. Each call is followed by
     * dismiss() in the footer handlers.
     */
    public interface AddSetListener {
        void onExerciseEdited(boolean setsEdited);

        /**
         * totalSets receives recordedSetCount. extra is the trimmed secondary input, or "" when
         * that input is blank.
         */
        void onSetSubmitted(String exerciseId, String sequenceId, String groupName, int totalSets, String setType, String extra);

        void onExerciseDeleted(String exerciseId);
    }

    /**
     * Stores the arguments in the shared static fields, then returns a new sheet with no fragment
     * arguments, so the sheet reads everything from those statics.
     */
    public static AddSetBottomSheet newInstance(String exerciseId, String exerciseName, String exerciseTitle, String exerciseSubtitle, int sequenceNumber, String selectedGroupName, WeightTimeRoundListDO weightTimeRoundList, List<ExerciseSet> exerciseSets, String workoutId, String mode, String initialSetType, String initialSecondaryValue) {
        AddSetBottomSheet.exerciseId = exerciseId;
        AddSetBottomSheet.exerciseTitle = exerciseTitle;
        AddSetBottomSheet.exerciseSubtitle = exerciseSubtitle;
        AddSetBottomSheet.sequenceNumber = sequenceNumber;
        AddSetBottomSheet.selectedGroupName = selectedGroupName;
        AddSetBottomSheet.weightTimeRoundList = weightTimeRoundList;
        AddSetBottomSheet.exerciseSets = exerciseSets;
        AddSetBottomSheet.workoutId = workoutId;
        AddSetBottomSheet.mode = mode;
        AddSetBottomSheet.initialSetType = initialSetType;
        AddSetBottomSheet.initialSecondaryValue = initialSecondaryValue;
        return new AddSetBottomSheet();
    }

    /**
     * The delete button's click handler; its confirm dialogs reach the sheet through owner.
     */
    public abstract class ConfirmDialogHost implements View.OnClickListener {
        public final AddSetBottomSheet owner = AddSetBottomSheet.this;
    }

    /**
     * The set-type spinner's handler; its confirm dialog reaches the sheet through owner.
     */
    public abstract class SetDialogHost implements AdapterView.OnItemSelectedListener {
        public final AddSetBottomSheet owner = AddSetBottomSheet.this;
    }
}
