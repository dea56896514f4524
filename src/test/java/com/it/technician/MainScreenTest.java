/*
 * Robolectric tests that start MainActivity on a reset device and check what it shows once the
 * server answers. They cover service setup, device registration and the session cookie, the
 * location report, and the chat badge. They also cover the three order tabs: paging, refresh,
 * empty state, login prompt and refusal message. Each test begins from TestUtil.freshDevice, and
 * asynchronous results are awaited with TestUtil.waitFor on a condition. The row counts expected
 * come from the server's data for the phone numbers used.
 */
package com.it.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.LocationManagerProxy;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.login.LoginActivity;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.WebUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** App start-up, the main screen and its three order lists, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by start; a second start replaces it, so close tears down only the latest activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshDevice() throws Exception {
        TestUtil.freshDevice();
    }

    @After
    public void close() {
        // Runs pause, stop, destroy in that order, the reverse of setup, so the activity's
        // tear-down code runs.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Gives the first fragment that is not hidden, cast to BaseOrderFragment. It returns null when
     * all are hidden and throws ClassCastException if a visible fragment is of another type.
     */
    private static BaseOrderFragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (!f.isHidden()) return (BaseOrderFragment) f;
        return null;
    }

    /**
     * Waits after the click because the visible fragment may change only after performClick
     * returns; returns the newly shown fragment.
     */
    private static BaseOrderFragment tab(final MainActivity a, View button, final Class<?> type) throws Exception {
        button.performClick();
        TestUtil.waitFor(() -> type.isInstance(shown(a)));
        return shown(a);
    }

    private static void loggedIn(String phone) {
        // Logs in directly through ApiClient before any activity exists; status "1" means success.
        assertEquals("1", ApiClient.getInstance().loginByPassword(phone, "123456"));
    }

    @Test
    public void startUpSetsUpServices() {
        // No activity is started: the application's start-up alone must have set these up.
        assertTrue(ImageLoader.getInstance().isInited());
        assertSame(MyApplication.easemobHelper, HXSDKHelper.getInstance());
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), null, JPushInterface.ACTION_NOTIFICATION_RECEIVED, new Bundle()));
    }

    @Test
    public void mainScreenRegistersDeviceShowsCityAndSwitchesTabs() throws Exception {
        final MainActivity a = start();
        // The city name is expected as soon as setup returns, with no waiting.
        assertEquals("重庆", a.mLocationTV.getText().toString());
        // The new-demand tab is shown first and fills with a first page of 10 rows.
        TestUtil.waitFor(() -> shown(a).adapter.getCount() == 10);
        final String cookie = CacheManager.getInstance().getCookie();
        assertFalse(CacheManager.getInstance().getAutoUserId().isEmpty());
        // A non-empty auto user id shows the device was registered, and the cookie must carry a
        // PHP session.
        assertTrue(cookie.contains("PHPSESSID"));

        tab(a, a.mCurryOnBtn, CurryOnFragment.class);
        tab(a, a.mNewDemandBtn, NewDemandFragment.class);

        // a registered device is logged in again on the next start: a new session
        close();
        // The device is reset and then registered directly, so the cookie stored afterwards
        // belongs to that registration.
        TestUtil.freshDevice();
        ApiClient.getInstance().reportDevice();
        final String registered = CacheManager.getInstance().getCookie();
        start();
        // Passes only once the new start-up has replaced that cookie with a new session.
        TestUtil.waitFor(() -> !registered.equals(CacheManager.getInstance().getCookie()));
    }

    @Test
    public void recreatedMainScreenKeepsOneFragmentPerTab() throws Exception {
        final MainActivity a = start();
        tab(a, a.mWaitEnsureBtn, WaitEnsureFragment.class);
        // recreate rebuilds the activity as after a configuration change, and the fragment manager
        // restores the fragments it held.
        controller.recreate();
        TestUtil.settle();
        int shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (!f.isHidden()) shown++;
        // Exactly two fragments, new demand and wait ensure, must exist, so none was added a
        // second time by the rebuilt activity; only one may be visible.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        assertEquals(1, shown);
    }

    @Test
    public void deviceRegistersWithoutThePhoneStateRight() throws Exception {
        // Start-up must still register the device when TelephonyManager reports no
        // READ_PHONE_STATE permission.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        start();
        TestUtil.waitFor(() -> !CacheManager.getInstance().getAutoUserId().isEmpty());
    }

    @Test
    public void locationIsReportedWhenLoggedIn() throws Exception {
        loggedIn("13800000001");
        // Latitude, longitude, city name, city code and address are fed to the location proxy. The
        // city code is then expected stored as "23", without the leading zero of "023".
        LocationManagerProxy.setTestLocation(29.5575, 106.5775, "重庆", "023", "重庆市渝中区解放碑步行街");
        start();
        TestUtil.waitFor(() -> "23".equals(CacheManager.getInstance().getCurrentCityCode()));
        assertEquals("106.5775", CacheManager.getInstance().getLon());
        assertEquals("重庆市渝中区解放碑步行街", CacheManager.getInstance().getCurrentAddress());
    }

    @Test
    public void chatMessageRaisesUnreadBadge() throws Exception {
        MainActivity a = start();
        // The badge starts hidden; one delivered text message must show it with a count of 1.
        assertEquals(View.INVISIBLE, a.mNewsBadgeTV.getVisibility());
        EMChatManager.getInstance().deliverTextMessage("customer301", "师傅你好");
        TestUtil.settle();
        assertEquals(View.VISIBLE, a.mNewsBadgeTV.getVisibility());
        assertEquals("1", a.mNewsBadgeTV.getText().toString());
    }

    @Test
    public void newDemandPagesByTenAndOpensDetail() throws Exception {
        final MainActivity a = start();
        final BaseOrderFragment f = shown(a);
        TestUtil.waitFor(() -> f.adapter.getCount() == 10);

        ListView list = f.mPullRefreshListView.getRefreshableView();
        // Selecting the last of the 10 rows scrolls it into view, so the upward drag below reaches
        // the list's end and pulls out the loading footer.
        list.setSelection(9);
        TestUtil.settle();
        drag(f.mPullRefreshListView, 400, 10);
        assertNotEquals(0, f.mPullRefreshListView.getScrollY()); // the loading footer is out: next page asked for
        // The second page holds 2 rows, making 12.
        TestUtil.waitFor(() -> f.adapter.getCount() == 12);
        // a page under 10 rows ended paging: pulling up again loads nothing
        list.setSelection(11);
        TestUtil.settle();
        drag(f.mPullRefreshListView, 400, 10);
        // A scroll of 0 means no footer appeared, so no page was requested.
        assertEquals(0, f.mPullRefreshListView.getScrollY());

        // setRefreshing reloads from the first page, replacing the 12 rows with 10.
        f.mPullRefreshListView.setRefreshing();
        TestUtil.waitFor(() -> f.adapter.getCount() == 10);
        // two refreshes in flight at once: the list holds the first page once
        f.adapter.refresh();
        f.adapter.refresh();
        TestUtil.answered();
        TestUtil.settle();
        // Both answers carry the first page; the count must be 10, not 20.
        assertEquals(10, f.adapter.getCount());

        // getView builds a fresh row for position 0; clicking its itemLayout must start
        // OrderDetailActivity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.itemLayout).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("fromNewDemand", i.getStringExtra("fromWhich"));
        assertFalse(i.getStringExtra("orderId").isEmpty());
    }

    @Test
    public void waitEnsureAndOngoingListsShowTheTechniciansOrders() throws Exception {
        loggedIn("13800000001");
        final MainActivity a = start();
        final BaseOrderFragment wait = tab(a, a.mWaitEnsureBtn, WaitEnsureFragment.class);
        // This technician has one waiting order, 5003, and six ongoing ones.
        TestUtil.waitFor(() -> wait.adapter.getCount() == 1);
        ListView list = wait.mPullRefreshListView.getRefreshableView();
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.itemLayout).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("5003", i.getStringExtra("orderId"));
        assertEquals("fromWaitEnsure", i.getStringExtra("fromWhich"));
        // The contact icon also starts an activity carrying the same order id.
        row.findViewById(R.id.contactIV).performClick();
        assertEquals("5003", shadowOf(a).getNextStartedActivity().getStringExtra("orderId"));

        final BaseOrderFragment ongoing = tab(a, a.mCurryOnBtn, CurryOnFragment.class);
        TestUtil.waitFor(() -> ongoing.adapter.getCount() == 6);
    }

    @Test
    public void emptyListShowsDefaultBackground() throws Exception {
        // This phone's account has no waiting orders.
        loggedIn("13800000003");
        final MainActivity a = start();
        final BaseOrderFragment wait = tab(a, a.mWaitEnsureBtn, WaitEnsureFragment.class);
        // The fragment shows defaultBgIV once the empty answer arrives.
        TestUtil.waitFor(() -> wait.getView().findViewById(R.id.defaultBgIV).getVisibility() == View.VISIBLE);
        assertEquals(0, wait.adapter.getCount());
    }

    @Test
    public void notLoggedInListAsksForLogin() throws Exception {
        final MainActivity a = start();
        // With no login, tapping the wait-ensure tab must show the pleaseLoginFirst toast and open
        // LoginActivity.
        a.mWaitEnsureBtn.performClick();
        TestUtil.waitFor(() -> a.getString(R.string.pleaseLoginFirst).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedListShowsTheServersMessage() throws Exception {
        CacheManager.getInstance().setUsableCityCode("21"); // 上海, not served
        start();
        // The toast must show the server's own refusal text for that city.
        TestUtil.waitFor(() -> "该城市暂未开通服务".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Sends down, two moves and up at x 50, each 10 ms apart. The first move covers only an eighth
     * of the way (400 to 351.25 here) and the second jumps to toY, so the view sees a small move
     * before the large one.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) / 8, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
