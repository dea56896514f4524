/*
 * Walks the order detail screen through its states for technician 13800000001. It covers the
 * status strip and buttons for each state, robbing an order, building a quotation plan in the
 * project and fix drawers, sending it at a discount, cancelling, and the screens the detail opens.
 * detail starts the screen with the extras its callers use and waits for the loaded content; row
 * builds list rows from the adapter; statusNow reads which status point is highlighted. Later
 * tests cover late server answers and a map fix that arrives during an address lookup.
 */
package com.it.technician.order;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.google.gson.Gson;
import com.it.car.chat.ChatActivity;
import com.it.car.widgets.CustomDialog;
import com.it.technician.R;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.event.ChooseLocationEvent;
import com.it.technician.event.RefreshOrderDetailEvent;
import com.it.technician.fr.FacialServicesChooseItemActivity;
import com.it.technician.login.LoginActivity;
import com.it.technician.utils.CacheManager;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The order detail screen and what it reaches. */
public class OrderDetailTest extends OrderTestBase {

    /**
     * fromWhich may be null; the test waits until contentLayout is visible before touching any
     * row.
     */
    OrderDetailActivity detail(String orderId, String fromWhich) throws Exception {
        final OrderDetailActivity a = start(OrderDetailActivity.class, intent(OrderDetailActivity.class, "orderId", orderId, "fromWhich", fromWhich));
        waitFor(() -> visible(a, R.id.contentLayout));
        return a;
    }

    /** A row of the detail list as the list builds it. */
    static View row(OrderDetailActivity a, int position) {
        // A null convertView makes the adapter inflate and bind a fresh row, so each call reflects
        // the adapter's current data.
        ListView lv = (ListView) a.findViewById(R.id.listView);
        return lv.getAdapter().getView(position, null, lv);
    }

    static int statusNow(OrderDetailActivity a) {
        // Steps 0 to 4 map to point1 through point5; the first point whose background came from
        // ic_status_now is the current step, and -1 means none is.
        int[] points = {R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5};
        for (int i = 0; i < points.length; i++) {
            if (shadowOf(a.findViewById(points[i]).getBackground()).getCreatedFromResId() == R.drawable.ic_status_now) return i;
        }
        return -1;
    }

    @Test
    public void detailShowsTheOrderItsStatusAndTheButtonsOfItsState() throws Exception {
        OrderDetailActivity a = detail("5006", null);
        assertEquals(str(R.string.orderDetail), text(a, R.id.titleTV));
        // Order 5006 is at step 1 with the pick-up button shown and the rob button hidden.
        assertEquals(1, statusNow(a));
        assertTrue(visible(a, R.id.pickUpCarBtn));
        assertFalse(visible(a, R.id.robOrderBtn));
        View info = row(a, 1);
        assertEquals("丰田 凯美瑞", ((android.widget.TextView) info.findViewById(R.id.carNameTV)).getText().toString());
        assertEquals("￥380.00", text(a, R.id.yxPriceTV));
        click(a, R.id.pickUpCarBtn);
        Intent pick = started(a, PickUpCarActivity.class);
        assertEquals("5006", pick.getStringExtra("orderId"));
        // The pick-up screen receives only the brand from the row's "丰田 凯美瑞".
        assertEquals("丰田", pick.getStringExtra("carName"));
    }

    @Test
    public void statusStepFollowsTheStateUnlessTheCallerGaveOne() throws Exception {
        OrderDetailActivity a = detail("5006", null);
        String[] states = {"0", "1", "2", "3", "4", "5", "6"};
        // Expected step per state: states 0 and 1 share step 1, state 2 is step 2, states 3 and 4
        // are step 3, and states 5 and 6 are step 4.
        int[] steps = {1, 1, 2, 3, 3, 4, 4};
        for (int i = 0; i < states.length; i++) {
            a.updateStatus(states[i]);
            assertEquals(states[i], steps[i], statusNow(a));
        }
        // Opened as a new demand, the strip shows step 0.
        OrderDetailActivity b = detail("5001", "fromNewDemand");
        assertEquals(0, statusNow(b));
    }

    @Test
    public void robbingANewOrderTurnsTheScreenToTheQuotedState() throws Exception {
        final OrderDetailActivity a = detail("5001", "fromNewDemand");
        assertTrue(visible(a, R.id.robOrderBtn));
        click(a, R.id.robOrderBtn);
        // Robbing turns the same screen to the quoted state without reopening it: the send-plan
        // and cancel buttons appear, the strip moves to step 1, and the server now holds this
        // technician's quotation.
        waitFor(() -> visible(a, R.id.sendPlanBtn));
        assertEquals(str(R.string.robSuccess), toast());
        assertTrue(visible(a, R.id.cancelRobBtn));
        assertEquals(1, statusNow(a));
        assertTrue(ApiClient.getInstance().getOrderDetail("5001").getMyQuotInfo() != null);
    }

    @Test
    public void robbingLoggedOutOpensLogin() throws Exception {
        OrderDetailActivity a = detail("5001", "fromNewDemand");
        // Clearing the user id after the screen has loaded makes the rob tap open login instead of
        // reaching the server.
        CacheManager.getInstance().setUserId("");
        click(a, R.id.robOrderBtn);
        started(a, LoginActivity.class);
    }

    @Test
    public void robbingAnActivityOrderOfAnotherEnterpriseOffersTheApplication() throws Exception {
        OrderDetailActivity a = detail("5004", "fromNewDemand");
        click(a, R.id.robOrderBtn);
        // Robbing order 5004 answers with a CustomDialog; its first button sends the application,
        // after which the dialog closes.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        CustomDialog d = (CustomDialog) ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.customDialogBtn1));
        waitFor(() -> "你的申请已发送,稍后我们会与您联系!".equals(toast()));
        assertFalse(d.isShowing());
    }

    @Test
    public void planIsBuiltInTheDrawerPricedAndSentAtADiscount() throws Exception {
        final OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        // Order 5003 starts with a market total of 120.00.
        assertEquals("￥120.00", text(a, R.id.allPriceTV));
        click(row(a, 5).findViewById(R.id.layout));          // 可选的美容项目 -> project drawer
        final ListView projects = (ListView) a.findViewById(R.id.mtProjectListView);
        // The drawer lists three beauty projects once loaded, and the third is not yet in the
        // plan.
        waitFor(() -> projects.getAdapter().getCount() == 3);
        View third = projects.getAdapter().getView(2, null, projects);
        assertFalse(((android.widget.CheckBox) third.findViewById(R.id.checkBox)).isChecked());
        click(third.findViewById(R.id.checkBox));             // 内饰清洗 joins the plan
        // Tapping the new item's labour price opens the shared input field, and ensure writes the
        // 50 typed into it.
        click(row(a, 5).findViewById(R.id.manPriceTV));       // its labour price
        ((EditText) a.findViewById(R.id.inputET)).setText("50");
        click(a, R.id.ensureBtn);
        // The typed labour joins the total: 120.00 + 50 = 170.00.
        assertEquals("￥170.00", text(a, R.id.allPriceTV));

        click(a, R.id.sendPlanBtn);
        CustomDialog d = (CustomDialog) ShadowDialog.getLatestDialog();
        d.getEditText().setText("200");
        click(d.findViewById(R.id.customDialogBtn1));
        // A discount above the 170.00 market total is refused with a toast and the same dialog
        // stays usable; 150 then passes.
        assertEquals("优惠价不能大于市场总价!", toast());
        d.getEditText().setText("150");
        click(d.findViewById(R.id.customDialogBtn1));
        waitFor(() -> str(R.string.sendSuccess).equals(toast()));
        waitFor(() -> "￥150.00".equals(text(a, R.id.yxPriceTV)));
        // The server's quotation now holds three items, the added one included.
        assertEquals(3, ApiClient.getInstance().getOrderDetail("5003").getMyQuotInfo().getItemInfo().size());
    }

    @Test
    public void planJsonCarriesAddChangeAndDeleteActionsAndTheMarketTotal() throws Exception {
        OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        // With nothing changed, the plan JSON is the marker -1.
        assertEquals("-1", a.detailAdapter.buildSendPlanJson());
        assertEquals("120.00", a.detailAdapter.computeTotalPrice());
        // The update below becomes a change of manHourCost on quoted item 8001.
        a.detailAdapter.updateOptionPrice(0, 2, "80");
        ProjectItemBean wax = new ProjectItemBean();
        wax.setItemId("22");
        a.detailAdapter.removeProjectItem(wax);
        ProjectItemBean inside = new ProjectItemBean();
        inside.setItemId("23");
        inside.setItemName("内饰清洗");
        a.detailAdapter.addProjectItem(inside);
        // Entries come out as changes, then additions, then deletions: action 1 is a change, 0 an
        // add and 2 a delete, keyed by qInfoId for quoted items and by itemId for new ones.
        List<Map<String, String>> plan = new Gson().fromJson(a.detailAdapter.buildSendPlanJson(), List.class);
        assertEquals("1", plan.get(0).get("action"));
        assertEquals("8001", plan.get(0).get("qInfoId"));
        assertEquals("80", plan.get(0).get("manHourCost"));
        assertEquals("0", plan.get(1).get("action"));
        assertEquals("23", plan.get(1).get("itemId"));
        assertEquals("2", plan.get(2).get("action"));
        assertEquals("8002", plan.get(2).get("qInfoId"));
        // The total of 80.00 equals the changed labour alone: the deleted item no longer counts
        // and the added one has no price yet.
        assertEquals("80.00", a.detailAdapter.computeTotalPrice());
    }

    @Test
    public void cancellingARobDeletesTheQuotationAndClosesTheScreen() throws Exception {
        final OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        click(a, R.id.cancelRobBtn);
        // Confirming in the alert deletes this technician's quotation on the server and finishes
        // the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.isFinishing());
        assertEquals(null, ApiClient.getInstance().getOrderDetail("5003").getMyQuotInfo());
    }

    @Test
    public void addPanelOpensTheOptionEditorWithTheQuotation() throws Exception {
        OrderDetailActivity a = detail("5007", null);
        // Called directly, openEditOption passes the order id, order type 1 and the current
        // quotation to the option editor.
        a.detailAdapter.openEditOption();
        Intent edit = started(a, EditOptionActivity.class);
        assertEquals("5007", edit.getStringExtra("orderId"));
        assertEquals("1", edit.getStringExtra("orderType"));
        assertTrue(edit.getSerializableExtra("quotationInfo") != null);
    }

    @Test
    public void facialStripOpensTheFacialChooserWithTheChosenItems() throws Exception {
        OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        click(row(a, 1).findViewById(R.id.facialRefitLayout));
        Intent i = started(a, FacialServicesChooseItemActivity.class);
        assertEquals("facial", i.getStringExtra("runToType"));
        // The chooser receives runToType facial and the list of the two beauty items already
        // chosen.
        assertEquals(2, ((List<?>) i.getSerializableExtra("alreadyChooseItemList")).size());
    }

    @Test
    public void locationOpensTheMapInLookModeAndContactsReachTheCustomer() throws Exception {
        OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        View info = row(a, 1);
        click(info.findViewById(R.id.locationLayout));
        Intent map = started(a, GDMapActivity.class);
        // The location row opens the map in look-only mode, where it shows the watch title and
        // hides the confirm button.
        assertTrue(map.getBooleanExtra("isOnlyLook", false));
        GDMapActivity m = start(GDMapActivity.class, map);
        assertEquals(str(R.string.watchLocation), text(m, R.id.titleTV));
        assertFalse(visible(m, R.id.titleRightBtn));

        click(info.findViewById(R.id.contactBtn));
        Intent chat = started(a, ChatActivity.class);
        // Contact opens chat with the customer's id and the order id, and the phone button dials
        // the customer's number.
        assertEquals("user301", chat.getStringExtra("chatId"));
        assertEquals("5003", chat.getStringExtra("orderId"));
        click(info.findViewById(R.id.phoneBtn));
        assertEquals("tel:13900000001", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPushForTheOpenOrderReloadsIt() throws Exception {
        final OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        // The quotation is changed on the server behind the open screen: one added item at 40 and
        // a new total of 90.
        ApiClient.getInstance().submitWorkTimes("7002", "[{\"action\":\"0\",\"itemId\":\"23\",\"itemName\":\"内饰清洗\",\"manHourCost\":\"40\"}]", "90");
        EventBus.getDefault().post(new RefreshOrderDetailEvent("5003"));
        // The push for this order reloads it, so 90.00 is shown, and the reload clears fromWhich
        // to an empty string.
        waitFor(() -> "￥90.00".equals(text(a, R.id.yxPriceTV)));
        assertEquals("", a.getFromWhich());
    }

    @Test
    public void optionEditorAddsAFixItemWithPricesAndSendsThePlan() throws Exception {
        // The editor receives the quotation object in the same extra the detail screen uses.
        Intent i = intent(EditOptionActivity.class, "orderId", "5007", "orderType", "1");
        i.putExtra("quotationInfo", ApiClient.getInstance().getOrderDetail("5007").getMyQuotInfo());
        final EditOptionActivity a = start(EditOptionActivity.class, i);
        waitFor(() -> visible(a, R.id.contentLayout));
        ListView lv = (ListView) a.findViewById(R.id.listView);
        // Row 4 opens the fix panel; choosing its first fix adds a repair whose goods price is
        // then typed at row 2.
        click(lv.getAdapter().getView(4, null, lv).findViewById(R.id.layout));   // 发动机 -> fix panel
        ListView fixes = (ListView) a.findViewById(R.id.fixProjectListView);
        click(fixes.getAdapter().getView(0, null, fixes).findViewById(R.id.itemLayout));  // 更换火花塞
        EditText input = (EditText) a.findViewById(R.id.inputET);
        click(lv.getAdapter().getView(2, null, lv).findViewById(R.id.goodsPriceTV));
        input.setText("30");
        click(a, R.id.ensureBtn);
        // The 30 goods price shows up in the total, 530.00.
        assertEquals("530.00", a.optionAdapter.getTotalPrice());
        click(lv.getAdapter().getView(2, null, lv).findViewById(R.id.goodsNameLayout));  // a name after a price
        // The input field just used for a number must still accept free text for the goods name.
        assertTrue(input.onCheckIsTextEditor());
        input.setText("NGK铱金火花塞（四支装）");
        click(a, R.id.ensureBtn);
        assertEquals("NGK铱金火花塞（四支装）", ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.goodsNameTV)).getText().toString());
        click(a, R.id.sendPlanBtn);
        CustomDialog d = (CustomDialog) ShadowDialog.getLatestDialog();
        d.getEditText().setText("470");
        // A discounted total of 470, below 530.00, is accepted; the editor then finishes and the
        // server quotation holds two items.
        click(d.findViewById(R.id.customDialogBtn1));
        waitFor(() -> a.isFinishing());
        assertEquals(str(R.string.sendSuccess), toast());
        assertEquals(2, ApiClient.getInstance().getOrderDetail("5007").getMyQuotInfo().getItemInfo().size());
    }

    @Test
    public void aRepairNameAfterAPriceIsTypedInFull() throws Exception {
        // Robbing first gives order 5013 a quotation by this technician, so the detail has a plan
        // to edit.
        ApiClient.getInstance().robOrder("5013", "", "", "");
        final OrderDetailActivity a = detail("5013", "fromWaitEnsure");
        click(row(a, 5).findViewById(R.id.layout));                  // 发动机 -> fix panel
        ListView fixes = (ListView) a.findViewById(R.id.fixProjectListView);
        click(fixes.getAdapter().getView(0, null, fixes).findViewById(R.id.itemLayout));  // 更换火花塞 joins the plan
        EditText input = (EditText) a.findViewById(R.id.inputET);
        click(row(a, 3).findViewById(R.id.manPriceTV));
        input.setText("80");
        click(a, R.id.ensureBtn);
        // The repair's name is edited after a labour price was entered at row 3, and the long name
        // must come back whole.
        click(row(a, 5).findViewById(R.id.fixTV));                   // the repair's own name
        assertTrue(input.onCheckIsTextEditor());
        input.setText("更换空调压缩机及冷凝器总成");
        click(a, R.id.ensureBtn);
        assertEquals("更换空调压缩机及冷凝器总成", ((TextView) row(a, 5).findViewById(R.id.fixTV)).getText().toString());
    }

    @Test
    public void goodsOfACategoryLeftDuringItsRequestAreNotShown() throws Exception {
        OrderDetailActivity a = detail("5003", "fromWaitEnsure");
        // Two categories are requested back to back, so category 1's answer can arrive after the
        // screen has switched to category 2.
        a.showGoodsList("1", 0);
        a.showGoodsList("2", 1);
        waitFor(() -> a.goodsAdapter.getCount() > 0);
        // settle lets any late answer land; the list must still hold only category 2's single
        // goods item.
        TestUtil.settle();
        assertEquals(1, a.goodsAdapter.getCount());
        assertEquals("曼牌机油滤清器", a.goodsAdapter.getGoods(0).getName());
    }

    /** Receives what the map screen posts on confirm. */
    public static class Picked {
        /**
         * Stays null until the map posts a ChooseLocationEvent, which EventBus delivers to onEvent
         * by its parameter type.
         */
        ChooseLocationEvent event;

        public void onEvent(ChooseLocationEvent e) {
            event = e;
        }
    }

    @Test
    public void mapSendsTheTappedPointThoughAFixLandsDuringTheLookup() throws Exception {
        LocationManagerProxy.setTestLocation(29.5575, 106.5775, "重庆", "023", "重庆市渝中区解放碑步行街");
        GDMapActivity m = start(GDMapActivity.class, intent(GDMapActivity.class));
        // Idling the main looper first lets the initial location fix reach the map before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 60 px right of and 40 px below the map centre form a tap that moves the
        // marker there.
        m.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, m.mapView.getWidth() / 2f + 60, m.mapView.getHeight() / 2f + 40, 0));
        m.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, m.mapView.getWidth() / 2f + 60, m.mapView.getHeight() / 2f + 40, 0));
        final Picked picked = new Picked();
        // Registered only after the tap so that just the confirm's event is seen; the finally
        // block keeps this receiver from reaching later tests.
        EventBus.getDefault().register(picked);
        try {
            LocationManagerProxy.setTestLocation(29.5750, 106.5310, "重庆", "023", "重庆市江北区观音桥");  // the device moves
            right(m);
            waitFor(() -> picked.event != null);
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        // The event carries the marker's coordinates as strings, not the device's new fix.
        assertEquals(m.marker.getPosition().latitude + "", picked.event.getLa());
        assertEquals(m.marker.getPosition().longitude + "", picked.event.getLon());
    }
}
