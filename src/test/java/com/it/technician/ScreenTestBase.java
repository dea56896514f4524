/*
 * Base for screen tests. Each test starts on a reset device, because freshDevice runs before it.
 * Screens are built through start, which records their controllers in the shared started list.
 * They are driven with click, which sleeps, clicks and drains the main looper. Navigation is
 * followed by taking the Intent an activity started and launching the target with it, so each
 * screen gets exactly the extras its caller put in. Every recorded screen is paused, stopped and
 * destroyed after the test.
 */
package com.it.technician;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.it.technician.api.ApiClient;
import com.it.technician.login.EditActivity;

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
public abstract class ScreenTestBase {
    /**
     * Static so that the static start helper can record into it; it holds every screen built
     * during one test and is emptied by closeScreens.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshDevice() throws Exception {
        TestUtil.freshDevice();
    }

    /** Screens left open would stay subscribed to the EventBus in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            // Steps down from resumed in lifecycle order, since setup left each screen resumed.
            c.pause().stop().destroy();
        }
        started.clear();
    }

    /** Logs in the seeded technician with this phone; they all have the password 123456. */
    protected static void login(String phone) {
        // The login call answers with a status string; anything but "1", null included, fails the
        // test at once instead of letting later steps run logged out.
        if (!"1".equals(ApiClient.getInstance().loginByPassword(phone, "123456"))) {
            throw new AssertionError("login failed");
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so the returned screen has
        // run its onCreate work and is showing.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** An Intent to the screen with the given string extras, as name, value pairs. */
    protected static Intent intent(Class<?> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
        // last name; for ("id", "7") the Intent gets the single extra id=7.
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return i;
    }

    /** The Intent the activity started last, checked to target the given screen. */
    protected static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the Intent it returns, so asking again for the same start
        // gives null.
        Intent i = shadowOf(from).getNextStartedActivity();
        // The null check comes first, so a missing start fails with this assertion rather than a
        // NullPointerException.
        if (i == null || !type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + i);
        }
        return i;
    }

    /** Starts the screen the given one opened last, with its Intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** Waits out the app's double-tap guard, clicks, and runs what the click posted. */
    protected static void click(View v) throws InterruptedException {
        // The sleep runs before every click, so each call costs over half a second of real time.
        Thread.sleep(520);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    protected static void right(Activity a) throws InterruptedException {
        click(a, R.id.titleRightBtn);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The row opens EditActivity, whose sure button sends the text back. */
    protected static void edit(Activity a, int row, String value) throws Exception {
        click(a, row);
        EditActivity e = next(a, EditActivity.class);
        type(e, R.id.editET, value);
        right(e);
    }
}
