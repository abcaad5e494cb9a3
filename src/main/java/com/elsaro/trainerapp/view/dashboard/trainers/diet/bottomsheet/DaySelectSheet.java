/*
 * Bottom sheet listing the days of one diet plan so the user can copy a whole day or a meal from
 * it. Callers set the static dietPlans and dietPlanId before it is shown; onCreateView filters the
 * matching plan's days into days and hands them to DayAdapter, whose row buttons call the
 * adapter's listener through CopyDayClickListener and CopyMealClickListener. That listener writes
 * copy parameters into the hosting TrainerDietPlanListActivity, starts either the meal-copy dialog
 * or the copyDietPlan API call, then dismisses the sheet. The host is resolved in onAttach and
 * cleared in onDetach.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DaysPlanList;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

import java.util.ArrayList;

public class DaySelectSheet extends BottomSheetDialogFragment {

    /**
     * Both static fields are read in onCreateView; a null dietPlans throws on size(), and the
     * catch there logs it.
     */
    public static ArrayList<DietPlanListDO.DietPlanList> dietPlans;
    /**
     * Compared, ignoring case, against each plan's id after that id is trimmed.
     */
    public static String dietPlanId;

    /**
     * Rebuilt on each onCreateView; the same list object is passed to DayAdapter, so the adapter
     * and getItemCount see the same rows.
     */
    public ArrayList<DaysPlanList> days = new ArrayList<>();
    /**
     * Declares no methods; the copy callback casts it to TrainerDietPlanListActivity, so the cast
     * fails for any other host.
     */
    public DaySelectHost host;
    public View rootView;
    public TextView titleText;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public DayAdapter adapter;

    public interface DaySelectHost {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // A parent fragment is preferred over the activity; whichever is used must implement
            // DaySelectHost or the cast throws.
            host = (DaySelectHost) parentFragment;
        } else {
            host = (DaySelectHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_day_select, container, false);

        try {
            final LinearLayout mainView = rootView.findViewById(R.id.mainView);

            titleText = rootView.findViewById(R.id.titleText);
            emptyText = rootView.findViewById(R.id.emptyText);
            recyclerView = rootView.findViewById(R.id.dayRecyclerView);

            CommonUtils.applyFontLight(getContext(), titleText);

            titleText.setText("Select Days");

            // Cleared first so that recreating the view does not append the same days twice.
            days.clear();

            if (dietPlans.size() > 0) {

                for (int i=0; i<dietPlans.size(); i++) {
                    // Every plan with a matching id contributes its days, so two plans sharing an
                    // id would list their days twice.
                    if (dietPlans.get(i).getDietPlanId().trim().equalsIgnoreCase(dietPlanId)) {

                        for (int j=0; j<dietPlans.get(i).getDaysPlanList().size(); j++) {

                            // Days with an empty name are skipped without looking at their meals.
                            if (!dietPlans.get(i).getDaysPlanList().get(j).getDayName().equalsIgnoreCase("")) {
                                // keep the day only if at least one of its meals has items
                                for (int k=0; k <dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().size(); k++) {
                                    // totalMealItem is compared as text, so only the exact string
                                    // "0" counts as empty; with meal totals "0", "3", "5" the day
                                    // is added at the second meal and the break stops it being
                                    // added again.
                                    if (!dietPlans.get(i).getDaysPlanList().get(j).getMealPlanList().get(k).getTotalMealItem().equalsIgnoreCase("0")) {
                                        days.add(dietPlans.get(i).getDaysPlanList().get(j));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // With no qualifying days the list is hidden and a message is shown in its place.
            if (days.size() > 0) {
                CommonUtils.hideViews(emptyText);

                // Only onItemToggled reacts; the other ItemActionListener callbacks are left
                // empty.
                adapter = new DayAdapter(getContext(), days, new ItemActionListener() {
                    @Override
                    public void onFilterApplied(View view, String targetId, String dayOrMealName) {

                    }

                    @Override
                    public void onAdvancedFilter(View view, String targetId, String otherText, String otherCharacteristic, String primaryValue, String secondaryValue, String tertiaryValue, String updatedAt, String fatValue, int itemPosition, String fcmToken) {

                    }

                    @Override
                    public void onItemChosen(View view, int scheduleId, String userId, int scheduleTimestamp) {

                    }

                    // sourceId is the row's day id and targetId is dietPlanId, as passed by the
                    // two row click listeners; isMeal is true only from the Copy Meal button.
                    @Override
                    public void onItemToggled(View view, String sourceId, String targetId, boolean isMeal) {
                        // Meal copies set copyOnly, targetId and filterCriteria (the day id) on
                        // the host and open its copy dialog for the plan; day copies set
                        // screenType to "copyDietPlan", copyToUserId and copyFromDietPlanName,
                        // then call callApi with those and the host's other current fields. Both
                        // paths end by dismissing, and both need host to still be attached, since
                        // onDetach sets it to null.
                        if (isMeal) {
                            ((TrainerDietPlanListActivity) host).copyOnly = true;
                            ((TrainerDietPlanListActivity) host).targetId = targetId;
                            ((TrainerDietPlanListActivity) host).filterCriteria = sourceId;
                            ((TrainerDietPlanListActivity) host).showDietPlanCopyDialog(targetId);
                        } else {
                            ((TrainerDietPlanListActivity) host).screenType = "copyDietPlan";
                            ((TrainerDietPlanListActivity) host).copyToUserId = targetId;
                            ((TrainerDietPlanListActivity) host).copyFromDietPlanName = sourceId;
                            ((TrainerDietPlanListActivity) host).callApi("copyDietPlan", ((TrainerDietPlanListActivity) host).clientId, targetId, ((TrainerDietPlanListActivity) host).searchQuery, targetId, ((TrainerDietPlanListActivity) host).copyFromDietPlanId, ((TrainerDietPlanListActivity) host).copyToDietPlanId, ((TrainerDietPlanListActivity) host).pageNumber, ((TrainerDietPlanListActivity) host).optionName, ((TrainerDietPlanListActivity) host).optionType, ((TrainerDietPlanListActivity) host).optionId, ((TrainerDietPlanListActivity) host).copyFromDayId, sourceId, ((TrainerDietPlanListActivity) host).toCustomerId, ((TrainerDietPlanListActivity) host).copyFrom);
                        }
                        // dismiss the sheet
                        DaySelectSheet.this.dismiss();
                    }
                });

                // Rows are laid out vertically; setHasFixedSize tells RecyclerView that content
                // changes do not resize the list.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
            } else {
                emptyText.setText("No meal found for selected diet plan");
                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(recyclerView);
            }
        } catch (Exception e) {
            // A failure anywhere above, such as a null dietPlans, is logged and the partly set up
            // view is still returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet keeps no reference to the host after detaching.
        host = null;
        super.onDetach();
    }

    /**
     * Shows one row per day using the adapter_diet_exercise layout, restyled in onBindViewHolder
     * for copying.
     */
    public class DayAdapter extends RecyclerView.Adapter {

        public Context context;
        public ArrayList<DaysPlanList> days;
        /**
         * Receives both copy actions from the row click listeners.
         */
        public ItemActionListener listener;

        public DayAdapter(Context context, ArrayList<DaysPlanList> days, ItemActionListener listener) {
            this.context = context;
            this.days = days;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.adapter_diet_exercise, parent, false);

            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only creates DayViewHolder.
            final DayViewHolder dayViewHolder = (DayViewHolder) holder;

            try {

                // The row layout comes from the exercise list, so its icon and meal name are
                // hidden and the action row with both buttons is shown.
                CommonUtils.hideViews(dayViewHolder.icon, dayViewHolder.mealName);
                CommonUtils.showViews(dayViewHolder.actionRow, dayViewHolder.copyDayButton, dayViewHolder.copyMealButton);

                dayViewHolder.dayName.setText(days.get(position).getDayName());

                dayViewHolder.copyDayButton.setText("Copy Day");
                dayViewHolder.copyDayButton.setTextColor(Color.parseColor("#007AFF"));

                dayViewHolder.copyMealButton.setText("Copy Meal");
                dayViewHolder.copyMealButton.setTextColor(Color.parseColor("#007AFF"));

                // Each listener captures the bound position and uses it at click time to read the
                // day id from days.
                dayViewHolder.copyDayButton.setOnClickListener(new CopyDayClickListener(DayAdapter.this, position));

                dayViewHolder.copyMealButton.setOnClickListener(new CopyMealClickListener(DayAdapter.this, position));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Reads the sheet's list, which is the same object as this adapter's days.
            return DaySelectSheet.this.days.size();
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {

            public TextView dayName;
            public TextView mealName;
            public ImageView icon;
            public LinearLayout actionRow;
            public TextView copyDayButton;
            public TextView copyMealButton;


            public DayViewHolder(View v) {
                super(v);

                LinearLayout exerciseCard = v.findViewById(R.id.exerciseCard);

                dayName = v.findViewById(R.id.dayName);
                mealName = v.findViewById(R.id.mealName);
                icon = v.findViewById(R.id.icon);
                actionRow = v.findViewById(R.id.actionRow);
                copyDayButton = v.findViewById(R.id.copyDayButton);
                copyMealButton = v.findViewById(R.id.copyMealButton);

                // Uses the enclosing adapter's context for the font.
                CommonUtils.applyFontLight(context, copyDayButton, copyMealButton);
            }
        }
    }
}
