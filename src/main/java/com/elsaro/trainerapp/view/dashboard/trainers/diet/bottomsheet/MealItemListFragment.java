/*
 * Shows the food items of one meal in a bottom sheet list. Each row gives the item name and
 * quantity, plus an edit button that opens an edit/delete menu. A factory method stores the items
 * and context ids in static fields, and the views read those fields once created, so a factory
 * must run before the sheet is shown and the latest call wins. The list mode picks the source:
 * "clientAssign" uses the assigned items, and any other mode uses the plan items. "history" and
 * "clientAssign" hide the add button and the row edit buttons, and the add button opens the food
 * item screen for this meal.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;

import java.util.ArrayList;

/**
 * This fragment shows meal list.
 */
public class MealItemListFragment extends BottomSheetDialogFragment {
    public RecyclerView mealRecyclerView;
    public TextView addItemButton;
    /**
     * Plan-side items, read when the list mode is not "clientAssign"; being static, the value is
     * shared by every instance of this sheet.
     */
    public static ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems;
    /**
     * Items assigned to a client, read only in "clientAssign" mode.
     */
    public static ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> assignedMealItems;
    /**
     * Compared case-insensitively against "clientAssign" and "history"; it must be non-null before
     * the view is created, or the mode check throws into the catch and is only logged.
     */
    public static String listMode;
    public static ItemActionListener itemListener;
    /**
     * Index of the meal within its plan, passed back unchanged to the listener's onItemChosen on
     * edit.
     */
    public static int mealPosition;
    public static String parentId;
    /**
     * Read by the row menu: "Public" in any case puts edit and delete behind a notice dialog.
     */
    public static String planStatus;
    public static String customerUserId;
    public static String mealId;

    /**
     * Fills the static state for a plan meal and returns a fresh fragment; the values live only in
     * these statics, so they must still hold when the views are built.
     */
    public static MealItemListFragment newMealListInstance(ArrayList<DietPlanMealListDO.DietPlanList.MealItem> list,
                                                           int position, String mealId, String planStatus, String orgId, String listMode, ItemActionListener listener,String clientId) {
        MealItemListFragment fragment = new MealItemListFragment();
        mealItems = list;
        mealPosition = position;
        MealItemListFragment.mealId = mealId;
        MealItemListFragment.listMode = listMode;
        itemListener = listener;
        MealItemListFragment.planStatus = planStatus;
        parentId = orgId;
        customerUserId = clientId;
        return fragment;
    }

    /**
     * Like newMealListInstance but stores the assigned item list; mealItems keeps its earlier
     * value, and the adapter reads the assigned list only when listMode is "clientAssign".
     */
    public static MealItemListFragment newAssignedMealListInstance(ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> list,
                                                                   int position, String mealId, String planStatus, String orgId, String listMode, ItemActionListener listener,String clientId) {
        MealItemListFragment fragment = new MealItemListFragment();
        assignedMealItems = list;
        mealPosition = position;
        MealItemListFragment.mealId = mealId;
        MealItemListFragment.listMode = listMode;
        itemListener = listener;
        MealItemListFragment.planStatus = planStatus;
        parentId = orgId;
        customerUserId = clientId;
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meal_item_list, container, false);
        // A failure while finding views or applying the font is logged, and the inflated view is
        // still returned.
        try {
            mealRecyclerView = view.findViewById(R.id.mealRecyclerView);
            addItemButton = view.findViewById(R.id.actionText);
            TextView titleText = view.findViewById(R.id.titleText);
            CommonUtils.applyFontBold(getContext(), titleText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            mealRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mealRecyclerView.setHasFixedSize(true);
            // Picks the adapter constructor by mode so the adapter holds the list it will index:
            // assigned items for "clientAssign", plan items otherwise.
            if(listMode.equalsIgnoreCase("clientAssign")){
                //clientAssign
                MealItemAdapter adapter = new MealItemAdapter(getContext(),
                        assignedMealItems, mealId, itemListener, listMode,"");
                mealRecyclerView.setAdapter(adapter);
            }else {
                MealItemAdapter adapter = new MealItemAdapter(getContext(),
                        mealItems, mealId, itemListener, listMode);
                mealRecyclerView.setAdapter(adapter);
            }
            CommonUtils.applyFontBold(getContext(), addItemButton);
            // The add button is hidden in both "history" and "clientAssign" modes; the click
            // listener below is still attached either way.
            if (listMode.equalsIgnoreCase("history")) {
                CommonUtils.hideViews(addItemButton);
            }
            if (listMode.equalsIgnoreCase("clientAssign")) {
                CommonUtils.hideViews(addItemButton);
            }
            addItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The food item screen receives the meal, org and customer ids under these
                    // extra keys, and this sheet is dismissed right after it starts.
                    Intent i = new Intent(getContext(), FoodItemListActivity.class);
                    i.putExtra("mealId", mealId);
                    i.putExtra("parentId", parentId);
                    i.putExtra("customerUserId", customerUserId);
                    getContext().startActivity(i);
                    dismiss();
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This adapter is useful to list meal items.
     */
    public class MealItemAdapter extends RecyclerView.Adapter<MealItemAdapter.MealItemViewHolder> {

        // Owning fragment; the item menu dismisses it after an action
        public final MealItemListFragment fragment = MealItemListFragment.this;
        /**
         * Used to inflate rows and, through the view holder, to apply fonts.
         */
        public Context context;
        public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems;
        public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> assignedMealItems;
        public ItemActionListener itemListener;
        public String mealId;
        /**
         * Defaults to empty, but both constructors overwrite it with the given mode, which must be
         * non-null for the equalsIgnoreCase checks.
         */
        public String listMode = "";

        /**
         * Plan-item constructor: assignedMealItems stays null, so this adapter must not be given
         * the "clientAssign" mode.
         */
        public MealItemAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems, String mealId, ItemActionListener listener, String listMode) {
            this.context = context;
            this.mealItems = mealItems;
            this.mealId = mealId;
            itemListener = listener;
            this.listMode = listMode;
        }

        /**
         * Assigned-item constructor: mealItems stays null, so the mode passed here must be
         * "clientAssign" for counting and binding to read the right list.
         */
        public MealItemAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> assignedMealItems, String mealId, ItemActionListener listener, String listAssignMode,String emptyText) {
            this.context = context;
            this.assignedMealItems = assignedMealItems;
            this.mealId = mealId;
            itemListener = listener;
            this.listMode = listAssignMode;
        }

        @NonNull
        @Override
        public MealItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.item_diet_meal_item, parent, false);
            return new MealItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MealItemViewHolder holder, int position) {
            try {
                // Example: an item named Oats with quantity 50 and units g shows as "Oats", a line
                // break, then "Quantity: 50 g".
                if(listMode.equalsIgnoreCase("clientAssign")){
                    //ClientAssign
                    holder.nameText.setText(assignedMealItems.get(position).getItemName() + "\n" +
                            "Quantity: " + assignedMealItems.get(position).getQuantity() + " " +
                            assignedMealItems.get(position).getQuantityUnits());
                }else {
                    holder.nameText.setText(mealItems.get(position).getItemName() + "\n" +
                            "Quantity: " + mealItems.get(position).getQuantity() + " " +
                            mealItems.get(position).getQuantityUnits());
                }

                // The position tag is read back by MealItemMenuOpener when the edit button is
                // tapped.
                holder.editButton.setTag(position);
                // Each bind makes a new opener holding this adapter and holder; the popup anchors
                // on the holder's edit button.
                holder.editButton.setOnClickListener(new MealItemMenuOpener(this,holder));

                // The row's action text is hidden in every mode of this list.
                CommonUtils.hideViews(holder.actionText);
                // Mode checks are case-insensitive, so "History" here matches the "history" used
                // for the add button.
                if (listMode.equalsIgnoreCase("History")) {
                    CommonUtils.hideViews(holder.editButton);
                }
                if (listMode.equalsIgnoreCase("clientAssign")) {
                    CommonUtils.hideViews(holder.editButton);
                }
            } catch (Exception e) {
                // A binding failure is logged, and the row keeps whatever the recycled holder
                // showed before.
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Counts the same list that onBindViewHolder picks for the mode, so every bound
            // position falls inside that list.
            return  listMode.equalsIgnoreCase("clientAssign")?assignedMealItems.size():mealItems.size();
        }


        public class MealItemViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText, actionText;
            public ImageView editButton;

            public MealItemViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.nameText);
                editButton = itemView.findViewById(R.id.editButton);
                actionText = itemView.findViewById(R.id.actionText);
                // Fonts use the adapter's context, so holders must be created through this
                // adapter.
                CommonUtils.applyFontRegular(context, nameText);
                CommonUtils.applyFontMedium(context, actionText);
            }
        }
    }
}
