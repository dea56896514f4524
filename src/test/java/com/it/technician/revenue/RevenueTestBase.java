package com.it.technician.revenue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.it.technician.R;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.utils.WebUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Fresh stand-in server state and the seeded technician 101 (balance 1280.50, subsidy 200.00, card 1) logged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class RevenueTestBase {

    @Before
    public void login() throws Exception {
        TestUtil.freshDevice();
        if (!"1".equals(ApiClient.getInstance().loginByPassword("13800000001", "123456"))) {
            throw new AssertionError("login failed");
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens left open would stay subscribed to the app's EventBus in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The activity the given one started last, launched with the Intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + i);
        }
        return start(type, i);
    }

    /** Waits out the app's half-second double-tap guard, clicks, and lets the click debounce reset. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(520);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    static void right(Activity a) throws InterruptedException {
        click(a, R.id.titleRightBtn);
    }
}
