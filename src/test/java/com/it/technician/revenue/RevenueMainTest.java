/*
 * Checks the revenue overview, the bill tabs and the withdrawal records against the seeded test
 * API. The overview must show the balance and subsidy, pass the default card on to the cash form,
 * and reload when a CloseRevenueCashEvent is posted. Bills and records page by ten. Two tests send
 * a pull-up and a pull-down back to back to show that a late page-2 answer is not added after a
 * refresh. The bills and records helpers reach into the activities' fragments to get the adapters
 * under test.
 */
package com.it.technician.revenue;

import static com.it.technician.TestUtil.answered;
import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.event.CloseRevenueCashEvent;
import com.it.technician.revenue.adapter.RevenueAllItemAdapter;
import com.it.technician.revenue.fragment.BaseRevenueCashRecordFragment;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.WebUtils;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevenueMainTest extends RevenueTestBase {

    @Test
    public void overviewShowsBalanceAndSubsidyAndPassesTheDefaultCard() throws Exception {
        // The company name comes from CacheManager, so it is set before the activity starts.
        CacheManager.getInstance().setEnterpriseName("渝中示例汽修厂");
        final RevenueMainActivity a = start(RevenueMainActivity.class, intent(RevenueMainActivity.class));
        // The balance text stays empty until the API answers.
        waitFor(() -> text(a, R.id.revenueText2).length() > 0);
        assertEquals("1280.50", text(a, R.id.revenueText2));
        assertEquals("200.00", text(a, R.id.revenueText4));
        assertEquals("渝中示例汽修厂", text(a, R.id.companyNameTV));

        click(a, R.id.revenueCash);
        // The cash intent carries the loaded balance plus the default card's id and number.
        Intent cash = shadowOf(a).getNextStartedActivity();
        assertEquals(RevenueCashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("1280.50", cash.getStringExtra("revenueMoney"));
        assertEquals("1", cash.getStringExtra("defaultBankId"));
        assertEquals("6222020000000001234", cash.getStringExtra("defaultBankNo"));
        // The right action opens the bank list, marked by runHereWithCash.
        right(a);
        assertEquals("mainActivityRunHere", shadowOf(a).getNextStartedActivity().getStringExtra("runHereWithCash"));

        // Withdrawing outside the screen and then posting the close event makes the overview
        // reload, and 1280.50 minus 100 gives 1180.50.
        ApiClient.getInstance().applyCash("1", "100", "0");
        EventBus.getDefault().post(new CloseRevenueCashEvent());
        waitFor(() -> text(a, R.id.revenueText2).equals("1180.50"));
    }

    @Test
    public void formatMoneyShowsTenThousandAndMoreInWan() {
        // formatMoney needs no lifecycle, so the activity is only built. From 10000 up, the amount
        // is shown in units of ten thousand and cut rather than rounded: 12345.67 gives 1.2345 and
        // 10000.00 gives 1.0. Smaller amounts come back unchanged.
        RevenueMainActivity a = Robolectric.buildActivity(RevenueMainActivity.class).get();
        assertEquals("1.2345万", a.formatMoney("12345.67"));
        assertEquals("1.0万", a.formatMoney("10000.00"));
        assertEquals("9999.99", a.formatMoney("9999.99"));
    }

    @Test
    public void billDetailsTabsListTheBillsOfTheirState() throws Exception {
        final RevenueDetailsActivity a = start(RevenueDetailsActivity.class, intent(RevenueDetailsActivity.class));
        // Tab 0 lists all bills and tab 1 only those in state "2", so tab 1 is non-empty but
        // shorter.
        final RevenueAllItemAdapter all = bills(a, 0);
        waitFor(() -> all.getCountForSection(0) > 0);
        click(a, R.id.revenueSuccess);
        final RevenueAllItemAdapter done = bills(a, 1);
        waitFor(() -> done.getCountForSection(0) > 0);
        assertTrue(done.getCountForSection(0) < all.getCountForSection(0));
        for (int i = 0; i < done.getCountForSection(0); i++) {
            assertEquals("2", done.getListItem(0, i).getState());
        }
        // Going back to the first tab reuses its fragment, so the manager still holds exactly two.
        click(a, R.id.revenueAll);
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void billDetailsKeepTheirTabsAndFiltersWhenRecreated() throws Exception {
        // setup runs the full start lifecycle, and recreate rebuilds the activity from its saved
        // state.
        ActivityController<RevenueDetailsActivity> c = Robolectric.buildActivity(RevenueDetailsActivity.class, intent(RevenueDetailsActivity.class)).setup();
        click(c.get(), R.id.revenueSuccess);
        c.recreate(); // as on a rotation
        RevenueDetailsActivity a = c.get();
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        // The rebuilt activity must still show the second tab, and its adapter must still filter
        // on state 2.
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        final RevenueAllItemAdapter done = bills(a, 1);
        waitFor(() -> done.getCountForSection(0) > 0);
        for (int i = 0; i < done.getCountForSection(0); i++) {
            assertEquals("2", done.getListItem(0, i).getState());
        }
        // Tears the recreated activity down through its remaining lifecycle.
        c.pause().stop().destroy();
    }

    @Test
    public void refreshWhileAPullUpIsPendingListsTheFirstPageOnly() throws Exception {
        // Each id is taken with robOrder and then set to state 5 through the test server's order
        // endpoint. This adds seven bills, eleven in all, one more than a page of ten.
        for (String id : new String[]{"5012", "5013", "5014", "5015", "5016", "5017", "5018"}) {
            ApiClient.getInstance().robOrder(id, "0", id, ""); // the quote's amount is the bill's total
            Map<String, String> p = new HashMap<String, String>();
            p.put("orderId", id);
            p.put("state", "5");
            WebUtils.httpPost(Constants.apiUrl + "/__test/order", null, p);
        }
        RevenueDetailsActivity a = start(RevenueDetailsActivity.class, intent(RevenueDetailsActivity.class));
        final RevenueAllItemAdapter all = bills(a, 0);
        waitFor(() -> all.getCountForSection(0) == 10); // 11 bills
        String first = all.getListItem(0, 0).getTotalMoney();
        // loadBills(false, ...) asks for the next page and refresh asks for the first. Both are
        // sent before the main looper runs, so the page-2 answer can arrive after the refresh.
        all.loadBills(false, "0"); // a pull-up asks for page 2
        answered();
        all.refresh("0"); // a pull-down before the page-2 answer is shown
        answered();
        // Idling the looper delivers any answers still queued. The list must then hold only the
        // first page with the same first bill, so the late page-2 answer was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, all.getCountForSection(0));
        assertEquals(first, all.getListItem(0, 0).getTotalMoney());
    }

    @Test
    public void recordsListWithdrawalsNewestFirstAndPageByTen() throws Exception {
        // Ten withdrawals of 10 on top of the seeded one make eleven records, one more than a
        // page.
        for (int i = 0; i < 10; i++) {
            ApiClient.getInstance().applyCash("1", "10", "0");
        }
        final RevenueCashRecordActivity a = start(RevenueCashRecordActivity.class, intent(RevenueCashRecordActivity.class));
        waitFor(() -> records(a) != null && records(a).adapter.getCount() == 10);
        BaseRevenueCashRecordFragment f = records(a);
        ListView lv = f.mPullRefreshListView.getRefreshableView();
        View first = f.adapter.getView(0, null, lv);
        // Newest first: row 0 is one of the 10.00 withdrawals, and its cashCheckTV is shown.
        assertEquals("10.00", ((android.widget.TextView) first.findViewById(R.id.cashMoneyAmount)).getText().toString());
        assertTrue(visible(first.findViewById(R.id.cashCheckTV)));
        // Page 2 holds the one remaining record, the seeded 500.00, which lands at item 10.
        f.adapter.loadData(false); // what a pull-up asks for
        waitFor(() -> records(a).adapter.getCount() == 11);
        assertEquals("500.00", f.adapter.items.get(10).getCash());
    }

    @Test
    public void recordsRefreshWhileAPullUpIsPendingListsTheFirstPageOnly() throws Exception {
        for (int i = 0; i < 10; i++) {
            ApiClient.getInstance().applyCash("1", "10", "0");
        }
        final RevenueCashRecordActivity a = start(RevenueCashRecordActivity.class, intent(RevenueCashRecordActivity.class));
        waitFor(() -> records(a) != null && records(a).adapter.getCount() == 10); // 11 withdrawals
        BaseRevenueCashRecordFragment f = records(a);
        // Same race as for the bills: the page-2 request is sent, then a refresh, before either
        // answer is shown.
        f.adapter.loadData(false); // a pull-up asks for page 2
        answered();
        f.adapter.refresh(); // a pull-down before the page-2 answer is shown
        answered();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, f.adapter.getCount());
        assertEquals("10.00", f.adapter.items.get(0).getCash());
    }

    /**
     * Fragments are indexed in tab order. The adapter is taken from the pull-to-refresh list
     * inside the fragment's view, which must already exist.
     */
    static RevenueAllItemAdapter bills(RevenueDetailsActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        ListView lv = ((PullToRefreshListView) f.getView().findViewById(R.id.ptrListView)).getRefreshableView();
        return (RevenueAllItemAdapter) lv.getAdapter();
    }

    /**
     * Returns null until the activity has added its first fragment, which is why the waits above
     * check for null.
     */
    static BaseRevenueCashRecordFragment records(RevenueCashRecordActivity a) {
        List<Fragment> l = a.getSupportFragmentManager().getFragments();
        return l.isEmpty() ? null : (BaseRevenueCashRecordFragment) l.get(0);
    }
}
