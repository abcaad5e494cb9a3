/*
 * Opens the follow_up_menu popup for a follow-up row, anchored on the holder's menu icon rather
 * than on the clicked view. The position is read from the clicked view's Integer tag when the
 * popup opens and, together with the follow-up fetched at that moment, is fixed into the
 * FollowUpMenuItemListener that the menu items use.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;

public class FollowUpMenuClickListener implements View.OnClickListener {
    public final FollowUpViewHolder holder;

    public final FollowUpAdapter adapter;

    public FollowUpMenuClickListener(FollowUpAdapter adapter, FollowUpViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        final FollowUp followUp = adapter.followUps.get(position);
        PopupMenu popup = new PopupMenu(adapter.context, holder.menuIcon);
        //inflating menu from xml resource
        popup.inflate(R.menu.follow_up_menu);
        //adding click listener
        popup.setOnMenuItemClickListener(new FollowUpMenuItemListener(this, position, followUp));
        //displaying the popup
        popup.show();
    }

}
