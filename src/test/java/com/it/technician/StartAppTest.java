/*
 * Checks the launch path. The test builds the splash and advances the main looper clock to just
 * before the delay, then just past it, showing the next screen starts at that moment and not
 * earlier. It then builds MainActivity from the Intent the splash sent and prints that screen's
 * visible texts once its content has loaded.
 */
package com.it.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The start: the splash opens the main screen after 1.7 s. Also the README's start command, which prints that screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensMainScreen() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(TestUtil.visibleTexts(splash.getWindow().getDecorView()).contains(splash.getString(R.string.app_name)));
        // At 1600 ms nothing may have started yet; the next 100 ms brings the clock to 1700 ms,
        // where the launch must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen fills in from worker threads; mNewDemandBtn being checked and more than
        // six visible texts mark that its data has arrived.
        TestUtil.waitFor(() -> main.mNewDemandBtn.isChecked() && TestUtil.visibleTexts(main.getWindow().getDecorView()).size() > 6);
        System.out.println("Activity reached: " + main.getClass().getName());
        for (String text : TestUtil.visibleTexts(main.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
