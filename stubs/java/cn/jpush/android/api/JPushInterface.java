// Stand-in for the JPush SDK: cn.jpush.android.api.JPushInterface, the push service. It keeps the alias the app
// registers; deliver(...) is the service side: it broadcasts a push (message, notification received/opened) to the
// app's receiver with the extras the real service sets, unless push is stopped or not initialised, or the push is
// addressed to another alias.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debug;
    private static boolean running;
    private static String alias;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        running = true;
        if (debug) {
            Log.d("JPush", "init " + context.getPackageName());
        }
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        // The alias is stored and the callback answered at once with code 0, and the tags are not
        // kept; the real SDK sends alias and tags to its server and reports the outcome later,
        // possibly with an error code.
        alias = newAlias;
        callback.gotResult(0, newAlias, newTags);
    }

    public static void stopPush(Context context) {
        running = false;
    }

    /**
     * The push service delivering {@code action} with {@code extras} to the app, to every device ({@code toAlias}
     * null) or to the device registered under {@code toAlias}; returns whether it was sent.
     */
    public static boolean deliver(Context context, String toAlias, String action, Bundle extras) {
        if (!running || (toAlias != null && !toAlias.equals(alias))) {
            return false;
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtras(extras);
        context.sendBroadcast(intent);
        return true;
    }
}
