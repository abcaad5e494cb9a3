/*
 * Shows a bottom sheet that, by mode, lists either the days of a diet plan or the meals of a plan
 * day, and reports the tapped row to a host implementing MealPickerHost. newInstance stores every
 * input in static fields. onAttach finds the host in the parent fragment, or else the context, and
 * onCreateView builds one of two adapters from those statics. Row taps go through DayClickListener
 * or MealClickListener, which call the host and dismiss the sheet, and onDetach clears the host.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * A BottomSheet that lists plan days or meals and passes the picked one
 * to the host (Activity or Fragment).
 */
public class MealPlanPickerSheet extends BottomSheetDialogFragment {

    /**
     * Callbacks the picker delivers; the parent fragment, or the activity when there is none, must
     * implement this interface, or the cast in onAttach throws ClassCastException.
     */
    public interface MealPickerHost {
        void onDaySelected(String planId, String dayId, String parentId, String clientId);

        void onMealSelected(String parentId, String clientId, String planId, String dayId, String mealId);
    }

    /**
     * Set in onAttach and cleared in onDetach, so row clicks reach a host only while the sheet is
     * attached.
     */
    public MealPickerHost host;

    /**
     * "showDays" in any case lists days; any other non-null value lists meals.
     */
    public static String mode;
    public static String parentId = "";
    /**
     * Labels for the day rows; the row count comes from this list while the tapped day is looked
     * up in dietPlanDays by the same index, so the two must line up by position.
     */
    public static ArrayList<String> dayNames;
    public static DietPlanDaysDO dietPlanDays;
    public static DietPlanMealListDO mealPlanList;
    public static String clientId = "";
    /**
     * Plan and day ids read by MealClickListener when a meal is picked.
     */
    public static String planId = "";
    public static String dayId = "";
    public TextView titleText, emptyText;
    public RecyclerView listView;

    /**
     * Stores each argument in the shared static fields and returns a new sheet; values stay in
     * effect until the next call replaces them.
     */
    public static MealPlanPickerSheet newInstance(String pageMode, String orgId,
                                                  ArrayList<String> days, DietPlanDaysDO dDays, DietPlanMealListDO mealDays, String uid, String pid, String did) {
        MealPlanPickerSheet sheet = new MealPlanPickerSheet();
        mode = pageMode;
        parentId = orgId;
        dayNames = days;
        dietPlanDays = dDays;
        mealPlanList = mealDays;
        clientId = uid;
        planId = pid;
        dayId = did;
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // A sheet shown from a fragment reports to that fragment; a sheet shown from an activity
        // reports to the activity.
        Fragment parent = getParentFragment();
        if (parent != null) host = (MealPickerHost) parent;
        else host = (MealPickerHost) ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_picker, container, false);
        try {
            LinearLayout rootLayout = view.findViewById(R.id.mainContainer);
            titleText = view.findViewById(R.id.formTitleTV_id);
            listView = view.findViewById(R.id.listView);
            emptyText = view.findViewById(R.id.emptyText);
            // mode must be non-null here; a null mode throws into the catch below and leaves the
            // sheet without a title or list.
            if (mode.equalsIgnoreCase("showDays")) {
                titleText.setText("Select Day");
                // A null or empty day list shows the empty message instead of the list.
                if (dayNames != null && dayNames.size() > 0) {
                    CommonUtils.hideViews(emptyText);
                    CommonUtils.showViews(listView);
                    listView.setLayoutManager(new LinearLayoutManager(getContext()));
                    listView.setHasFixedSize(true);
                    // Nested scrolling is turned off, so the list does not hand its scrolls to a
                    // scrolling parent.
                    listView.setNestedScrollingEnabled(false);
                    DayListAdapter adapter = new DayListAdapter(getContext(),parentId,dayNames,
                            dietPlanDays,clientId);
                    listView.setAdapter(adapter);
                } else {
                    CommonUtils.hideViews(listView);
                    CommonUtils.showViews(emptyText);
                    emptyText.setText("No days founds");
                }
            } else {
                //meal list
                titleText.setText("Select Meal");
                // A null meal plan shows the empty message; getDietPlanList must not return null,
                // or the check throws into the catch.
                if (mealPlanList != null && mealPlanList.getDietPlanList().size()>0) {
                    CommonUtils.hideViews(emptyText);
                    CommonUtils.showViews(listView);
                    listView.setLayoutManager(new LinearLayoutManager(getContext()));
                    listView.setHasFixedSize(true);
                    listView.setNestedScrollingEnabled(false);
                    MealListAdapter mealAdapter = new MealListAdapter(getContext(),parentId,mealPlanList,clientId);
                    listView.setAdapter(mealAdapter);
                } else {
                    CommonUtils.hideViews(listView);
                    CommonUtils.showViews(emptyText);
                    emptyText.setText("No days founds");
                }
            }
        } catch (Exception e) {
            // A failure while building the list is logged, and the partly filled view is still
            // returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the host keeps the sheet from holding the activity or fragment after detach.
        host = null;
        super.onDetach();
    }

    /*DAYS*/



    public class DayListAdapter extends RecyclerView.Adapter<DayViewHolder> {

        // Owning sheet; the row click reports to its host and dismisses it
        public final MealPlanPickerSheet sheet = MealPlanPickerSheet.this;
        public Context context;
        /**
         * parentId and clientId are read by DayClickListener when it passes the picked day to the
         * host.
         */
        public String parentId = "";
        public ArrayList<String> dayNames;
        public DietPlanDaysDO dietPlanDays;
        public String clientId = "";

        public DayListAdapter(Context context, String orgId,
                              ArrayList<String> days, DietPlanDaysDO dDays, String uid) {
            this.context = context;
            parentId = orgId;
            dayNames = days;
            dietPlanDays = dDays;
            clientId = uid;
        }

        @Override
        public int getItemCount() {
            // The row count follows dayNames, so dietPlanDays must have at least as many entries
            // for every tap to resolve.
            return dayNames.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            try {
                holder.labelText.setText(dayNames.get(position));
                // The tag carries the row index to DayClickListener; setting it on every bind
                // keeps a recycled row pointing at its current position.
                holder.container.setTag(position);
                holder.container.setOnClickListener(new DayClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_picker_row, parent, false);
            return new DayViewHolder(view);
        }
    }

    /**
     * Holds the row container, which takes the click, and its label.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView labelText;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            labelText = itemView.findViewById(R.id.labelText);
        }
    }

    /*Meals*/



    public class MealListAdapter extends RecyclerView.Adapter<MealViewHolder> {

        // Owning sheet; the row click reports to its host and dismisses it
        public final MealPlanPickerSheet sheet = MealPlanPickerSheet.this;
        public Context context;
        /**
         * parentId and clientId are passed to the host by MealClickListener.
         */
        public String parentId = "";
        public DietPlanMealListDO mealPlan;
        public String clientId = "";

        public MealListAdapter(Context context, String orgId,
                              DietPlanMealListDO data, String uid) {
            this.context = context;
            parentId = orgId;
            mealPlan = data;
            clientId = uid;
        }

        @Override
        public int getItemCount() {
            // mealPlan must be non-null; onCreateView builds this adapter only after checking
            // that.
            return mealPlan.getDietPlanList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull MealViewHolder holder, int position) {
            try {
                // Builds the label from meal name and time, skipping each one when it is null or
                // empty. Example: name Breakfast and time 8:00 AM give "Breakfast (8:00 AM)", a
                // time alone gives "8:00 AM", and neither gives an empty label.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (mealPlan.getDietPlanList().get(position).getMealName() != null &&
                        !mealPlan.getDietPlanList().get(position).getMealName().equalsIgnoreCase("")) {
                    if (builder.length() > 0) {
                        builder.append(" " + mealPlan.getDietPlanList().get(position).getMealName());
                    } else {
                        builder.append(mealPlan.getDietPlanList().get(position).getMealName());
                    }
                }
                if (mealPlan.getDietPlanList().get(position).getMealTime() != null &&
                        !mealPlan.getDietPlanList().get(position).getMealTime().equalsIgnoreCase("")) {
                    // Parentheses are added only when a name is already in the builder.
                    if (builder.length() > 0) {
                        builder.append(" (" + mealPlan.getDietPlanList().get(position).getMealTime() + ")");
                    } else {
                        builder.append(mealPlan.getDietPlanList().get(position).getMealTime());
                    }
                }
                holder.labelText.setText(builder);
                // As with days, the tag hands the current row index to the click listener.
                holder.container.setTag(position);
                holder.container.setOnClickListener(new MealClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @NonNull
        @Override
        public MealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_picker_row, parent, false);
            return new MealViewHolder(view);
        }
    }

    /**
     * Uses the same row layout and view ids as DayViewHolder.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView labelText;

        public MealViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            labelText = itemView.findViewById(R.id.labelText);
        }
    }
}
