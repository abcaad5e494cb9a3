package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysPlanListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists the days of an assigned workout plan, one row per entry in days.
 */
public class ExerciseDayAdapter extends RecyclerView.Adapter {

    public ArrayList<AssignWorkoutDaysPlanListDO.AssignCustomerWorkoutDaysDO> days;
    public String clientId;
    public String clientName;
    public String checkInId;
    public String clientType;
    public Context context;
    public Intent launchIntent;

    /**
     * Constructor for the ExerciseDayAdapter class.
     *
     * @param context      The context of the application.
     * @param days         An array list of workout days in the plan.
     * @param clientId     The id of the client the plan is assigned to.
     * @param clientName   The name of that client.
     * @param checkInId    The client's current check-in id.
     * @param clientType   The client's type.
     *                     <p>
     *                     This constructor initializes the ExerciseDayAdapter with the given parameters.
     */
    public ExerciseDayAdapter(Context context,
                              ArrayList<AssignWorkoutDaysPlanListDO.AssignCustomerWorkoutDaysDO> days,
                              String clientId, String clientName, String checkInId, String clientType) {
        this.context = context;
        this.days = days;
        this.clientId = clientId;
        this.clientName = clientName;
        this.checkInId = checkInId;
        this.clientType = clientType;
    }

    /**
     * This method is called when the RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an item.
     *
     * @param parent   The ViewGroup into which the new view will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new RecyclerView.ViewHolder that holds a view of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.assigned_workout_plan_day_adapter, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * This method is called by the RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder should be updated to represent the contents of the item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DayViewHolder dayViewHolder = (DayViewHolder) holder;

        try {
            String dateReceived = "";
            // The date suffix is only computed for the trainer id "1431"; every other trainer gets
            // an empty suffix.
            if (AppPrefs.getInstance()
                    .getString("TRAINER_ID", "")
                    .equalsIgnoreCase("1431")) {
                dateReceived = getDateForDay(days.get(position)
                        .getDayOfWeek());
                // getDateForDay returns "" rather than null on failure, so this check rarely
                // matters and "()" can appear when formatting fails.
                dateReceived = dateReceived != null ? "(" + dateReceived + ")" : "";
            }

            dayViewHolder.dayValue.setText(days.get(position)
                    .getDayOfWeekValue());
            // Days are numbered from the position, so the first row reads "Day 1" whatever its day
            // of week.
            String dayTitle = "Day " + (position + 1) + " - " + days.get(position)
                    .getDayOfWeek() + " " + dateReceived;
            dayViewHolder.dayTitle.setText(dayTitle);
            dayViewHolder.workoutNames.setText(days.get(position)
                    .getCustomerWorkoutNames());

            if (days.get(position)
                    .getNotes() != null &&
                    !days.get(position)
                            .getNotes()
                            .equalsIgnoreCase("")) {
                // A non-empty note is shown; otherwise the notes view is hidden.
                CommonUtils.showViews(dayViewHolder.notesView);
                String notes = "Note: " + days.get(position)
                        .getNotes();
                dayViewHolder.notesView.setText(notes);
            } else {
                CommonUtils.hideViews(dayViewHolder.notesView);
            }

            // The position tag is read back by AssignWorkoutClickListener, and must be reset on
            // each bind because holders are reused.
            dayViewHolder.container.setTag(position);
            dayViewHolder.container.setOnClickListener(new AssignWorkoutClickListener(this, dayViewHolder));

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }

    }

    /**
     * Returns the number of workout days.
     *
     * @return the size of the day list.
     */
    @Override
    public int getItemCount() {
        // A null days list throws here; the constructor does not replace it with an empty list.
        return days.size();
    }

    /**
     * The DayViewHolder class represents a view holder for a workout day in a workout assigning day module.
     *
     * @see RecyclerView.ViewHolder
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView dayValue, dayTitle, workoutNames, notesView;

        /**
         * Constructor for the DayViewHolder class.
         *
         * @param itemView The view that contains the workout day information.
         */
        public DayViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.assignedPlanDayAdapterContainer);
            // The ids are crossed on purpose: dayValue reads R.id.dayTitle and dayTitle reads
            // R.id.dayValue, so swapping them changes which text lands where.
            dayValue = itemView.findViewById(R.id.dayTitle);
            dayTitle = itemView.findViewById(R.id.dayValue);
            workoutNames = itemView.findViewById(R.id.assignedWorkoutNames);
            ImageView arrowView = itemView.findViewById(R.id.assignedWorkoutArrow);
            notesView = itemView.findViewById(R.id.note_text);
            CommonUtils.applyFontRegular(context, notesView);

        }
    }

    /**
     * Returns a string representing the date for a given day of the week.
     *
     * @param dayName the name of the day of the week (e.g. "Monday", "Tuesday", etc.)
     * @return a string representing the date for the given day of the week, or an empty string if an error occurs
     */
    private String getDateForDay(String dayName) {
        String dateReceived = "";
        try {

            // Parse the dayValue string to upper case for comparison
            String upperCaseDayName = dayName.toUpperCase();

            // Map day names to their corresponding day of the week value
            int dayOfWeek = 0;
            // Names outside these cases leave dayOfWeek at 0, which is not a valid Calendar day.
            switch (upperCaseDayName) {
                case "MON":
                case "MONDAY":
                    dayOfWeek = Calendar.MONDAY;
                    break;
                case "TUE":
                case "TUESDAY":
                    dayOfWeek = Calendar.TUESDAY;
                    break;
                case "WED":
                case "WEDNESDAY":
                    dayOfWeek = Calendar.WEDNESDAY;
                    break;
                case "THU":
                case "THURSDAY":
                    dayOfWeek = Calendar.THURSDAY;
                    break;
                case "FRI":
                case "FRIDAY":
                    dayOfWeek = Calendar.FRIDAY;
                    break;
                case "SAT":
                case "SATURDAY":
                    dayOfWeek = Calendar.SATURDAY;
                    break;
                case "SUN":
                case "SUNDAY":
                    dayOfWeek = Calendar.SUNDAY;
                    break;
            }

            // Create a calendar instance to get the current date
            Calendar calendar = Calendar.getInstance();
            // With Monday as the first day, Sunday maps to the end of the current week; for
            // example on Wednesday 10 Jan, "SUN" gives 14 Jan, not 7 Jan.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);

            // Move the calendar to the given day of the current week
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

            // Format the date to dd MMM yyyy
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            dateReceived = simpleDateFormat.format(calendar.getTime());
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());

        }
        return dateReceived;
    }
}
