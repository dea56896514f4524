/*
 * A lazily created single instance that passes an event id, label and attribute map with the
 * caller's context to TCAgent.onEvent. The second null check inside the lock stops two threads
 * that both saw null from each creating an instance.
 */
package com.it.technician.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TalkingDataUtils {
    public static TalkingDataUtils instance = null;
    public static TalkingDataUtils getInstance() {

        if (instance == null) {
            synchronized (TalkingDataUtils.class) {
                if (instance == null) {
                    instance = new TalkingDataUtils();
                }

            }
        }

        return instance;
    }

    public void onEvent(Context context, String id,String label,Map map) {
        TCAgent.onEvent(context, id,label,map);
    }
}
