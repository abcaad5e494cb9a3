/*
 * Shows a list of reminders, each row displaying its date-time text and a delete icon. Tapping the
 * icon goes through a ReminderDeleteListener, which reports the reminder's id to the shared
 * ItemActionListener. The adapter itself never removes items from the list.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ReminderListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null, since its size is the item count and the delete listener reads it by
     * position.
     */
    public List<ReminderListDO.ReminderList> reminders;
    public Context context;
    public ItemActionListener listener;

    public ReminderAdapter(Context context,List<ReminderListDO.ReminderList> reminders, ItemActionListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.reminders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder, which builds only
        // ReminderViewHolder.
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder)holder;
        try{
            reminderViewHolder.dateText.setText(reminders.get(position).getReminderDateTime());
            // The position is fixed when the row is bound, so the list must be rebound after it
            // changes for a delete to reach the right reminder.
            reminderViewHolder.deleteIcon.setOnClickListener(new ReminderDeleteListener(this,position));
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View reminderView = LayoutInflater.from(context).inflate(R.layout.reminder,parent,false);
        return new ReminderViewHolder(reminderView);
    }

    /**
     * Inner rather than static so it can use the adapter's context to set the light font on the
     * date text.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public ImageView deleteIcon;


        public ReminderViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.dateText);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);

            //Font
            CommonUtils.applyFontLight(context,dateText);
        }
    }
}
