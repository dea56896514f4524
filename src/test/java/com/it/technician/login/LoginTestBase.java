package com.it.technician.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.WebUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Fresh device and stand-in server state; screens are started with the Intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** Every event posted on the EventBus during the test. */
    public final Events events = new Events();

    public static class Events {
        public final List<Object> list = new ArrayList<>();

        public void onEvent(Object event) {
            list.add(event);
        }

        <T> T last(Class<T> type) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (type.isInstance(list.get(i))) return type.cast(list.get(i));
            }
            return null;
        }
    }

    @Before
    public void freshDevice() throws Exception {
        TestUtil.freshDevice();
        EventBus.getDefault().register(events);
    }

    /** Screens left open would stay subscribed to the EventBus in later tests. */
    @After
    public void closeScreens() {
        EventBus.getDefault().unregister(events);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    static void login(String phone) {
        if (!"1".equals(ApiClient.getInstance().loginByPassword(phone, "123456"))) {
            throw new AssertionError("login failed");
        }
    }

    /** The SMS code the stand-in server last sent to the phone. */
    static String vcode(String phone) {
        String json = WebUtils.httpGet(Constants.apiUrl + "/__test/vcode?phone=" + phone, null, null);
        return new Gson().fromJson(json, JsonObject.class).get("vcode").getAsString();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The Intent the activity started last, checked to target the given screen. */
    static Intent started(Activity from, Class<?> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + i);
        }
        return i;
    }

    /** Starts the screen the given one opened last, with its Intent. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** Waits out the app's double-tap guard, clicks, and runs what the click posted. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(520);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
