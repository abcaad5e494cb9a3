/*
 * Shows a bottom-sheet form for creating a workout or diet plan and reports the values to the
 * parent fragment or activity that implements PlanFormListener. newInstance stores every input in
 * static fields rather than arguments, so all instances share the form state and it outlives a
 * dismissed sheet. onViewCreated reads that state back to prefill the views. Tapping goal or level
 * hands the unfinished form to the listener and closes the sheet, leaving notes and the repeat
 * flag in statics for the next form. Submit validates the fields, sets duration and plan type for
 * diet plans, and reports through onPlanSaved.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class PlanFormBottomSheet extends BottomSheetDialogFragment {

    public RelativeLayout daysLayout;
    public TextView titleText, daysText, cancelText, goalText, levelText;
    public TextInputLayout planNameLayout,totalDaysLayout,notesLayout;
    public EditText planNameInput,totalDaysInput,notesInput;
    public Button submitButton;
    public CheckBox repeatCheckBox;

    public LinearLayout dietTypeLayout;

    public RadioButton dailyDietButton,weeklyDietButton;

    public RadioGroup dietTypeGroup;

    /**
     * These are static, so values set by newInstance and changes made by the handlers persist
     * across instances. repeatFlag holds "1" or "0" and starts at "0".
     */
    public static String planId,duration,planName,totalDays,planType,formType,levelKey,goalKey,levelName,goalName,repeatFlag="0",notes;
    public static GoalLevelWorkoutPlanDO goalLevelPlan;

    /**
     * Built in onViewCreated as parallel lists: the name at index i belongs to the id at index i.
     * The placeholder "Select Goal" sits at index 0, paired with an empty id, and the level lists
     * use the same layout.
     */
    public ArrayList<String> goalNames = new ArrayList<>();
    public ArrayList<String> goalIds = new ArrayList<>();

    public ArrayList<String> levelNames = new ArrayList<>();
    public ArrayList<String> levelIds = new ArrayList<>();


    public static PlanFormBottomSheet newInstance(String planId, String duration,
                                                  String planName, String totalDays,
                                                  String workoutPlanDays, String formType,
                                                  GoalLevelWorkoutPlanDO workoutGoalAndLevelResponse,
                                                  String levelKey,String goalKey, String levelText,String goalText
                                                  ) {

        // Each input goes into a static field before the fragment exists, and the returned
        // instance reads them back when its views are created. Calling newInstance again
        // overwrites the values for any sheet still open.
        PlanFormBottomSheet.planId = planId;
        PlanFormBottomSheet.duration = duration;
        PlanFormBottomSheet.planName = planName;
        PlanFormBottomSheet.totalDays = totalDays;
        PlanFormBottomSheet.planType = workoutPlanDays;
        PlanFormBottomSheet.formType = formType;
        PlanFormBottomSheet.goalLevelPlan = workoutGoalAndLevelResponse;
        PlanFormBottomSheet.goalKey = goalKey;
        PlanFormBottomSheet.levelKey = levelKey;
        PlanFormBottomSheet.goalName = goalText;
        PlanFormBottomSheet.levelName = levelText;
        // Neither name is a parameter, so these two lines assign the static fields to themselves.
        // The repeat flag and notes left by the previous form therefore carry over into this one.
        PlanFormBottomSheet.repeatFlag = repeatFlag;
        PlanFormBottomSheet.notes = notes;
        return new PlanFormBottomSheet();
    }

    /**
     * Implemented by the host. onPlanSaved receives a validated plan. onGoalLevelPlanSaved
     * receives the unfinished form plus "goal" or "level" as the navigation path. onDietPlanSaved
     * receives the name, days and keys when cancel is tapped.
     */
    public interface PlanFormListener {
        void onPlanSaved(String key, String planName, String totalDays, String duration, String planType, String goalKey, String levelKey,String repeatPlan,String notes);
        void onGoalLevelPlanSaved(String key, String duration, String planName, String totalDays,String goalKey,String levelKey,String goalText,String levelText,String navigationPath,String repeatPlan,String notes);
        void onDietPlanSaved(String planName, String totalDays,String goalKey,String levelKey);
    }
    public PlanFormListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A sheet shown from a fragment reports to that fragment, otherwise to the activity. A
        // host that does not implement PlanFormListener makes the cast throw ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (PlanFormListener) parentFragment;
        } else {
            listener = (PlanFormListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_add_plan, container, false);

        // Any exception while binding or wiring is logged and the inflated view is still returned,
        // so views reached after the failure stay unwired. The click and text handlers set up here
        // run later, outside this try.
        try {
            titleText = view.findViewById(R.id.tv_dialog_title);
            daysLayout = view.findViewById(R.id.rl_diet_days);
            daysText = view.findViewById(R.id.tv_diet_days);
            cancelText = view.findViewById(R.id.tv_cancel);

            planNameLayout = view.findViewById(R.id.til_plan_name);
            planNameInput = view.findViewById(R.id.et_plan_name);
            totalDaysLayout = view.findViewById(R.id.til_total_days);
            totalDaysInput = view.findViewById(R.id.et_total_days);
            notesLayout = view.findViewById(R.id.til_notes);
            notesInput = view.findViewById(R.id.et_notes);


            goalText = view.findViewById(R.id.tv_goal);
            levelText = view.findViewById(R.id.tv_level);
            submitButton = view.findViewById(R.id.btn_submit);
            repeatCheckBox = view.findViewById(R.id.chk_repeat_diet);

            dietTypeLayout = view.findViewById(R.id.ll_diet_type);
            dietTypeGroup = view.findViewById(R.id.rgrp_diet_type);
            dailyDietButton = view.findViewById(R.id.rb_daily_diet);
            weeklyDietButton = view.findViewById(R.id.rb_weekly_diet);


            CommonUtils.applyFontLight(getContext(), titleText, cancelText, submitButton);
            CommonUtils.applyFontRegular(getContext(),daysText,goalText,levelText);

            goalText.setOnClickListener(view1 -> {
                // Notes are kept in the static field so the next form's onViewCreated can restore
                // them. The path "goal" tells the listener which of the two texts was tapped.
                notes = notesInput.getText().toString();
                listener.onGoalLevelPlanSaved(planId,duration,planNameInput.getText().toString(),totalDaysInput.getText().toString(),
                        goalKey, levelKey, goalName, levelName, "goal",repeatFlag,notesInput.getText().toString());
                dismiss();
            });
            levelText.setOnClickListener(view1 -> {
                notes = notesInput.getText().toString();
                // This is the same hand-off as the goal tap, but with the path "level".
                listener.onGoalLevelPlanSaved(planId,duration,planNameInput.getText().toString(),totalDaysInput.getText().toString(),
                        goalKey, levelKey, goalName, levelName, "level",repeatFlag,notesInput.getText().toString());
                dismiss();
            });

            cancelText.setOnClickListener(view1 -> {
                // The sheet is dismissed first. Then the current name, days and keys go to
                // onDietPlanSaved, whether this is a workout or a diet form.
                dismiss();
                listener.onDietPlanSaved( planNameInput.getText().toString(),totalDaysInput.getText().toString(),goalKey,levelKey);
            });

            submitButton.setOnClickListener(view1 -> {
                // Every check runs and records its own error before the single early return, so
                // all invalid fields are marked at once.
                boolean isValid = true;
                if (formType.equalsIgnoreCase("workoutPlan"))
                {
                    // A workout plan needs days chosen. Empty text, or the "Select Days"
                    // placeholder set in onViewCreated, fails.
                    if ((StringOps.viewTextEqualsIgnoreCase(daysText, "")) ||
                            (StringOps.viewTextEqualsIgnoreCase(daysText, "Select Days"))) {
                        isValid = false;
                        Toast.makeText(getContext(), getResources().getString(R.string.plan_type_error), Toast.LENGTH_SHORT).show();
                    }
                }

                // A name shorter than three characters fails. A valid name clears any earlier
                // error shown on the field.
                if (StringOps.trimmedTextLength(planNameInput) < 3) {
                    planNameInput.setError("Enter Valid Plan Name");
                    isValid = false;
                } else {
                    planNameInput.setError(null);
                }

                // If the placeholder text is still showing, no goal or level was chosen. When the
                // master key hides both views, onViewCreated fills in real texts so these checks
                // pass.
                if (StringOps.viewTextEqualsIgnoreCase(goalText, "Select Goal")) {
                    goalText.setError("Invalid Input");
                    isValid = false;
                } else {
                    goalText.setError(null);
                }

                if (StringOps.viewTextEqualsIgnoreCase(levelText, "Select Level")) {

                    levelText.setError("Invalid Input");
                    isValid = false;
                } else {
                    levelText.setError(null);
                }
                // Total days is optional: empty text skips the check. Otherwise the trimmed text
                // is parsed as an int, so "0" sets an error and "12" clears it.
                if (!StringOps.textEqualsIgnoreCase(totalDaysInput, "")) {
                    if (Integer.parseInt(totalDaysInput.getText().toString().trim()) > 0) {
                        totalDaysInput.setError(null);
                    } else {
                        isValid = false;
                        totalDaysInput.setError("Enter valid Total Days");

                    }
                }
                if(formType.equalsIgnoreCase("dietPlan")) {
                    // getCheckedRadioButtonId returns -1 when no button is checked, so a negative
                    // id means no diet type was picked.
                    if (dietTypeGroup.getCheckedRadioButtonId() < 0) {
                        CommonUtils.showErrorToast(getContext(),"Select valid diet type");
                        isValid = false;
                    } else {
                        dailyDietButton.setError(null);
                        weeklyDietButton.setError(null);
                        // Writes the static duration and planType that onPlanSaved sends: weekly
                        // gives "7" and "WeeklyDiet", daily gives "" and "DailyDiet".
                        if (dietTypeGroup.getCheckedRadioButtonId() == R.id.rb_weekly_diet) {
                            duration = "7";
                            planType= "WeeklyDiet";

                        } else if (dietTypeGroup.getCheckedRadioButtonId() == R.id.rb_daily_diet) {
                            duration = "";
                            planType= "DailyDiet";

                        }
                    }
                }

                if (!isValid) return;
                // Both form types close the sheet first and then report through onPlanSaved. For a
                // workout plan, duration and planType are still the values given to newInstance.
                if (formType.equalsIgnoreCase("workoutPlan")) {
                    dismiss();
                    listener.onPlanSaved(planId,planNameInput.getText().toString(),totalDaysInput.getText().toString(),
                            duration,planType,goalKey,levelKey,repeatFlag,notesInput.getText().toString());
                } else {
                  dismiss();
                    listener.onPlanSaved(planId,planNameInput.getText().toString(),totalDaysInput.getText().toString(),
                            duration,planType,goalKey,levelKey,repeatFlag,notesInput.getText().toString());
                }

            });

            totalDaysInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // The repeat option is only offered for a positive number of days
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!StringOps.textEqualsIgnoreCase(totalDaysInput, "")) {

                        if (Integer.parseInt(totalDaysInput.getText().toString().trim()) > 0) {
                            // The checkbox state is restored from repeatFlag each time it is
                            // shown, so editing a positive count keeps the earlier choice.
                            if (repeatFlag.equalsIgnoreCase("1")) {
                                repeatCheckBox.setChecked(true);
                            } else {
                                repeatCheckBox.setChecked(false);
                            }
                            CommonUtils.showViews(repeatCheckBox);
                        } else {
                            // Zero days clears the flag as well as hiding the box, so clearing the
                            // count drops a repeat choice made earlier.
                            CommonUtils.hideViews(repeatCheckBox);
                            repeatFlag = "0";
                            repeatCheckBox.setChecked(false);
                        }
                    } else {
                        CommonUtils.hideViews(repeatCheckBox);
                        repeatFlag = "0";
                        repeatCheckBox.setChecked(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            repeatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Mirrors the box into the static repeatFlag that the listener calls send.
                    // Calling setChecked with the state the box already has does not notify again,
                    // so this does not loop.
                    if (isChecked) {
                        repeatFlag = "1";
                        repeatCheckBox.setChecked(true);
                    } else {
                        repeatFlag = "0";
                        repeatCheckBox.setChecked(false);
                    }
                }
            });

        }catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Cleared first so that creating the view again on the same instance does not append
            // duplicate entries.
            goalNames.clear();
            goalIds.clear();
            levelNames.clear();
            levelIds.clear();
            goalNames.add("Select Goal");
            goalIds.add("");
            // If goalLevelPlan is null this throws and the catch below logs it. None of the later
            // setup then runs, including the prefilling.
            if ((goalLevelPlan.getWorkoutGoals() != null) && (goalLevelPlan.getWorkoutGoals().size() > 0)) {
                for (int i = 0; i < goalLevelPlan.getWorkoutGoals().size(); i++) {
                    goalNames.add(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName());
                    goalIds.add(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId());
                }
            }
            levelNames.add("Select Level");
            levelIds.add("");
            if ((goalLevelPlan.getWorkoutLevels() != null) && (goalLevelPlan.getWorkoutLevels().size() > 0)) {
                for (int i = 0; i < goalLevelPlan.getWorkoutLevels().size(); i++) {
                    levelNames.add(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName());
                    levelIds.add(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId());
                }
            }
            // Hidden until total days holds a positive number. Setting the days text further down
            // fires the watcher, which may show the box again.
            CommonUtils.hideViews(repeatCheckBox);
            if (formType.equalsIgnoreCase("workoutPlan")) {
                CommonUtils.hideViews(dietTypeLayout);
                titleText.setText(getResources().getString(R.string.create_workout_plan));

                // For workouts, planType carries the chosen days text. An empty value shows the
                // placeholder, which submit rejects.
                if(planType.equalsIgnoreCase("")){
                    daysText.setText("Select Days");
                }else {
                    daysText.setText(planType);
                }
                // With the workout master key set to "1", goal and level are hidden and filled
                // from fixed resource ids and texts instead of being picked.
                if(getResources().getString(R.string.workout_master_key).equalsIgnoreCase("1")){
                    CommonUtils.hideViews(goalText, levelText);
                    goalKey = getContext().getString(R.string.goal_id);
                    goalText.setText(getContext().getString(R.string.goal_text));
                    levelKey = getContext().getString(R.string.level_id);
                    levelText.setText(getContext().getString(R.string.level_text));
                } else {
                    CommonUtils.showViews(goalText, levelText);
                }

                // The notes_master_key resource decides whether notes are offered on the workout
                // form.
                if(getResources().getString(R.string.notes_master_key).equalsIgnoreCase("1")){
                    CommonUtils.hideViews(notesLayout,notesInput);
                } else {
                    CommonUtils.showViews(notesLayout,notesInput);
                }
            } else  {
                // Diet forms hide the days row and repeat box and ask for a daily or weekly type
                // instead. diet_master_key governs goal, level and notes together.
                titleText.setText("Create Diet Plan");
                CommonUtils.hideViews(daysLayout, repeatCheckBox);
                CommonUtils.showViews(dietTypeLayout);

                if(getResources().getString(R.string.diet_master_key).equalsIgnoreCase("1")){
                    CommonUtils.hideViews(goalText, levelText);
                    goalKey = getContext().getString(R.string.goal_id);
                    goalText.setText(getContext().getString(R.string.goal_text));
                    levelKey = getContext().getString(R.string.level_id);
                    levelText.setText(getContext().getString(R.string.level_text));
                } else {
                    CommonUtils.showViews(goalText, levelText);
                }

                if(getResources().getString(R.string.diet_master_key).equalsIgnoreCase("1")){
                    CommonUtils.hideViews(notesLayout,notesInput);
                } else {
                    CommonUtils.showViews(notesLayout,notesInput);
                }
            }
            // A null planName or totalDays throws here and is logged by the catch. Setting the
            // days text runs the watcher, which for a positive count shows the repeat box and
            // checks it from repeatFlag.
            if(!planName.equalsIgnoreCase("")){
                planNameInput.setText(planName);
                planNameLayout.setHint("Enter Plan Name");
            }
            if(!totalDays.equalsIgnoreCase("")){
                totalDaysInput.setText(totalDays);
                totalDaysLayout.setHint("Enter Total no of days");
            }
            // A non-empty goal or level name from newInstance replaces the placeholder, which lets
            // the submit checks pass.
            if(goalName != null &&!goalName.equalsIgnoreCase("")){
                goalText.setText(goalName);
            }
            if(levelName != null && !levelName.equalsIgnoreCase("")){
                levelText.setText(levelName);
            }
            // The notes kept for a goal or level pick are read once, so a later form starts empty.
            if(notes != null && !notes.equalsIgnoreCase("")){
                notesInput.setText(notes);
            }
            notes = null;
            // The box is set from the flag again because the watcher only does so for a positive
            // day count. The check listener then writes the same value back.
            if(repeatFlag != null && repeatFlag.equalsIgnoreCase("1")){
                repeatCheckBox.setChecked(true);
            } else {
                repeatCheckBox.setChecked(false);
            }


        } catch (Exception e) {
            AppLog.logError(e.getMessage());
        }
    }

}
