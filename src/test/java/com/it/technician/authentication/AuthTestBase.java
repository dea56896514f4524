package com.it.technician.authentication;

import static com.it.technician.TestUtil.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.it.technician.R;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.login.EditActivity;
import com.it.technician.utils.WebUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fresh stand-in server state; screens are started with the Intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public abstract class AuthTestBase {
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Seeded technicians: 101 admin of 201 (approved, one certificate), 102 member of 201, 103 no enterprise, 104 admin of 202. */
    static void login(String userId) {
        WebUtils.httpPost(Constants.apiUrl + "/__test/reset", null, null);
        if (!"1".equals(ApiClient.getInstance().loginByPassword("1380000000" + userId.charAt(2), "123456"))) {
            throw new AssertionError("login failed");
        }
        ApiClient.getInstance().fetchUserInfo();
    }

    @Before
    public void freshDevice() throws Exception {
        TestUtil.freshDevice();
    }

    /** Screens left open would stay subscribed to the EventBus in later tests. */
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

    /** Waits out the app's half-second double-tap guard, clicks, and runs what the click posted. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(520);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(520));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    static void right(Activity a) throws InterruptedException {
        click(a, R.id.titleRightBtn);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** Taps the slot, picks the camera in the photo dialog and answers with a fresh JPEG, as the camera would. */
    static void takePhoto(Activity a, View slot) throws Exception {
        while (shadowOf(a).getNextStartedActivityForResult() != null) ;
        click(slot);
        TestUtil.enableClicks();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout1));
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        File shot = new File(Constants.sessionId);
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // answered with the request code it was started with (camera intents all look alike to receiveResult)
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, camera.requestCode, Activity.RESULT_OK, null);
    }

    /** The row opens EditActivity, whose sure button sends the text back. */
    static void edit(Activity a, int row, String value) throws Exception {
        click(a, row);
        EditActivity e = next(a, EditActivity.class);
        ((EditText) e.findViewById(R.id.editET)).setText(value);
        right(e);
    }
}
