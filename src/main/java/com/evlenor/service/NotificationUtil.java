/*
 * Posts and removes one ongoing notification that reopens the app's launch screen when tapped. The
 * constructor caches the NotificationManager. sendNotification builds and posts the notification
 * under a fixed id, and cancelNotification removes whatever was posted under that same id, so a
 * later send replaces an earlier one instead of adding a second.
 */
package com.evlenor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 常驻通知：应用在后台运行时提示，点击回到应用
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "app_running";
    private static final int NOTIFY_ID = 1001;
    private NotificationManager manager;

    public NotificationUtil(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotification(Context context, String title, String content) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification must name a channel that exists before it is
            // posted. The title also serves as the channel's user-visible name, and low importance
            // makes it silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The launch intent is null when the package has no launcher activity; the notification is
        // then posted with no tap action.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setContentTitle(title).setContentText(content)
                .setSmallIcon(context.getApplicationInfo().icon).setOngoing(true);
        manager.notify(NOTIFY_ID, builder.build());
    }

    public void cancelNotification() {
        manager.cancel(NOTIFY_ID);
    }
}
