package com.elsaro.trainerapp.libraries;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.p;
import androidx.core.app.y;

import com.elsaro.trainerapp.utils.AppLog;

/**
 * Upload notification posted under the fixed id 111. builder and notificationManager are static,
 * so showFailure updates whatever the most recent instance created.
 */
public class UploadNotifier {

    public static y notificationManager;
    public String title;
    public static p builder;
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
            pendingIntent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationManager = new y(context);
            builder = new p(context, "General");
            builder.d("Uploading exercise video...");
            builder.c(title);
            builder.y.icon = 2131689472;
            builder.o = 100;
            builder.p = 0;
            builder.q = false;
            builder.e(2,true);
            builder.y.when = System.currentTimeMillis();
            builder.l = true;
            int color = -16711936;
            builder.g(color, 2000, 2000);
            builder.v = 1;
            builder.k = 1;
            builder.e(16, true);
            playRingtone();
            // Every upload uses id 111, so a new upload replaces the previous upload's
            // notification.
            notificationManager.a(111, builder.a());
        }catch (Exception ex){
            AppLog.logError("File uplaod"+ ex.getLocalizedMessage());
        }
    }

    /**
     * Turns the last notification into a failure message. With no builder, it cancels id 111
     * instead.
     */
    public void showFailure() {
        Log.e("downloadsize","failed notification...");
        if(builder != null) {
            builder.c("Failed to upload the exercise with video. This can be due to network fluctuation. Please try again in some time. If the issue still persists, please contact your sales representative");
            builder.y.icon = android.R.drawable.stat_sys_upload_done;
            builder.e(2,false);
            notificationManager.a(111, builder.a());
        }else{
            notificationManager.b.cancel(null,111);
        }
    }

    /**
     * Ringtone errors are only printed, so a missing sound never prevents the notification.
     */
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
