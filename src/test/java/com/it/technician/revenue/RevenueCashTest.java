/*
 * Covers withdrawing from the balance and from the subsidy. The form screens reject bad amounts
 * and cards themselves, send valid requests to the test API, then open the shared details screen
 * and close. Each test builds the launch intent with form and types an amount before pressing
 * submit. The seeded balance is 1280.50 and the subsidy is 200.00, so the limits below follow
 * those figures. The API's balance info is read back afterwards to show which of the two dropped.
 */
package com.it.technician.revenue;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.it.technician.R;
import com.it.technician.api.ApiClient;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;

public class RevenueCashTest extends RevenueTestBase {

    /** As RevenueMainActivity builds it for the balance ("revenueMoney") or the subsidy ("subisdyMoney"). */
    static Intent form(Class<?> type, String moneyKey, String money, String cardId) {
        // The card extras carry a number ending in 1234 for the tail text. cardId is passed as
        // given: null leaves the form without a card, and an id unknown to the server is refused
        // by it.
        Intent i = intent(type);
        i.putExtra(moneyKey, money);
        i.putExtra("defaultBankName", "中国工商银行");
        i.putExtra("defaultBankNo", "6222020000000001234");
        i.putExtra("defaultBankId", cardId);
        return i;
    }

    /**
     * Replaces any typed amount, then presses submit. Callers read the resulting toast or wait for
     * the next screen.
     */
    static void submit(Activity a, String amount) throws InterruptedException {
        ((EditText) a.findViewById(R.id.inputCashMessage)).setText(amount);
        click(a, R.id.cashSecondsIntoBtn);
    }

    @Test
    public void withdrawBalanceLowersItAndConfirms() throws Exception {
        // Card id 1 is the seeded approved card.
        final RevenueCashActivity a = start(RevenueCashActivity.class, form(RevenueCashActivity.class, "revenueMoney", "1280.50", "1"));
        assertEquals("¥1280.50", text(a, R.id.revenueCashTV));
        assertEquals("尾号1234", text(a, R.id.rvenueAmountBankMessage));
        // The arrival line is the format string filled with getArrivalDate, so the check follows
        // that method and not a fixed date.
        assertEquals(String.format(str(R.string.getRevenueArrivalTime), RevenueCashActivity.getArrivalDate()), text(a, R.id.revenueArrivalTime));
        // 100 taken from 1280.50 is accepted and leaves 1180.50 on the server.
        submit(a, "100");
        // peek leaves the launch in place, so next can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        RevenueCashDetailsActivity d = next(a, RevenueCashDetailsActivity.class);
        assertEquals(str(R.string.cashDetails), text(d, R.id.titleTV));
        assertEquals(str(R.string.cashHasBeenSubmitted), text(d, R.id.hasBeenSubmittedTypeTV));
        assertEquals("尾号1234", text(d, R.id.rvenueAmountBankNumberTV));
        assertEquals("100", text(d, R.id.revenueAmountTV));
        // The form closes itself once the details screen is open.
        assertTrue(a.isFinishing()); // CloseRevenueCashEvent
        assertEquals("1180.50", ApiClient.getInstance().getBalance().getInfo().getBalance());
        click(d, R.id.completeIntoBtn);
        assertTrue(d.isFinishing());
    }

    @Test
    public void withdrawBalanceChecksAmountCardAndServer() throws Exception {
        RevenueCashActivity a = start(RevenueCashActivity.class, form(RevenueCashActivity.class, "revenueMoney", "1280.50", "1"));
        // An empty amount gives the blank message.
        click(a, R.id.cashSecondsIntoBtn);
        assertEquals(str(R.string.revenueMoneyBlank), toast());
        // 1280.51 is one cent above the balance and is refused. "." on its own counts as blank,
        // not as a wrong amount.
        submit(a, "1280.51");
        assertEquals(str(R.string.pleaseInputTrueMoney), toast());
        submit(a, ".");
        assertEquals(str(R.string.revenueMoneyBlank), toast());
        // A fresh form with a null card id refuses the amount and asks for a card.
        submit(start(RevenueCashActivity.class, form(RevenueCashActivity.class, "revenueMoney", "1280.50", null)), "100");
        assertEquals(str(R.string.pleaseChooseYourBankCard), toast());

        // Id 999 passes the form's own checks, so the refusal comes back from the server and no
        // screen is launched.
        RevenueCashActivity unknownCard = start(RevenueCashActivity.class, form(RevenueCashActivity.class, "revenueMoney", "1280.50", "999"));
        submit(unknownCard, "100");
        waitFor(() -> "请选择已审核通过的银行卡".equals(toast()));
        assertNull(shadowOf(unknownCard).getNextStartedActivity());
    }

    @Test
    public void withdrawSubsidyIsTypeOne() throws Exception {
        // The subsidy form uses its own extra key and blank message, but the same limit check
        // against the amount passed in.
        final RevenueSubisdyActivity a = start(RevenueSubisdyActivity.class, form(RevenueSubisdyActivity.class, "subisdyMoney", "200.00", "1"));
        click(a, R.id.cashSecondsIntoBtn);
        assertEquals(str(R.string.revenueSubisdyBlank), toast());
        submit(a, "200.01");
        assertEquals(str(R.string.pleaseInputTrueMoney), toast());
        submit(a, ".");
        assertEquals(str(R.string.revenueSubisdyBlank), toast());
        // 50 taken from 200.00 leaves a subsidy of 150.00 while the balance stays at 1280.50,
        // which shows the request went to the subsidy.
        submit(a, "50");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        RevenueCashDetailsActivity d = next(a, RevenueCashDetailsActivity.class);
        assertEquals(str(R.string.SubsidyDetails), text(d, R.id.titleTV));
        assertEquals(str(R.string.subisdyHasBeenSubmitted), text(d, R.id.hasBeenSubmittedTypeTV));
        assertEquals("150.00", ApiClient.getInstance().getBalance().getInfo().getSubsidy());
        assertEquals("1280.50", ApiClient.getInstance().getBalance().getInfo().getBalance());
    }

    @Test
    public void arrivalIsTheNextDayOrTuesdayAfterAFriday() {
        // A Friday plus 4 days is a Tuesday; any other day gives the next day, for example
        // Wednesday gives Thursday. LocalDate.toString is yyyy-MM-dd, so both screens must return
        // that exact form.
        LocalDate today = LocalDate.now();
        String expected = today.plusDays(today.getDayOfWeek() == DayOfWeek.FRIDAY ? 4 : 1).toString();
        assertEquals(expected, RevenueCashActivity.getArrivalDate());
        assertEquals(expected, RevenueSubisdyActivity.getCashDate());
    }
}
