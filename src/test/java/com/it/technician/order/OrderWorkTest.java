/*
 * Covers the work on a taken order: the pick-up form with photos, voice and plate, the VIN
 * scanner, start of work, progress notes, completion and advice, the timeline, rating replies,
 * levels, history, the order tabs and the old detail screen. Photos reach a screen through
 * answerCamera, which taps a slot and then feeds the path through Constants.imageFilePath into
 * onActivityResult. takePhoto waits until the slot holds the image, and pickUp stops the pick-up
 * screen's endless pulse so the looper can idle.
 */
package com.it.technician.order;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import antistatic.spinnerwheel.AbstractWheel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.order.fragment.PayListFragment;
import com.it.technician.utils.WebUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowChoreographer;

/** The work on an order after it was taken, and the screens around it. */
public class OrderWorkTest extends OrderTestBase {

    static String photo() throws Exception {
        // Writes a real 64×48 PNG to disk, so the screens can decode it as they would a camera
        // picture.
        File f = File.createTempFile("car", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    /** Taps an empty photo slot and answers the camera the way it returns: the path is in Constants.imageFilePath. */
    static void answerCamera(Activity a, View slot, String path) throws Exception {
        // The slot is tapped before the result arrives, and the path is set before
        // onActivityResult because the result Intent is null.
        click(slot);
        Constants.imageFilePath = path;
        // Only PickUpCarActivity and SubmitProgressActivity are handled; any other screen fails
        // the cast.
        if (a instanceof PickUpCarActivity) ((PickUpCarActivity) a).onActivityResult(Constants.firstRequestCode, Activity.RESULT_OK, null);
        else ((SubmitProgressActivity) a).onActivityResult(Constants.firstRequestCode, Activity.RESULT_OK, null);
    }

    static void takePhoto(Activity a, final View slot) throws Exception {
        answerCamera(a, slot, photo());
        // A slot's tag is set once its picture is in place, which can happen after the call
        // returns.
        waitFor(() -> slot.getTag() != null);
    }

    /** The pick-up screen's record icon pulses for ever: it is stopped before frames run again. */
    PickUpCarActivity pickUp(Intent i) {
        // Pausing the choreographer keeps the pulse from drawing frames while the screen starts.
        ShadowChoreographer.setPaused(true);
        PickUpCarActivity a = start(PickUpCarActivity.class, i);
        View pulse = a.findViewById(R.id.animRecordIV);
        // The listener is dropped before clearing, so nothing it does when the animation ends will
        // run.
        pulse.getAnimation().setAnimationListener(null);
        pulse.clearAnimation();
        ShadowChoreographer.setPaused(false);
        // 50 ms of idle lets the work posted during start run now that frames are free again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return a;
    }

    /** Holds a finger on the view for the given time. */
    static void hold(View v, long millis) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events carry the same timestamp, so the press length comes from the real sleep in
        // between: 300 ms is refused as too short, while 1300 ms is kept.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(millis);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void pickUpRefusesMissingPhotosThenSendsPlatePhotosAndVin() throws Exception {
        final PickUpCarActivity a = pickUp(intent(PickUpCarActivity.class, "orderId", "5006",
                "carName", "大众", "carThirdName", "朗逸", "km", "45000", "plate", "", "vin", ""));
        click(a, R.id.sendBtn);
        // Photos are checked in order: with none, the front photo is reported missing; with the
        // first three filled, slot 3 is the missing back photo.
        assertEquals("请添加车辆正面照片", toast());
        android.widget.LinearLayout slots = (android.widget.LinearLayout) a.findViewById(R.id.imagesLayout);
        for (int i = 0; i < 3; i++) takePhoto(a, slots.getChildAt(i));
        click(a, R.id.sendBtn);
        assertEquals("请添加车辆背面照片", toast());
        takePhoto(a, slots.getChildAt(3));

        click(a, R.id.animRecordLayout);
        View mic = a.findViewById(R.id.startRecordIV);
        hold(mic, 300);
        assertEquals(str(R.string.recordTimeTooShort), toast());
        hold(mic, 1300);
        String clip = a.mInputVoiceLayout.getVoicePathList().get(0);
        java.nio.file.Files.write(new File(clip).toPath(), new byte[] {'#', '!', 'A', 'M', 'R'});  // what the microphone wrote

        click(a, R.id.keyBoardLayout);
        android.widget.GridView cities = (android.widget.GridView) a.findViewById(R.id.carGridView);
        click(cities.getAdapter().getView(0, null, cities));  // 京
        click(a, R.id.carNumberSlectCompleteBtn);
        // The first grid cell puts its province character into cityTV once the selection is
        // completed.
        assertEquals("京", text(a, R.id.cityTV));
        type(a, R.id.carNumberET, "A12345");
        type(a, R.id.frameNumberET, "LSVNV2182E2123456");
        click(a, R.id.sendBtn);
        waitFor(() -> a.isFinishing());
        assertEquals(str(R.string.sendSuccess), toast());
        EditOrderItemBean o = ApiClient.getInstance().getOrderDetail("5006");
        // Sending moves the order to state 2 and joins province and number into the plate: 京 +
        // A12345.
        assertEquals("2", o.getState());
        assertEquals("京A12345", o.getPlate());
        assertEquals("LSVNV2182E2123456", o.getVIN());
        assertTrue(new File(clip).exists());  // the upload leaves the recording
        java.util.Map<String, String> trace = new java.util.HashMap<>();
        trace.put("orderId", "5006");
        // The trace stores the voice as a path ending in .amr followed by #1. and one digit, for
        // example x.amr#1.3.
        assertTrue(WebUtils.httpPost(Constants.getOrderTraceUrl, null, trace).matches("(?s).*\"voice\":\"[^\"]+\\.amr#1\\.\\d\".*"));
    }

    @Test
    public void scannedCodeFillsTheVin() throws Exception {
        PickUpCarActivity a = pickUp(intent(PickUpCarActivity.class, "orderId", "5006"));
        click(a, R.id.barCodeIV);
        Intent scan = started(a, BarCodeActivity.class);
        // Only create is run on the scanner, which is enough for handleResult; the code then
        // finishes the scanner and lands in the pick-up screen's VIN field.
        BarCodeActivity s = Robolectric.buildActivity(BarCodeActivity.class, scan).create().get();
        s.handleResult(new Result("LSVNV2182E2654321", null, null, BarcodeFormat.CODE_128));
        assertTrue(s.isFinishing());
        assertEquals("LSVNV2182E2654321", text(a, R.id.frameNumberET));
    }

    @Test
    public void startWorkRefusesNoDurationAndSendsTheMinutes() throws Exception {
        final StartWorkActivity a = start(StartWorkActivity.class, intent(StartWorkActivity.class, "orderId", "5007"));
        click(a, R.id.ensureBtn);
        // Without a chosen duration, nothing is sent.
        assertEquals("请选择预估完成时间", toast());
        click(a, R.id.layout1);
        ((AbstractWheel) a.findViewById(R.id.customAdvance_hourWheel)).setCurrentItem(2);
        click(a, R.id.ensureBtn);
        waitFor(() -> a.isFinishing());
        assertEquals(str(R.string.submitSuccess), toast());
        // The start of work becomes the order's second trace, with traceType 1.
        assertEquals("1", ApiClient.getInstance().getProgress("5007").getTraceList().get(1).getTraceType());
    }

    @Test
    public void progressNoteNeedsTextAndIsSent() throws Exception {
        final SubmitProgressActivity a = start(SubmitProgressActivity.class, intent(SubmitProgressActivity.class, "orderId", "5007"));
        click(a, R.id.sendBtn);
        assertEquals(str(R.string.pleaseInputProgress), toast());
        type(a, R.id.textET, "已更换刹车片");
        click(a, R.id.sendBtn);
        waitFor(() -> a.isFinishing());
        assertEquals(str(R.string.submitSuccess), toast());
        // The note becomes the second trace, after the one already there.
        assertEquals("已更换刹车片", ApiClient.getInstance().getProgress("5007").getTraceList().get(1).getContent());
    }

    @Test
    public void completionNeedsAPhotoAndEndsTheWork() throws Exception {
        Intent i = intent(SubmitProgressActivity.class, "orderId", "5007", "orderType", "1");
        i.putExtra("isComplete", true);
        final SubmitProgressActivity a = start(SubmitProgressActivity.class, i);
        // isComplete turns the screen into the completion form, which needs a report photo and
        // moves the order to state 3.
        assertEquals("维修完成", text(a, R.id.titleTV));
        click(a, R.id.sendBtn);
        assertEquals(str(R.string.pleaseAddReportPic), toast());
        takePhoto(a, ((android.widget.LinearLayout) a.findViewById(R.id.imagesLayout)).getChildAt(0));
        click(a, R.id.sendBtn);
        waitFor(() -> a.isFinishing());
        assertEquals("3", ApiClient.getInstance().getOrderDetail("5007").getState());
    }

    @Test
    public void adviceIsSentAsASuggestion() throws Exception {
        Intent i = intent(SubmitProgressActivity.class, "orderId", "5008");
        i.putExtra("isAdvice", true);
        final SubmitProgressActivity a = start(SubmitProgressActivity.class, i);
        assertEquals(str(R.string.submitAdvice), text(a, R.id.titleTV));
        type(a, R.id.textET, "注意定期检查胎压");
        click(a, R.id.sendBtn);
        waitFor(() -> a.isFinishing());
        // Order 5008 already has three traces, so the advice, traceType 6, is the fourth.
        assertEquals("6", ApiClient.getInstance().getProgress("5008").getTraceList().get(3).getTraceType());
    }

    @Test
    public void timelineListsTheTracesNewestFirstAndAddsAStep() throws Exception {
        // Submitting a duration first gives order 5007 a begin-fix trace.
        ApiClient.getInstance().submitWorkDuration("5007", "120");  // the work has started
        final ProgressActivity a = start(ProgressActivity.class, intent(ProgressActivity.class, "orderId", "5007",
                "userName", "车主", "earnest", "50", "assess", "300", "time", "2024-05-19 10:00:00"));
        waitFor(() -> a.adapter.getCount() == 2);
        // The timeline shows the newest trace first: the begin-fix trace tops the list, and its
        // car point stays hidden while the work is open.
        assertEquals(Constants.TraceType.BEGIN_FIX.toString(), ((ProgressItemBean) a.adapter.getItem(0)).getTraceType());
        assertFalse(visible(a.adapter.getView(0, null, a.mListView).findViewById(R.id.carPoint)));
        assertTrue(visible(a.progressLayout));
        // The earnest extra 50 shows as ￥50, without decimals.
        assertEquals("￥50", text(a, R.id.earnestTV));
        type(a, R.id.progressET, "检查刹车");
        click(a, R.id.addTV);
        waitFor(() -> a.adapter.getCount() == 3);
        // Typed text is sent with the isFixing prefix and becomes the newest row.
        assertEquals(str(R.string.isFixing) + "检查刹车", ((ProgressItemBean) a.adapter.getItem(0)).getContent());
        click(a.arrowImage);
        a.leftWheel.setCurrentItem(1);
        a.rightWheel.setCurrentItem(2);
        click(a.addText);
        waitFor(() -> a.adapter.getCount() == 4);
        // With the wheel open, left item 1 and right item 2 pick repairItemCategories[1][2];
        // sending closes the wheel.
        assertEquals(str(R.string.isFixing) + Constants.repairItemCategories[1][2], ((ProgressItemBean) a.adapter.getItem(0)).getContent());
        assertFalse(visible(a.wheelLayout));
    }

    @Test
    public void timelineCompletionWithTheWheelOpenSendsTheTotal() throws Exception {
        final ProgressActivity a = start(ProgressActivity.class, intent(ProgressActivity.class, "orderId", "5007"));
        waitFor(() -> a.adapter.getCount() == 1);
        click(a.addText);
        // With no text and the wheel closed, the add is refused.
        assertEquals("请输入或选择流程", toast());
        click(a.arrowImage);
        a.totalPriceEdit.setText("520");
        // A total typed in the open wheel turns the add into a completion, which asks for
        // confirmation first.
        click(a.addText);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> a.adapter.getCount() == 2);
        assertEquals("5", ((ProgressItemBean) a.adapter.getItem(0)).getTraceType());
        assertEquals("3", ApiClient.getInstance().getOrderDetail("5007").getState());
        // Completion posts trace type 5, sets state 3 and stores the total with two decimals: 520
        // becomes 520.00.
        assertEquals("520.00", ApiClient.getInstance().getOrderDetail("5007").getMyQuotInfo().getTotal());
        final ProgressActivity b = start(ProgressActivity.class, intent(ProgressActivity.class, "orderId", "5007"));
        waitFor(() -> b.adapter.getCount() == 2);
        // Reopened after completion, the screen hides the input panel and the newest row shows its
        // car point.
        assertFalse(visible(b.progressLayout));
        assertTrue(visible(b.adapter.getView(0, null, b.mListView).findViewById(R.id.carPoint)));
    }

    @Test
    public void replyToTheRatingRefusesEmptyTextAndIsSent() throws Exception {
        Intent i = intent(CommentDetailActivity.class, "orderId", "5010");
        i.putExtra("selectWhich", 1);
        final CommentDetailActivity a = start(CommentDetailActivity.class, i);
        // selectWhich 1 marks the good rating; an empty reply is refused, and a typed one is
        // stored as the rating's explainText.
        assertTrue(visible(a, R.id.goodSelectIV));
        click(a, R.id.sendCommentBtn);
        assertEquals(str(R.string.pleaseInputReplyContent), toast());
        type(a, R.id.textET, "感谢您的好评");
        click(a, R.id.sendCommentBtn);
        waitFor(() -> a.isFinishing());
        assertEquals("感谢您的好评", ApiClient.getInstance().getComment("5010").getInfo().getExplainText());
    }

    @Test
    public void levelRulesAreListedForTheGrade() throws Exception {
        Intent i = intent(LevelActivity.class);
        i.putExtra("grade", 3);
        LevelActivity a = start(LevelActivity.class, i);
        ListView lv = (ListView) a.findViewById(R.id.listView);
        // Grade 3 lists more than three rules.
        assertTrue(lv.getAdapter().getCount() > 3);
        assertEquals(str(R.string.levelDetail), text(a, R.id.titleTV));
    }

    @Test
    public void historyListsEndedOrdersAndARowOpensTheDetail() throws Exception {
        final HistoryOrderActivity a = start(HistoryOrderActivity.class, intent(HistoryOrderActivity.class));
        // Order 5010 is the one ended order, and its row opens the detail with that id.
        waitFor(() -> a.adapter.getCount() == 1);
        View row = a.adapter.getView(0, null, new ListView(a));
        click(row.findViewById(R.id.itemLayout));
        assertEquals("5010", started(a, OrderDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void orderTabsListOrdersByStateAndOpenTheTimeline() throws Exception {
        Intent i = intent(OrderMainActivity.class);
        i.putExtra("which", 2);
        // which 2 opens the pay tab; the fragment is then found by type among those the manager
        // holds.
        final OrderMainActivity a = start(OrderMainActivity.class, i);
        BaseOrderFragment found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayListFragment) found = (BaseOrderFragment) f;
        }
        final BaseOrderFragment pay = found;
        // The adapter is null until the list loads, so the wait checks for it before counting
        // three orders.
        waitFor(() -> pay.adapter != null && pay.adapter.getCount() == 3);
        View row = pay.adapter.getView(0, null, new ListView(a));
        click(row.findViewById(R.id.writeProgressBtn));
        assertEquals(ProgressActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerDetailOpensTheOldDetailWhichQuotesANewDemand() throws Exception {
        OrderItemBean order = null;
        // Order 5001 is taken from the first page of ten; if it is absent, order stays null.
        for (OrderItemBean o : ApiClient.getInstance().getOrderList(1, 10).getList()) {
            if ("5001".equals(o.getOrderId())) order = o;
        }
        Intent i = intent(UserDetailActivity.class);
        i.putExtra("OrderBean", order);
        UserDetailActivity u = start(UserDetailActivity.class, i);
        ListView lv = (ListView) u.findViewById(R.id.pListView);
        click(lv.getAdapter().getView(1, null, lv).findViewById(R.id.itemLayout));
        // The Intent the customer screen started is reused to start the old detail.
        final OrderDetailActivityOld a = start(OrderDetailActivityOld.class, started(u, OrderDetailActivityOld.class));
        waitFor(() -> visible(a, R.id.layout));
        assertEquals("常规保养，换机油机滤", text(a, R.id.contentTV));
        type(a, R.id.frontPriceET, "50");
        type(a, R.id.allPriceET, "300");
        click(a, R.id.submitNewPriceBtn);
        waitFor(() -> str(R.string.robSuccess).equals(toast()));
        // For a new demand, the old detail's submit robs the order: robSuccess is shown and the
        // all-price becomes the quotation's assess, 300.
        assertEquals("300", ApiClient.getInstance().getOrderDetail("5001").getMyQuotInfo().getAssess());
    }

    @Test
    public void oldDetailWithAQuotationSubmitsTheNewPrice() throws Exception {
        String quotId = ApiClient.getInstance().getOrderDetail("5003").getMyQuotInfo().getQuotId();
        Intent i = intent(OrderDetailActivityOld.class, "orderId", "5003", "quotationId", quotId);
        // With a quotation id, the same submit edits that quotation instead, shown by
        // editQuotationSuccess and an assess of 180.
        i.putExtra("position", 0);
        final OrderDetailActivityOld a = start(OrderDetailActivityOld.class, i);
        waitFor(() -> visible(a, R.id.layout));
        type(a, R.id.frontPriceET, "30");
        type(a, R.id.allPriceET, "180");
        click(a, R.id.submitNewPriceBtn);
        waitFor(() -> str(R.string.editQuotationSuccess).equals(toast()));
        assertEquals("180", ApiClient.getInstance().getOrderDetail("5003").getMyQuotInfo().getAssess());
    }

    @Test
    public void anOrderWithMorePhotosThanSlotsFillsEverySlot() throws Exception {
        final ProgressActivity a = start(ProgressActivity.class, intent(ProgressActivity.class, "orderId", "5011"));
        // Order 5011 has more photos than slots, and on both screens slot 3 must end up holding a
        // picture.
        waitFor(() -> a.imagesLayout.getChildAt(3).getTag() != null);
        final OrderDetailActivityOld b = start(OrderDetailActivityOld.class, intent(OrderDetailActivityOld.class, "orderId", "5011"));
        waitFor(() -> visible(b, R.id.layout));
        assertTrue(((android.widget.LinearLayout) b.findViewById(R.id.imagesLayout)).getChildAt(3).getTag() != null);
    }

    @Test
    public void photoSlotsStayUsableAfterACameraFileThatIsNoPicture() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: such data decodes to nothing
        File notAPicture = File.createTempFile("car", ".jpg");
        java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes("UTF-8"));
        Intent i = intent(SubmitProgressActivity.class, "orderId", "5007", "orderType", "1");
        i.putExtra("isComplete", true);
        Activity[] screens = {start(SubmitProgressActivity.class, i), pickUp(intent(PickUpCarActivity.class, "orderId", "5006",
                "carName", "大众", "carThirdName", "朗逸", "km", "45000", "plate", "", "vin", ""))};
        for (Activity a : screens) {
            final android.widget.LinearLayout slots = (android.widget.LinearLayout) a.findViewById(R.id.imagesLayout);
            answerCamera(a, slots.getChildAt(0), notAPicture.getPath());
            // After a file that decodes to nothing, the slots become clickable again and slot 0
            // stays without a picture.
            waitFor(() -> slots.getChildAt(0).isClickable() && slots.getChildAt(1).isClickable());
            assertEquals(null, slots.getChildAt(0).getTag());
        }
    }
}
