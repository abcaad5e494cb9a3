/*
 * A WorkManager worker that posts a follow-up reminder notification whose title comes from the
 * "message" input value. If the screen is off, it first takes two timed wake locks to turn the
 * screen on and keep the CPU running. It then builds the notification through a channel on Android
 * O and later, or with builder priority and sound on older versions. It also plays the default
 * notification sound directly and passes the same notification to setForegroundAsync before
 * reporting success. The fields hold the pieces of the last notification built and are set within
 * doWork.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class ReminderWorker extends Worker {
    public Notification.Builder builder;
    public Context context;
    public PendingIntent contentIntent;
    public Intent intent;
    public String channelId = "";
    public int notificationId = 0;
    public String title;
    public String text;



    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public Result doWork() {
        // getString gives null when the input data has no "message" key, and that null then
        // becomes the notification and channel title.
        String title = getInputData().getString("message");

        System.out.println("Reminder: " + title);

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isInteractive = powerManager.isInteractive();

        // Wake the screen when the device is idle
        if (!isInteractive) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time, and ON_AFTER_RELEASE
            // keeps it on briefly after release. Both locks time out after 10000 ms, that is 10
            // seconds, without an explicit release.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    (PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "screen on1:");
            wakeLock.acquire(10000);
            PowerManager.WakeLock cpuWakeLock = powerManager.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK), "screen on2:");
            cpuWakeLock.acquire(10000);
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        channelId = "FollowUpsReminder";
        notificationId = 55555;
        this.title = title;

        text = "";

        intent = new Intent(context, AddFollowUpsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 55555 with FLAG_UPDATE_CURRENT makes every reminder reuse one
        // PendingIntent, updated with the latest intent. FLAG_IMMUTABLE is required for
        // PendingIntents on newer Android versions.
        contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(this.title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[0])
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setColor(context.getResources().getColor(R.color.colorAccent));

            final AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            // On O and later, sound, vibration and lights come from the channel rather than the
            // builder, so they are configured here before the channel is registered.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
            //Configure Notification Channel

            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500});

            notificationChannel.setSound(sound, att);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(notificationChannel);
            builder.setContentIntent(contentIntent);

            // The notification id comes from CommonUtils.generateRandomCode rather than
            // notificationId, which serves only as the PendingIntent request code.
            notificationManager.notify(CommonUtils.generateRandomCode(), builder.build());
        } else {
            builder = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(this.title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{500, 500, 500, 500, 500})
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(sound)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[0])
                    .setColor(context.getResources().getColor(R.color.colorAccent))
                    .setVisibility(Notification.VISIBILITY_PUBLIC);

            builder.setContentIntent(contentIntent);
            notificationManager.notify(CommonUtils.generateRandomCode(), builder.build());
        }


        // The default notification sound is also played through a Ringtone on both Android paths.
        // Any exception here is printed, and the work still succeeds.
        try {
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, sound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The foreground notification uses id 1, not the id passed to notify, and is built again
        // from the same builder.
        ForegroundInfo foregroundInfo = new ForegroundInfo(1, builder.build());
        setForegroundAsync(foregroundInfo);

        return new Result.Success();
    }


}
