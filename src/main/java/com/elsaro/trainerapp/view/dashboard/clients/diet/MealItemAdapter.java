/*
 * Shows the items of one meal in a nested list; each row renders the item name with its quantity
 * and units, plus edit and delete icons. Each bind stores the row index as a tag on the icons and
 * the text, and attaches listeners that hold this adapter. Those listeners read mealItems, mealId,
 * listener and position directly from the adapter at click time. This way every callback carries
 * both the parent meal row and the item index.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;

import java.util.ArrayList;

public class MealItemAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read by the click listener classes at click time, using the index taken from the tapped
     * view's tag.
     */
    public ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> mealItems;
    public String mealId;
    public ShareSender listener;
    public int position; //Position of the dietPlan item

    public MealItemAdapter(Context context, ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> mealItems, String mealId, ShareSender listener, int position, boolean editable) {
        this.context = context;
        this.mealItems = mealItems;
        this.mealId = mealId;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public int getItemCount() {
        return mealItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        MealItemViewHolder mealItemViewHolder = (MealItemViewHolder) holder;
        try {
            CustomerDietPlanDO.DietPlanDO.MealItem item = mealItems.get(index);
            // Builds two lines: for name "Oats", quantity 50 and units "g", the text is "Oats" and
            // then "Quantity: 50 g".
            mealItemViewHolder.itemNameText.setText(item.getItemName() + "\nQuantity: " + item.getQuantity() + " " + item.getQuantityUnits());

            // The null check comes first so equalsIgnoreCase is never called on null. An item with
            // a non-empty record id shows a green-tinted edit icon and no delete icon; otherwise
            // both icons are hidden.
            if(item.getRecordId() != null && !item.getRecordId().equalsIgnoreCase("")){
                mealItemViewHolder.editIcon.setColorFilter(ContextCompat.getColor(context, R.color.greenTxt));
                CommonUtils.showViews(mealItemViewHolder.editIcon);
                CommonUtils.hideViews(mealItemViewHolder.deleteIcon);
            } else {
                CommonUtils.hideViews(mealItemViewHolder.editIcon, mealItemViewHolder.deleteIcon);
            }

            // Listeners are recreated on each bind, and the tags hold the item index as of this
            // bind.
            mealItemViewHolder.editIcon.setTag(index);
            mealItemViewHolder.editIcon.setOnClickListener(new MealItemEditClickListener(this)); //Meal Item Edit Option

            mealItemViewHolder.deleteIcon.setTag(index);
            mealItemViewHolder.deleteIcon.setOnClickListener(new MealItemDeleteClickListener(this));

            // Tapping the item text sends the log variant of the item details.
            mealItemViewHolder.itemNameText.setTag(index);
            mealItemViewHolder.itemNameText.setOnClickListener(new MealItemLogClickListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, with attachToRoot false so
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.meal_item, parent, false);
        return new MealItemViewHolder(view);
    }

    public class MealItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameText;
        public ImageView editIcon, deleteIcon;

        /**
         * Fonts are applied once, when the holder is created, rather than on each bind.
         */
        public MealItemViewHolder(@NonNull View v) {
            super(v);
            LinearLayout container = v.findViewById(R.id.container);
            itemNameText = v.findViewById(R.id.listHeader);
            editIcon = v.findViewById(R.id.mealItemEdit);
            deleteIcon = v.findViewById(R.id.mealItemDeleteBtn);
            CommonUtils.applyFontRegular(context, itemNameText);
        }
    }
}
