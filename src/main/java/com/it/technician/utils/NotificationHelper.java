/*
 * Posts and cancels order notifications through one shared NotificationHelper, whose
 * NotificationManager is fetched on first use from whichever Context is passed and then reused.
 * showNotification builds a notification that opens OrderDetailActivity for the given order,
 * sounds only outside the quiet period, and posts it under notificationId; cancelNotification
 * removes it by the same id.
 */
package com.it.technician.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.it.technician.R;
import com.it.technician.order.OrderDetailActivity;

/**
 * @description handle the notifications
 */
public class NotificationHelper {
	public static NotificationHelper instance = null;
	NotificationManager notificationManager = null;

	public static NotificationHelper getInstance() {
		if (instance == null)
			instance = new NotificationHelper();
		return instance;
	}

	public void showNotification(Context context, String title, String content, int notificationId, String orderId){
		if (notificationManager == null)
			notificationManager = (NotificationManager)context.getSystemService(Activity.NOTIFICATION_SERVICE);
        // Serves only to hold the icon, ticker and defaults; the Builder below produces the
        // notification that is actually posted.
        Notification notification = new Notification(); 
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = content;
        if(AppUtils.isOutsideDisturbTime()) {//夜间屏蔽
        	notification.defaults = Notification.DEFAULT_ALL;
        }
        
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isFromNotification", true);
        // A unique action keeps each PendingIntent distinct, since all share request code 1;
        // without it FLAG_UPDATE_CURRENT would rewrite older notifications to open the newest
        // orderId.
        intent.setAction("" + System.currentTimeMillis());
        // Needed because the Context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 1, 
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = new Notification.Builder(context);
        // Channels exist from API 26; recreating the "order" channel on every call does not add
        // duplicates.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("order", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId("order");
        }
        // Defaults stay 0 inside the quiet period, so the notification then appears without sound,
        // vibration or lights.
        notification = builder.setSmallIcon(notification.icon).setTicker(content).setDefaults(notification.defaults)
                .setAutoCancel(true).setContentTitle(title).setContentText(content).setContentIntent(contentIntent).build();
        
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(notificationId, notification);
	}
	
	public void cancelNotification(Context context, int notificationId) {
		if (notificationManager == null)
			notificationManager = (NotificationManager)context.getSystemService(Activity.NOTIFICATION_SERVICE);
		// Use the same notificationId that was given to showNotification.
		notificationManager.cancel(notificationId);
	}
	
}
