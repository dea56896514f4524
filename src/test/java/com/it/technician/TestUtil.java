/*
 * Synchronization and inspection helpers. freshDevice resets the app's singletons, the storage
 * state, ButterKnife's click guard and the server before each test. answered, waitFor and settle
 * let worker threads finish and let the main looper run the results they posted. visibleTexts
 * walks a view tree and collects the text of the visible TextViews, for assertions and printing.
 */
package com.it.technician;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.api.Constants;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.NotificationHelper;
import com.it.technician.utils.WebUtils;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Waiting for the app's background threads and reading the screen, shared by the tests. */
public class TestUtil {

    /**
     * A fresh device and server for each test. The app's singletons would keep the previous test's context, a device
     * has its storage mounted (the camera writes there), and ButterKnife's click guard is a static flag re-set by a
     * posted runnable that an earlier test's reset main looper may have dropped.
     */
    public static void freshDevice() throws Exception {
        // the app's unnamed worker threads of the previous test would write its session into this one
        answered();
        // Cleared before getInstance, so the next call builds a new instance instead of returning
        // the previous test's.
        CacheManager.instance = null;
        CacheManager.getInstance().clearAll(); // preferences outlive a test in the same sandbox
        NotificationHelper.instance = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        enableClicks();
        // Runs after answered has joined the old worker threads, so their requests have finished
        // before the server is reset.
        WebUtils.httpPost(Constants.apiUrl + "/__test/reset", null, null);
    }

    /** The app's worker threads have posted their answers, which wait on the main looper. */
    public static void answered() throws InterruptedException {
        // Only threads with the default "Thread-" name prefix are joined, each for at most 5 s; a
        // thread still running after that is left alone and the loop moves on.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("Thread-")) t.join(5000);
    }

    /** ButterKnife's click guard, re-set by a runnable posted to the clicked view, which a dismissed dialog drops. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until cond holds (the app's worker threads post their results there). */
    public static void waitFor(Callable<Boolean> cond) throws Exception {
        // Up to 600 rounds of idle plus a 25 ms sleep, about 15 s of sleeping, before failing. The
        // condition is checked after each idle, so one that already holds returns after a single
        // idle.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets background work finish without a condition to wait for. */
    public static void settle() throws Exception {
        // Always exactly 20 rounds, about half a second of sleeping, with no early exit.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<String>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree, so texts under a hidden parent are
        // never collected. Collection is depth first, with a parent's text before its children's.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
