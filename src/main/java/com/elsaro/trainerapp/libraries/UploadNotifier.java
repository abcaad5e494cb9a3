/*
 * Shows one upload notification under the fixed id 111. The constructor posts an ongoing
 * notification with a 0 to 100 progress bar and plays the notification sound, showProgress moves
 * the bar, uploadComplete or showFailure turn it into a final, dismissible state, and
 * onUploadFinished removes it. builder and notificationManager are static, so every instance works
 * on the newest notification, and the constructor must run before the other methods because it is
 * the only place that sets them.
 */
package com.elsaro.trainerapp.libraries;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;

public class UploadNotifier {

    /**
     * Static and set only in the constructor, so it is shared by all instances.
     */
    public static NotificationManagerCompat notificationManager;
    public String title;
    /**
     * Static, so a second upload's constructor replaces the builder that the first instance
     * updates.
     */
    public static NotificationCompat.Builder builder;
    public Context context;
    public PendingIntent pendingIntent;

    public UploadNotifier(Context context, String title,Intent intent) {
        try {
            this.context = context;
            this.title = title;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory("android.intent.category.LAUNCHER");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
            stackBuilder.addNextIntentWithParentStack(intent);
            // With the fixed request code 0 and FLAG_UPDATE_CURRENT, a later notifier whose intent
            // matches the same target updates the extras of the earlier pending intent.
            pendingIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationManager = NotificationManagerCompat.from(context);
            builder = new NotificationCompat.Builder(context, "General");
            builder.setContentTitle("Uploading exercise video...");
            builder.setContentText(title);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setProgress(100, 0, false);
            // Ongoing keeps the notification from being swiped away until showFailure or
            // uploadComplete clears the flag.
            builder.setOngoing(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setShowWhen(true);
            int color = Color.GREEN;
            builder.setLights(color, 2000, 2000);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            playRingtone();
            notificationManager.notify(111, builder.build());
        }catch (Exception ex){
            // An exception here is only logged; the static fields then keep whatever an earlier
            // instance or this one managed to set.
            AppLog.logError("File uplaod"+ ex.getLocalizedMessage());
        }
    }

    public void showFailure() {
        Log.e("downloadsize","failed notification...");
        // builder is null only if no constructor got as far as creating it; then the notification
        // is cancelled instead.
        if(builder != null) {
            builder.setContentText("Failed to upload the exercise with video. This can be due to network fluctuation. Please try again in some time. If the issue still persists, please contact your sales representative");
            builder.setSmallIcon(android.R.drawable.stat_sys_upload_done);
            builder.setOngoing(false);
            notificationManager.notify(111, builder.build());
        }else{
            notificationManager.cancel(111);
        }
    }

    /**
     * Shows the upload's percentage, e.g. "40".
     */
    public void showProgress(String progress) {
        if (builder != null) {
            // The text must be a plain integer such as "40"; parseInt throws NumberFormatException
            // for anything else, and nothing here catches it.
            builder.setProgress(100, Integer.parseInt(progress), false);
            notificationManager.notify(111, builder.build());
        }
    }

    /**
     * Turns the last notification into the finished message.
     */
    public void uploadComplete(String message) {
        if (builder != null) {
            builder.setContentTitle("Upload complete");
            builder.setContentText(message);
            // A zero maximum removes the progress bar from the finished notification.
            builder.setProgress(0, 0, false);
            builder.setSmallIcon(android.R.drawable.stat_sys_upload_done);
            builder.setOngoing(false);
            notificationManager.notify(111, builder.build());
            playRingtone();
        }
    }

    /**
     * The upload stopped without a result (cancelled): its progress notification is removed.
     */
    public void onUploadFinished() {
        // Cancels whatever upload notification is showing, even one already completed or failed,
        // since all of them use id 111.
        notificationManager.cancel(111);
    }

    public void playRingtone() {
        try {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, sound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
