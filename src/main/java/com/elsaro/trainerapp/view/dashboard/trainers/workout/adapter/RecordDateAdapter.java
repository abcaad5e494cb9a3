/*
 * Shows a list of recorded workout dates, each of which expands to reveal the sets logged on that
 * date. RecordDateAdapter binds one row per RecordDate and, when the date has logs, attaches a
 * fresh SetAdapter to the row's nested RecyclerView, while selectedPosition decides which single
 * date shows its list. SetAdapter settles a set type string for each log and hands the holder to
 * exactly one of bindSetRow, bindSpeedRow, bindRepsRow, bindDurationRow or bindDefaultRow. Each
 * binder hides the other column groups, shows its own, and fills label and value text views,
 * writing "--" wherever a value is missing.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.RecordDate;
import com.elsaro.trainerapp.model.trainer.workout.RecordLogDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

/**
 * Outer adapter with one row per entry of recordDates, all built from the item_record_date layout.
 * SetAdapter is an inner class, so its rows reach the binders below through
 * RecordDateAdapter.this. The binders take the holder, the log list and the position as parameters
 * and write no fields, so everything they show comes from those arguments.
 */
public class RecordDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates the date rows and builds each nested LinearLayoutManager; the same Context is also
     * handed to every SetAdapter, which inflates the set rows with it.
     */
    public Context context;

    public ItemActionListener callback;

    /**
     * Backs the outer rows: getItemCount returns its size and onBindViewHolder reads the entry at
     * each position. The field holds the caller's list itself rather than a copy, so later changes
     * by the caller only reach the screen after the usual RecyclerView notify calls. It must be
     * non-null, because getItemCount calls size() on it.
     */
    public ArrayList<RecordDate> recordDates;

    public ShowRecordExerciseDO recordExercise;

    public String clientName, clientId, setType;

    // 99999999 means no date is expanded
    public int selectedPosition = 99999999;


    /**
     * Every argument except recordDates is handed straight to each nested SetAdapter. The last
     * argument given to SetAdapter here is setType, and SetAdapter stores it as its starting set
     * type.
     */
    public RecordDateAdapter(Context context, ShowRecordExerciseDO recordExercise, String clientId, String clientName, ItemActionListener callback,
                             ArrayList<RecordDate> recordDates, String setType) {
        // The constructor only stores references; no views or nested adapters exist until
        // RecyclerView starts asking for rows.
        this.context = context;
        this.recordExercise = recordExercise;
        this.clientId = clientId;
        this.clientName = clientName;
        this.callback = callback;
        this.recordDates = recordDates;
        this.setType = setType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the root's layout params are resolved against the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_date, parent, false);
        return new RecordDateViewHolder(view);
    }

    /**
     * Binds a date row in three steps: date text, then the nested log list, then the expansion
     * state. The last step has to run after the second because it settles the final visibility of
     * recordList, overriding whatever the log-list step chose.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because this adapter has one view type and onCreateViewHolder only
        // creates RecordDateViewHolder instances.
        RecordDateViewHolder recordDateViewHolder = (RecordDateViewHolder) holder;

        // Any exception in this bind, such as an index past the end of recordDates or a null log
        // list, is logged and swallowed, leaving the row with whatever was set before the failure.
        try {

            // Set on every bind, so any holder that RecyclerView reuses for another date carries
            // the same header colour.
            recordDateViewHolder.headerLayout.setBackgroundColor(Color.parseColor("#ECEEEE"));

            recordDateViewHolder.dateText.setText(recordDates.get(position).getRecordedDate());


            // An empty log list skips creating an adapter and clears any adapter a previous bind
            // attached to the holder.
            if (recordDates.get(position).getRecordLogDOArrayList().size() > 0) {
                // A new SetAdapter is built on every bind of this row, so the nested list always
                // reflects the current log list. The row's position goes in as the parent argument
                // and setType as the starting type. Example: binding position 2 whose date has 4
                // logs gives a SetAdapter whose getItemCount is 4.
                SetAdapter setAdapter = new SetAdapter(context, recordExercise, clientId, clientName, callback,
                        recordDates.get(position).getRecordLogDOArrayList(), position, setType);
                // A LinearLayoutManager is vertical by default, so set rows stack one under
                // another; it is replaced together with the adapter on every bind.
                recordDateViewHolder.recordList.setLayoutManager(new LinearLayoutManager(context));
                // setHasFixedSize tells RecyclerView that changes in the nested adapter's contents
                // don't change the nested list's own size, which lets it skip some relayout
                // passes.
                recordDateViewHolder.recordList.setHasFixedSize(true);
                recordDateViewHolder.recordList.setAdapter(setAdapter);
            } else {
                recordDateViewHolder.recordList.setAdapter(null);
                // Hidden here, but the expansion check below runs afterwards and shows recordList
                // again when this is the selected position, so an expanded date with no logs shows
                // a list with no adapter and no items.
                CommonUtils.hideViews(recordDateViewHolder.recordList);
            }

            // The tag carries the position this row had at bind time; ExpandToggleClickListener is
            // created anew on each bind and receives both this adapter and the holder.
            recordDateViewHolder.headerLayout.setTag(position);
            recordDateViewHolder.headerLayout.setOnClickListener(new ExpandToggleClickListener(this, recordDateViewHolder));

            // Only one date can be expanded at a time, since selectedPosition is a single int.
            // Example: with selectedPosition 3, row 3 gets ic_up_caret and a visible list, while
            // rows 0 to 2 and 4 onward get ic_down_caret and a hidden list. Changing
            // selectedPosition alters nothing on screen until the affected rows are bound again.
            if (selectedPosition == position) {
                recordDateViewHolder.expandIcon.setImageResource(R.drawable.ic_up_caret);
                CommonUtils.showViews(recordDateViewHolder.recordList);
            } else {
                recordDateViewHolder.expandIcon.setImageResource(R.drawable.ic_down_caret);
                CommonUtils.hideViews(recordDateViewHolder.recordList);
            }

        } catch (Exception e) {
            // Only the message is logged, so the stack trace is not kept; getLocalizedMessage can
            // return null for exceptions created without a message.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * An empty recordDates list simply shows no rows.
     */
    @Override
    public int getItemCount() {
        return recordDates.size();
    }

    /**
     * Holds the four views a date row uses. The same layout also contains the set-row views that
     * SetRowViewHolder looks up; the outer bind never touches those, so they keep the state the
     * layout gives them.
     */
    public class RecordDateViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout headerLayout;
        public RecyclerView recordList;
        public TextView dateText;
        public ImageView expandIcon;

        /**
         * The views are looked up once per holder, so later binds don't search the view tree
         * again.
         */
        public RecordDateViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.header_layout);
            recordList = itemView.findViewById(R.id.record_list);
            dateText = itemView.findViewById(R.id.date_text);
            expandIcon = itemView.findViewById(R.id.expand_icon);
        }
    }

    /**
     * Inner, non-static adapter for the sets of one date. Being inner lets onBindViewHolder call
     * bindSetRow directly and pass RecordDateAdapter.this to the static binders, which need an
     * adapter instance to fall back to bindDefaultRow.
     */
    public class SetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        /**
         * The log list of one RecordDate, held by reference; getItemCount and every binder index
         * into it by adapter position.
         */
        public ArrayList<RecordLogDO> recordLogs;
        /**
         * Not final: onBindViewHolder overwrites it with each log's own non-empty set type, so a
         * value written while binding one row stays in place for whatever row this adapter binds
         * next.
         */
        public String setType;

        // setType is the fallback used while a log carries no set type of its own
        public SetAdapter(Context context, ShowRecordExerciseDO recordExercise, String clientId,
                          String clientName, ItemActionListener callback, ArrayList<RecordLogDO> recordLogs,
                          int parent, String setType) {
            this.context = context;
            this.recordLogs = recordLogs;
            this.setType = setType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each set row inflates the same item_record_date layout as a date row;
            // onBindViewHolder then hides its header part and shows its details part, so one
            // layout serves both levels of the list.
            View view = LayoutInflater.from(context).inflate(R.layout.item_record_date, parent, false);
            return new SetRowViewHolder(view);
        }


        /**
         * Turns the shared layout into a set row, settles which set type applies to this log, then
         * hands off to exactly one binder.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder here only creates SetRowViewHolder
            // instances.
            SetRowViewHolder setRowViewHolder = (SetRowViewHolder) holder;

            // Failures are logged the same way as in the outer bind; bindSpeedRow has no catch of
            // its own, so its exceptions end up here.
            try {

                // Hiding the header and showing the details runs on every bind, before any binder
                // decides which column group is visible, so a set row never shows the date header.
                CommonUtils.hideViews(setRowViewHolder.headerLayout);


                CommonUtils.showViews(setRowViewHolder.detailsLayout);

                // An elevation of 0 means the card casts no shadow in this row.
                setRowViewHolder.cardLayout.setElevation(0f);

                // A log's own set type wins when it is non-null and non-empty. Example:
                // constructor type "1", first log type "2", second log type empty; binding row 0
                // uses "2" and stores it in the field, so binding row 1 right after also uses "2",
                // not "1".
                if (recordLogs.get(position).getRecordLog().getSetType() != null &&
                        !recordLogs.get(position).getRecordLog().getSetType().equalsIgnoreCase("")) {
                    setType = recordLogs.get(position).getRecordLog().getSetType();
                }

                // the set type decides which group of columns is shown for the row
                if (setType != null && !setType.equalsIgnoreCase("")) {

                    // Matching is a case-insensitive string comparison against whole values, so "
                    // 10" with a space or "010" matches no list and ends in bindDefaultRow. Types
                    // 10, 11, 13 and 21 use group1 with four label and value columns.
                    if (setType.equalsIgnoreCase("10") || setType.equalsIgnoreCase("11")
                            || setType.equalsIgnoreCase("13") || setType.equalsIgnoreCase("21")) {

                        bindSpeedRow(RecordDateAdapter.this, recordLogs, setRowViewHolder, position, setType);

                    } else if (setType.equalsIgnoreCase("1") || setType.equalsIgnoreCase("2") ||
                            setType.equalsIgnoreCase("7") || setType.equalsIgnoreCase("9") ||
                            setType.equalsIgnoreCase("12") || setType.equalsIgnoreCase("17") || setType.equalsIgnoreCase("18")) {

                        // Types 1, 2, 7, 9, 12, 17 and 18 use group3 with three label and value
                        // columns.
                        bindSetRow(recordLogs, setRowViewHolder, position, setType);

                    } else if (setType.equalsIgnoreCase("3") || setType.equalsIgnoreCase("5") || setType.equalsIgnoreCase("6")
                            || setType.equalsIgnoreCase("14") || setType.equalsIgnoreCase("15") || setType.equalsIgnoreCase("16")
                            || setType.equalsIgnoreCase("20")) {

                        // Types 3, 5, 6, 14, 15, 16 and 20 use group5 with two label and value
                        // columns.
                        bindRepsRow(RecordDateAdapter.this, recordLogs, setRowViewHolder, position, setType);

                    } else if (setType.equalsIgnoreCase("4") || setType.equalsIgnoreCase("19")) {

                        // Types 4 and 19 use group7 with a single label and value column.
                        bindDurationRow(RecordDateAdapter.this, recordLogs, setRowViewHolder, position, setType);

                    } else {
                        // Any other non-empty type, for example "8", which none of the lists above
                        // names, falls back to the fixed set, reps, time and weight row.
                        bindDefaultRow(recordLogs, setRowViewHolder, position);
                    }
                } else {
                    // Reached when neither the log nor the field supplies a type.
                    bindDefaultRow(recordLogs, setRowViewHolder, position);
                }


            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            // One row per log; the outer bind only attaches this adapter when the list is
            // non-empty.
            return recordLogs.size();
        }

        /**
         * Finds every view a set row may need when the holder is created, so the binders only
         * toggle visibility and set text. The column groups come in pairs (group1 and group2,
         * group3 and group4, group5 and group6, group7 and group8), plus row1Layout and row2Layout
         * for the default row. Each binder shows the first member of its pair and shows the second
         * only at position 0.
         */
        public class SetRowViewHolder extends RecyclerView.ViewHolder {


            public LinearLayout cardLayout, headerLayout, detailsLayout, row1Layout, row2Layout;
            public LinearLayout group2Layout, group1Layout, group3Layout, group4Layout, group5Layout,
                    group6Layout, group7Layout, group8Layout;
            public TextView titleText, repsText, setNumberText, weightText, timeText,
                    value1Text, value2Text, value3Text, value4Text,
                    value5Text, value6Text, value7Text,
                    value8Text, value9Text,
                    value10Text;
            public TextView label1Text, label2Text, label3Text, label4Text,
                    label5Text, label6Text, label7Text,
                    label8Text, label9Text,
                    label10Text;

            public SetRowViewHolder(@NonNull View itemView) {
                super(itemView);
                cardLayout = itemView.findViewById(R.id.card_layout);
                headerLayout = itemView.findViewById(R.id.header_layout);
                titleText = itemView.findViewById(R.id.date_text);
                ImageView expandIcon = itemView.findViewById(R.id.expand_icon);
                RecyclerView recordList = itemView.findViewById(R.id.record_list);

                row1Layout = itemView.findViewById(R.id.row_1_layout);
                row2Layout = itemView.findViewById(R.id.row_2_layout);
                // setNumberText, repsText, timeText and weightText are the fixed columns filled by
                // bindDefaultRow.
                setNumberText = itemView.findViewById(R.id.set_number_text);
                repsText = itemView.findViewById(R.id.reps_text);
                timeText = itemView.findViewById(R.id.time_text);
                weightText = itemView.findViewById(R.id.weight_text);

                detailsLayout = itemView.findViewById(R.id.details_layout);

                group1Layout = itemView.findViewById(R.id.group_1_layout);
                group2Layout = itemView.findViewById(R.id.group_2_layout);

                // label1Text to label4Text and value1Text to value4Text are the four columns that
                // bindSpeedRow fills.
                label1Text = itemView.findViewById(R.id.label_1_text);
                label2Text = itemView.findViewById(R.id.label_2_text);
                label3Text = itemView.findViewById(R.id.label_3_text);
                label4Text = itemView.findViewById(R.id.label_4_text);

                value1Text = itemView.findViewById(R.id.value_1_text);
                value2Text = itemView.findViewById(R.id.value_2_text);
                value3Text = itemView.findViewById(R.id.value_3_text);
                value4Text = itemView.findViewById(R.id.value_4_text);

                group3Layout = itemView.findViewById(R.id.group_3_layout);
                group4Layout = itemView.findViewById(R.id.group_4_layout);

                // label5Text to label7Text and value5Text to value7Text are the three columns that
                // bindSetRow fills.
                label5Text = itemView.findViewById(R.id.label_5_text);
                label6Text = itemView.findViewById(R.id.label_6_text);
                label7Text = itemView.findViewById(R.id.label_7_text);

                value5Text = itemView.findViewById(R.id.value_5_text);
                value6Text = itemView.findViewById(R.id.value_6_text);
                value7Text = itemView.findViewById(R.id.value_7_text);

                group5Layout = itemView.findViewById(R.id.group_5_layout);
                group6Layout = itemView.findViewById(R.id.group_6_layout);

                // label8Text, label9Text, value8Text and value9Text are the two columns that
                // bindRepsRow fills.
                label8Text = itemView.findViewById(R.id.label_8_text);
                label9Text = itemView.findViewById(R.id.label_9_text);

                value8Text = itemView.findViewById(R.id.value_8_text);
                value9Text = itemView.findViewById(R.id.value_9_text);

                group7Layout = itemView.findViewById(R.id.group_7_layout);
                group8Layout = itemView.findViewById(R.id.group_8_layout);

                // The single column filled by bindDurationRow.
                label10Text = itemView.findViewById(R.id.label_10_text);
                value10Text = itemView.findViewById(R.id.value_10_text);


            }
        }

    }


    /**
     * Shows group3 and fills labels 5 to 7 and values 5 to 7 for types 1, 2, 7, 9, 12, 17 and 18.
     * Hiding group1, group5, group7 and row1Layout first matters because a recycled holder may
     * still show whatever another binder turned on. setType must be non-null, since its first use
     * calls equalsIgnoreCase on it.
     */
    public final void bindSetRow(ArrayList<RecordLogDO> recordLogs, SetAdapter.SetRowViewHolder setRowViewHolder, int position, String setType) {
        try {

            CommonUtils.hideViews(setRowViewHolder.group1Layout, setRowViewHolder.group5Layout,
                    setRowViewHolder.group7Layout, setRowViewHolder.row1Layout);

            CommonUtils.showViews(setRowViewHolder.group3Layout);

            // group4 is visible only for the first log of a date; every later row hides it, so it
            // appears once at the top of the nested list.
            if (position == 0) {
                CommonUtils.showViews(setRowViewHolder.group4Layout);
            } else {
                CommonUtils.hideViews(setRowViewHolder.group4Layout);
            }

            if (setType.equalsIgnoreCase("1")) {
                // Type 1 labels are fixed, and the set number comes from the row position rather
                // than from the log.
                setRowViewHolder.label5Text.setText("Sets");
                setRowViewHolder.label6Text.setText("Weight");
                setRowViewHolder.label7Text.setText("Reps");

                // Positions are zero-based, so the first log shows "1" and the fourth shows "4".
                setRowViewHolder.value5Text.setText(String.valueOf((position + 1)));

                // Weight appears only when both the number and its unit are non-null and
                // non-empty, joined by one space: poundage "60" with unit "kg" gives "60 kg",
                // while a number without a unit gives "--".
                if (recordLogs.get(position).getRecordLog().getPoundage() != null && !recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getPoundageUnit() != null && !recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getPoundage() + " " + recordLogs.get(position).getRecordLog().getPoundageUnit());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                // Reps carry no unit, so only the value itself is checked and it is shown exactly
                // as stored.
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("2")) {

                setRowViewHolder.label5Text.setText("Time");
                setRowViewHolder.label6Text.setText("Distance");
                setRowViewHolder.label7Text.setText("Calories");

                // Same both-parts rule as weight: time "20" with unit "min" gives "20 min", and an
                // empty unit gives "--".
                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                            recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                // Calories follow the same rule, so "250" with an empty unit still shows "--".
                if (recordLogs.get(position).getRecordLog().getCalories() != null && !recordLogs.get(position).getRecordLog().getCalories().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getCaloriesUnit() != null && !recordLogs.get(position).getRecordLog().getCaloriesUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getCalories() + " " + recordLogs.get(position).getRecordLog().getCaloriesUnit());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("7")) {
                setRowViewHolder.label5Text.setText("Exercise Name");
                setRowViewHolder.label6Text.setText("Reps");
                setRowViewHolder.label7Text.setText("Time");

                // The exercise name is shown as stored; it has no unit to check.
                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("9")) {

                // label5 is fixed, while label6 embeds the log's speed value: speedValue "3" gives
                // "Distance \nSpeed(3)", and a null or empty one falls back to "Distance
                // \nSpeed(Fast)". The \n splits each label over two lines.
                setRowViewHolder.label5Text.setText("Distance \nSpeed (Fast)");

                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                    setRowViewHolder.label6Text.setText("Distance \nSpeed(" +
                            recordLogs.get(position).getRecordLog().getSpeedValue() + ")");
                } else {
                    setRowViewHolder.label6Text.setText("Distance \nSpeed(Fast)");
                }

                setRowViewHolder.label7Text.setText("Set");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                // value6 shows the secondary distance paired with its own unit field, so a log
                // with only a primary distance shows "--" here.
                if (recordLogs.get(position).getRecordLog().getSecondaryDistance() != null &&
                        !recordLogs.get(position).getRecordLog().getSecondaryDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getSecondaryDistance() + " " + recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                // Under the "Set" label this type shows the log's reps value, not the row number.
                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("12")) {
                // Type 12 labels are all fixed, unlike type 9 whose second label depends on the
                // speed value.
                setRowViewHolder.label5Text.setText("Distance \nSpeed (Fast)");
                setRowViewHolder.label6Text.setText("Pace");
                setRowViewHolder.label7Text.setText("Set");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                // Pace carries no unit, so it is shown as stored whenever it is non-null and
                // non-empty.
                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getPace());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("17")) {
                // Type 17 shows distance and time with their units, then pace as stored.
                setRowViewHolder.label5Text.setText("Distance");
                setRowViewHolder.label6Text.setText("Time");
                setRowViewHolder.label7Text.setText("Pace");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getPace());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("18")) {
                setRowViewHolder.label5Text.setText("Distance");
                setRowViewHolder.label6Text.setText("Time");
                setRowViewHolder.label7Text.setText("Speed");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value5Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value5Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value6Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value6Text.setText("--");
                }

                // The speed value is shown as stored, with no unit attached, under the "Speed"
                // label.
                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                    setRowViewHolder.value7Text.setText(recordLogs.get(position).getRecordLog().getSpeedValue());
                } else {
                    setRowViewHolder.value7Text.setText("--");
                }
            } else {
                // Covers a setType with no branch in this method when it is called directly;
                // bindDefaultRow then hides group3 again and shows row1Layout instead.
                bindDefaultRow(recordLogs, setRowViewHolder, position);
            }

        } catch (Exception e) {
            // An exception stops filling midway: fields set before it keep the new values, and the
            // rest keep whatever the holder showed at its previous bind.
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Shows group1 and fills four label and value columns for types 10, 11, 13 and 21. It has no
     * try/catch, so an exception here propagates to SetAdapter.onBindViewHolder, which logs it. It
     * is static and reaches bindDefaultRow through the adapter passed in.
     */
    public static void bindSpeedRow(RecordDateAdapter recordDateAdapter, ArrayList<RecordLogDO> recordLogs, SetAdapter.SetRowViewHolder setRowViewHolder, int position, String setType) {
        CommonUtils.hideViews(setRowViewHolder.group3Layout, setRowViewHolder.group5Layout,
                setRowViewHolder.group7Layout, setRowViewHolder.row1Layout);

        CommonUtils.showViews(setRowViewHolder.group1Layout);

        // group2 is visible only for the first log of a date, like the second group in every other
        // binder.
        if (position == 0) {
            CommonUtils.showViews(setRowViewHolder.group2Layout);
        } else {
            CommonUtils.hideViews(setRowViewHolder.group2Layout);
        }

        if (setType.equalsIgnoreCase("10")) {

            // Only label3 depends on the log: speedValue "4" gives "Time \nSpeed(4)", otherwise
            // "Time \nSpeed(Fast)"; labels 1, 2 and 4 are fixed.
            setRowViewHolder.label1Text.setText("Distance \nSpeed (Fast)");
            setRowViewHolder.label2Text.setText("Time \nSpeed (Fast)");
            if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                setRowViewHolder.label3Text.setText("Time \nSpeed(" +
                        recordLogs.get(position).getRecordLog().getSpeedValue() + ")");
            } else {
                setRowViewHolder.label3Text.setText("Time \nSpeed(Fast)");
            }
            setRowViewHolder.label4Text.setText("Set");

            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value1Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " +
                        recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setRowViewHolder.value1Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value2Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                        recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setRowViewHolder.value2Text.setText("--");
            }


            // value3 uses the secondary time and unit as returned by getSecondayTime and
            // getSecondayTimeUnits; both must be non-empty, or the column shows "--".
            if (recordLogs.get(position).getRecordLog().getSecondayTime() != null && !recordLogs.get(position).getRecordLog().getSecondayTime().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getSecondayTimeUnits() != null && !recordLogs.get(position).getRecordLog().getSecondayTimeUnits().equalsIgnoreCase("")) {
                setRowViewHolder.value3Text.setText(recordLogs.get(position).getRecordLog().getSecondayTime() + " " +
                        recordLogs.get(position).getRecordLog().getSecondayTimeUnits());
            } else {
                setRowViewHolder.value3Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                setRowViewHolder.value4Text.setText(recordLogs.get(position).getRecordLog().getReps());
            } else {
                setRowViewHolder.value4Text.setText("--");
            }

        } else if (setType.equalsIgnoreCase("11")) {

            setRowViewHolder.label1Text.setText("Distance \nSpeed (Fast)");

            // One speed value check sets both label2 and label3, so the two always carry the same
            // text in brackets: with speedValue "2" both read Speed(2), and without one both read
            // Speed(Fast).
            if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                setRowViewHolder.label2Text.setText("Distance \nSpeed(" +
                        recordLogs.get(position).getRecordLog().getSpeedValue() + ")");
                setRowViewHolder.label3Text.setText("Time \nSpeed(" +
                        recordLogs.get(position).getRecordLog().getSpeedValue() + ")");
            } else {
                setRowViewHolder.label2Text.setText("Distance \nSpeed(Fast)");
                setRowViewHolder.label3Text.setText("Time \nSpeed(Fast)");
            }

            setRowViewHolder.label4Text.setText("Set");

            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value1Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " +
                        recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setRowViewHolder.value1Text.setText("--");
            }

            // value2 is the secondary distance with its own unit, and value3 below is the primary
            // time.
            if (recordLogs.get(position).getRecordLog().getSecondaryDistance() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistance().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits() != null && !recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                setRowViewHolder.value2Text.setText(recordLogs.get(position).getRecordLog().getSecondaryDistance() + " " +
                        recordLogs.get(position).getRecordLog().getSecondaryDistanceUnits());
            } else {
                setRowViewHolder.value2Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value3Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                        recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setRowViewHolder.value3Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                setRowViewHolder.value4Text.setText(recordLogs.get(position).getRecordLog().getReps());
            } else {
                setRowViewHolder.value4Text.setText("--");
            }

        } else if (setType.equalsIgnoreCase("13")) {
            // Type 13 labels are fixed; pace goes in the third column as stored, and reps in the
            // fourth under "Set".
            setRowViewHolder.label1Text.setText("Distance");
            setRowViewHolder.label2Text.setText("Time \nSpeed (Fast)");
            setRowViewHolder.label3Text.setText("Pace");
            setRowViewHolder.label4Text.setText("Set");

            if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value1Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " +
                        recordLogs.get(position).getRecordLog().getDistanceUnit());
            } else {
                setRowViewHolder.value1Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value2Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                        recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setRowViewHolder.value2Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getPace() != null &&
                    !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase("")) {
                setRowViewHolder.value3Text.setText(recordLogs.get(position).getRecordLog().getPace());
            } else {
                setRowViewHolder.value3Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                setRowViewHolder.value4Text.setText(recordLogs.get(position).getRecordLog().getReps());
            } else {
                setRowViewHolder.value4Text.setText("--");
            }

        } else if (setType.equalsIgnoreCase("21")) {
            // Type 21 fills the four columns with exercise name, weight with unit, reps and time
            // with unit.
            setRowViewHolder.label1Text.setText("Exercise Name");
            setRowViewHolder.label2Text.setText("Weight");
            setRowViewHolder.label3Text.setText("Reps");
            setRowViewHolder.label4Text.setText("Time");

            if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase("")) {
                setRowViewHolder.value1Text.setText(recordLogs.get(position).getRecordLog().getExerciseName());
            } else {
                setRowViewHolder.value1Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getPoundage() != null && !recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getPoundageUnit() != null && !recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value2Text.setText(recordLogs.get(position).getRecordLog().getPoundage() + " " +
                        recordLogs.get(position).getRecordLog().getPoundageUnit());
            } else {
                setRowViewHolder.value2Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                setRowViewHolder.value3Text.setText(recordLogs.get(position).getRecordLog().getReps());
            } else {
                setRowViewHolder.value3Text.setText("--");
            }

            if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                    && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                setRowViewHolder.value4Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                        recordLogs.get(position).getRecordLog().getTimeUnit());
            } else {
                setRowViewHolder.value4Text.setText("--");
            }
        } else {
            // Covers a setType with no branch here when the method is called directly; the adapter
            // passed in supplies the instance bindDefaultRow needs.
            recordDateAdapter.bindDefaultRow(recordLogs, setRowViewHolder, position);
        }
    }

    /**
     * Shows group5 and fills two label and value columns for types 3, 5, 6, 14, 15, 16 and 20,
     * after hiding the groups the other binders use. It catches its own exceptions, so a failure
     * here is logged before SetAdapter's catch sees it.
     */
    public static void bindRepsRow(RecordDateAdapter recordDateAdapter, ArrayList<RecordLogDO> recordLogs, SetAdapter.SetRowViewHolder setRowViewHolder, int position, String setType) {
        try {

            CommonUtils.hideViews(setRowViewHolder.group1Layout, setRowViewHolder.group3Layout,
                    setRowViewHolder.group7Layout, setRowViewHolder.row1Layout);

            CommonUtils.showViews(setRowViewHolder.group5Layout);


            // group6 is visible only for the first log of a date.
            if (position == 0) {
                CommonUtils.showViews(setRowViewHolder.group6Layout);
            } else {
                CommonUtils.hideViews(setRowViewHolder.group6Layout);
            }

            // Types 3 and 20 share one branch: the set number taken from the position and the reps
            // value. Example: the third log shows "3" and its stored reps.
            if (setType.equalsIgnoreCase("3") || setType.equalsIgnoreCase("20")) {
                setRowViewHolder.label8Text.setText("Sets");
                setRowViewHolder.label9Text.setText("Reps");

                setRowViewHolder.value8Text.setText(String.valueOf((position + 1)));

                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("5")) {
                // Type 5 shows the exercise name and reps, each as stored.
                setRowViewHolder.label8Text.setText("Exercise Name");
                setRowViewHolder.label9Text.setText("Reps");

                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase("")) {
                    setRowViewHolder.value8Text.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                } else {
                    setRowViewHolder.value8Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getReps() != null && !recordLogs.get(position).getRecordLog().getReps().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getReps());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("6")) {
                // Type 6 shows the exercise name and time; time needs both its value and its unit.
                setRowViewHolder.label8Text.setText("Exercise Name");
                setRowViewHolder.label9Text.setText("Time");

                if (recordLogs.get(position).getRecordLog().getExerciseName() != null && !recordLogs.get(position).getRecordLog().getExerciseName().equalsIgnoreCase("")) {
                    setRowViewHolder.value8Text.setText(recordLogs.get(position).getRecordLog().getExerciseName());
                } else {
                    setRowViewHolder.value8Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("14")) {
                // Type 14 shows distance with its unit and the speed value as stored.
                setRowViewHolder.label8Text.setText("Distance");
                setRowViewHolder.label9Text.setText("Speed");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value8Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value8Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getSpeedValue() != null && !recordLogs.get(position).getRecordLog().getSpeedValue().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getSpeedValue());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }
            } else if (setType.equalsIgnoreCase("15")) {
                // Type 15 shows distance and time, each joined with its unit.
                setRowViewHolder.label8Text.setText("Distance");
                setRowViewHolder.label9Text.setText("Time");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value8Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value8Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " + recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("16")) {
                // Type 16 shows distance with its unit and pace as stored.
                setRowViewHolder.label8Text.setText("Distance");
                setRowViewHolder.label9Text.setText("Pace");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value8Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " + recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value8Text.setText("--");
                }

                if (recordLogs.get(position).getRecordLog().getPace() != null && !recordLogs.get(position).getRecordLog().getPace().equalsIgnoreCase("")) {
                    setRowViewHolder.value9Text.setText(recordLogs.get(position).getRecordLog().getPace());
                } else {
                    setRowViewHolder.value9Text.setText("--");
                }
            } else {
                recordDateAdapter.bindDefaultRow(recordLogs, setRowViewHolder, position);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows group7 with its single column for types 4 and 19, after hiding group1, group3, group5
     * and row1Layout, and catches its own exceptions.
     */
    public static void bindDurationRow(RecordDateAdapter recordDateAdapter, ArrayList<RecordLogDO> recordLogs, SetAdapter.SetRowViewHolder setRowViewHolder, int position, String setType) {
        try {
            CommonUtils.hideViews(setRowViewHolder.group1Layout, setRowViewHolder.group3Layout,
                    setRowViewHolder.group5Layout, setRowViewHolder.row1Layout);

            CommonUtils.showViews(setRowViewHolder.group7Layout);

            // group8 is visible only for the first log of a date.
            if (position == 0) {
                CommonUtils.showViews(setRowViewHolder.group8Layout);
            } else {
                CommonUtils.hideViews(setRowViewHolder.group8Layout);
            }

            if (setType.equalsIgnoreCase("4")) {

                // Type 4 shows time only: "90" with unit "sec" gives "90 sec".
                setRowViewHolder.label10Text.setText("Time");

                if (recordLogs.get(position).getRecordLog().getTime() != null && !recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getTimeUnit() != null && !recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value10Text.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                            recordLogs.get(position).getRecordLog().getTimeUnit());
                } else {
                    setRowViewHolder.value10Text.setText("--");
                }

            } else if (setType.equalsIgnoreCase("19")) {

                // Type 19 shows distance only, joined with its unit.
                setRowViewHolder.label10Text.setText("Distance");

                if (recordLogs.get(position).getRecordLog().getDistance() != null && !recordLogs.get(position).getRecordLog().getDistance().equalsIgnoreCase("")
                        && recordLogs.get(position).getRecordLog().getDistanceUnit() != null && !recordLogs.get(position).getRecordLog().getDistanceUnit().equalsIgnoreCase("")) {
                    setRowViewHolder.value10Text.setText(recordLogs.get(position).getRecordLog().getDistance() + " " +
                            recordLogs.get(position).getRecordLog().getDistanceUnit());
                } else {
                    setRowViewHolder.value10Text.setText("--");
                }
            } else {
                recordDateAdapter.bindDefaultRow(recordLogs, setRowViewHolder, position);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This row has no null checks. Reps, time, time unit, poundage and poundage unit must be
     * non-null, because a null getter result throws. The catch then leaves the remaining fields
     * showing values from a previous bind.
     */
    public final void bindDefaultRow(ArrayList<RecordLogDO> recordLogs, SetAdapter.SetRowViewHolder setRowViewHolder, int position) {
        // Uses the fixed set number, reps, time and weight columns instead of a label group;
        // row2Layout appears only at position 0. It hides all four primary groups because it can
        // be reached from any of the other binders.
        try {

            CommonUtils.hideViews(setRowViewHolder.group1Layout, setRowViewHolder.group3Layout,
                    setRowViewHolder.group5Layout, setRowViewHolder.group7Layout);

            CommonUtils.showViews(setRowViewHolder.row1Layout);

            if (position == 0) {
                CommonUtils.showViews(setRowViewHolder.row2Layout);
            } else {
                CommonUtils.hideViews(setRowViewHolder.row2Layout);
            }

            // Zero-based position plus one, so the first log shows "1".
            setRowViewHolder.setNumberText.setText(String.valueOf((position + 1)));
            setRowViewHolder.repsText.setText(recordLogs.get(position).getRecordLog().getReps());

            // Time counts as missing when either part is empty or either part is the literal "--":
            // time "45" with unit "sec" gives "45 sec", while time "45" with unit "--" gives "--".
            if ((recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("") ||
                    recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase(""))) {
                setRowViewHolder.timeText.setText("--");
            } else if ((recordLogs.get(position).getRecordLog().getTime().equalsIgnoreCase("--") ||
                    recordLogs.get(position).getRecordLog().getTimeUnit().equalsIgnoreCase("--"))) {
                setRowViewHolder.timeText.setText("--");
            } else {
                setRowViewHolder.timeText.setText(recordLogs.get(position).getRecordLog().getTime() + " " +
                        recordLogs.get(position).getRecordLog().getTimeUnit());
            }

            // Weight follows the same rule: poundage "--" or an empty unit gives "--", and "80"
            // with "lb" gives "80 lb".
            if ((recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("") ||
                    recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase(""))) {
                setRowViewHolder.weightText.setText("--");
            } else if ((recordLogs.get(position).getRecordLog().getPoundage().equalsIgnoreCase("--") ||
                    recordLogs.get(position).getRecordLog().getPoundageUnit().equalsIgnoreCase("--"))) {
                setRowViewHolder.weightText.setText("--");
            } else {
                setRowViewHolder.weightText.setText(recordLogs.get(position).getRecordLog().getPoundage() + " " +
                        recordLogs.get(position).getRecordLog().getPoundageUnit());
            }


        } catch (Exception e) {
            // Logged like the other binders; values set before the failing line stay on screen.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
