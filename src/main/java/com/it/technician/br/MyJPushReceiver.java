/*
 * Handles broadcasts from the JPush SDK and routes each one by its intent action. A custom message
 * goes to handleMessage, which may post a RefreshOrderDetailEvent and then shows a notification
 * through the NotificationHelper singleton. A received notification posts a NewOrderEvent on the
 * default EventBus. A tapped notification starts MainActivity with the push extras. Registration
 * broadcasts are logged and nothing else.
 */
package com.it.technician.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.it.technician.MainActivity;
import com.it.technician.R;
import com.it.technician.event.NewOrderEvent;
import com.it.technician.event.RefreshOrderDetailEvent;
import com.it.technician.utils.NotificationHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.Random;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The action and every extra are logged before dispatch, whatever the action.
        Utils.logDebug("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // registration id is not handled here
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            handleMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            EventBus.getDefault().post(new NewOrderEvent());

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //打开主界面
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            // NEW_TASK is needed because a receiver's context has no activity task of its own.
            // CLEAR_TOP reuses a MainActivity already in the task by removing the activities above
            // it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }

    // 把所有的 intent extra 数据拼成字符串
    private static String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they are read with their typed getters.
            // Every other key is read through getString.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 处理自定义消息：刷新订单详情并显示通知
    public void handleMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");

        // A blank or missing title falls back to the app name, so the notification always has a
        // heading.
        if (StringUtils.isBlank(title)) {
            title = context.getResources().getString(R.string.app_name);
        }
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            // Null or malformed extras throw here; the outer catch then shows the notification
            // without an order.
            JSONObject obj = new JSONObject(extras);
            // optString returns an empty string when the key is missing, which sends the message
            // down the random-id branch.
            String orderId = obj.optString("orderId");

            if (!StringUtils.isBlank(orderId)) {
                // 刷新订单详情
                EventBus.getDefault().post(new RefreshOrderDetailEvent(orderId));
                int notificationId = 0;
                try {
                    // The id is the last 8 characters of the order id, so "AB12345678" gives
                    // 12345678 and messages for the same order reuse one id. An order id shorter
                    // than 8 characters, or one with non-digits in those 8, throws here and leaves
                    // the id at 0.
                    notificationId = Integer.parseInt(orderId.substring(orderId.length() - 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 显示通知
                NotificationHelper.getInstance().showNotification(context, title, content, notificationId, orderId);
            } else {
                // With no order id, the random id falls in the range 0 to 999998.
                int notificationId = new Random().nextInt(999999);
                // 显示通知
                NotificationHelper.getInstance().showNotification(context, title, content, notificationId, orderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback passes an empty order id and a random id, so the message text is still
            // shown.
            NotificationHelper.getInstance().showNotification(context, title, content, new Random().nextInt(999999), "");
        }
    }
}
