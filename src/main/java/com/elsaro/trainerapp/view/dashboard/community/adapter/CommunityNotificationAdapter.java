/*
 * Binds community notifications to the rows of a RecyclerView. Each bind shows or hides the title,
 * description, date, link icon and image, depending on whether that field is non-null and
 * non-empty. It also colours the row background so the first highlightCount positions stand out.
 * Click handling goes to a LinkClickListener created on each bind with this adapter, and the row
 * container carries its position as a tag. Any exception during a bind is logged, and the row
 * keeps whatever state it had reached.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityNotificationDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class CommunityNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The number of leading rows painted with the highlight colour; 0 or less highlights none.
     * Example: 3 highlights positions 0, 1 and 2.
     */
    public int highlightCount = 0;
    /**
     * This is the list passed to the constructor, held by reference. getItemCount reads its size
     * directly, so it must not be null.
     */
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;

    /**
     * The holder is an inner (non-static) class so its constructor can reach the adapter's context
     * when it applies fonts.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView linkIcon;
        public TextView descriptionView;
        public TextView dateView;
        public TextView titleView;
        public RelativeLayout containerView;

        public NotificationViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.description);
            dateView = view.findViewById(R.id.date);
            linkIcon = view.findViewById(R.id.linkIcon);
            imageView = view.findViewById(R.id.image);
            containerView = view.findViewById(R.id.container);
            // Fonts are applied once for each inflated row, not on every bind.
            CommonUtils.applyFontRegular(context, descriptionView);
            CommonUtils.applyFontMedium(context, dateView);
            CommonUtils.applyFontBold(context, titleView);
        }
    }

    public CommunityNotificationAdapter(Context context, ArrayList<CommunityNotificationDO.NotificationList> notifications,
                                        int highlightCount) {
        this.context = context;
        this.notifications = notifications;
        this.highlightCount = highlightCount;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        try {
            final CommunityNotificationDO.NotificationList notification = notifications.get(position);
            if (notification.getNotificationTitle() != null && !notification.getNotificationTitle().equals("")) {
                // Every view is set to shown or hidden in both branches because holders are
                // recycled. Without this, a view hidden for one notification would stay hidden for
                // the next one bound into the same holder.
                CommonUtils.showViews(notificationViewHolder.titleView);
                notificationViewHolder.titleView.setText(notification.getNotificationTitle());
            } else {
                CommonUtils.hideViews(notificationViewHolder.titleView);
            }
            if (notification.getNotificationDescription() != null &&
                    !notification.getNotificationDescription().equalsIgnoreCase("")) {
                CommonUtils.showViews(notificationViewHolder.descriptionView);
                notificationViewHolder.descriptionView.setText(notification.getNotificationDescription());
            } else {
                CommonUtils.hideViews(notificationViewHolder.descriptionView);
            }
            if (notification.getCreatedAt() != null && !notification.getCreatedAt().equalsIgnoreCase("")) {
                notificationViewHolder.dateView.setText(notification.getCreatedAt());
                CommonUtils.showViews(notificationViewHolder.dateView);
            } else {
                CommonUtils.hideViews(notificationViewHolder.dateView);
            }
            // Stores the bound position on the container. It is rewritten on each bind because a
            // recycled container would otherwise keep an older row's position.
            notificationViewHolder.containerView.setTag(position);
            // The link icon only shows that a link exists; the link value itself is not read here.
            if (notification.getLink() != null && !notification.getLink().equals("")) {
                CommonUtils.showViews(notificationViewHolder.linkIcon);
            } else {
                CommonUtils.hideViews(notificationViewHolder.linkIcon);
            }
            if (notification.getImageUrl() != null && !notification.getImageUrl().equals("")) {
                CommonUtils.showViews(notificationViewHolder.imageView);
                CommonUtils.loadImage(context, notificationViewHolder.imageView,
                        notification.getImageUrl());
            } else {
                CommonUtils.hideViews(notificationViewHolder.imageView);
            }
            // The first highlightCount rows get the highlight background
            if (highlightCount > 0 && position < highlightCount) {
                // Both branches set a colour, so a recycled row that was highlighted is reset to
                // white.
                notificationViewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_highlight));
            } else {
                notificationViewHolder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // A new listener is attached on every bind and replaces the previous one.
            notificationViewHolder.containerView.setOnClickListener(new LinkClickListener(this));
        } catch (Exception e) {
            // The error is only logged. The row may be left partly bound, with the earlier views
            // updated and the later ones unchanged.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.item_notification_list, parent, false);
        return new NotificationViewHolder(itemView);
    }
}
