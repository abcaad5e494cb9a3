/*
 * Shows a list of SetLogDO cardio entries as RecyclerView rows, each with time, distance and
 * calories fields, a status icon and a delete icon. Each bind fills the fields from the entry and
 * tints the status icon by whether the entry has a record id. It then attaches the watcher and
 * listener classes of this package, which reach back through the adapter's public fields for the
 * list, the context and the ShareSender. Views that listeners act on carry the row position as
 * their tag, and those listeners use the tag to pick the SetLogDO from setLogs.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Adapter to bind set logs for the cardio activity in the workout session
 */
public class CardioLogAdapter extends RecyclerView.Adapter<CardioLogAdapter.CardioViewHolder> {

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
    /**
     * When false, every row hides its delete icon. When true, the icon is still hidden on rows
     * whose entry has no record id.
     */
    public boolean showRemoveButton;

    public CardioLogAdapter(Context context, List<SetLogDO> setLogs, boolean showRemoveButton,
                            boolean ignored, ArrayList<String> setLogItems, ShareSender setLogService) {
        this.context = context;
        this.setLogs = setLogs;
        this.showRemoveButton = showRemoveButton;
        this.setLogService = setLogService;
    }

    @Override
    public CardioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses row_workout_cardio_log. viewType is never read, so all rows are of one
        // kind.
        View itemView = StringOps.inflateView(parent, R.layout.row_workout_cardio_log, parent, false);
        return new CardioViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardioViewHolder holder, final int position) {
        // Any exception while binding is caught and logged, so one bad entry does not throw out of
        // onBindViewHolder.
        try {
            final SetLogDO sldo = setLogs.get(position);

            if (showRemoveButton) {
                CommonUtils.showViews(holder.deleteIcon);
            } else {
                CommonUtils.hideViews(holder.deleteIcon);
            }

            // Each field is cleared before it is filled because rows are reused. Without this, a
            // recycled row would keep the previous entry's text whenever this entry's value is
            // null or empty.
            holder.timeField.setText("");
            if (sldo.getTime() != null && !sldo.getTime().equalsIgnoreCase("")) {
                holder.timeField.setText(sldo.getTime());
            }

            holder.caloriesField.setText("");
            if (sldo.getCalories() != null && !sldo.getCalories().equalsIgnoreCase("")) {
                holder.caloriesField.setText(sldo.getCalories());
            }

            holder.distanceField.setText("");
            if (sldo.getDistance() != null && !sldo.getDistance().equalsIgnoreCase("")) {
                holder.distanceField.setText(sldo.getDistance());
            }

            // Accent is the default tint. The check below replaces it with colorPrimaryDark and
            // hides the delete icon when the record id is null or empty, and this overrides
            // showRemoveButton.
            holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));

            if (sldo.getRecordId() == null || sldo.getRecordId().equalsIgnoreCase("")) {
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                CommonUtils.hideViews(holder.deleteIcon);
            }

            // The watchers are added after the fields are filled, so the setText calls above do
            // not fire the watchers created in this bind.
            holder.timeField.addTextChangedListener(new TimeFieldWatcher(this, holder));
            holder.caloriesField.addTextChangedListener(new CaloriesFieldWatcher(this, holder));
            holder.distanceField.addTextChangedListener(new DistanceFieldWatcher(this, holder));

            // The position tag lets DistanceEditorActionListener tell whether this is the last
            // row.
            holder.distanceField.setTag(position);
            holder.distanceField.setOnEditorActionListener(new DistanceEditorActionListener(this, holder));

            holder.statusIcon.setTag(position);
            holder.statusIcon.setOnClickListener(new SaveCardioClickListener(this, holder));

            holder.deleteIcon.setTag(position);
            holder.deleteIcon.setOnClickListener(new DeleteCardioClickListener(this));

            // Only the last row asks for focus, on its time field. For example, with three entries
            // only position 2 requests it.
            if (position == setLogs.size() - 1) {
                holder.timeField.requestFocus();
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
     * Holds one row's views. Listeners keep a reference to it so they read the field contents when
     * an event fires, not at bind time.
     */
    public class CardioViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public ImageView statusIcon;
        public ImageView deleteIcon;
        public EditText timeField;
        public EditText distanceField;
        public EditText caloriesField;

        public CardioViewHolder(View itemView) {
            super(itemView);
            LinearLayout contentLayout = itemView.findViewById(R.id.contentLayout);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            timeField = itemView.findViewById(R.id.timeField);
            distanceField = itemView.findViewById(R.id.distanceField);
            caloriesField = itemView.findViewById(R.id.caloriesField);
            labelView = itemView.findViewById(R.id.labelView);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
        }
    }
}
