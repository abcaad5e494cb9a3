/*
 * Feeds a RecyclerView with workout plan rows. onCreateViewHolder inflates row_workout_plan into a
 * WorkoutPlanViewHolder, and onBindViewHolder fills its texts, colours the status pill and picks
 * which controls show from category and isScheduledView. The public fields are the state the click
 * listeners share: each listener gets this adapter and reads context, workoutPlans, category or
 * isScheduledView from it, and AssignPlanClickListener also writes intent. Listeners find their
 * row through the integer tag set on each clickable view during binding. That tag stays correct
 * only while the list is unchanged or this adapter has been notified.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.annotation.SuppressLint;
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

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

/**
 * Binds workout plan rows and shows, hides or relabels controls depending on the category string
 * and the scheduled-view flag.
 */
public class ClientWorkoutPlanAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, resources and fonts here, and by the listeners to start activities and
     * show menus.
     */
    public Context context;
    public ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlans;
    /**
     * Compared without case to "home", "", "client" and "history" while binding, and by the
     * listeners on click, so it must not be null.
     */
    public String category;
    public String clientId;
    /**
     * Only consulted for the "history" category, where it picks between the scheduled and assigned
     * date layouts; DeletePlanClickListener also reads it to trim the popup menu.
     */
    public boolean isScheduledView;
    public ItemActionListener callback;
    /**
     * Stays null until the first AssignPlanClickListener tap replaces it.
     */
    public Intent intent;

    /**
     * The list is kept by reference, not copied, so changes to it show only after the caller
     * notifies this adapter.
     */
    public ClientWorkoutPlanAdapter(Context mContext, ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutList,
                              String mCategory, String clientId, boolean isSchedule, ItemActionListener listener) {

        context = mContext;
        workoutPlans = workoutList;
        category = mCategory;
        callback = listener;
        this.clientId = clientId;
        isScheduledView = isSchedule;
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed in is null; an empty list shows no rows.
        return workoutPlans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the row layout
        View v = LayoutInflater.from(context).inflate(R.layout.row_workout_plan, parent, false);

        return new WorkoutPlanViewHolder(v);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // The cast is only valid because onCreateViewHolder always returns a
        // WorkoutPlanViewHolder.
        WorkoutPlanViewHolder viewHolder = (WorkoutPlanViewHolder) holder;

        // Any exception, such as a null getIsAssigned() or category, is logged and leaves the row
        // partly bound, since later steps are skipped.
        // Each listener reads the row position from the view's tag, so the tags are set first,
        // before anything that can throw.
        viewHolder.selectDayLabel.setTag(i);
        viewHolder.cardView.setTag(i);
        // assignButton's tag is what AssignPlanClickListener reads, and deleteIcon's tag is what
        // DeletePlanClickListener reads.
        viewHolder.assignButton.setTag(i);
        viewHolder.deleteIcon.setTag(i);
        try {

            // If i is out of range for workoutPlans, get throws here and the catch logs it,
            // leaving only the tags set.
            viewHolder.workoutPlanId.setText(workoutPlans.get(i).getWorkoutPlanId());
            viewHolder.workoutPlanName.setText(workoutPlans.get(i).getWorkoutPlanName());
            viewHolder.workoutLevel.setText(workoutPlans.get(i).getWorkoutPlanLevel());
            viewHolder.workoutGoal.setText(workoutPlans.get(i).getWorkoutPlanGoal());
            viewHolder.daysInWeekValue.setText(workoutPlans.get(i).getWorkoutPlanDaysInAWeek());
            // With "3" as the days count this reads "3 Days in Week".
            viewHolder.daysPerWeek.setText(workoutPlans.get(i).getWorkoutPlanDaysInAWeek() + " Days in Week");
            viewHolder.createdDate.setText("Created on " + workoutPlans.get(i).getCreatedDate());

            // A null, empty or "0" total count shows "--" instead of a day count, so "0 Days"
            // never appears.
            if (workoutPlans.get(i).getWorkoutPlanTotalDays() != null &&
                    !workoutPlans.get(i).getWorkoutPlanTotalDays().equalsIgnoreCase("") &&
                    !workoutPlans.get(i).getWorkoutPlanTotalDays().equalsIgnoreCase("0")) {

                // For a total of "12" this shows "12 Days".
                viewHolder.totalDays.setText(workoutPlans.get(i).getWorkoutPlanTotalDays() + " Days");

            } else {

                viewHolder.totalDays.setText("--");
            }

            /* ********************************************* Set Plan is Complete and Incomplete ******************************************** */

            viewHolder.statusLabel.setBackgroundResource(R.drawable.appointment_status_pill);
            // The padding is set again after the background, because setting a background resource
            // can replace the view's padding with the drawable's own.
            viewHolder.statusLabel.setPadding(20, 10, 20, 10);

            // The cast assumes the status background inflates to a GradientDrawable; otherwise it
            // throws a ClassCastException and the catch ends binding for this row.
            GradientDrawable drawable = (GradientDrawable) viewHolder.statusLabel.getBackground();

            // Any value other than "1" counts as unassigned here, including values that are
            // neither "1" nor "0".
            if (!workoutPlans.get(i).getIsAssigned().equalsIgnoreCase("1")) {

                // Show unassigned day icon
                CommonUtils.showViews(viewHolder.assignedIcon);

            } else {

                // Hide unassigned day icon
                CommonUtils.hideViews(viewHolder.assignedIcon);
            }

            // Only "1" and "0" set a label and colour; any other value hides the status label
            // instead.
            if (workoutPlans.get(i).getIsAssigned().equalsIgnoreCase("1")) {

                // Traced: "1" hides assignedIcon and fills the pill with status_attended, "0"
                // shows the icon and uses the parsed colour, and "2" shows the icon and hides the
                // label entirely.
                viewHolder.statusLabel.setText("Plan is complete");
                drawable.setColor(context.getResources().getColor(R.color.status_attended));

            } else if (workoutPlans.get(i).getIsAssigned().equalsIgnoreCase("0")) {

                viewHolder.statusLabel.setText("Plan is incomplete");
                // Color.parseColor turns the RRGGBB string into an opaque ARGB int, and the pill
                // drawable is recoloured in place.
                drawable.setColor(Color.parseColor("#AE4450"));

            } else {

                CommonUtils.hideViews(viewHolder.statusLabel);
            }

            /* *********************************************** Layout Controls per Category ******************************************* */

            if (category.equalsIgnoreCase("home") || category.equalsIgnoreCase("")) {

                // An empty category is handled the same way as "home".
                CommonUtils.hideViews(
                        viewHolder.selectDayLabel,
                        viewHolder.assignedLabel,
                        viewHolder.assignedDate
                );

            } else if (category.equalsIgnoreCase("client")) {

                // In the client view, assigned plans offer day selection, while unassigned ones
                // show only the assigned label.
                CommonUtils.hideViews(viewHolder.assignedDate);

                // getIsAssigned() was already dereferenced above, so a null value never reaches
                // this branch.
                if (workoutPlans.get(i).getIsAssigned().equalsIgnoreCase("1")) {

                    // GONE removes the label from the layout, so the day selector takes its space
                    // instead of leaving a gap.
                    viewHolder.assignedLabel.setVisibility(View.GONE);
                    viewHolder.selectDayLabel.setVisibility(View.VISIBLE);

                } else {

                    viewHolder.selectDayLabel.setVisibility(View.GONE);
                    viewHolder.assignedLabel.setVisibility(View.VISIBLE);
                    // The incomplete text comes from a string resource, not a literal, unlike the
                    // status label texts above.
                    viewHolder.assignedLabel.setText(context.getResources().getString(R.string.lbl_incomplete_workout_plan));
                }

            } else if (category.equalsIgnoreCase("history")) {

                // The scheduled and assigned history views differ only in the date prefix and in
                // whether the delete icon stays visible.
                if (isScheduledView) {

                    CommonUtils.hideViews(
                            viewHolder.assignedLabel,
                            viewHolder.selectDayLabel,
                            viewHolder.statusLabel
                    );

                    // A null or empty date hides the date view; any other value is shown after the
                    // "Scheduled on " prefix.
                    if (workoutPlans.get(i).getAssignedDate() != null &&
                            !workoutPlans.get(i).getAssignedDate().equalsIgnoreCase("")) {

                        CommonUtils.showViews(viewHolder.assignedDate);
                        viewHolder.assignedDate.setText("Scheduled on " + workoutPlans.get(i).getAssignedDate());
                    } else {

                        CommonUtils.hideViews(viewHolder.assignedDate);
                    }

                } else {


                    // The delete icon is hidden only in history rows that are not in the scheduled
                    // view.
                    CommonUtils.hideViews(
                            viewHolder.assignedLabel,
                            viewHolder.selectDayLabel,
                            viewHolder.deleteIcon,
                            viewHolder.statusLabel
                    );

                    // Same date check as the scheduled branch, but the prefix is "Assigned on ".
                    if (workoutPlans.get(i).getAssignedDate() != null &&
                            !workoutPlans.get(i).getAssignedDate().equalsIgnoreCase("")) {

                        CommonUtils.showViews(viewHolder.assignedDate);
                        viewHolder.assignedDate.setText("Assigned on " + workoutPlans.get(i).getAssignedDate());
                    } else {

                        CommonUtils.hideViews(viewHolder.assignedDate);
                    }
                }

            } else {

                // Any category not matched above falls through to the day-selection layout with
                // every other control hidden.
                CommonUtils.hideViews(
                        viewHolder.assignedLabel,
                        viewHolder.deleteIcon,
                        viewHolder.statusLabel,
                        viewHolder.assignButton,
                        viewHolder.assignedDate
                );

                // This branch also covers "copyPlan", where AssignPlanClickListener does nothing;
                // deleteIcon and assignButton are hidden here as well.
                CommonUtils.showViews(viewHolder.selectDayLabel);
                viewHolder.selectDayLabel.setText("Select Day");

            }

            /* **************************************************** Click Listener ********************************************** */

            // Select days button
            viewHolder.selectDayLabel.setOnClickListener(new SelectDayClickListener(this));

            // Workout plan item
            viewHolder.cardView.setOnClickListener(new PlanCardClickListener(this, viewHolder));

            // Assign plan button
            viewHolder.assignButton.setOnClickListener(new AssignPlanClickListener(this, viewHolder));

            // Trash icon
            viewHolder.deleteIcon.setOnClickListener(new DeletePlanClickListener(this, viewHolder));

            // Show hide footer layout
            if (context.getResources().getString(R.string.HIDE_ADD_GOAL_AND_LEVEL_OPTION_AddWorkoutPlanScreen)
                    .equalsIgnoreCase("0")) {

                // The flag is a string resource, so it is fixed for the build and resource
                // configuration rather than per plan; only "0" shows the footer.
                CommonUtils.showViews(viewHolder.footerLayout);

            } else {

                // Any other value, such as "1", hides the footer.
                CommonUtils.hideViews(viewHolder.footerLayout);
            }

            // Rows are recycled, so any view hidden in one branch must be shown again by the
            // branch that needs it.
            CommonUtils.hideViews(viewHolder.containerLayout);

        } catch (Exception e) {
            // Only the exception's message is passed to the log, not its stack trace, so finding
            // the failing step needs the row's data.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Looks up row views once per holder and applies fonts; the bold font is applied after the
     * light one for shared views, so bold wins for those.
     */
    public class WorkoutPlanViewHolder extends RecyclerView.ViewHolder {

        /**
         * Tagged with the row position and given a PlanCardClickListener on every bind.
         */
        public CardView cardView;

        /**
         * Looked up once per holder and reused across bindings, so onBindViewHolder must reset any
         * of these it changes for a different plan.
         */
        public TextView workoutPlanId,
                workoutPlanName,
                workoutLevel,
                workoutGoal,
                daysPerWeek,
                createdDate,
                assignButton,
                statusLabel,
                selectDayLabel,
                assignedLabel,
                assignedDate,
                scheduleLabel,
                sessionLabel,
                daysInWeekValue,
                detailLabelOne,
                detailLabelTwo,
                totalDays;

        /**
         * Also the anchor for the popup menu that DeletePlanClickListener opens.
         */
        public ImageView deleteIcon;
        /**
         * Hidden at the end of every bind that does not throw.
         */
        public RelativeLayout containerLayout;
        public LinearLayout footerLayout;
        /**
         * Shown for plans whose assigned flag is not "1" and hidden for those where it is.
         */
        public TextView assignedIcon;

        /**
         * context is the outer adapter's field, so it must be set by the adapter's constructor
         * before any holder is created.
         */
        public WorkoutPlanViewHolder(@NonNull View itemView) {
            super(itemView);

            // Assign ids
            cardView = itemView.findViewById(R.id.cardParent);
            workoutPlanId = itemView.findViewById(R.id.workoutPlanId);
            workoutPlanName = itemView.findViewById(R.id.workoutPlanName);
            createdDate = itemView.findViewById(R.id.cardCreatedDate);
            workoutLevel = itemView.findViewById(R.id.workoutPlanLevel);
            workoutGoal = itemView.findViewById(R.id.workoutPlanGoal);
            daysPerWeek = itemView.findViewById(R.id.daysPerWeek);
            assignButton = itemView.findViewById(R.id.assignPlanBtn);
            statusLabel = itemView.findViewById(R.id.statusLabel);
            selectDayLabel = itemView.findViewById(R.id.selectDayLabel);
            assignedLabel = itemView.findViewById(R.id.assignedLabel);
            deleteIcon = itemView.findViewById(R.id.deletePlanIcon);
            assignedDate = itemView.findViewById(R.id.assignedDate);
            scheduleLabel = itemView.findViewById(R.id.scheduledLabel);
            sessionLabel = itemView.findViewById(R.id.sessionLabel);
            detailLabelOne = itemView.findViewById(R.id.detailLabelOne);
            detailLabelTwo = itemView.findViewById(R.id.detailLabelTwo);
            daysInWeekValue = itemView.findViewById(R.id.daysInWeekValue);
            totalDays = itemView.findViewById(R.id.totalDays);
            containerLayout = itemView.findViewById(R.id.swipeContainer);
            footerLayout = itemView.findViewById(R.id.footerLayout);
            assignedIcon = itemView.findViewById(R.id.assignedIcon);


            // Apply font
            CommonUtils.applyFontLight(context, workoutPlanName, assignButton, selectDayLabel, workoutGoal,
                    workoutLevel, daysPerWeek, daysInWeekValue, totalDays);

            // None of these views get the light or bold font, so this call's position among the
            // three does not matter.
            CommonUtils.applyFontRegular(context, createdDate, assignedDate, scheduleLabel,
                    sessionLabel, detailLabelOne, detailLabelTwo);

            // workoutLevel, workoutGoal, daysInWeekValue and totalDays end up bold;
            // workoutPlanName, assignButton, selectDayLabel and daysPerWeek keep the light font.
            CommonUtils.applyFontBold(context, workoutLevel, workoutGoal, daysInWeekValue, totalDays);
        }
    }
}
