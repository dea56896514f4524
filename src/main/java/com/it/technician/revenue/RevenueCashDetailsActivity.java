/*
 * Shows the summary of a submitted cash-out or subsidy from intent extras and tells the cash-out
 * form to close. onCreate binds the views, fills them from the intent in showDetails, then posts
 * CloseRevenueCashEvent. The finish button posts the event again and closes this screen.
 */
package com.it.technician.revenue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.event.CloseRevenueCashEvent;

import de.greenrobot.event.EventBus;

public class RevenueCashDetailsActivity extends BaseScanActivity {

    @InjectView(R.id.expectedDaozhangTime)
    TextView mExpectedDaozhangTime;

    @InjectView(R.id.rvenueAmountBankTV)
    TextView mRvenueAmountBankTV;

    @InjectView(R.id.rvenueAmountBankNumberTV)
    TextView mRvenueAmountBankNumberTV;

    @InjectView(R.id.revenueAmountTV)
    TextView mRevenueAmountTV;

    @InjectView(R.id.hasBeenSubmittedTypeTV)
    TextView mRasBeenSubmittedTypeTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_cash_details);
        ButterKnife.inject(this);
        showDetails();
        // Posted after the views are filled. RevenueCashActivity handles this event by finishing,
        // so it leaves the back stack beneath this screen.
        EventBus.getDefault().post(new CloseRevenueCashEvent());

    }



    private void showDetails(){
        Intent intent = getIntent();
        // Any value other than 0 selects the subsidy title and message.
        String type = intent.getStringExtra("type"); //0是提现  其余是补贴
        String getCashTime = intent.getStringExtra("getCashTime");
        String bankCardName = intent.getStringExtra("bankCardName");
        String bankCardNumber = intent.getStringExtra("bankCardNumber");
        String getCashMoney = intent.getStringExtra("getCashMoney");

        if (type.equals("0")){
            setTitleText(getResources().getString(R.string.cashDetails));
            mRasBeenSubmittedTypeTV.setText(getResources().getString(R.string.cashHasBeenSubmitted));
        }else {
            setTitleText(getResources().getString(R.string.SubsidyDetails));
            mRasBeenSubmittedTypeTV.setText(getResources().getString(R.string.subisdyHasBeenSubmitted));
        }

        // The date arrives already formatted by RevenueCashActivity.getArrivalDate.
        mExpectedDaozhangTime.setText(String.format(getResources().getString(R.string.getRevenueArrivalTime),getCashTime));
        mRvenueAmountBankTV.setText(bankCardName);
        mRvenueAmountBankNumberTV.setText(bankCardNumber);
        // The amount is the raw typed text, so 12345 shows as 1,2345 and 500.5 stays 500.5.
        mRevenueAmountTV.setText(formatMoney(getCashMoney));
    }

    /**
     * 整数部分不少于5位时，每4位加一个逗号（小数部分舍去），否则原样返回
     */
    public String formatMoney(String daoZhangMoney){
        // Same grouping as RevenueCashActivity.formatMoney: 123456.78 becomes 12,3456 with the
        // decimals dropped, while 1234.5 is returned unchanged.
        String integerPart = daoZhangMoney.split("[.]")[0];
        if (integerPart.length() >= 5) {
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
            if (str2.endsWith(",")) {
                str2 = str2.substring(0, str2.length() - 1);
            }
            return new StringBuilder(str2).reverse().toString();
        }
        return daoZhangMoney;
    }

    @OnClick(R.id.completeIntoBtn)
    public void CompleteIntoBtn(){
        // The close event is posted again before this screen finishes, so a RevenueCashActivity
        // still handling events at that point is closed too.
        EventBus.getDefault().post(new CloseRevenueCashEvent());
        finish();
    }
}
