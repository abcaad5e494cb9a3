/*
 * Binds a list of diet plan entries, one row per meal, to views inflated from diet_plan_item. Each
 * row shows the meal name and time, an options icon, an add button and a nested list of that
 * meal's items. On each bind the adapter tags the icon and the add button with the row position
 * and attaches click listeners built around itself. When the meal has items, it creates a
 * MealItemAdapter for the nested list and passes on the shared ShareSender and the row position.
 * Item clicks can then report both the meal row and the item index.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;

import java.util.List;

public class DietPlanAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list read on every bind and count, so changes to it appear only after the adapter is
     * told to refresh.
     */
    public List<CustomerDietPlanDO.DietPlanDO> dietPlans;
    /**
     * Handed unchanged to every nested MealItemAdapter, so all item clicks across all meals go to
     * this one sender.
     */
    public ShareSender listener;
    /**
     * When true, the add button and options icon are hidden on every row; when false they are
     * shown.
     */
    public boolean editable;

    public DietPlanAdapter(Context context, List<CustomerDietPlanDO.DietPlanDO> dietPlans, String planTitle, ShareSender listener, boolean editable) {
        this.dietPlans = dietPlans;
        this.context = context;
        this.listener = listener;
        this.editable = editable;
    }

    /**
     * Wraps value in a SpannableString and applies two spans over the range start to end, where
     * end must not exceed value.length(). The RelativeSizeSpan scales the text size by proportion,
     * so 1.3f draws the text 30% larger. The StyleSpan carries only the style flags (normal, bold,
     * italic) of the loaded font resource, not the font's own glyphs.
     */
    public static SpannableString buildStyledText(Context context, String value, int start, int end, @FontRes int fontResId, float proportion) {
        SpannableString styledText = new SpannableString(value);
        Typeface typeface = ResourcesCompat.getFont(context, fontResId);
        styledText.setSpan(new RelativeSizeSpan(proportion), start, end, 0);
        styledText.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, since the size is read directly.
        return dietPlans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DietPlanViewHolder.
        DietPlanViewHolder dietPlanViewHolder = (DietPlanViewHolder) holder;
        // Any exception during binding, such as a null meal name or item list, is logged, and the
        // row is left as far as it got.
        try {
            CustomerDietPlanDO.DietPlanDO dietPlan = dietPlans.get(position);

            dietPlanViewHolder.mealContainer.setVisibility(View.GONE);
            // Clearing the text is required because the name and time below are appended, and a
            // recycled holder would otherwise keep the previous meal's text.
            dietPlanViewHolder.mealNameText.setText("");

            String text = dietPlan.getMealName();
            // The full meal name is spanned and drawn 1.3 times larger, with the style of the
            // light font.
            SpannableString spannable = buildStyledText(context, text, 0, text.length(), R.font.font_light, 1.3f);
            dietPlanViewHolder.mealNameText.append(spannable);
            // The time gets a leading space and is appended after two more spaces, so name "Oats"
            // and time "8 AM" read "Oats   8 AM".
            text = " " + dietPlan.getMealTime();
            spannable = buildStyledText(context, text, 0, text.length(), R.font.font_regular, 0.0f);
            dietPlanViewHolder.mealNameText.append("  " + spannable);

            CommonUtils.hideViews(dietPlanViewHolder.divider);

            // The tag carries the row position at bind time so the shared listener classes can
            // find which meal was tapped.
            dietPlanViewHolder.expandIcon.setTag(position);
            dietPlanViewHolder.expandIcon.setOnClickListener(new MealOptionsClickListener(this, dietPlanViewHolder));

            dietPlanViewHolder.addButton.setTag(position);
            dietPlanViewHolder.addButton.setOnClickListener(new MealItemClickListener(this));
            if (editable) {
                CommonUtils.hideViews(dietPlanViewHolder.addButton, dietPlanViewHolder.expandIcon);
            } else {
                CommonUtils.showViews(dietPlanViewHolder.addButton, dietPlanViewHolder.expandIcon);
            }

            // The nested list is shown only when the meal has at least one item.
            if (dietPlan.getMealItems().size() > 0) {
                CommonUtils.showViews(dietPlanViewHolder.itemsList);
                // A fresh layout manager is set on each bind. Nested scrolling is turned off so
                // the inner list scrolls with the outer list instead of on its own.
                dietPlanViewHolder.itemsList.setLayoutManager(new LinearLayoutManager(context));
                dietPlanViewHolder.itemsList.setHasFixedSize(true);
                dietPlanViewHolder.itemsList.setNestedScrollingEnabled(false);
                // A new child adapter is built per bind and given this meal's id and row position,
                // which its click listeners pass back through the sender.
                dietPlanViewHolder.itemsList.setAdapter(new MealItemAdapter(context, dietPlan.getMealItems(), dietPlan.getMealId(), listener, position, true));
            } else {
                CommonUtils.hideViews(dietPlanViewHolder.itemsList);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent supplies layout params, while attachToRoot stays false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_plan_item, parent, false);
        return new DietPlanViewHolder(view);
    }

    /**
     * Looks up the row's views once, and applies fonts once per holder rather than on every bind.
     * It is an inner class so it can use the adapter's context.
     */
    public class DietPlanViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mealContainer;
        public TextView mealNameText, divider, headerLabel, infoText, actionLabel;
        public ImageView expandIcon;
        public TextView addButton;
        public RecyclerView itemsList;


        public DietPlanViewHolder(@NonNull View v) {
            super(v);
            mealContainer = v.findViewById(R.id.mealContainer);
            headerLabel = v.findViewById(R.id.listHeader);
            mealNameText = v.findViewById(R.id.mealName);
            expandIcon = v.findViewById(R.id.optionsIcon);
            infoText = v.findViewById(R.id.mealDelete);
            divider = v.findViewById(R.id.divider);
            actionLabel = v.findViewById(R.id.addBtnText);
            addButton = v.findViewById(R.id.addButton);
            itemsList = v.findViewById(R.id.mealItemRv);

            CommonUtils.applyFontRegular(context, headerLabel);
            CommonUtils.applyFontLight(context, infoText);
            CommonUtils.applyFontMedium(context, actionLabel, addButton);
            CommonUtils.applyFontBold(context, addButton);
        }
    }
}
