/*
 * Collects every EventBus event a login-area test causes, and reads the last SMS code the server
 * sent to a phone. The recorder registers before each test and unregisters after it, so events
 * never carry over between tests. Tests then ask last for the newest event of a given type.
 */
package com.it.technician.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.it.technician.ScreenTestBase;
import com.it.technician.api.Constants;
import com.it.technician.utils.WebUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/** Every event posted on the EventBus during the test is kept. */
public abstract class LoginTestBase extends ScreenTestBase {
    public final Events events = new Events();

    public static class Events {
        public final List<Object> list = new ArrayList<>();

        /**
         * An onEvent method taking Object receives every posted event, whatever its type.
         */
        public void onEvent(Object event) {
            list.add(event);
        }

        <T> T last(Class<T> type) {
            // Walks from the end so the newest match wins; returns null when no event of that type
            // was posted.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (type.isInstance(list.get(i))) return type.cast(list.get(i));
            }
            return null;
        }
    }

    @Before
    public void registerEvents() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregisterEvents() {
        EventBus.getDefault().unregister(events);
    }

    /** The SMS code the stand-in server last sent to the phone. */
    static String vcode(String phone) {
        String json = WebUtils.httpGet(Constants.apiUrl + "/__test/vcode?phone=" + phone, null, null);
        return new Gson().fromJson(json, JsonObject.class).get("vcode").getAsString();
    }
}
