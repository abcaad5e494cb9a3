/*
 * Toggles one check-list entry when its row is clicked. It finds the entry from the position tag
 * on the clicked container, flips the entry's value between "1" and "0", and adds or removes its
 * input id in the adapter's shared selection. It then redraws the check icon and writes the new
 * joined selection to ClientCheckListActivity. Membership in selectedInputIds, not the entry's
 * stored value, decides which way the toggle goes.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.checkList.CheckList;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;

public class CheckListClickListener implements View.OnClickListener {
    public final CheckListAdapter adapter;
    public final CheckListAdapter.CheckListViewHolder holder;

    public CheckListClickListener(CheckListAdapter adapter, CheckListAdapter.CheckListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // The tag is the adapter position set at bind; a view without an Integer tag would fail
        // this cast.
        int position = (int) v.getTag();
        CheckList item = adapter.checkLists.get(position);
        ImageView checkIcon = v.findViewById(R.id.checkIcon);
        if (adapter.selectedInputIds.contains(item.getInputId())) {
            // Removing by index deletes only the first match. Ids are added only when absent, so
            // that match is the only copy.
            adapter.selectedInputIds.remove(adapter.selectedInputIds.indexOf(item.getInputId()));
            item.setValue("0");
            // The lookup starts at the clicked view, the row's container, and finds the row's check
            // icon (the holder's icon, tinted below).
            if (checkIcon != null)
                checkIcon.setImageResource(R.drawable.ic_unchecked_box);
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.accent_primary)));
        } else {
            adapter.selectedInputIds.add(item.getInputId());
            item.setValue("1");
            if (checkIcon != null)
                checkIcon.setImageResource(R.drawable.ic_day_checked);
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.chart_line_color)));
        }
        // Hand the comma-separated selection back to the owning activity
        ((ClientCheckListActivity) adapter.context).checkListId = TextUtils.join(",", adapter.selectedInputIds).trim();
    }
}
