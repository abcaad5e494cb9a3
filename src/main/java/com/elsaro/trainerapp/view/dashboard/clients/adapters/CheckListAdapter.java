/*
 * Renders check-list entries as labelled check boxes and keeps the input ids of checked entries in
 * selectedInputIds, a list it shares with CheckListClickListener. On bind, an entry whose value is
 * "1" is drawn as checked and its id joins the selection. Each click then toggles the entry
 * through the listener. Whenever the selection grows here or changes in the listener, it is joined
 * with commas into the owning ClientCheckListActivity's checkListId, so the adapter's context must
 * be that activity.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.checkList.CheckList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public CheckListListener listener;
    public Context context;
    public ArrayList<CheckList> checkLists;
    /**
     * Ids are kept in the order they were first added, which sets the order of the joined string:
     * binding checked entries with ids 7 and then 3 gives "7,3".
     */
    public List<String> selectedInputIds = new ArrayList<>();

    public CheckListAdapter(Context context, ArrayList<CheckList> checkLists, CheckListListener listener) {
        this.context = context;
        this.checkLists = checkLists;
        this.listener = listener;
    }

    public class CheckListViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public LinearLayout container;
        public ImageView checkIcon;

        public CheckListViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.container);
            labelView = view.findViewById(R.id.label_view);
            checkIcon = view.findViewById(R.id.checkIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.row_check_list, parent, false);

        return new CheckListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CheckListViewHolder holder = (CheckListViewHolder) viewHolder;
        try {
            CheckList item = checkLists.get(position);
            // A null or empty label hides the label view. Otherwise the view is shown again
            // explicitly, because a recycled holder may still have it hidden from an earlier
            // entry.
            if (item.getLabel() != null && !item.getLabel().equalsIgnoreCase("")) {
                CommonUtils.showViews(holder.labelView);
                holder.labelView.setText(item.getLabel());
            } else {
                CommonUtils.hideViews(holder.labelView);
            }
            // Only the value "1" counts as checked; null, "0" or any other value draws the
            // unchecked box with the accent tint.
            if (item.getValue() != null && item.getValue().equalsIgnoreCase("1")) {
                holder.checkIcon.setImageResource(R.drawable.ic_day_checked);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.chart_line_color)));
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.accent_primary)));
            }
            // An id is added only when it is non-empty and its entry is checked. Binding never
            // removes ids, so unchecking happens only through the click listener.
            if (item.getInputId() != null && !item.getInputId().equalsIgnoreCase("")
                    && item.getValue() != null && item.getValue().equalsIgnoreCase("1")) {
                // This adds the ID only once, so a checked item bound twice (for example, after
                // scrolling back) stays in the selection. The selection therefore does not
                // depend on how many times each row was bound.
                if (!selectedInputIds.contains(item.getInputId())) {
                    // The activity's checkListId is rewritten only when an id is actually added,
                    // not on every bind.
                    selectedInputIds.add(item.getInputId());
                    ((ClientCheckListActivity) context).checkListId = TextUtils.join(",", selectedInputIds).trim();
                }
            }
            // The click listener finds the entry by this position tag, so the tag is reset on
            // every bind. The new listener replaces the one attached on the holder's previous use.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new CheckListClickListener(this, holder));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    public interface CheckListListener {
    }
}
