/*
 * Drives the push receiver through JPushInterface.deliver and checks the effects. A message push
 * posts a RefreshOrderDetailEvent and shows a notification that opens the order, with sound or
 * silent depending on the do-not-disturb hours. A notification push reloads the new-demand list.
 * Opening a notification restarts the main screen with the push extra. A last test covers
 * declining the update prompt. The test itself subscribes to EventBus and records events, and it
 * releases the subscription, the version property and the main screen after each test.
 */
package com.it.technician.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.it.technician.MainActivity;
import com.it.technician.TestUtil;
import com.it.technician.api.Constants;
import com.it.technician.event.RefreshOrderDetailEvent;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.NotificationHelper;
import com.it.technician.utils.WebUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Pushes arriving at br.MyJPushReceiver, and the update prompt on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ActivityController<MainActivity> controller;
    /**
     * JUnit creates a new instance for each test, so this starts empty and events.get(0) is the
     * first event of the current test.
     */
    public final List<Object> events = new ArrayList<>();

    /**
     * EventBus 2 finds subscriber methods named onEvent by reflection, so the name and public
     * access are required; registration happens in freshDevice.
     */
    public void onEvent(RefreshOrderDetailEvent e) {
        events.add(e);
    }

    @Before
    public void freshDevice() throws Exception {
        TestUtil.freshDevice();
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // Clears the property newerVersionNotNowClosesMainScreen sets, so later tests do not see
        // an update prompt.
        System.clearProperty("updateVersionCode");
        // Only tests that called start() have a main screen to tear down.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void push(String action, String extraJson) throws Exception {
        Bundle b = new Bundle();
        b.putString("cn.jpush.android.MESSAGE", "您的订单有新动态");
        b.putString("cn.jpush.android.EXTRA", extraJson);
        // Asserting the delivery fails the test here if the receiver did not take the push,
        // instead of in a later check.
        assertTrue(JPushInterface.deliver(app(), null, action, b));
        TestUtil.settle();
    }

    /** Do-not-disturb from this hour (inside) or from the next hour to the last one (outside). */
    private static void disturbHours(boolean inside) {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        CacheManager.getInstance().setDisturbEnabled(true);
        // Worked example at 14:00. Inside gives 14:00 to 14:00. Outside gives 15:00 to 13:00, a
        // window that wraps past midnight and leaves only the current hour out.
        CacheManager.getInstance().setDisturbStartTime((inside ? h : h + 1) + ":00");
        CacheManager.getInstance().setDisturbEndTime((inside ? h : h - 1) + ":00");
    }

    private Notification pushedMessage() throws Exception {
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"orderId\":\"5001\",\"type\":\"1\"}");
        // Checking the event before the notification confirms the same push drives both.
        assertEquals("5001", ((RefreshOrderDetailEvent) events.get(0)).getOrderId());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver shows the message under notification id 0.
        Notification n = shadowOf(nm).getNotification(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5001", open.getStringExtra("orderId"));
        assertEquals("您的订单有新动态", shadowOf(n).getContentText().toString());
        return n;
    }

    @Test
    public void pushMessageRefreshesOrderAndNotifiesWithSound() throws Exception {
        disturbHours(false);
        // Outside quiet hours the notification uses every default: sound, vibration and lights.
        assertEquals(Notification.DEFAULT_ALL, pushedMessage().defaults);
    }

    @Test
    public void pushMessageInDisturbHoursIsSilent() throws Exception {
        disturbHours(true);
        // Inside quiet hours no defaults are set, so the notification still appears but makes no
        // sound.
        assertEquals(0, pushedMessage().defaults);
    }

    @Test
    public void notificationReceivedReloadsNewDemandsAndOpenedOpensMainScreen() throws Exception {
        CacheManager.getInstance().setUsableCityCode("10");
        MainActivity a = start();
        final BaseOrderFragment f = (BaseOrderFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The list must be loaded before counting, or the baseline below would be 0.
        TestUtil.waitFor(() -> f.adapter.getCount() > 0);
        final int before = f.adapter.getCount();
        Map<String, String> p = new HashMap<>();
        p.put("orderId", "5005");
        p.put("state", "1");
        // Changes order 5005 on the server before the push so it is no longer a new demand; the
        // reload then shows one row fewer.
        WebUtils.httpPost(Constants.apiUrl + "/__test/order", null, p);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{}");
        TestUtil.waitFor(() -> f.adapter.getCount() == before - 1); // 5005 taken: gone from the reloaded list

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"orderId\":\"5005\"}");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("{\"orderId\":\"5005\"}", i.getStringExtra("cn.jpush.android.EXTRA"));
        // CLEAR_TOP brings an existing main screen to the front instead of stacking a second one.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void newerVersionNotNowClosesMainScreen() throws Exception {
        // The update check reads this property as the server's version code, and 9 is treated as
        // newer than the app.
        System.setProperty("updateVersionCode", "9");
        final MainActivity a = start();
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestUtil.settle();
        assertTrue(a.isFinishing());
    }
}
