/*
 * Shows a list of SetLogDO weight entries as RecyclerView rows, each with poundage and reps
 * fields, a unit spinner, a status icon and a delete icon. Each bind fills the fields and spinner
 * from the entry and tints the status icon by whether the entry has a record id. It then attaches
 * the watcher and listener classes of this package, which reach back through the adapter's public
 * fields for the list, the context, the units and the ShareSender. Views that listeners act on
 * carry the row position as their tag, and those listeners use the tag to pick the SetLogDO from
 * setLogs.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tools.r8.StringOps;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;

import java.util.ArrayList;
import java.util.List;

public class WeightLogAdapter extends RecyclerView.Adapter<WeightLogAdapter.WeightViewHolder> {

    /**
     * Backing list: row i shows setLogs.get(i), and the listeners index into it with the position
     * stored in a view's tag.
     */
    public List<SetLogDO> setLogs;
    public Context context;
    /**
     * Receives the save requests (sendContact) and delete requests (sendMessage) raised by this
     * package's listeners.
     */
    public ShareSender setLogService;
    public ArrayList<String> weightUnits;
    /**
     * Only the delete icon's visibility depends on this flag. Nothing here disables the fields or
     * the spinner.
     */
    public boolean editable;

    public WeightLogAdapter(Context context, List<SetLogDO> setLogs, boolean editable,
                            boolean ignored, ArrayList<String> weightUnits, ShareSender setLogService) {
        this.context = context;
        this.setLogs = setLogs;
        this.editable = editable;
        // The list of weight units shown in every row's spinner.
        this.weightUnits = weightUnits;
        this.setLogService = setLogService;
    }

    @Override
    public WeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses row_workout_set_log. viewType is never read, so all rows are of one kind.
        View itemView = StringOps.inflateView(parent, R.layout.row_workout_set_log, parent, false);
        return new WeightViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WeightViewHolder holder, final int position) {
        // Any exception while binding is caught and logged, so one bad entry does not throw out of
        // onBindViewHolder.
        try {
            final SetLogDO sldo = setLogs.get(position);

            // Each bind builds a new ArrayAdapter over the shared weightUnits list, so every row's
            // spinner offers the same units in the same order.
            ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_dropdown_item, weightUnits);
            holder.unitSpinner.setAdapter(unitAdapter);

            if (editable) {
                CommonUtils.showViews(holder.deleteIcon);
            } else {
                CommonUtils.hideViews(holder.deleteIcon);
            }

            // Cleared before it is filled because rows are reused. Otherwise a recycled row would
            // keep the previous poundage when this entry's value is null or empty.
            holder.poundageField.setText("");
            if (sldo.getPoundage() != null && !sldo.getPoundage().equalsIgnoreCase("")) {
                holder.poundageField.setText(sldo.getPoundage());
            }

            // The saved unit is trimmed and then matched exactly against weightUnits. For example,
            // with units {"kg", "lb"}, a saved " lb" selects index 1. An unknown unit leaves the
            // spinner as the new adapter set it.
            if (sldo.getPoundageUnit() != null && !sldo.getPoundageUnit().equalsIgnoreCase("")) {
                if (weightUnits.contains(sldo.getPoundageUnit().trim())) {
                    int unitIndex = weightUnits.indexOf(sldo.getPoundageUnit().trim());
                    holder.unitSpinner.setSelection(unitIndex);
                }
            }

            // Cleared before it is filled for the same reuse reason as poundage.
            holder.repsField.setText("");
            if (sldo.getReps() != null && !sldo.getReps().equalsIgnoreCase("")) {
                holder.repsField.setText(sldo.getReps());
            }

            // Accent is the default tint, and the record id check below may replace it.
            holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));

            // A row with a null or empty record id gets colorPrimaryDark, spinner index 1, and a
            // hidden delete icon, overriding editable. Index 1 replaces any unit matched above, so
            // weightUnits needs at least two entries.
            if (sldo.getRecordId() == null || sldo.getRecordId().equalsIgnoreCase("")) {
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                holder.unitSpinner.setSelection(1);
                CommonUtils.hideViews(holder.deleteIcon);
            }

            // The watchers are added after the fields are filled, so the setText calls above do
            // not fire the watchers created in this bind. Changing the spinner does not re-tint
            // the icon.
            holder.poundageField.addTextChangedListener(new PoundageFieldWatcher(this, holder));
            holder.repsField.addTextChangedListener(new RepsFieldWatcher(this, holder));

            // The position tag lets RepsEditorActionListener tell whether this is the last row.
            holder.repsField.setTag(position);
            holder.repsField.setOnEditorActionListener(new RepsEditorActionListener(this, holder));

            holder.statusIcon.setTag(position);
            holder.statusIcon.setOnClickListener(new SaveWeightClickListener(this, holder));

            holder.deleteIcon.setTag(position);
            holder.deleteIcon.setOnClickListener(new DeleteWeightClickListener(this));

            // Only the last row asks for focus, on its poundage field. For example, with two
            // entries only position 1 requests it.
            if (position == setLogs.size() - 1) {
                holder.poundageField.requestFocus();
            }

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return setLogs.size();
    }

    /**
     * Holds one row's views. Listeners keep a reference to it so they read the fields and spinner
     * when an event fires, not at bind time.
     */
    public class WeightViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public ImageView statusIcon;
        public ImageView deleteIcon;
        public EditText poundageField;
        public EditText repsField;
        public Spinner unitSpinner;

        public WeightViewHolder(View itemView) {
            super(itemView);
            LinearLayout contentLayout = itemView.findViewById(R.id.contentLayout);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            poundageField = itemView.findViewById(R.id.poundageField);
            repsField = itemView.findViewById(R.id.repsField);
            unitSpinner = itemView.findViewById(R.id.unitSpinner);
            labelView = itemView.findViewById(R.id.labelView);
        }
    }
}
