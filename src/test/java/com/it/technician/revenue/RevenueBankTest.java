/*
 * Drives the bank-card screens end to end against the test API. The flows covered are picking a
 * card for a withdrawal, adding a card through its field checks and photo step, and setting a
 * default card from a card's details. Each test starts an activity with the base helpers and
 * follows each launched screen with next. It then checks toasts, view text and finally the API's
 * own data. Two approved cards are seeded, and addUnapprovedCard puts a third at the end of the
 * list, so where it is called the unapproved card sits at position 2.
 */
package com.it.technician.revenue;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.bean.RevenueBankItemListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class RevenueBankTest extends RevenueTestBase {

    /**
     * Registers a third card that stays unapproved, so the pick path and the default path both
     * have a card to refuse. The API answering "1" is taken as success.
     */
    static void addUnapprovedCard() {
        assertEquals("1", ApiClient.getInstance().addBankCard("6222000011112222", "中国银行", "重庆", "观音桥支行", "张三", ""));
    }

    /**
     * Blocks in waitFor until the adapter holds exactly count rows, because the list fills only
     * after the API answers, then returns the list.
     */
    static ListView cards(final Activity a, final int count) throws Exception {
        final ListView lv = a.findViewById(R.id.bankListView);
        waitFor(() -> lv.getAdapter().getCount() == count);
        return lv;
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view, so the row's click handling
     * can be fired directly.
     */
    static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    @Test
    public void pickModeChoosesAnApprovedCardOnly() throws Exception {
        addUnapprovedCard();
        // Opened from the cash screen, the list is in pick mode. An accepted tap finishes the list
        // and writes the bank name and tail digits back into the cash screen.
        RevenueCashActivity cash = start(RevenueCashActivity.class, intent(RevenueCashActivity.class).putExtra("revenueMoney", "1280.50"));
        click(cash, R.id.selectBankCardTV);
        RevenueBankActivity b = next(cash, RevenueBankActivity.class);
        ListView lv = cards(b, 3);
        // Row 2 is the unapproved card added above, so the tap is refused and the list stays open.
        click(row(lv, 2));
        assertEquals("该银行卡未审核通过，请重新选择", toast());
        assertFalse(b.isFinishing());
        // Row 0 is a seeded approved card whose number ends in 1234, which comes back as the tail
        // text.
        click(row(lv, 0));
        assertTrue(b.isFinishing());
        assertEquals("中国工商银行", text(cash, R.id.revenueBankNameTV));
        assertEquals("尾号1234", text(cash, R.id.rvenueAmountBankMessage));
    }

    @Test
    public void addCardRefusesMissingFieldsThenSavesWithAPhoto() throws Exception {
        // With this extra, tapping a row opens the card's details, as the last test shows, instead
        // of returning the card.
        RevenueBankActivity list = start(RevenueBankActivity.class, intent(RevenueBankActivity.class).putExtra("runHereWithCash", "mainActivityRunHere"));
        cards(list, 2);
        click(list, R.id.addBankBtn);
        final RevenueAddBankActivity a = next(list, RevenueAddBankActivity.class);
        assertEquals(str(R.string.addBank), text(a, R.id.titleTV));
        // Each save fills in one more field. The toasts show the checks run in a fixed order:
        // holder name, bank, area, branch, then number.
        click(a, R.id.saveAccountBtn);
        assertEquals(str(R.string.pleaseInputBankAccountName), toast());
        edit(a, R.id.BankAccountNameTV, "张师傅"); // the holder of the two seeded cards
        click(a, R.id.saveAccountBtn);
        assertEquals(str(R.string.pleaseChooseYourBankName), toast());

        click(a, R.id.bankNameTV);
        Revenue_BankChooseActivity choose = next(a, Revenue_BankChooseActivity.class);
        // Confirming the bank chooser with nothing selected is refused. Choosing row 2 and
        // confirming returns that bank's name to the add screen.
        right(choose);
        assertEquals(str(R.string.pleaseChooseYourBankName), toast());
        ListView banks = choose.findViewById(R.id.listView);
        click(banks.getAdapter().getView(2, null, banks).findViewById(R.id.bankNameLayout));
        right(choose);
        assertEquals("中国银行", text(a, R.id.bankShowNameTV));

        click(a, R.id.saveAccountBtn);
        assertEquals(str(R.string.pleaseInputBankAreaName), toast());
        edit(a, R.id.bankPlaceTV, "重庆");
        click(a, R.id.saveAccountBtn);
        assertEquals(str(R.string.pleaseInputBankBranchName), toast());
        edit(a, R.id.bankBranchNameTV, "观音桥支行");
        click(a, R.id.saveAccountBtn);
        assertEquals(str(R.string.pleaseInputBankNumber), toast());
        edit(a, R.id.bankNumberTV, "6222020000000001234");

        // The first image slot opens the photo dialog, and its first option starts an activity for
        // result.
        click(((ViewGroup) a.findViewById(R.id.imagesLayout)).getChildAt(0));
        Dialog photo = ShadowDialog.getLatestDialog();
        click(photo.findViewById(R.id.layout1));
        // A one-element array lets the lambda below keep the launch it finds.
        final ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        // Polls the for-result launches until one has request code 273, skipping any others, and
        // keeps it so a result can be delivered to it.
        waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            if (r != null && r.requestCode == 273) camera[0] = r;
            return camera[0] != null;
        });
        // The result carries no data, so the screen has to read the picture from
        // Constants.imageFilePath. A small JPEG is written there first, with its folder created in
        // case it does not exist yet.
        File shot = new File(Constants.imageFilePath);
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(a).receiveResult(camera[0].intent, Activity.RESULT_OK, null);
        // The delete icon of slot 1 appearing shows that the photo was accepted.
        waitFor(() -> visible(a.findViewById(R.id.delete1)));

        // Saving with a seeded card's number is refused as a duplicate. Changing only the number
        // then lets the same form save.
        click(a, R.id.saveAccountBtn);
        waitFor(() -> "该银行卡已添加".equals(toast())); // a seeded card's number
        edit(a, R.id.bankNumberTV, "6222000011113333");
        click(a, R.id.saveAccountBtn);
        waitFor(a::isFinishing);
        assertEquals(str(R.string.submitSuccess), toast());
        // The open list grows to three without being restarted.
        cards(list, 3); // RevenueAddBankEvent reloads the list
        // The new card is third in the API's list. Its holder, its number and a non-empty image
        // list prove that both the form and the photo reached the server.
        RevenueBankItemListBean added = ApiClient.getInstance().getBankList().getList().get(2);
        assertEquals("张师傅", added.getBankAccount());
        assertEquals("6222000011113333", added.getCardNo());
        assertFalse(added.getPapersImgs().isEmpty());
    }

    @Test
    public void cardDetailsSetOnlyAnApprovedCardAsDefault() throws Exception {
        addUnapprovedCard();
        RevenueBankActivity list = start(RevenueBankActivity.class, intent(RevenueBankActivity.class).putExtra("runHereWithCash", "mainActivityRunHere"));
        ListView lv = cards(list, 3);
        // Row 2, the unapproved card, opens a read-only details screen: the title switches, the
        // bank is shown and the save button is hidden.
        click(row(lv, 2));
        RevenueAddBankActivity unapproved = next(list, RevenueAddBankActivity.class);
        assertEquals(str(R.string.bankDetails), text(unapproved, R.id.titleTV));
        assertEquals("中国银行", text(unapproved, R.id.bankShowNameTV));
        assertFalse(visible(unapproved.findViewById(R.id.saveAccountBtn)));
        // The right action here asks to make the card the default, and for an unapproved card it
        // is refused with a toast.
        right(unapproved);
        assertEquals("该银行卡未通过审核,暂时无法设置!", toast());

        // Row 1 is the second seeded card, which is approved. Setting it as default finishes the
        // screen, and the balance info then reports its number as the default card.
        click(row(lv, 1));
        final RevenueAddBankActivity approved = next(list, RevenueAddBankActivity.class);
        right(approved);
        waitFor(approved::isFinishing);
        assertEquals("设置默认银行卡成功", toast());
        assertEquals("6217000000000005678", ApiClient.getInstance().getBalance().getInfo().getDefaultBankCard().getCardNo());
    }
}
