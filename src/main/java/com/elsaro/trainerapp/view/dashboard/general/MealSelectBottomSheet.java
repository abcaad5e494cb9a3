/*
 * Shows a bottom sheet listing the meals of one diet plan so the user can pick one to copy on the
 * host diet plan screen. Callers fill the static dietPlans, dietPlanId, dayId and hasDays before
 * showing it. onCreateView filters the matching meals into the static mealItems and binds them to
 * a MealPlanAdapter. Picking a meal, reported through onFilterApplied, stores the ids on the host
 * TrainerDietPlanListActivity, starts its copyDietPlan call and dismisses the sheet.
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
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealPlanList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter.MealPlanAdapter;

import java.util.ArrayList;

public class MealSelectBottomSheet extends BottomSheetDialogFragment {

    public TextView titleView, emptyView;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Static, so one list is shared by every instance; onCreateView clears it before refilling it.
     */
    public static ArrayList<MealPlanList> mealItems = new ArrayList<>();
    /**
     * Must be non-null when the view is created, since size() is called on it. dietPlanId and
     * dayId are matched ignoring case, and each entry's plan id is trimmed first.
     */
    public static ArrayList<DietPlanListDO.DietPlanList> dietPlans;
    public static String dietPlanId, dayId;
    public static boolean hasDays;
    public MealPlanAdapter adapter;
    public MealSelectListener listener;

    /**
     * Resolves the listener from the parent fragment if there is one, otherwise from the activity;
     * the host must implement MealSelectListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (MealSelectListener) parentFragment;
        } else {
            listener = (MealSelectListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.meal_select_dialog, viewGroup, false);
        try {
            LinearLayout layout = rootView.findViewById(R.id.container);

            //app Font light views
            titleView = rootView.findViewById(R.id.titleView);
            emptyView = rootView.findViewById(R.id.emptyView);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            CommonUtils.applyFontLight(getContext(), titleView);
            titleView.setText("Select Meal");
            // Clearing first keeps meals from an earlier showing from piling up in the shared
            // list.
            mealItems.clear();
            // With hasDays set, meals come from the matching day inside the matching plan;
            // otherwise they come from the plan's own meal list. Every plan whose id matches
            // contributes, not just the first.
            if (hasDays) {
                if (dietPlans.size() > 0) {
                    for (int i = 0; i < dietPlans.size(); ++i) {
                        if (dietPlans.get(i).getDietPlanId().trim().equalsIgnoreCase(dietPlanId)) {
                            for (int j = 0; j < dietPlans.get(i).getDaysPlanList().size(); ++j) {
                                if (dietPlans.get(i).getDaysPlanList().get(j).getDayId().equalsIgnoreCase(dayId)) {
                                    for (int k = 0; k < dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().size(); ++k) {
                                        // A meal is kept only if its name is non-empty and its
                                        // item count text is not "0". For example, Breakfast with
                                        // "0" items and an unnamed meal with "3" are dropped,
                                        // while Lunch with "2" is listed.
                                        if (!dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k).getMealName().equalsIgnoreCase("") && !dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k).getTotalMealItem().equalsIgnoreCase("0")) {
                                            mealItems.add(dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (dietPlans.size() > 0) {
                    for (int i = 0; i < dietPlans.size(); ++i) {
                        if (dietPlans.get(i).getDietPlanId().trim().equalsIgnoreCase(dietPlanId)) {
                            for (int j = 0; j < dietPlans.get(i).getMealPlanList().size(); ++j) {
                                if (!dietPlans.get(i).getMealPlanList().get(j).getMealName().equalsIgnoreCase("") && !dietPlans.get(i).getMealPlanList().get(j).getTotalMealItem().equalsIgnoreCase("0")) {
                                    mealItems.add(dietPlans.get(i).getMealPlanList().get(j));
                                }
                            }
                        }
                    }
                }
            }
            // Hides the empty message when meals exist; otherwise it shows the message and hides
            // the list instead.
            if (mealItems.size() > 0) {
                CommonUtils.hideViews(emptyView);
                adapter = new MealPlanAdapter(getContext(), mealItems, new ItemActionListener() {
                    @Override
                    public void onFilterApplied(View view, String planID, String title) {
                        // The host activity copies the diet plan through its API
                        TrainerDietPlanListActivity activity = (TrainerDietPlanListActivity) listener;
                        activity.copyToUserId = dietPlanId;
                        activity.copyFromDietPlanId = planID;
                        activity.screenType = "copyDietPlan";
                        activity.callApi("copyDietPlan", activity.clientId, activity.targetId, activity.searchQuery,
                                activity.copyToUserId, activity.copyFromDietPlanId, activity.copyToDietPlanId, activity.pageNumber,
                                activity.optionName, activity.optionType, activity.optionId, activity.copyFromDayId,
                                activity.copyFromDietPlanName, activity.toCustomerId, activity.copyFrom);
                        dismiss();
                    }

                    // The remaining callbacks are left empty; only onFilterApplied acts on a
                    // choice.
                    @Override
                    public void onItemToggled(View view, String dietPlanId, String dietTitle, boolean listView) {
                    }

                    @Override
                    public void onItemChosen(View view, int postion, String title, int viewType) {
                    }

                    @Override
                    public void onAdvancedFilter(View view, String type, String title, String measurementID, String selectedMeasurement, String textArray, String selectedAnswer, String questionId, String ansType, int plus, String screen) {
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Tells RecyclerView that item changes do not change its own size, so it can skip
                // a relayout.
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
            } else {
                emptyView.setText("No meal found for selected diet plan");
                CommonUtils.showViews(emptyView);
                CommonUtils.hideViews(recyclerView);
            }
        } catch (Exception e) {
            // Any failure while filtering or binding, such as a null dietPlans, is only logged,
            // and the inflated view is still returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Clears the listener so the sheet no longer references the host after detaching.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Declares no methods; hosts implement it only so the cast in onAttach succeeds.
     */
    public interface MealSelectListener {
    }
}
