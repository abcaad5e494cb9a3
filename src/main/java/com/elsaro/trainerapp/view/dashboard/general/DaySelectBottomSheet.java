/*
 * Shows a bottom sheet that lists the days of the plan whose id is the static planId, drawn from
 * the static planList, and it reacts when one day is chosen. Choosing a day saves the day label
 * and the plan id into TrainerWorkoutPlanListActivity. A day whose isDone flag is "false" starts a
 * "copyPlanDay" request at once. Any other value either opens CopyRoundBottomSheet, after filling
 * that sheet's static fields, or calls TrainerWorkoutBo when the activity has no round list yet.
 * The sheet then dismisses itself in every case.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO.WorkoutPlanList;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO.WorkoutPlanList.DailyTrack;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.DailyTrackAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.util.ArrayList;

public class DaySelectBottomSheet extends BottomSheetDialogFragment {

    public View rootView;
    public TextView titleText, emptyText;
    public RecyclerView dayRecycler;
    public DailyTrackAdapter dayAdapter;
    public ArrayList<DailyTrack> dayList = new ArrayList<>();
    /**
     * Both static fields must be set before the sheet is shown; onCreateView reads them without a
     * null check.
     */
    public static ArrayList<WorkoutPlanList> planList;
    public static String planId;
    public DaySelectListener listener;
    /**
     * Text after the last space of the chosen day label, e.g. "Chest" for "Monday - Chest".
     */
    public String selectedDayLabel;

    public interface DaySelectListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();

        if (fragment != null) {
            // The listener is the parent fragment if the sheet is nested, otherwise the host
            // context; later it is cast to TrainerWorkoutPlanListActivity, so that activity has to
            // be the host.
            listener = (DaySelectListener) fragment;
        } else {
            listener = (DaySelectListener)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.day_select_layout, container, false);

        try {
            LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
            titleText = rootView.findViewById(R.id.titleText);
            emptyText = rootView.findViewById(R.id.emptyText);
            dayRecycler = rootView.findViewById(R.id.dayRecycler);

            CommonUtils.applyFontLight(getContext() , titleText);
            titleText.setText("Select Day");

            // Cleared first so a view created again does not list the days twice.
            dayList.clear();

            // Only days that already have exercises can be copied
            if (planList.size() > 0) {
                for (int i = 0; i < planList.size(); i++) {
                    // Ids are trimmed and compared ignoring case; the days of every plan with a
                    // matching id are added.
                    if (planList.get(i).getWorkoutPlanId().trim().equalsIgnoreCase(planId)) {
                        for (int j = 0; j < planList.get(i).getDailyTrack().size(); j++) {
                            if (!planList.get(i).getDailyTrack().get(j).getTotalBodyPart().equalsIgnoreCase("")) {
                                dayList.add(planList.get(i).getDailyTrack().get(j));
                            }
                        }
                    }
                }
            }

            // An empty result shows the no-data text and hides the list.
            if (dayList.size() > 0) {
                CommonUtils.hideViews(emptyText);

                dayAdapter = new DailyTrackAdapter(getContext(), dayList, new ItemActionListener() {
                    @Override
                    public void onFilterApplied(View v, String day, String isDone) {
                        // Keeps the text after the last space of the day label, e.g. "Monday -
                        // Chest" gives "Chest". A label with no space is kept whole.
                        selectedDayLabel = day.substring(day.lastIndexOf(" ") + 1).trim();

                        TrainerWorkoutPlanListActivity planListActivity = (TrainerWorkoutPlanListActivity) listener;

                        try {
                            // The label suffix and the plan id are written into the activity's
                            // copy fields before either branch runs, and both branches read them
                            // back.
                            planListActivity.getCopyFromPlanId = selectedDayLabel;
                            planListActivity.getCopyToPlanId = planId;
                            planListActivity.extraLabel = day;

                            // The flag arrives as a string and is compared ignoring case, so
                            // "FALSE" also copies at once; any other value, such as "true", goes
                            // to round selection.
                            if (isDone.equalsIgnoreCase("false")) {
                                planListActivity.screenFrom = "copyPlanDay";
                                planListActivity.planDayId = "";
                                planListActivity.planDayName = "";
                                planListActivity.performActionOnPlans("copyPlanDay", planListActivity.getClientId,
                                        planListActivity.planId, planListActivity.getSelectedDays,
                                        planListActivity.getSelectedPlanId, planListActivity.keyword,
                                        planListActivity.pageIndex, planListActivity.getCopyToDay,
                                        planListActivity.getCopyToPlanName, planListActivity.getCopyFromPlanId,
                                        planListActivity.getCopyToPlanId, planListActivity.optionName,
                                        planListActivity.optionKind, planListActivity.optionId, "", "");
                            } else {
                                WeightTimeRoundListDO roundList = planListActivity.getWeightTimeRoundList;

                                if (roundList != null) {
                                    // Let the user pick which rounds of the day to copy
                                    CopyRoundBottomSheet.workoutPlanList = planListActivity.workoutPlanList;
                                    CopyRoundBottomSheet.sourcePlanId = planId;
                                    CopyRoundBottomSheet.savedCopyFromPlanId = planListActivity.getCopyFromPlanId;
                                    CopyRoundBottomSheet.savedCopyToPlanId = planListActivity.getCopyToPlanId;
                                    CopyRoundBottomSheet.selectedDay = planListActivity.extraLabel;
                                    CopyRoundBottomSheet.roundData = roundList;
                                    CopyRoundBottomSheet.sheetMode = "copyRound";
                                    CopyRoundBottomSheet.pendingPlanId = "";
                                    // The round sheet is shown on the activity's fragment manager,
                                    // so it has no parent fragment and its onAttach takes the
                                    // activity as its listener.
                                    new CopyRoundBottomSheet().show(planListActivity.getSupportFragmentManager(), "");
                                } else {
                                    // When the activity has no round list, this call on
                                    // TrainerWorkoutBo runs instead, and the round sheet is not
                                    // opened.
                                    new TrainerWorkoutBo(planListActivity).getWeightTimeRoundUnit();
                                }
                            }
                        } catch (Exception e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }

                        // Runs after the try block, so the sheet closes even when a step above
                        // throws and the error is only logged.
                        dismiss();
                    }

                    @Override
                    public void onAdvancedFilter(View v, String adapterName, String position, String load, String measuredUnit, String loadId, String measuredId, String filePath, String exerciseName, int externalAdapterPosition, String instruction) {

                    }

                    @Override
                    public void onItemToggled(View v, String name, String position, boolean val) {

                    }

                    @Override
                    public void onItemChosen(View v, int which_view, String isCheck, int layoutPosition) {

                    }
                });

                dayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                // Declares that the list's own size does not depend on its items.
                dayRecycler.setHasFixedSize(true);
                dayRecycler.setAdapter(dayAdapter);
            } else {
                emptyText.setText(getResources().getString(R.string.noDataFound));
                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(dayRecycler);
            }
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
}
