/*
 * Gives every screen EventBus membership for its lifetime. onCreate registers the activity only
 * when reflection finds a public onEvent* method. onDestroy unregisters it only if it is
 * registered, so screens without handlers never touch the bus.
 */
package com.it.technician.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * Root of every screen. Screens that declare an onEvent* method are registered with EventBus
 * while they live; EventBus 2.4 refuses a subscriber without such a method.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasEventMethod(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Scans public methods, inherited ones included, by name prefix alone. Parameters are not
     * checked, so any public method whose name starts with onEvent counts.
     */
    static boolean hasEventMethod(Object subscriber) {
        for (java.lang.reflect.Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }
}
