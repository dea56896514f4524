/*
 * Collects a cash-out amount and a card, validates them, submits the apply off the main thread
 * and, on success, opens RevenueCashDetailsActivity. setupViews reads the balance and the default
 * card from the launching intent and computes the arrival date. The text watcher keeps cashMoney
 * in step with the field, and ChooseRvenueBankEvent replaces the card fields. The details screen
 * posts CloseRevenueCashEvent, which finishes this one.
 */
package com.it.technician.revenue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.widgets.date.JCalendar;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.RevenueApplyCashBean;
import com.it.technician.event.ChooseRvenueBankEvent;
import com.it.technician.event.CloseRevenueCashEvent;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.walnutlabs.android.ProgressWait;

import java.util.Calendar;

/**
 * Cash-out form. The amount must be a number, a card must be chosen, and the amount must not
 * exceed revenueMoney. Then the request is sent and the details screen opens.
 */
public class RevenueCashActivity extends BaseTitleActivity{

    @InjectView(R.id.inputCashMessage)
    EditText mInputET;

    @InjectView(R.id.deleteIV)
    View mDeleteIV;

    @InjectView(R.id.cashSecondsIntoBtn)
    TextView mCashSecondsIntoBtn;

    @InjectView(R.id.revenueCashTV)
    TextView mRevenueCashTV;

    @InjectView(R.id.revenueArrivalTime)
    TextView mRevenueArrivalTime;

    @InjectView(R.id.revenueBankNameTV)
    TextView mRevenueBankNameTV;

    @InjectView(R.id.rvenueAmountBankMessage)
    TextView mRvenueAmountBankMessage;

    /**
     * Computed once in setupViews; it is both shown here and passed on to the details screen.
     */
    private String arrivalDate;//到账时间
    /**
     * Balance as a decimal string from the intent extra revenueMoney, parsed as a double for the
     * limit check.
     */
    private String revenueMoney;//收益
    /**
     * These start as the default card from the intent and are replaced by ChooseRvenueBankEvent.
     * After refreshBankInfo, bankCardNumber holds the display text, not the full number.
     */
    private String bankCardName,bankCardNumber,bankCardId;
    /**
     * Null until the field is first edited, then the field's current text. It is read by the
     * checks, the apply call and showCashDetails.
     */
    String cashMoney;//提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_cash);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.revenueCash));
        setupViews();
    }

    private void setupViews(){
        Intent intent = getIntent();

        arrivalDate = getArrivalDate();//获得到账时间
        mRevenueArrivalTime.setText(String.format(getResources().getString(R.string.getRevenueArrivalTime), arrivalDate));

        revenueMoney = intent.getStringExtra("revenueMoney");
        bankCardName = intent.getStringExtra("defaultBankName");
        bankCardNumber = intent.getStringExtra("defaultBankNo");
        bankCardId = intent.getStringExtra("defaultBankId");


        // The balance label gets a yuan sign before the grouped amount. The hint falls back to
        // 0.00 if the formatted balance is blank.
        mRevenueCashTV.setText("\u00a5" + formatMoney(revenueMoney));
        mInputET.setHint(String.format(getResources().getString(R.string.currentCanRevenueCashMoney), StringUtils.isBlank(formatMoney(revenueMoney)) ? "0.00" : formatMoney(revenueMoney)));

        addInputWatcher();
        refreshBankInfo();
    }

    private void refreshBankInfo(){
        mRevenueBankNameTV.setText(StringUtils.isBlank(bankCardName) ? "" :bankCardName);
        // Keeps a prefix plus the last four characters, so a number ending in 1234 shows as that
        // prefix and 1234. A blank number gives an empty label.
        bankCardNumber = StringUtils.isBlank(bankCardNumber) ? "" : "尾号" + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length());
        mRvenueAmountBankMessage.setText(bankCardNumber);
    }

    /**
     * Calendar.DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so this gives Sunday 0 through
     * Saturday 6, with Friday as 5.
     */
    public static final int getDayOfWeekIndex() {
        return Calendar.getInstance().get(
                Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The arrival date is tomorrow, except on Friday (index 5), when three more days are added:
     * Friday plus one gives Saturday, and plus three more gives Monday.
     */
    public static String getArrivalDate() {
        String arrivalDate; //到账时间
        JCalendar jCalendar = JCalendar.getInstance();
        jCalendar.addDays(1);
        arrivalDate = jCalendar.format("yyy-MM-dd");
        if (getDayOfWeekIndex() == 5){
            jCalendar.addDays(3);
            arrivalDate = jCalendar.format("yyy-MM-dd");
        }
        return arrivalDate;
    }

    /**
     * 整数部分不少于5位时，每4位加一个逗号（小数部分舍去），否则原样返回
     */
    public String formatMoney(String daoZhangMoney){
        // Only the part before the first dot is grouped. Amounts with fewer than five integer
        // digits come back unchanged, decimals and all.
        String integerPart = daoZhangMoney.split("[.]")[0];
        if (integerPart.length() >= 5) {
            // Grouping runs on the reversed digits so that the four-digit groups count from the
            // right: 123456.78 reverses to 654321, becomes 6543,21, and reverses back to 12,3456.
            StringBuilder sb = new StringBuilder(integerPart).reverse();
            String str = sb.toString();
            String str2 = "";
            for (int i = 0; i < str.length(); i++) {
                if (i * 4 + 4 > str.length()) {
                    str2 += str.substring(i * 4, str.length());
                    break;
                }
                str2 += str.substring(i * 4, i * 4 + 4) + ",";
            }
            // An integer part whose length is a multiple of four ends the loop on a full group
            // with a trailing comma: 12345678 gives 8765,4321, before this trim and 1234,5678
            // after it.
            if (str2.endsWith(",")) {
                str2 = str2.substring(0, str2.length() - 1);
            }
            return new StringBuilder(str2).reverse().toString();
        }
        return daoZhangMoney;
    }

    /**
     * Whether the text reads as a number. "" does not, nor does a lone ".", which the decimal
     * field lets through.
     */
    static boolean isAmount(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @OnClick(R.id.selectBankCardTV)
    public void selectBankCard(){
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(this, RevenueBankActivity.class);
            intent.putExtra("runHereWithCash", "cashActivityRunHere");
            startActivity(intent);
        }
    }

    private void addInputWatcher(){
        mInputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every change, including the clear done by delete, which leaves an
                // empty string that isAmount rejects.
                cashMoney = mInputET.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field shows the clear icon and the red button background. An empty
                // one hides the icon and uses the pink background. The button stays clickable
                // either way.
                if (s.length() > 0){
                    mDeleteIV.setVisibility(View.VISIBLE);
                    mCashSecondsIntoBtn.setBackgroundResource(R.drawable.red_btn_bg);
                }else {
                    mDeleteIV.setVisibility(View.GONE);
                    mCashSecondsIntoBtn.setBackgroundResource(R.drawable.pink_btn_bg);
                }

            }
        });
    }

    @OnClick(R.id.cashSecondsIntoBtn)
    public void CashSecondsInToBtn(){
        if (Utils.isClickAllowed()) {
            // The checks run in this order, so an empty amount, or one that is no number, is
            // reported before a missing card, and a missing card before an amount that is too large.
            if (cashMoney == null || !isAmount(cashMoney)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.revenueMoneyBlank));
            } else if (StringUtils.isBlank(bankCardId)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseChooseYourBankCard));
            } else if (Double.parseDouble(revenueMoney) < Double.parseDouble(cashMoney)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputTrueMoney));
            } else {
                // The details screen opens once the server accepts the apply. A failed apply only
                // shows a toast.
                submitApply(bankCardId);
            }
        }
    }

    void showCashDetails() {
        Intent intent = new Intent(this, RevenueCashDetailsActivity.class);
        // Type 0 makes the details screen show the cash-out title and message instead of the
        // subsidy ones.
        intent.putExtra("type", "0");
        intent.putExtra("getCashTime", arrivalDate);
        intent.putExtra("bankCardName", bankCardName);
        // Already the display form built by refreshBankInfo, not the full card number.
        intent.putExtra("bankCardNumber", bankCardNumber);
        intent.putExtra("getCashMoney", cashMoney);
        startActivity(intent);
    }

    @OnClick(R.id.deleteIV)
    public void delete(){
        mInputET.setText("");
    }

    private void submitApply(final String cardId){
        final ProgressWait wait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread so the network call does not block the screen. cashMoney
                // is read at this moment.
                final RevenueApplyCashBean applyResult = ApiClient.getInstance().applyCash(cardId, cashMoney, "0");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile (left, or recreated on rotation) took the
                        // dialog's window with it.
                        if (getSupportFragmentManager().isDestroyed()) return;
                        wait.dismiss();
                        // Status "1" counts as success. Any other non-null result shows the server
                        // message, and a null result (no connection) the generic failure.
                        if (applyResult != null && applyResult.getStatus().equals("1")) {
                            applyResult.getInfo();
                            showCashDetails();
                        }else if (applyResult != null) {
                            ToastMaster.showShortToast(RevenueCashActivity.this, applyResult.getMesage());
                        } else {
                            ToastMaster.showShortToast(RevenueCashActivity.this, getResources().getString(R.string.submitFailed));
                        }
                    }
                });
            }
        }).start();

    }

    public void onEventMainThread(ChooseRvenueBankEvent event){
        // The chosen card replaces the default, and refreshBankInfo then shortens the new number
        // for display.
        bankCardId= event.get_bankCardId();
        bankCardName = event.get_bankCardName();
        bankCardNumber = event.get_bankCardNumber();
        refreshBankInfo();
    }

    /**
     * RevenueCashDetailsActivity posts this when it opens and when its button is tapped, so this
     * form closes behind the details.
     */
    public void onEventMainThread(CloseRevenueCashEvent event){
        finish();
    }

}
