// Stand-in for the TalkingData analytics SDK: com.tendcloud.tenddata.TCAgent. Events (and, when enabled, uncaught
// exceptions) are kept in memory in the order they happen, and logged when LOG_ON.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TCAgent {
    public static boolean LOG_ON = true;
    /** Recorded events: {eventId, label, parameters}. */
    public static final List<Object[]> events = new ArrayList<Object[]>();
    private static String channelId;

    /** Starts the agent with the channel named by the TD_CHANNEL_ID meta-data of the application. */
    public static void init(Context context) {
        try {
            channelId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("TD_CHANNEL_ID");
        } catch (Exception e) {
            channelId = null;
        }
        record("init", channelId, null);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        if (!report) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable error) {
                record("uncaughtException", String.valueOf(error), null);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        record(eventId, label, map);
    }

    private static synchronized void record(String eventId, String label, Map map) {
        // Events only go into this list and the log; the TalkingData SDK instead sends them to its
        // servers.
        events.add(new Object[]{eventId, label, map});
        if (LOG_ON) {
            Log.d("TCAgent", eventId + " " + label + " " + map);
        }
    }
}
