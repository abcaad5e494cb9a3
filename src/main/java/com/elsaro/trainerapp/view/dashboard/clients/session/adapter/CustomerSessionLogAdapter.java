/*
 * Shows a customer's session log entries in a RecyclerView, one inflated row per list element.
 * onCreateViewHolder builds a CustomerSessionLogViewHolder that looks up the row's views once.
 * onBindViewHolder fills those views from the element at that position and attaches a
 * CustomerSessionClickListener to the delete icon, which reports deletes back through the shared
 * ItemActionListener.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class CustomerSessionLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ItemActionListener listener;

    /**
     * The list is held by reference, not copied, and must be non-null because getItemCount calls
     * size on it.
     */
    public ArrayList<ClientSessionListDO.CustomerSessionLogList> logs;

    public CustomerSessionLogAdapter(Context context, ArrayList<ClientSessionListDO.CustomerSessionLogList> customerSessionLogList, ItemActionListener listener) {
        this.context = context;
        this.logs = customerSessionLogList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        CustomerSessionLogViewHolder viewHolder = (CustomerSessionLogViewHolder) holder;

        try {
            viewHolder.sessionLogId.setText(logs.get(position).getSessionLogId());
            viewHolder.sessionTime.setText(logs.get(position).getSessionTime());
            // A null category name throws here. The catch logs it and skips the feedback and
            // delete-listener steps, so those keep the values from the holder's previous row.
            if(logs.get(position).getCategoryName().equalsIgnoreCase("")){
                // Hidden here and shown again below, so a recycled holder that hid this line
                // still shows it for later rows with text.
                viewHolder.categoryName.setVisibility(View.GONE);
            }
            else{
                viewHolder.categoryName.setVisibility(View.VISIBLE);
                viewHolder.categoryName.setText(logs.get(position).getCategoryName());
            }
            // Feedback follows the same rule as the category: hidden when empty, otherwise made
            // visible again and filled.
            if(logs.get(position).getFeedback().equalsIgnoreCase("")){
                viewHolder.feedback.setVisibility(View.GONE);
            }
            else{
                viewHolder.feedback.setVisibility(View.VISIBLE);
                viewHolder.feedback.setText(logs.get(position).getFeedback());
            }
            // A new listener is made for each binding and tied to this holder, and it replaces any
            // listener set earlier.
            viewHolder.deleteButton.setOnClickListener(new CustomerSessionClickListener(this,viewHolder));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.customer_session_log_list_item, parent, false);
        return new CustomerSessionLogViewHolder(view);
    }



    /**
     * The class is inner (non-static) so its constructor can use the adapter's context for the
     * font call.
     */
    public class CustomerSessionLogViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionLogId, feedback, sessionTime,categoryName;
        public ImageView deleteButton;

        public CustomerSessionLogViewHolder(View itemView) {
            super(itemView);
            sessionLogId = itemView.findViewById(R.id.session_log_id);
            sessionTime = itemView.findViewById(R.id.session_log_time);
            feedback = itemView.findViewById(R.id.feedback);
            categoryName = itemView.findViewById(R.id.category_name);
            deleteButton = itemView.findViewById(R.id.delete);

            CommonUtils.applyFontLight(context,sessionTime);
        }
    }
}
