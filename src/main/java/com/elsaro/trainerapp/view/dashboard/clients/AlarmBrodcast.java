/*
 * Shows a reminder notification, or dismisses it, depending on the action of the incoming
 * broadcast. A broadcast with the cancel action removes notification 1 and stops there. Any other
 * broadcast reads the event, date and time extras and builds a custom RemoteViews layout. Tapping
 * the notification opens FollowUpsActivity, and its cancel button sends the cancel action back to
 * this receiver. Every reminder is posted under the fixed id 1, so a new one replaces the one on
 * screen and a single cancel clears it.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.elsaro.trainerapp.R;

public class AlarmBrodcast extends BroadcastReceiver {

    private static final String ACTION_CANCEL = "cancel_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CANCEL.equals(intent.getAction())) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
            return;
        }
        Bundle bundle = intent.getExtras();
        // Expects "event", "date" and "time" extras. A missing one comes back as null and shows as
        // the text "null" after concatenation, for example "null 10:30".
        String message = bundle.getString("event");
        int NOTIFICATION_ID = 1;
        String time = bundle.getString("date") + " " + bundle.getString("time");

        Intent repeating_intent = new Intent(context, FollowUpsActivity.class);
        repeating_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        repeating_intent.putExtra("message", message);
        // Request code 1 with FLAG_IMMUTABLE; the extras cannot be altered by whoever fires the
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, repeating_intent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify_001");

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_reminder);

        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        // The cancel button sends a cancel broadcast to this receiver, which dismisses the notification.
        Intent cancelIntent = new Intent(context, AlarmBrodcast.class).setAction(ACTION_CANCEL);
        // The cancel PendingIntent uses request code 0 and an explicit receiver class, so it
        // reaches only this receiver.
        contentView.setOnClickPendingIntent(R.id.cancel, PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE));
        contentView.setTextViewText(R.id.message, message);
        contentView.setTextViewText(R.id.subject, time);

        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setAutoCancel(true);
        // Ongoing makes the notification non-swipeable, which leaves the layout's cancel button as
        // the way to remove it.
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_SHOW_LIGHTS;
        builder.setContent(contentView);
        builder.setContentIntent(pendingIntent);

        // Notification channels exist only from API 26. Creating a channel that already exists
        // with this id is allowed, so this runs on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "channel_id";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "channel name", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
            // Replaces the "notify_001" channel id passed to the builder's constructor on these
            // versions.
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // Posting under id 1 replaces any reminder already shown.
        mNotificationManager.notify(NOTIFICATION_ID, builder.getNotification());
    }
}
