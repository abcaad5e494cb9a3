/*
 * Opens the target of a community notification when its view is tapped, using the position stored
 * in the view's tag to find the notification.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class LinkClickListener implements View.OnClickListener {
    public final CommunityNotificationAdapter adapter;

    public LinkClickListener(CommunityNotificationAdapter communityNotificationAdapter) {

        this.adapter = communityNotificationAdapter;
    }

    @Override
    public void onClick(View vw) {
        int position = (int) vw.getTag();
        // A notification with a null link is ignored. Otherwise the link, its id, its sub-id and
        // the customer user type all go to CommonUtils.openNotificationTarget with the adapter's
        // context.
        if (adapter.notifications.get(position).getLink() == null) {
            return;
        }
        String link = adapter.notifications.get(position).getLink();
        CommonUtils.openNotificationTarget(this.adapter.context, link, adapter.notifications.get(position).getLinkId(),
                adapter.notifications.get(position).getLinkSubId(), adapter.notifications.get(position).getCustomerUserType());
    }
}
