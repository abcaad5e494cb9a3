/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived records the service as context and passes the message to handleMessage, which
 * picks the title and text, builds the tap intent with createIntent and tries to download an image
 * named in the data map. A decoded image leads to showBigPictureNotification, otherwise
 * showNotification is used, and both post on channel "General" and play the default notification
 * ringtone. The pendingIntent and context fields are shared state overwritten on every message,
 * and context has to be set before createIntent runs.
 */
package com.elsaro.trainerapp.fcmnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elsaro.trainerapp.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the pending intent of the most recently shown notification; each show method replaces
     * it.
     */
    public PendingIntent pendingIntent;
    /**
     * Set to this service at the start of onMessageReceived and read by createIntent to build its
     * Intent.
     */
    public Context context;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("FCM:// ", "From: " + remoteMessage.getFrom());
        // createIntent builds its Intent from this field, so the assignment has to come before
        // handleMessage.
        this.context = this;
        // A message with a notification payload takes this branch even when it also has data, so
        // its notification title and body win over the data keys.
        if (remoteMessage.getNotification() != null) {
            Log.e("FCM:// ", "Notif:// " + remoteMessage.getNotification().getBody());
            handleMessage(remoteMessage, true);
        } else if (remoteMessage.getData() != null) {
            // Data-only messages take their title and text from the "title" and "message" data
            // keys.
            handleMessage(remoteMessage, false);
        }
    }

    public final void handleMessage(RemoteMessage remoteMessage, boolean isNotification) {
        String title, msg, imgUrl;
        Bitmap bitmap;
        InputStream inputStream;
        try {

            // With an empty data map the else branch reads the notification payload; a data-only
            // message with no keys has none, so getNotification() is null there and the exception
            // ends in the outer catch, showing nothing.
            if (remoteMessage.getData().size() > 0) {
                msg = remoteMessage.getData().get("message");
                title = remoteMessage.getData().get("title");
                if (isNotification) {
                    msg = remoteMessage.getNotification().getBody();
                    title = remoteMessage.getNotification().getTitle();
                }
                // Read for both kinds of message; when absent it is null and the download below
                // fails into the plain notification.
                imgUrl = remoteMessage.getData().get("image");
                AppLog.logError("Data " + title + "--" + msg);
                // A missing message drops the notification entirely, while a missing title is
                // allowed and passed on as null.
                if (msg == null)
                    return;
                if (title != null)
                    title.toLowerCase();
                msg.toLowerCase();
                // Every notification built from the data map opens through createIntent, whatever
                // the message kind.
                Intent intent = createIntent(remoteMessage.getData());
                // Any failure here, such as a null or malformed URL, a connection error or bytes
                // BitmapFactory cannot decode, leaves bitmap null and falls back to the plain
                // notification.
                try {
                    URL url = new URL(imgUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    inputStream = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                if (bitmap != null) {
                    showBigPictureNotification(title, msg, bitmap, intent);
                    return;
                }
                showNotification(title, msg, intent);
            } else {
                // A notification-only message opens the home page directly, with none of the
                // extras createIntent adds.
                Intent intent = new Intent(this, AppHomePageActivity.class);
                showNotification(remoteMessage.getNotification().getTitle(),
                        remoteMessage.getNotification().getBody(), intent);
            }
        } catch (Exception ex) {
            // Any exception from the steps above is only logged, so a bad message never leaves
            // this method with an error.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the tap target for SplashScreenActivity from the data map. "Link" is copied as it is
     * and may be null; the other six keys are copied only when present and not blank after
     * trimming, otherwise stored as "". The stored value keeps its spaces, so LinkId " 42 " is
     * passed as " 42 " while "   " becomes "". If a step throws, the Intent is still returned with
     * the extras set so far, and ScreenType may then be missing.
     */
    public final Intent createIntent(Map<String, String> data) {
        String link, linkId, linkSubId, customerUserType, payload, trainerId, trainerUserId;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        try {
            link = data.get("Link");
            linkId = "";
            linkSubId = "";
            customerUserType = "";
            payload = "";
            trainerId = "";
            trainerUserId = "";
            if (data.get("LinkId") != null && !data.get("LinkId").trim().equalsIgnoreCase(""))
                linkId = data.get("LinkId");
            if (data.get("LinkSubId") != null && !data.get("LinkSubId").trim().equalsIgnoreCase(""))
                linkSubId = data.get("LinkSubId");
            if (data.get("CustomerUserType") != null && !data.get("CustomerUserType").trim().equalsIgnoreCase(""))
                customerUserType = data.get("CustomerUserType");
            if (data.get("PAYLOAD") != null && !data.get("PAYLOAD").trim().equalsIgnoreCase(""))
                payload = data.get("PAYLOAD");
            if (data.get("Trainer_ID") != null && !data.get("Trainer_ID").trim().equalsIgnoreCase(""))
                trainerId = data.get("Trainer_ID");
            if (data.get("TrainerUserId") != null && !data.get("TrainerUserId").trim().equalsIgnoreCase(""))
                trainerUserId = data.get("TrainerUserId");
            intent.putExtra("Link", link);
            intent.putExtra("LinkId", linkId);
            intent.putExtra("LinkSubId", linkSubId);
            intent.putExtra("CustomerUserType", customerUserType);
            intent.putExtra("PAYLOAD", payload);
            intent.putExtra("Trainer_ID", trainerId);
            intent.putExtra("TrainerUserId", trainerUserId);
            intent.putExtra("ScreenType", "notification");
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
        return intent;
    }

    /**
     * Posts an expanded notification with the downloaded bitmap as the big picture. The generated
     * code serves as both notification id and PendingIntent request code, so separate messages get
     * separate notifications, and their pending intents do not overwrite each other's extras under
     * FLAG_UPDATE_CURRENT. Apart from the picture style, the steps match showNotification one for
     * one.
     */
    public final void showBigPictureNotification(String title, String message, Bitmap bitmap, Intent intent) {
        try {
            final int NOTIFICATION_ID = CommonUtils.generateRandomCode();
            Bitmap b = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory("android.intent.category.LAUNCHER");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            // addNextIntentWithParentStack also adds the parent activities declared for the target
            // in the manifest, so Back from the opened screen goes up that stack.
            stackBuilder.addNextIntentWithParentStack(intent);
            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
            pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Uri alarmSound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"General");
            builder.setLargeIcon(b);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            builder.setStyle(bigPictureStyle);
            builder.setSound(alarmSound);
            builder.setContentIntent(pendingIntent);
            // In Android's pattern format the first value is a delay and the rest alternate on and
            // off: wait 500 ms, vibrate 500, pause 500, vibrate 500, pause 500.
            long[] pattern = new long[]{500, 500, 500, 500, 500};
            builder.setVibrate(pattern);
            builder.setWhen(System.currentTimeMillis());
            builder.setShowWhen(true);
            int color = Color.GREEN;
            // Green light, 2000 ms on and 2000 ms off, where the device honours per-notification
            // lights.
            builder.setLights(color, 2000, 2000);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8.0 a notification posts only to an existing channel, so "General" is
            // registered before notify; registering the same id again does not create a second
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "General";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        "General",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
            }
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            // The ringtone plays in addition to the builder's sound and has its own catch, so a
            // sound failure is only printed and never reaches the outer log after the notification
            // is already posted.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(this, notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Posts the plain notification with the same id scheme, tap stack, sound, vibration, lights
     * and channel setup as showBigPictureNotification; used when no image was decoded and for
     * notification-only messages.
     */
    public final void showNotification(String title, String message, Intent intent) {
        try {
            final int NOTIFICATION_ID = CommonUtils.generateRandomCode();
            Bitmap b = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory("android.intent.category.LAUNCHER");
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);
            pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Uri alarmSound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "General");
            builder.setLargeIcon(b);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setSound(alarmSound);
            builder.setContentIntent(pendingIntent);
            long[] pattern = new long[]{500, 500, 500, 500, 500};
            builder.setVibrate(pattern);
            builder.setWhen(System.currentTimeMillis());
            builder.setShowWhen(true);
            int color = Color.GREEN;
            builder.setLights(color, 2000, 2000);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "General";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                        "General",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
            }
            // Each message gets its own generated id, so nothing here replaces or groups earlier
            // notifications.
            notificationManager.notify(NOTIFICATION_ID, builder.build());
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(this, notification);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
}
