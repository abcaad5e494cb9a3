/*
 * Shows diet plans in a RecyclerView as one card per DietPlanListDO.DietPlanList and connects each
 * card's views to separate click listener classes. onBindViewHolder fills in the name, goal,
 * level, calories and days, plus an assignment status pill. It then chooses which buttons and
 * texts to show from screenType ("home" or empty, "client", "history", or anything else) together
 * with isHistoryView. Each clickable view is tagged with its row index, and the listeners read
 * that index back to find the plan in dietPlans. The listeners also read the adapter's public
 * fields, such as context, screenType and isHistoryView. Any exception during binding is logged,
 * and the rest of that row is left as it was.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class DietPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list is shared with the click listeners, which look up plans in it by the tagged row
     * index. getItemCount returns its size, so it must not be null.
     */
    public ArrayList<DietPlanListDO.DietPlanList> dietPlans;
    public String isHistory = "";
    public ItemActionListener callback;
    public Context context;
    public String clientId;
    public Intent launchIntent;
    /**
     * Only used when screenType is "history". True shows "Scheduled on" and keeps the options
     * menu, while the menu listener hides its edit and copy items. False shows "Assigned on" and
     * hides the menu button.
     */
    public boolean isHistoryView;
    /**
     * Chooses the branch in onBindViewHolder and is compared without a null check, so a null value
     * makes every bind throw into the catch.
     */
    public String screenType;

    /**
     * dietPlanType is accepted but not stored.
     */
    public DietPlanAdapter(Context context, ArrayList<DietPlanListDO.DietPlanList> dietPlans, String screenType, String clientId, String dietPlanType, boolean isHistoryView, String isHistory, ItemActionListener callback) {
        this.context = context;
        this.dietPlans = dietPlans;
        this.screenType = screenType;
        this.clientId = clientId;
        this.isHistoryView = isHistoryView;
        this.isHistory = isHistory;
        this.callback = callback;
    }

    /**
     * Looks up each row view once per inflated row and applies the light, regular and bold fonts
     * there, so binding only sets text, colour and visibility.
     */
    public class DietPlanHolder extends RecyclerView.ViewHolder {
        public TextView assignButton;
        public TextView caloriesText;
        public RelativeLayout actionsLayout;
        public CardView container;
        public TextView createdDateText;
        public TextView createdLabel;
        public TextView dietPlanIdText;
        public TextView dietPlanNameText;
        public TextView goalLabel;
        public TextView goalText;
        public TextView incompleteWarningText;
        public TextView levelLabel;
        public TextView levelText;
        public ImageView menuButton;
        public TextView planButton;
        public TextView planTypeLabel;
        public TextView scheduleText;
        public TextView statusButton;
        public LinearLayout footerLayout;
        public TextView statusIndicator;
        public TextView totalDaysText;

        public DietPlanHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.dietPlanIdText = view.findViewById(R.id.txtDietPlanId);
            this.dietPlanNameText = view.findViewById(R.id.txtDietPlanName);
            this.createdDateText = view.findViewById(R.id.txtCreatedDate);
            this.levelText = view.findViewById(R.id.levelValueText_id);
            this.goalText = view.findViewById(R.id.settings_batches_text);
            this.totalDaysText = view.findViewById(R.id.txtTotalDays);
            this.statusButton = view.findViewById(R.id.txtPlanRequest);
            this.assignButton = view.findViewById(R.id.txtViewPlan);
            this.incompleteWarningText = view.findViewById(R.id.txtNotAssigned);
            this.planButton = view.findViewById(R.id.txtSelectPlan);
            this.menuButton = view.findViewById(R.id.imgMore);
            this.scheduleText = view.findViewById(R.id.txtSchedule);
            this.caloriesText = view.findViewById(R.id.txtTotalCal);
            this.actionsLayout = view.findViewById(R.id.planStatusLayout);
            this.planTypeLabel = view.findViewById(R.id.levelLabelText_id);
            this.goalLabel = view.findViewById(R.id.goalLabelText_id);
            this.levelLabel = view.findViewById(R.id.lblLevelCaption);
            this.createdLabel = view.findViewById(R.id.lblCaloriesCaption);
            this.footerLayout = view.findViewById(R.id.lytLevelGoal);
            this.statusIndicator = view.findViewById(R.id.txtWarning);
            CommonUtils.applyFontLight(DietPlanAdapter.this.context, this.dietPlanNameText, this.assignButton, this.planButton);
            CommonUtils.applyFontRegular(DietPlanAdapter.this.context, this.createdDateText, this.scheduleText, this.planTypeLabel, this.goalLabel, this.levelLabel, this.createdLabel);
            CommonUtils.applyFontBold(DietPlanAdapter.this.context, this.levelText, this.goalText, this.caloriesText, this.totalDaysText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        return new DietPlanHolder(LayoutInflater.from(this.context).inflate(R.layout.row_diet_plan, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.dietPlans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only creates DietPlanHolder instances.
        final DietPlanHolder holder = (DietPlanHolder) viewHolder;
        try {
            // Both views are hidden first so a recycled row does not keep them from an earlier
            // position. The "client" branch and the fallback branch may show them again.
            holder.planButton.setVisibility(View.GONE);
            holder.incompleteWarningText.setVisibility(View.GONE);
            holder.dietPlanIdText.setText(this.dietPlans.get(i).getDietPlanId());
            holder.dietPlanNameText.setText(this.dietPlans.get(i).getDietPlanName());
            holder.levelText.setText(this.dietPlans.get(i).getDietPlanLevel());
            holder.goalText.setText(this.dietPlans.get(i).getDietPlanGoal());
            holder.createdDateText.setText("Created on " + this.dietPlans.get(i).getCreatedDate());
            // Null, empty or "0" calories show "--", and "1850" shows "1850 kcal". Unlike total
            // days, the value is not trimmed, so a string of spaces still gets the kcal suffix.
            if (this.dietPlans.get(i).getTotalCalories() == null || this.dietPlans.get(i).getTotalCalories().equalsIgnoreCase("") || this.dietPlans.get(i).getTotalCalories().equalsIgnoreCase("0")) {
                holder.caloriesText.setText("--");
            } else {
                holder.caloriesText.setText(this.dietPlans.get(i).getTotalCalories() + " kcal");
            }
            // A null or blank value shows "--".
            if (this.dietPlans.get(i).getDietPlanTotalDays() == null || this.dietPlans.get(i).getDietPlanTotalDays().trim().equalsIgnoreCase("")) {
                holder.totalDaysText.setText("--");
            } else {
                // For example, "7" is shown as "7 Days".
                holder.totalDaysText.setText(this.dietPlans.get(i).getDietPlanTotalDays() + " Days");
            }
            if (this.dietPlans.get(i).getDietPlanType() != null && !this.dietPlans.get(i).getDietPlanType().equalsIgnoreCase("")) {
                this.dietPlans.get(i).getDietPlanType();
            }
            holder.statusButton.setBackgroundResource(R.drawable.appointment_status_pill);
            holder.statusButton.setPadding(20, 10, 20, 10);
            // The pill background must be a GradientDrawable, otherwise this cast throws and the
            // rest of the row stays unbound. setColor below recolours it for each row.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.statusButton.getBackground();
            // The warning indicator shows for every value other than "1", including "0" and null.
            if (!"1".equalsIgnoreCase(this.dietPlans.get(i).getIsAssigned())) {
                CommonUtils.showViews(holder.statusIndicator);
            } else {
                CommonUtils.hideViews(holder.statusIndicator);
            }
            // "1" and "0" set the pill text and colour. Any other value, including null, hides the
            // status button.
            if ("1".equalsIgnoreCase(this.dietPlans.get(i).getIsAssigned())) {
                holder.statusButton.setText("Plan is complete");
                gradientDrawable.setColor(this.context.getResources().getColor(R.color.status_attended));
            } else if ("0".equalsIgnoreCase(this.dietPlans.get(i).getIsAssigned())) {
                holder.statusButton.setText("Plan is incomplete");
                gradientDrawable.setColor(Color.parseColor("#AE4450"));
            } else {
                CommonUtils.hideViews(holder.statusButton);
            }
            // Home and empty screen types list plans without the select button, the warning text
            // or the schedule text.
            if (this.screenType.equalsIgnoreCase("home") || this.screenType.equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.planButton, holder.incompleteWarningText, holder.scheduleText);
            } else if (this.screenType.equalsIgnoreCase("client")) {
                // For a client, only a complete plan ("1") can be selected. Any other value
                // replaces the select button with the incomplete-plan warning.
                CommonUtils.hideViews(holder.scheduleText, holder.menuButton);
                if ("1".equalsIgnoreCase(this.dietPlans.get(i).getIsAssigned())) {
                    holder.planButton.setVisibility(View.VISIBLE);
                    holder.incompleteWarningText.setVisibility(View.GONE);
                } else {
                    holder.planButton.setVisibility(View.GONE);
                    holder.incompleteWarningText.setVisibility(View.VISIBLE);
                    holder.incompleteWarningText.setText("Incomplete Diet Plan. \nComplete it by adding meal items before assigning to the customer.");
                }
            } else if (this.screenType.equalsIgnoreCase("history")) {
                // History rows hide all status and selection views and show the assigned date only
                // when it is non-empty. isHistoryView chooses the wording and whether the menu
                // button stays.
                if (this.isHistoryView) {
                    CommonUtils.hideViews(holder.incompleteWarningText, holder.planButton, holder.statusButton, holder.statusIndicator);
                    if (this.dietPlans.get(i).getAssignedDate() == null || this.dietPlans.get(i).getAssignedDate().equalsIgnoreCase("")) {
                        CommonUtils.hideViews(holder.scheduleText);
                    } else {
                        CommonUtils.showViews(holder.scheduleText);
                        holder.scheduleText.setText("Scheduled on " + this.dietPlans.get(i).getAssignedDate());
                    }
                } else {
                    CommonUtils.hideViews(holder.menuButton, holder.incompleteWarningText, holder.planButton, holder.statusButton, holder.statusIndicator);
                    if (this.dietPlans.get(i).getAssignedDate() == null || this.dietPlans.get(i).getAssignedDate().equalsIgnoreCase("")) {
                        CommonUtils.hideViews(holder.scheduleText);
                    } else {
                        CommonUtils.showViews(holder.scheduleText);
                        holder.scheduleText.setText("Assigned on " + this.dietPlans.get(i).getAssignedDate());
                    }
                }
            } else {
                // Any other screen type acts as a picker: of the action views, only the "Select
                // Plan" button is shown.
                CommonUtils.hideViews(holder.incompleteWarningText, holder.menuButton, holder.statusButton, holder.assignButton, holder.scheduleText);
                CommonUtils.showViews(holder.planButton);
                holder.planButton.setText("Select Plan");
            }
            // Each clickable view gets its row index as an Integer tag, which the edit, open and
            // menu listeners read back. DietPlanClickListener and the menu listener are also given
            // i directly.
            holder.container.setTag(Integer.valueOf(i));
            holder.container.setOnClickListener(new DietPlanEditClickListener(this, holder));
            holder.assignButton.setTag(Integer.valueOf(i));
            holder.assignButton.setOnClickListener(new DietPlanOpenClickListener(this, holder));
            holder.planButton.setTag(Integer.valueOf(i));
            holder.planButton.setOnClickListener(new DietPlanClickListener(this, i));
            holder.menuButton.setTag(Integer.valueOf(i));
            holder.menuButton.setOnClickListener(new DietPlanMenuClickListener(this, holder, i));
            // actionsLayout is hidden on every bind, and nothing in this adapter shows it.
            CommonUtils.hideViews(holder.actionsLayout);
            // The footer is shown only when the version flag string is "0"
            if (this.context.getResources().getString(R.string.HIDE_ADD_GOAL_AND_LEVEL_OPTION_AddDietPlanScreen).equalsIgnoreCase("0")) {
                CommonUtils.showViews(holder.footerLayout);
            } else {
                CommonUtils.hideViews(holder.footerLayout);
            }
        } catch (Exception e) {
            // A failure such as a null field or a failed cast is logged, and binding of this row
            // stops at that point.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
