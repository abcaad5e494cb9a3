/*
 * Shows a bottom sheet with two modes, chosen by the static sheetMode. In "copyRound" mode the
 * spinner lists the rounds of one day of one plan, and apply starts a "copyPlanDay" request on
 * TrainerWorkoutPlanListActivity. In every other mode the sheet lists plans and then their days,
 * and apply only records the chosen plan id and day name. DaySelectBottomSheet fills the static
 * fields (workoutPlanList, sourcePlanId, selectedDay, roundData, the saved copy ids and sheetMode)
 * before it shows the sheet, and onViewCreated and the apply handler read them. The static fields
 * keep their values until they are next assigned.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO.WorkoutPlanList;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;

import java.util.ArrayList;

public class CopyRoundBottomSheet extends BottomSheetDialogFragment implements RoundSelectionFragment.RoundSelectionListener {

    public View rootView;
    public CopyPlanListener listener;
    public Spinner planSpinner, daySpinner;
    public ArrayAdapter planAdapter, dayAdapter;
    public TextView resetButton, applyButton, titleText, roundText, leftLabel, rightLabel;
    /**
     * Set only by the apply handler in the non-round mode, to the id of the plan whose name
     * matches the plan spinner's selection.
     */
    public String selectedPlanId;
    public LinearLayout dayLayout;
    /**
     * Trimmed text of the day spinner's selection, stored by apply in the non-round mode, e.g.
     * "Monday - Chest".
     */
    public String selectedDayName;
    public ArrayList<String> roundChoices = new ArrayList<>();
    public ArrayList<String> roundBuffer = new ArrayList<>();
    /**
     * Static, so it must be assigned before the sheet is shown; onViewCreated and the apply
     * handler iterate it without a null check.
     */
    public static ArrayList<WorkoutPlanList> workoutPlanList;
    public ArrayList<String> planNames = new ArrayList<>();
    public ArrayList<String> dayNames = new ArrayList<>();
    /**
     * savedCopyFromPlanId and savedCopyToPlanId keep the plan list's getCopyFromPlanId and
     * getCopyToPlanId while this sheet is open; the apply handler writes them back.
     */
    public static String pendingPlanId, sourcePlanId, savedCopyFromPlanId, savedCopyToPlanId, selectedDay, sheetMode;
    /**
     * copiedDay takes the chosen round-spinner entry and selectedRound the round text; both start
     * empty and are passed as the last two arguments of performActionOnPlans.
     */
    public String copiedDay = "", selectedRound = "";
    /**
     * Shared by reference: the round click hands this same object to
     * RoundSelectionFragment.roundList, and reset clears the selected flags on its round units.
     */
    public static WeightTimeRoundListDO roundData = null;

    // Set Round
    public void setRoundText(String selectedRounds) {
        // An empty string puts back the "Select Round" placeholder and leaves selectedRound as it
        // was; any other value becomes both the label and selectedRound.
        if (!selectedRounds.equalsIgnoreCase("")) {
            selectedRound = selectedRounds;
            roundText.setText(selectedRounds);
        } else {
            roundText.setText("Select Round");
        }
    }

    public interface CopyPlanListener {
    }

    /**
     * Acts only when the spinner's selected view is a TextView; it moves focus to the spinner and
     * shows the error mark and red text on that row.
     */
    public final void markSpinnerError(Spinner spinner) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED); //text color in which you want your error message to be displayed
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested sheet reports to its parent fragment, otherwise to the host context; the cast
        // throws ClassCastException if that object does not implement CopyPlanListener.
        Fragment fragment = getParentFragment();

        if (fragment != null) {
            listener = (CopyPlanListener) fragment;
        } else {
            listener = (CopyPlanListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.copy_plan_layout, container, false);

        try {
            LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
            titleText = rootView.findViewById(R.id.titleText);
            planSpinner = rootView.findViewById(R.id.timePlanSpinner);
            daySpinner = rootView.findViewById(R.id.daySpinner);
            resetButton = rootView.findViewById(R.id.resetButton);
            applyButton = rootView.findViewById(R.id.applyButton);
            leftLabel = rootView.findViewById(R.id.leftlabel);
            rightLabel = rootView.findViewById(R.id.rightlabel);
            dayLayout = rootView.findViewById(R.id.daylayout);
            roundText = rootView.findViewById(R.id.selectRoundText);

            CommonUtils.applyFontLight(getContext() , titleText, resetButton, applyButton);

            roundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the round picker only when round units are loaded, e.g. a roundData
                    // with zero units makes the tap do nothing.
                    if (roundData != null && roundData.getRoundUnit().size() > 0) {
                        RoundSelectionFragment.roundList = roundData;
                        // Starts the picker with a new empty selection list each time it opens, so
                        // earlier picks are not carried over through that static field.
                        RoundSelectionFragment.selectedRounds = new ArrayList<>();
                        RoundSelectionFragment bottomSheet = new RoundSelectionFragment();
                        bottomSheet.show(getChildFragmentManager(), "");
                    }
                }
            });

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sheetMode.equalsIgnoreCase("copyRound")) {
                        boolean hasError = false;

                        // In copyRound mode the plan spinner holds roundChoices, whose first entry
                        // is the "Select Round" placeholder, so this checks whether a real round
                        // entry was picked.
                        if (planSpinner.getSelectedItem().toString().equals("Select Round")) {
                            hasError = true;
                            markSpinnerError(planSpinner);
                        } else {
                            copiedDay = planSpinner.getSelectedItem().toString();

                            // The round text still shows the placeholder until setRoundText
                            // receives a non-empty value, so this detects that no round unit was
                            // chosen.
                            if (roundText.getText().toString().equals("Select Round")) {
                                hasError = true;
                                CommonUtils.showErrorToast(getContext(), "Select round unit");
                            } else {
                                selectedRound = roundText.getText().toString().trim();
                            }
                        }

                        if (!hasError) {
                            // Hand the chosen round over to the plan list screen and start the copy request
                            TrainerWorkoutPlanListActivity planListActivity = (TrainerWorkoutPlanListActivity) listener;

                            // The activity's getCopyFromPlanId (source day) and getCopyToPlanId
                            // (source plan) get back the values DaySelectBottomSheet saved from
                            // them.
                            planListActivity.getCopyFromPlanId = savedCopyFromPlanId;
                            planListActivity.getCopyToPlanId = savedCopyToPlanId;
                            planListActivity.planDayId = copiedDay;
                            planListActivity.planDayName = selectedRound;
                            planListActivity.screenFrom = "copyPlanDay";
                            // The field assignments above must come first, because this call
                            // passes those same activity fields (getCopyFromPlanId,
                            // getCopyToPlanId) back as arguments.
                            planListActivity.performActionOnPlans("copyPlanDay", planListActivity.getClientId,
                                        planListActivity.planId, planListActivity.getSelectedDays,
                                        planListActivity.getSelectedPlanId, planListActivity.keyword,
                                        planListActivity.pageIndex, planListActivity.getCopyToDay,
                                        planListActivity.getCopyToPlanName, planListActivity.getCopyFromPlanId,
                                        planListActivity.getCopyToPlanId, planListActivity.optionName,
                                        planListActivity.optionKind, planListActivity.optionId, copiedDay, selectedRound);
                            dismiss();
                        }
                    } else {
                        // Non-round mode: each spinner is compared with its placeholder string,
                        // ignoring case, and a toast asks for the missing choice instead of
                        // dismissing.
                        if (planSpinner.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectTimePlan)))
                            Toast.makeText(getContext(), getResources().getString(R.string.selectTimePlan), Toast.LENGTH_SHORT).show();
                        else {
                            if (daySpinner.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectDay)))
                                Toast.makeText(getContext(), getResources().getString(R.string.selectDay), Toast.LENGTH_SHORT).show();
                            else {
                                selectedDayName = daySpinner.getSelectedItem().toString().trim();

                                // No break, so if two plans share a name, ignoring case, the id of
                                // the last one is kept.
                                for (int i = 0; i < workoutPlanList.size(); i++) {
                                    if (workoutPlanList.get(i).getWorkoutPlanName().equalsIgnoreCase(planSpinner.getSelectedItem().toString())) {
                                        selectedPlanId = workoutPlanList.get(i).getWorkoutPlanId();
                                    }
                                }

                                // Dismisses without calling the listener; the chosen values stay
                                // only in selectedPlanId and selectedDayName.
                                dismiss();
                            }
                        }
                    }
                }
            });

            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every round unit's selected flag on the shared roundData before
                    // closing, so the flags do not carry over to the next time roundData is used.
                    if (roundData != null && roundData.getRoundUnit().size() > 0) {
                        for (int i = 0; i < roundData.getRoundUnit().size(); i++) {
                            roundData.getRoundUnit().get(i).setSelected(false);
                        }
                    }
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
        // Drops the host reference so the detached sheet does not hold on to the activity or
        // parent fragment.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // sheetMode must be set before show; a null value throws here, the catch block logs
            // the error, and the spinners are left without adapters.
            if (sheetMode.equalsIgnoreCase("copyRound")) {
                CommonUtils.showViews(roundText, leftLabel, rightLabel);

                titleText.setText("");
                roundChoices.clear();
                roundBuffer.clear();

                // With an empty plan list, roundChoices stays empty, without even the placeholder,
                // so the spinner has no items.
                if (workoutPlanList.size() > 0) {
                    roundChoices.add("Select Round");
                    for (int i = 0; i < workoutPlanList.size(); i++) {
                        // Plan ids are trimmed and compared ignoring case, e.g. " P12 " matches
                        // "p12".
                        if (workoutPlanList.get(i).getWorkoutPlanId().trim().equalsIgnoreCase(sourcePlanId)) {
                            titleText.append(workoutPlanList.get(i).getWorkoutPlanName());

                            if (workoutPlanList.get(i).getDailyTrack() != null && workoutPlanList.get(i).getDailyTrack().size() > 0) {
                                for (int j = 0; j < workoutPlanList.get(i).getDailyTrack().size(); j++) {
                                    if (workoutPlanList.get(i).getDailyTrack().get(j).getCustomerWorkoutDay().equalsIgnoreCase(selectedDay)) {
                                        // Appends the day to the plan name already in the title,
                                        // e.g. plan "Strength" and day "Monday" give "Strength -
                                        // Monday".
                                        if (!titleText.getText().toString().equalsIgnoreCase("")) {
                                            titleText.append(" - " + workoutPlanList.get(i).getDailyTrack().get(j).getCustomerWorkoutDay());
                                        }

                                        if (workoutPlanList.get(i).getDailyTrack().get(j).getDayRoundInfo() != null && workoutPlanList.get(i).getDailyTrack().get(j).getDayRoundInfo().size() > 0) {
                                            for (int k = 0; k < workoutPlanList.get(i).getDailyTrack().get(j).getDayRoundInfo().size(); k++) {
                                                // Blank round entries are skipped, so the spinner
                                                // offers the placeholder followed by each non-empty
                                                // round string of the matching day.
                                                if (!workoutPlanList.get(i).getDailyTrack().get(j).getDayRoundInfo().get(k).equalsIgnoreCase("")) {
                                                    roundChoices.add(workoutPlanList.get(i).getDailyTrack().get(j).getDayRoundInfo().get(k));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayAdapter planAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, roundChoices);
                planSpinner.setAdapter(planAdapter);
            } else {
                titleText.setText("Copy From");
                // The first entry is the select-plan placeholder, followed by every plan name in
                // list order.
                planNames.add(getResources().getString(R.string.selectTimePlan));

                for (int i = 0; i < workoutPlanList.size(); i++) {
                    planNames.add(workoutPlanList.get(i).getWorkoutPlanName());
                }

                planAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, planNames);
                planSpinner.setAdapter(planAdapter);
                planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The day list is rebuilt on each selection, and its first entry is always
                        // the select-day placeholder.
                        dayNames.clear();
                        dayNames.add(getResources().getString(R.string.selectDay));

                        // The day row stays hidden while the plan spinner shows its placeholder
                        // and appears once a real plan is chosen.
                        if (planSpinner.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.selectTimePlan))) {
                            dayLayout.setVisibility(View.GONE);
                        } else {
                            dayLayout.setVisibility(View.VISIBLE);
                        }

                        for (int i = 0; i < workoutPlanList.size(); i++) {
                            if (workoutPlanList.get(i).getWorkoutPlanName().equalsIgnoreCase(planSpinner.getSelectedItem().toString())) {
                                for (int j = 0; j < workoutPlanList.get(i).getDailyTrack().size(); j++) {
                                    // A day with body parts is listed as "Monday - Chest"; a day
                                    // with an empty body-part text is listed as "Monday - No
                                    // Exercise Added".
                                    if (!workoutPlanList.get(i).getDailyTrack().get(j).getTotalBodyPart().equalsIgnoreCase("")) {
                                        dayNames.add(workoutPlanList.get(i).getDailyTrack().get(j).getCustomerWorkoutDay() + " - " + workoutPlanList.get(i).getDailyTrack().get(j).getTotalBodyPart());
                                    } else {
                                        dayNames.add(workoutPlanList.get(i).getDailyTrack().get(j).getCustomerWorkoutDay() + " - No Exercise Added");
                                    }
                                }

                                // The adapter is created only when a plan name matches, so
                                // choosing the placeholder leaves the day spinner's previous
                                // adapter in place.
                                dayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, dayNames);
                                daySpinner.setAdapter(dayAdapter);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
