// Stand-in for the Easemob demo helper: com.easemob.chatuidemo.DemoHXSDKHelper. Keeps the stack of the app's visible
// activities; a new message that arrives while none is visible is shown as a notification.
package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activityList = new ArrayList<Activity>();

    private final EMEventListener newMessageListener = new EMEventListener() {
        public void onEvent(EMNotifierEvent event) {
            if (activityList.isEmpty()) {
                getNotifier().onNewMsg((EMMessage) event.getData());
            }
        }
    };

    @Override
    public synchronized boolean onInit(Context context) {
        super.onInit(context);
        activityList.clear();
        EMChatManager.getInstance().registerEventListener(newMessageListener,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        return true;
    }

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
