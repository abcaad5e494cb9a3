/*
 * Shows a list of exercise sets as editable rows, one row for each entry in sets, and uses one row
 * layout for the whole list, chosen by typeCode. getItemViewType turns typeCode into a view type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes each row
 * to the single bind method for that type. Each bind method clears the inputs and refills them
 * from the set. It then tints the save button to show whether the set has a record id and whether
 * its units match the adapter's current units, shows or hides delete, and attaches new watchers
 * and click listeners that receive this adapter. The unit strings and unit lists are adapter-wide
 * state that every bind reads.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.rvClickListener.WorkoutRowClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemViewType never reads the position, so every row in one adapter has the same view type. A
 * list that mixes set kinds cannot be shown by a single instance of this adapter.
 */
public class ExerciseSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row layout, to resolve the save-button tint colors through
     * ContextCompat and to build the spinner ArrayAdapters.
     */
    public Context context;
    /**
     * The backing list. The row count is its size, and each bind reads sets.get(position), so rows
     * appear in list order.
     */
    public List<ExerciseSet> sets;
    /**
     * Picks the row kind for the whole list. It is matched against fixed digit strings, and any
     * other value, including null, gives type 1.
     */
    public String typeCode;
    public WorkoutRowClickListener clickListener;

    /**
     * Backs the weight unit spinner in type 1 rows. The stored unit is selected by its index in
     * this list.
     */
    public ArrayList<String> weightUnits;
    /**
     * Compared, ignoring case, with each set's weight unit in type 21 rows. A mismatch tints the
     * save button accent_primary.
     */
    public String weightUnit;
    public ArrayList<String> distanceUnits;
    /**
     * Compared, ignoring case, with each set's distance unit in type 2 rows. A mismatch tints the
     * save button accent_primary.
     */
    public String distanceUnit;
    /**
     * Backs the time unit spinner in type 4 rows. The stored unit is selected by its index in this
     * list.
     */
    public ArrayList<String> timeUnits;
    /**
     * Compared, ignoring case, with the set's time unit in types 2, 6, 7, 21 and 22. If this field
     * is null, any non-null set unit counts as a mismatch, because equalsIgnoreCase(null) returns
     * false.
     */
    public String timeUnit;
    public ArrayList<String> extraOptions;
    public String repsUnit;
    public String secondaryUnit;
    public String extraOption;
    public String paceUnit;
    /**
     * Backs the speed spinner in type 14 and 18 rows. The stored speed value is selected by its
     * index in this list.
     */
    public ArrayList<String> speedValues;
    /**
     * Compared, ignoring case, with the set's speed value in types 9, 10 and 11.
     */
    public String speedUnit;

    /**
     * These three fields are replaced with a new ArrayAdapter each time a spinner row is bound.
     * Each one therefore holds the adapter of the most recently bound row of its kind, not one
     * adapter for every row.
     */
    public ArrayAdapter<String> weightUnitAdapter;
    public ArrayAdapter<String> timeUnitAdapter;
    public ArrayAdapter<String> speedAdapter;

    /**
     * The list and the unit lists are stored as given, so rows read and show later changes the
     * caller makes to them. Row count and
     * every bind read sets, so it must not be null. Each spinner row also needs its own unit or
     * value list to be non-null.
     */
    public ExerciseSetAdapter(Context context,
                              List<ExerciseSet> sets,
                              ArrayList<String> weightUnits,
                              ArrayList<String> distanceUnits,
                              ArrayList<String> timeUnits,
                              ArrayList<String> extraOptions,
                              String typeCode,
                              String secondaryUnit,
                              String timeUnit,
                              String repsUnit,
                              String distanceUnit,
                              String paceUnit,
                              WorkoutRowClickListener clickListener,
                              ArrayList<String> speedValues,
                              String speedUnit,
                              String extraOption,
                              String weightUnit) {
        this.context = context;
        this.sets = sets;
        this.weightUnits = weightUnits;
        this.distanceUnits = distanceUnits;
        this.timeUnits = timeUnits;
        this.extraOptions = extraOptions;
        this.typeCode = typeCode;
        this.secondaryUnit = secondaryUnit;
        this.distanceUnit = distanceUnit;
        this.paceUnit = paceUnit;
        this.timeUnit = timeUnit;
        this.repsUnit = repsUnit;
        this.clickListener = clickListener;
        this.speedValues = speedValues;
        this.speedUnit = speedUnit;
        this.extraOption = extraOption;
        this.weightUnit = weightUnit;
    }

    /**
     * Traces: "12" returns 12. "8" and "20" match no branch and reach the final else, so they
     * return 1. null returns 1 through the first test. " 3", with a leading space, returns 1
     * because typeCode is never trimmed. For strings made only of digits, equalsIgnoreCase gives
     * the same result as equals.
     */
    @Override
    public int getItemViewType(int position) {
        if(typeCode == null || typeCode.equalsIgnoreCase("1"))
            return 1;
        else if(typeCode.equalsIgnoreCase("2"))
            return 2;
        else if(typeCode.equalsIgnoreCase("3"))
            return 3;
        else if(typeCode.equalsIgnoreCase("4"))
            return 4;
        else if(typeCode.equalsIgnoreCase("5"))
            return 5;
        else if(typeCode.equalsIgnoreCase("6"))
            return 6;
        else if(typeCode.equalsIgnoreCase("7"))
            return 7;
        else if(typeCode.equalsIgnoreCase("9"))
            return 9;
        else if(typeCode.equalsIgnoreCase("10"))
            return 10;
        else if(typeCode.equalsIgnoreCase("11"))
            return 11;
        else if(typeCode.equalsIgnoreCase("12"))
            return 12;
        else if(typeCode.equalsIgnoreCase("13"))
            return 13;
        else if(typeCode.equalsIgnoreCase("14"))
            return 14;
        else if(typeCode.equalsIgnoreCase("15"))
            return 15;
        else if(typeCode.equalsIgnoreCase("16"))
            return 16;
        else if(typeCode.equalsIgnoreCase("17"))
            return 17;
        else if(typeCode.equalsIgnoreCase("18"))
            return 18;
        else if(typeCode.equalsIgnoreCase("19"))
            return 19;
        else if(typeCode.equalsIgnoreCase("21"))
            return 21;
        else if(typeCode.equalsIgnoreCase("22"))
            return 22;
        else return 1;
        // Exclude 8 & 20
    }

    /**
     * An empty list gives no rows, so no holder is created or bound. Every row depends on this
     * count staying in step with sets, because each bind indexes sets directly.
     */
    @Override
    public int getItemCount() {
        return sets.size();
    }

    /**
     * Several types share one layout but get different holder classes. row_set_two_values backs
     * types 2, 15, 16 and 17. row_set_three_values backs 11, 12 and 13. row_set_secondary_values
     * backs 9 and 10. row_set_value_spinner backs 4, 14 and 18. The holder class, not the layout,
     * decides which bind method's cast succeeds. Passing false for attachToRoot lets RecyclerView
     * add the view itself while parent's layout params still apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Prints the view type to standard output each time a holder is created.
        System.out.println("MY TYPE : "+viewType);
        if (viewType == 1) { // Reps, Weight
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_weight, parent, false);
            return new WeightSetViewHolder(view);

        } else if (viewType == 2) { // Time, Distance
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_two_values, parent, false);
            return new TimeDistanceViewHolder(view);

        } else if (viewType == 15) { // Distance, Time
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_two_values, parent, false);
            return new DistanceTimeViewHolder(view);

        } else if (viewType == 16) { // Distance, Pace(mm:ss)
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_two_values, parent, false);
            return new DistancePaceViewHolder(view);

        } else if (viewType == 17) { // Time, Pace(mm:ss)
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_two_values, parent, false);
            return new TimePaceViewHolder(view);

        } else if (viewType == 18) { // Time, Speed
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_value_spinner, parent, false);
            return new TimeSpeedViewHolder(view);

        } else if (viewType == 19) { // Distance
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_single_value, parent, false);
            return new DistanceViewHolder(view);

        } else if (viewType == 3) { // Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_reps, parent, false);
            return new RepsViewHolder(view);

        } else if (viewType == 6) { // Name, Time
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_exercise_time, parent, false);
            return new ExerciseTimeViewHolder(view);

        } else if (viewType == 5) { // Name, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_exercise_reps, parent, false);
            return new ExerciseRepsViewHolder(view);

        } else if (viewType == 7) { // Name, Reps,  Time
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_exercise_reps_time, parent, false);
            return new ExerciseRepsTimeViewHolder(view);

        } else if (viewType == 11) { // Distance, Time, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_three_values, parent, false);
            return new DistanceTimeRepsViewHolder(view);

        } else if (viewType == 12) { // Distance, Pace, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_three_values, parent, false);
            return new DistancePaceRepsViewHolder(view);

        } else if (viewType == 9) { // Distance, Secondary, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_secondary_values, parent, false);
            return new DistanceSecondaryRepsViewHolder(view);

        } else if (viewType == 10) { // Time, Secondary, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_secondary_values, parent, false);
            return new TimeSecondaryRepsViewHolder(view);

        } else if (viewType == 13) { // Time, Pace, Reps
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_three_values, parent, false);
            return new TimePaceRepsViewHolder(view);

        } else if (viewType == 14) { // Distance, Speed
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_value_spinner, parent, false);
            return new DistanceSpeedViewHolder(view);

        }else if (viewType == 4) { // Time, Time unit
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_value_spinner, parent, false);
            return new TimeUnitViewHolder(view);

        }else if (viewType == 22) { // Name, Reps, Time
            System.out.println("SetDefinitionTypeAdapter.java - 155");
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_exercise_name_time, parent, false);
            return new ExerciseNameTimeViewHolder(view);

        } else if (viewType == 21) { // Name, Reps, Time, Weight
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_exercise_reps_time_weight, parent, false);
            return new ExerciseRepsTimeWeightViewHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_set_weight, parent, false);
            return new WeightSetViewHolder(view);
        }
    }

    /**
     * Switches on the holder's own view type, which is the type it was created for, so the cast
     * inside the chosen bind method matches. There is a case for every type that getItemViewType
     * can return. A failure, such as a position outside sets, is logged and the row keeps whatever
     * it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Prints the bound position to standard output on every bind.
        System.out.println("MY TYPE 02 : "+position);
        try {
            // The set is read before the switch, so an out-of-range position throws here and the
            // catch below handles it before any view is touched.
            ExerciseSet set = sets.get(position);
            switch (holder.getItemViewType()) {
                case 1: // Reps, Weight
                    bindWeightRow(holder, position, set);
                    break;
                case 3: // Reps
                    bindRepsRow(holder, position, set);
                    break;
                case 6: // Name, Time
                    bindExerciseTimeRow(holder, position, set);
                    break;
                case 7: // Name, Reps, Time
                    bindExerciseRepsTimeRow(holder, position, set);
                    break;
                case 5: // Name, Reps
                    bindExerciseRepsRow(holder, position, set);
                    break;
                case 11: // Distance, Time, Reps
                    bindDistanceTimeRepsRow(holder, position, set);
                    break;
                case 13: // Time, Pace, Reps
                    bindTimePaceRepsRow(holder, position, set);
                    break;
                case 12: // Distance, Pace, Reps
                    bindDistancePaceRepsRow(holder, position, set);
                    break;
                case 14: // Distance, Speed
                    bindDistanceSpeedRow(holder, position, set);
                    break;
                case 9: // Distance, Secondary, Reps
                    bindDistanceSecondaryRepsRow(holder, position, set);
                    break;
                case 10: // Time, Secondary, Reps
                    bindTimeSecondaryRepsRow(holder, position, set);
                    break;
                case 15: // Distance, Time
                    bindDistanceTimeRow(holder, position, set);
                    break;
                case 16: // Distance, Pace(mm:ss)
                    bindDistancePaceRow(holder, position, set);
                    break;
                case 17: // Time, Pace(mm:ss)
                    bindTimePaceRow(holder, position, set);
                    break;
                case 18: // Time, Speed
                    bindTimeSpeedRow(holder, position, set);
                    break;
                case 19: // Distance
                    bindDistanceRow(holder, position, set);
                    break;
                case 4: // Time, Time unit
                    bindTimeUnitRow(holder, position, set);
                    break;
                case 2: // Time, Distance
                    bindTimeDistanceRow(holder, position, set);
                    break;
                case 22: // Name, Reps, Time
                    bindExerciseNameTimeRow(holder, position, set);
                    break;
                case 21: // Name, Reps, Time, Weight
                    bindExerciseRepsTimeWeightRow(holder, position, set);
                    break;
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 2 row, with time first and distance second. It is one of the few binds that
     * checks a distance unit, and it compares both the time unit and the distance unit against the
     * adapter's values.
     */
    public final void bindTimeDistanceRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimeDistanceViewHolder holder = (TimeDistanceViewHolder) vh;
            // Cleared first so that a recycled holder does not keep the previous row's text when
            // this set's value is null or empty.
            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }

            // The tint is decided in steps, and the last write wins. It starts as set_saved_tint.
            // It becomes accent_primary if the record id is null or empty. It becomes
            // accent_primary again if either unit below differs. Example: a stored set with time
            // unit "MIN" while timeUnit is "min" keeps set_saved_tint, and the same set with "sec"
            // turns accent_primary.
            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            // A non-empty record id marks the set as stored, and only stored sets show the delete
            // button. An unstored set always ends with the accent tint, whatever its units.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // A null unit skips the comparison, so a set without a time unit keeps the tint from
            // the step above.
            if (set.getTimeUnit() != null) {
                if (!set.getTimeUnit().equalsIgnoreCase(timeUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            if (set.getDistanceUnit() != null) {
                if (!set.getDistanceUnit().equalsIgnoreCase(distanceUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            // The watchers are attached after the text is filled, so the setText calls above do
            // not trigger the watchers created here.
            holder.timeInput.addTextChangedListener(new TimeDistanceTimeWatcher(this, holder));
            holder.distanceInput.addTextChangedListener(new TimeDistanceDistanceWatcher(this, holder));

            // The bound position is stored on the button as its tag. A recycled holder gets its
            // tag overwritten on each bind, so the tag follows the latest position.
            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new TimeDistanceSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            // This delete listener receives only the adapter. The three-field rows, types 9 to 13,
            // also pass the set.
            holder.deleteButton.setOnClickListener(new TimeDistanceDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 15 row: the same two values as type 2 in reverse order, with "0.0" hints. There
     * is no unit comparison, so the tint depends only on whether the record id is present.
     */
    public final void bindDistanceTimeRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistanceTimeViewHolder holder = (DistanceTimeViewHolder) vh;
            holder.distanceInput.setHint("0.0");
            holder.timeInput.setHint("0.0");

            // Cleared before filling, so a null or empty distance leaves the field blank and the
            // "0.0" hint shows.
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }
            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }

            // Starts as the saved tint. The record id check below overrides it for unstored sets.
            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Attached after both fields are filled, so filling them does not trigger these new
            // watchers.
            holder.distanceInput.addTextChangedListener(new DistanceTimeDistanceWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new DistanceTimeTimeWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistanceTimeSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DistanceTimeDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 5 row with an exercise name and reps. Neither field has a unit, so the save
     * tint depends only on the record id.
     */
    public final void bindExerciseRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            ExerciseRepsViewHolder holder = (ExerciseRepsViewHolder) vh;
            // Each field is cleared and then filled only when the set's value is non-null and
            // non-empty. A blank value shows the layout's hint instead of stale text.
            holder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                holder.exerciseNameInput.setText(set.getExerciseName());
            }

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // One watcher for each field, each built with this adapter and this holder.
            holder.exerciseNameInput.addTextChangedListener(new ExerciseRepsNameWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new ExerciseRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new ExerciseRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ExerciseRepsDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 7 row with name, reps and time. The save tint also reacts to a time unit that
     * differs from the adapter's timeUnit.
     */
    public final void bindExerciseRepsTimeRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            ExerciseRepsTimeViewHolder holder = (ExerciseRepsTimeViewHolder) vh;

            holder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                holder.exerciseNameInput.setText(set.getExerciseName());
            }

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Checked after the record id step, so a stored set with a mismatched time unit still
            // ends with the accent tint.
            if (set.getTimeUnit() != null) {
                if (!set.getTimeUnit().equalsIgnoreCase(timeUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.exerciseNameInput.addTextChangedListener(new ExerciseRepsTimeNameWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new ExerciseRepsTimeRepsWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new ExerciseRepsTimeTimeWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new ExerciseRepsTimeSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ExerciseRepsTimeDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 6 row with name and time. It follows the same steps as type 7 without the reps
     * field.
     */
    public final void bindExerciseTimeRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            ExerciseTimeViewHolder holder = (ExerciseTimeViewHolder) vh;

            holder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                holder.exerciseNameInput.setText(set.getExerciseName());
            }

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Only a non-null set unit is compared. With timeUnit "min", a set unit of "Min" keeps
            // the saved tint and "hr" turns the save button accent_primary.
            if (set.getTimeUnit() != null) {
                if (!set.getTimeUnit().equalsIgnoreCase(timeUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.exerciseNameInput.addTextChangedListener(new ExerciseTimeNameWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new ExerciseTimeTimeWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new ExerciseTimeSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ExerciseTimeDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 21 row with name, reps, time and weight. Two unit checks follow the record id
     * step, and either mismatch alone turns the save button accent_primary.
     */
    public final void bindExerciseRepsTimeWeightRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            ExerciseRepsTimeWeightViewHolder holder = (ExerciseRepsTimeWeightViewHolder) vh;

            holder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                holder.exerciseNameInput.setText(set.getExerciseName());
            }

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }

            holder.weightInput.setText("");
            if (set.getWeight() != null && !set.getWeight().equalsIgnoreCase("")) {
                holder.weightInput.setText(set.getWeight());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Example: a stored set whose time unit matches timeUnit but whose weight unit is "lb"
            // while weightUnit is "kg" ends accent_primary through the second check.
            if (set.getTimeUnit() != null) {
                if (!set.getTimeUnit().equalsIgnoreCase(timeUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            if (set.getWeightUnit() != null) {
                if (!set.getWeightUnit().equalsIgnoreCase(weightUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            // Four watchers are attached, one for each input, after all four texts are filled.
            holder.exerciseNameInput.addTextChangedListener(new ExerciseRepsTimeWeightNameWatcher(this, holder));
            holder.weightInput.addTextChangedListener(new ExerciseRepsTimeWeightWeightWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new ExerciseRepsTimeWeightRepsWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new ExerciseRepsTimeWeightTimeWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new ExerciseRepsTimeWeightSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ExerciseRepsTimeWeightDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * For a stored set, the delete button is shown and given its icon.
     * For an unstored set it is hidden.
     */
    public final void bindDistanceTimeRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        // Binds a type 11 row with distance, time and reps. Its delete listener also receives the
        // set object that was read for this position.
        try {
            DistanceTimeRepsViewHolder holder = (DistanceTimeRepsViewHolder) vh;
            // All three inputs follow the same rule: clear, then copy the set's value only when it
            // is non-null and non-empty.
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }
            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }
            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
                holder.deleteButton.setImageResource(R.drawable.ic_delete_set);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // The set's speed value is compared with speedUnit, ignoring case. Equal strings keep
            // the tint from the step above and differing strings turn it accent_primary. A null
            // speed value skips the check.
            if (set.getSpeedValue() != null) {
                if (!set.getSpeedValue().equalsIgnoreCase(speedUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.distanceInput.addTextChangedListener(new DistanceTimeRepsDistanceWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new DistanceTimeRepsTimeWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new DistanceTimeRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistanceTimeRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            // The set object passed here is the one read from sets at bind time.
            holder.deleteButton.setOnClickListener(new DistanceTimeRepsDeleteClickListener(this, set));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 12 row with distance, pace and reps. The pace field gets its hint and input
     * type in code on every bind before its text is filled.
     */
    public final void bindDistancePaceRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistancePaceRepsViewHolder holder = (DistancePaceRepsViewHolder) vh;
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }
            holder.paceInput.setText("");
            // Type 11 inflates the same row_set_three_values layout without setting any hint or
            // input type, so those fields keep what the layout defines. Here the pace field is
            // given "00:00" instead.
            holder.paceInput.setHint("00:00");
            holder.paceInput.setInputType(8224);
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                holder.paceInput.setText(set.getPace());
            }
            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            // The tint depends only on the record id. This row type makes no unit or speed
            // comparison.
            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
                holder.deleteButton.setImageResource(R.drawable.ic_delete_set);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Attached after the three texts are filled, so those fills do not trigger these new
            // watchers.
            holder.distanceInput.addTextChangedListener(new DistancePaceRepsDistanceWatcher(this, holder));
            holder.paceInput.addTextChangedListener(new DistancePaceRepsPaceWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new DistancePaceRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistancePaceRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            // Like the other three-field rows, the delete listener is given the set read for this
            // position.
            holder.deleteButton.setOnClickListener(new DistancePaceRepsDeleteClickListener(this, set));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 13 row with time, pace and reps. It follows the same steps as type 12, with
     * time in place of distance, including the pace hint and input type.
     */
    public final void bindTimePaceRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimePaceRepsViewHolder holder = (TimePaceRepsViewHolder) vh;
            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }
            holder.paceInput.setText("");
            holder.paceInput.setHint("00:00");
            holder.paceInput.setInputType(8224);
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                holder.paceInput.setText(set.getPace());
            }
            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            // The tint starts saved and becomes accent_primary only when the record id is null or
            // empty.
            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
                holder.deleteButton.setImageResource(R.drawable.ic_delete_set);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            holder.timeInput.addTextChangedListener(new TimePaceRepsTimeWatcher(this, holder));
            holder.paceInput.addTextChangedListener(new TimePaceRepsPaceWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new TimePaceRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new TimePaceRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new TimePaceRepsDeleteClickListener(this, set));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 9 row with distance, secondary distance and reps. It handles an unstored set
     * differently from most rows, as noted below.
     */
    public final void bindDistanceSecondaryRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistanceSecondaryRepsViewHolder holder = (DistanceSecondaryRepsViewHolder) vh;
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }
            // The secondary value comes from getSecondaryDistance and is filled under the same
            // non-null, non-empty rule.
            holder.secondaryDistanceInput.setText("");
            if (set.getSecondaryDistance() != null && !set.getSecondaryDistance().equalsIgnoreCase("")) {
                holder.secondaryDistanceInput.setText(set.getSecondaryDistance());
            }
            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            // A stored set shows delete with the ic_delete_set icon. For an unstored set the
            // button is not hidden: its image is replaced with a color resource and its visibility
            // is left as it was.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
                holder.deleteButton.setImageResource(R.drawable.ic_delete_set);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                holder.deleteButton.setImageResource(R.color.calendar_mark);
            }

            // The same speed value check as type 11. A non-null speed value that differs from
            // speedUnit tints the save button accent_primary.
            if (set.getSpeedValue() != null) {
                if (!set.getSpeedValue().equalsIgnoreCase(speedUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.distanceInput.addTextChangedListener(new DistanceSecondaryRepsDistanceWatcher(this, holder));
            holder.secondaryDistanceInput.addTextChangedListener(new DistanceSecondaryRepsSecondaryWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new DistanceSecondaryRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistanceSecondaryRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DistanceSecondaryRepsDeleteClickListener(this, set));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 10 row with time, secondary time and reps. It mirrors type 9, with times in
     * place of distances.
     */
    public final void bindTimeSecondaryRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimeSecondaryRepsViewHolder holder = (TimeSecondaryRepsViewHolder) vh;
            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }
            // The secondary time is read through getSecondayTime, spelled as it stands, and filled
            // under the non-null, non-empty rule.
            holder.secondaryTimeInput.setText("");
            if (set.getSecondayTime() != null && !set.getSecondayTime().equalsIgnoreCase("")) {
                holder.secondaryTimeInput.setText(set.getSecondayTime());
            }
            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            // As in type 9, an unstored set keeps its delete button's visibility and gets a color
            // resource as the button image.
            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
                holder.deleteButton.setImageResource(R.drawable.ic_delete_set);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                holder.deleteButton.setImageResource(R.color.calendar_mark);
            }

            if (set.getSpeedValue() != null) {
                if (!set.getSpeedValue().equalsIgnoreCase(speedUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.timeInput.addTextChangedListener(new TimeSecondaryRepsTimeWatcher(this, holder));
            holder.secondaryTimeInput.addTextChangedListener(new TimeSecondaryRepsSecondaryWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new TimeSecondaryRepsRepsWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new TimeSecondaryRepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new TimeSecondaryRepsDeleteClickListener(this, set));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 16 row with distance and pace. The tint depends only on the record id.
     */
    public final void bindDistancePaceRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistancePaceViewHolder holder = (DistancePaceViewHolder) vh;
            holder.distanceInput.setHint("0.0");
            // The pace hint set here is replaced by "00:00" a few steps later, so the pace field
            // shows "00:00". The distance field keeps "0.0".
            holder.paceInput.setHint("0.0");

            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }
            holder.paceInput.setText("");
            holder.paceInput.setHint("00:00");
            // The input type is applied before the stored pace text is placed in the field.
            holder.paceInput.setInputType(8224);
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                holder.paceInput.setText(set.getPace());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // One watcher for distance and one for pace, both attached after the texts are filled.
            holder.distanceInput.addTextChangedListener(new DistancePaceDistanceWatcher(this, holder));
            holder.paceInput.addTextChangedListener(new DistancePacePaceWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistancePaceSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DistancePaceDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 19 row with a single distance input. The save tint depends only on the record
     * id.
     */
    public final void bindDistanceRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistanceViewHolder holder = (DistanceViewHolder) vh;
            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Attached after the field is filled, so the setText above does not trigger this new
            // watcher.
            holder.distanceInput.addTextChangedListener(new DistanceInputWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new DistanceSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DistanceDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 18 row with a time input and a speed spinner. The spinner's selection is
     * decided in two steps, and the second one wins for unstored sets.
     */
    public final void bindTimeSpeedRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimeSpeedViewHolder holder = (TimeSpeedViewHolder) vh;
            holder.timeInput.setHint("0.0");

            // Built over speedValues itself, so the spinner lists whatever that list holds when
            // this row is bound. speedAdapter keeps only the latest adapter.
            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            holder.speedSpinner.setAdapter(speedAdapter);

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }


            // Example: a stored value of " 12 " is trimmed to "12". With speedValues ["10", "12",
            // "14"], indexOf gives 1 and the spinner selects the second entry. A value that is not
            // in the list makes no selection at this step.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(set.getSpeedValue().trim())) {
                int index = speedValues.indexOf(set.getSpeedValue().trim());
                holder.speedSpinner.setSelection(index);
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                // This runs after the stored value step, so every unstored set ends with index 1
                // selected, whatever speed value it holds.
                holder.speedSpinner.setSelection(1);
                CommonUtils.hideViews(holder.deleteButton);
            }

            // The selection listener is built with this row's set and holder. The text watcher
            // below gets only the adapter and holder.
            holder.speedSpinner.setOnItemSelectedListener(new TimeSpeedSelectedListener(this, set, holder));

            holder.timeInput.addTextChangedListener(new SetTextTintWatcher(this, holder));

            holder.saveButton.setTag(position);
            // The save listener gets the adapter and holder. The position is read from the tag
            // stored just above it.
            holder.saveButton.setOnClickListener(new SaveSetClickListener5(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new RemoveSetDialogClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 14 row with a distance input and a speed spinner. It follows the same steps as
     * type 18, with distance in place of time.
     */
    public final void bindDistanceSpeedRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            DistanceSpeedViewHolder holder = (DistanceSpeedViewHolder) vh;
            holder.distanceInput.setHint("0.0");

            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            holder.speedSpinner.setAdapter(speedAdapter);

            holder.distanceInput.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceInput.setText(set.getDistance());
            }


            // The stored speed value is trimmed and looked up in speedValues. Only an exact,
            // case-sensitive match moves the spinner, because contains and indexOf use equals.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("") && speedValues.contains(set.getSpeedValue().trim())) {
                int index = speedValues.indexOf(set.getSpeedValue().trim());
                holder.speedSpinner.setSelection(index);
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                // Forced to index 1 for unstored sets. This overrides any match found above.
                holder.speedSpinner.setSelection(1);
                CommonUtils.hideViews(holder.deleteButton);
            }

            holder.speedSpinner.setOnItemSelectedListener(new SpeedSelectionListener(this, set, holder));

            holder.distanceInput.addTextChangedListener(new SpeedTintWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new SaveDistanceSpeedClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DeleteSetClickListenerTwo(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 4 row with a time input and a time unit spinner built from timeUnits. Selection
     * rules match the speed rows: the stored unit first, then index 1 for unstored sets.
     */
    public final void bindTimeUnitRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimeUnitViewHolder holder = (TimeUnitViewHolder) vh;

            timeUnitAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, timeUnits);
            holder.timeUnitSpinner.setAdapter(timeUnitAdapter);

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }


            // Example: a stored unit of "min " becomes "min". With timeUnits ["sec", "min", "hr"]
            // this selects index 1. "MIN" would not match, because the lookup uses equals and not
            // equalsIgnoreCase.
            if (set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("") && timeUnits.contains(set.getTimeUnit().trim())) {
                int index = timeUnits.indexOf(set.getTimeUnit().trim());
                holder.timeUnitSpinner.setSelection(index);
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                // Runs after the stored-unit step, so an unstored set always shows the entry at
                // index 1.
                holder.timeUnitSpinner.setSelection(1);
                CommonUtils.hideViews(holder.deleteButton);
            }

            // The listener receives this row's set and holder, so a later selection is tied to the
            // set bound here.
            holder.timeUnitSpinner.setOnItemSelectedListener(new TimeUnitSelectedListener(this, set, holder));

            holder.timeInput.addTextChangedListener(new ResetTimeIconWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new SaveTimeClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new DeleteSetClickListener3(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 17 row with time and pace. Like type 16, the pace hint set first is replaced by
     * "00:00" before the text is filled.
     */
    public final void bindTimePaceRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            TimePaceViewHolder holder = (TimePaceViewHolder) vh;
            holder.timeInput.setHint("0.0");
            holder.paceInput.setHint("0.0");

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }
            holder.paceInput.setText("");
            holder.paceInput.setHint("00:00");
            // The same pace input type as in the other pace rows, applied on every bind before the
            // stored pace is placed in the field.
            holder.paceInput.setInputType(8224);
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                holder.paceInput.setText(set.getPace());
            }

            // There is no unit check, so the tint reflects only whether the record id is present.
            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            holder.timeInput.addTextChangedListener(new TimePaceTimeWatcher(this, holder));
            holder.paceInput.addTextChangedListener(new TimePacePaceWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new TimePaceSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new TimePaceDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 22 row with name, reps and time. It prints a marker line to standard output on
     * every bind and uses the time unit check on the save tint.
     */
    public final void bindExerciseNameTimeRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            ExerciseNameTimeViewHolder holder = (ExerciseNameTimeViewHolder) vh;
            System.out.println("SetDefinationTypeAdapter.java - 1065");

            holder.exerciseNameInput.setText("");
            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                holder.exerciseNameInput.setText(set.getExerciseName());
            }

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.timeInput.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeInput.setText(set.getTime());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // Applied after the record id step, so a mismatch between the set's time unit and
            // timeUnit turns even a stored set's save button accent_primary.
            if (set.getTimeUnit() != null) {
                if (!set.getTimeUnit().equalsIgnoreCase(timeUnit))
                    holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
            }

            holder.exerciseNameInput.addTextChangedListener(new ExerciseNameTimeNameWatcher(this, holder));
            holder.repsInput.addTextChangedListener(new ExerciseNameTimeRepsWatcher(this, holder));
            holder.timeInput.addTextChangedListener(new ExerciseNameTimeTimeWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new ExerciseNameTimeSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new ExerciseNameTimeDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 3 row with only reps. It also shows a set number taken from the row position.
     */
    public final void bindRepsRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            RepsViewHolder holder = (RepsViewHolder) vh;

            // Shown as a 1-based number: position 0 displays "1" and position 4 displays "5". The
            // number is computed at bind time, so it changes only when the row is bound again.
            holder.setNumber.setText(String.valueOf(position+1));

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                CommonUtils.hideViews(holder.deleteButton);
            }

            // A single watcher for reps, attached after the field is filled.
            holder.repsInput.addTextChangedListener(new RepsInputWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new RepsSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new RepsDeleteClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Binds a type 1 row with weight, a weight unit spinner and reps. This is also the row used
     * for any unrecognized or null typeCode.
     */
    public final void bindWeightRow(RecyclerView.ViewHolder vh, int position, ExerciseSet set) {
        try {
            WeightSetViewHolder holder = (WeightSetViewHolder) vh;

            // The set number view is made visible on every bind, and then its text is set to the
            // 1-based position.
            CommonUtils.showViews(holder.setNumber);
            holder.setNumber.setText(String.valueOf(position+1));

            // A new adapter over weightUnits is created and set for every bind, and
            // weightUnitAdapter keeps only the latest one.
            weightUnitAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, weightUnits);
            holder.weightUnitSpinner.setAdapter(weightUnitAdapter);

            holder.weightInput.setText("");
            if (set.getWeight() != null && !set.getWeight().equalsIgnoreCase("")) {
                holder.weightInput.setText(set.getWeight());
            }

            // Example: a stored unit of " lb" trims to "lb". With weightUnits ["kg", "lb"],
            // indexOf gives 1. An unknown or empty unit makes no selection at this step.
            if (set.getWeightUnit() != null && !set.getWeightUnit().equalsIgnoreCase("") && weightUnits.contains(set.getWeightUnit().trim())) {
                int index = weightUnits.indexOf(set.getWeightUnit().trim());
                holder.weightUnitSpinner.setSelection(index);
            }

            holder.repsInput.setText("");
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                holder.repsInput.setText(set.getReps());
            }

            holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.set_saved_tint));

            if (set.getRecordId() != null && !set.getRecordId().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.deleteButton);
            } else {
                holder.saveButton.setColorFilter(ContextCompat.getColor(context, R.color.accent_primary));
                // Runs after the stored-unit step, so every unstored set shows index 1 whatever
                // unit it holds.
                holder.weightUnitSpinner.setSelection(1);
                CommonUtils.hideViews(holder.deleteButton);
            }

            // The unit listener receives the set and holder for this row.
            holder.weightUnitSpinner.setOnItemSelectedListener(new UnitSelectedListener(this, set, holder));

            // Weight and reps each get their own watcher class. Both are attached after all fields
            // and the spinner are filled.
            holder.weightInput.addTextChangedListener(new ResetWeightTintWatcher(this, holder));

            holder.repsInput.addTextChangedListener(new WeightFieldWatcher(this, holder));

            holder.saveButton.setTag(position);
            holder.saveButton.setOnClickListener(new SaveWeightSetClickListener(this, holder));

            // The delete button's tag is the bound position, and its listener receives only the
            // adapter.
            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new RemoveSetAltClickListener(this));
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

}
