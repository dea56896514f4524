// Stand-in for the Easemob UI helper library (applib): com.easemob.applib.model.HXNotifier, shows new chat messages
// as a system notification that opens the app.
package com.easemob.applib.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.easemob.chat.EMMessage;

public class HXNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat";

    private final Context appContext;

    public HXNotifier(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * This stub only posts a notification for each message. The library's notifier can also skip
     * blocked messages and play a tone and vibrate.
     */
    public void onNewMsg(EMMessage message) {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        String text = message.getFrom() + ": " + message.getBody().getMessage();
        PendingIntent intent = PendingIntent.getActivity(appContext, NOTIFY_ID,
                appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
                .setContentText(text)
                .setTicker(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(intent);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
