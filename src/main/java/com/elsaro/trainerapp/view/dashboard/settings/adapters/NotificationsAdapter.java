/*
 * Binds notifications into rows showing a title, a description and a link icon, and makes each row
 * open the notification's target through NotificationLinkClickListener. The row position is stored
 * in the row layout's tag, and the listener reads it back against the shared notifications list.
 * When the title is empty, the date takes its place; otherwise the date is appended below the
 * description.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.Notifications;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

import com.elsaro.trainerapp.R;

public class NotificationsAdapter extends RecyclerView.Adapter{
  public List<Notifications> notifications;
  public Context context;

  public NotificationsAdapter(Context context, List<Notifications> notifications) {
    this.notifications = notifications;
    this.context = context;
  }

  @Override
  public int getItemCount() { return notifications.size(); }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NotificationViewHolder notificationViewHolder = ((NotificationViewHolder) holder);

    // The description is capitalised first and may be overwritten below; an empty or null text
    // throws, and the catch logs it and leaves the half-bound row without a click listener.
    try{
      Notifications notification = notifications.get(position);
      notificationViewHolder.descriptionView.setText(notification.getDescription().substring(0, 1).toUpperCase() +
          notification.getDescription().substring(1));

      // With title "" and date "Mon", "Mon" becomes the title and the capitalised description
      // stays. With title "gym", the title shows "Gym" and the description becomes the raw
      // description, two line breaks and the date, replacing the capitalised text set above. A
      // null title throws here.
      if(notification.getTitle().equals("")) {
        notificationViewHolder.titleView.setText(notification.getDate());
      }else{
        notificationViewHolder.titleView.setText(notification.getTitle().substring(0, 1).toUpperCase() +
            notification.getTitle().substring(1));
        notificationViewHolder.descriptionView.setText(notification.getDescription() + "\n\n" + notification.getDate() );
      }

      // The icon only shows whether a link exists. The row stays clickable either way, and the
      // listener passes an empty link on unchanged.
      if(notification.getLink().equals("")) {
        CommonUtils.hideViews(notificationViewHolder.linkIcon);
      }else{
        CommonUtils.showViews(notificationViewHolder.linkIcon);
      }

      // The listener reads this tag at click time to find the notification.
      notificationViewHolder.rowLayout.setTag(position);
      notificationViewHolder.rowLayout.setOnClickListener(new NotificationLinkClickListener(this));
    }catch (Exception e){
      // A half-bound row takes no tap, so a reused row cannot open another notification's target.
      notificationViewHolder.rowLayout.setOnClickListener(null);
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // inflates the row layout into parent without attaching it
    View v = StringOps.inflateView(parent, R.layout.row_notice, parent, false);

    return new NotificationViewHolder(v);
  }

  public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionView;
    public TextView titleView;
    public ImageView linkIcon;
    public RelativeLayout rowLayout;

    public NotificationViewHolder(View itemView) {
      super(itemView);
      // The container is the click target, so the row layout must hold a RelativeLayout with this
      // id.
      rowLayout = itemView.findViewById(R.id.container);
      descriptionView = itemView.findViewById(R.id.row_description_text);
      titleView = itemView.findViewById(R.id.txtTitle);
      linkIcon = itemView.findViewById(R.id.notification_link_icon);
      CommonUtils.applyFontRegular(context, descriptionView);
      CommonUtils.applyFontLight(context, titleView);
    }
  }
}
