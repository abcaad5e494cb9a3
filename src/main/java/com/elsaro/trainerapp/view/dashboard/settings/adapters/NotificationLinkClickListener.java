/*
 * Opens the target of a tapped notification row. It reads the position from the row's tag and
 * passes the notification's link, link id and sub-id to CommonUtils.openNotificationTarget.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.Notifications;
import com.elsaro.trainerapp.utils.CommonUtils;

public class NotificationLinkClickListener implements View.OnClickListener {
  public final NotificationsAdapter adapter;

  public NotificationLinkClickListener(NotificationsAdapter adapter){
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // Unboxes the Integer tag set in NotificationsAdapter.onBindViewHolder.
    int position = (int) view.getTag();
    Notifications notification = adapter.notifications.get(position);
    String link = notification.getLink();

    CommonUtils.openNotificationTarget(adapter.context,
        link,
        notification.getLinkId(),
        notification.getLinkSubId(),
        "");
  }
}
