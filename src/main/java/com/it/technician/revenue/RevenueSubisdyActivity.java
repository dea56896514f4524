/*
 * Shows the subsidy that can be withdrawn, takes the amount and bank card, and sends the
 * withdrawal request. onCreate binds the views and reads the subsidy and default card from the
 * launching intent. The text watcher keeps inputMoney in step with the field, and bank choices
 * arriving as events replace the card. Submitting checks amount, card and limit. A background
 * runnable then sends the request and posts a second runnable that dismisses the progress dialog
 * and either opens the details screen or shows an error.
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

public class RevenueSubisdyActivity  extends BaseTitleActivity {

    @InjectView(R.id.cashSecondsIntoBtn)
    TextView mCashSecondsIntoBtn;
    @InjectView(R.id.deleteIV)
    View mDeleteIV;
    @InjectView(R.id.inputCashMessage)
    EditText mInputET;
    @InjectView(R.id.revenueCashTV)
    TextView mRevenueCashTV;
    @InjectView(R.id.revenueBankNameTV)
    TextView mRevenueBankNameTV;
    @InjectView(R.id.rvenueAmountBankMessage)
    TextView mRvenueAmountBankMessage;

    /**
     * Raw text of the amount field, written by InputWatcher on each change and read by the submit
     * checks and CashSubmitter; null until the first edit.
     */
    String inputMoney; private String subsidyMoney;
    /**
     * bankNo starts as the full card number, but refreshBankInfo replaces it with its shortened
     * display form, and showCashDetails passes on that display form.
     */
    private String bankName; private String bankNo;


    /**
     * Blank means no card is chosen; onSubmitClick refuses to send in that case.
     */
    private String bankId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_subisdy);
        // Binding must come before loadIntentData, which writes into the bound views.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.revenueSubsidy));
        loadIntentData();
    }

    /**
     * Expected payout date, computed once when the screen loads and handed on to the details
     * screen.
     */
    private String cashTime;



    private void loadIntentData(){
        Intent intent = getIntent();
        this.cashTime = getCashDate();
        this.subsidyMoney = intent.getStringExtra("subisdyMoney");
        this.bankName = intent.getStringExtra("defaultBankName");
        this.bankNo = intent.getStringExtra("defaultBankNo");
        this.bankId = intent.getStringExtra("defaultBankId");

        //显示界面数据
        mRevenueCashTV.setText("¥" + formatMoney(subsidyMoney));
        // The hint shows the grouped subsidy, or 0.00 when formatting leaves it blank;
        // subisdyMoney must be present in the intent, since formatMoney splits it.
        mInputET.setHint(String.format(getResources().getString(R.string.currentCanRevenueSubisdy),
                StringUtils.isBlank(formatMoney(subsidyMoney))?"0.00":formatMoney(subsidyMoney)));
        // The field is still empty here, so inputMoney stays null until the user types.
        bindInputListener();
        refreshBankInfo();
    }


    private void refreshBankInfo(){
        mRevenueBankNameTV.setText(StringUtils.isBlank(bankName)?"":bankName);
        if(StringUtils.isBlank(bankNo)){
            bankNo = "";
        }else{
            // Keeps a fixed prefix plus the last four characters, so a non-blank number needs at
            // least four; 6222001234567890 becomes the prefix followed by 7890.
            bankNo = "尾号" + bankNo.substring(bankNo.length()-4, bankNo.length());
        }
        mRvenueAmountBankMessage.setText(bankNo);
    }


    //当天是星期几，周日为0
    public final static int getDayOfWeek() {
        Calendar cd = Calendar.getInstance();
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting one gives Sunday 0 and
        // Friday 5.
        return cd.get(Calendar.DAY_OF_WEEK)-1;
    }



    //次日日期，周五时再加3天
    public static String getCashDate(){
        JCalendar jc = JCalendar.getInstance();
        jc.addDays(1);
        String cashTime = jc.format("yyy-MM-dd");
        // The three extra days come on top of the one already added, so on a Friday the date is
        // four days after today.
        if(getDayOfWeek() == 5 ){
            jc.addDays(3);
            cashTime = jc.format("yyy-MM-dd");
        }
        return cashTime;
    }


    /**
     * Groups the integer digits in fours from the right, but only when there are five or more;
     * shorter values come back unchanged, fraction included, and grouped values are rebuilt from
     * the integer part alone. Example: 123456.78 reverses to 654321, splits into 6543 and 21,
     * joins to 6543,21 and reverses to 12,3456.
     */
    public String formatMoney(String text){
        //截取数字整数部分
        String zhengshu = text.split("[.]")[0];
        if(zhengshu.length() >= 5){
            String yuanshi = new StringBuilder(zhengshu).reverse().toString();
            String chuangjianshi="";
            for(int i = 0 ;i < yuanshi.length(); i++){
                //剩余不够四位
                if(((i*4+4)) > yuanshi.length()){
                    // Fewer than four digits remain, so the tail is appended without a separator
                    // and the loop stops.
                    chuangjianshi = chuangjianshi +yuanshi.substring(i*4,yuanshi.length());
                    break;
                }else{
                    chuangjianshi += yuanshi.substring(i*4,i*4+4)+',';
                }
            }
            //判断结尾符号
            if(chuangjianshi.endsWith(",")){
                // When the digit count is a multiple of four, the last full group also gets a
                // comma (12345678 gives 8765,4321,), and that comma is trimmed here.
                chuangjianshi = chuangjianshi.substring(0,chuangjianshi.length()-1);
            }

            text = new StringBuilder(chuangjianshi).reverse().toString();
        }
        return text;
    }



    //==================界面相关监听============================
    private void bindInputListener(){
        // Called once from loadIntentData; each further call would add another watcher.
        mInputET.addTextChangedListener(new InputWatcher(this));
    }




    @OnClick(R.id.selectBankCardTV)
    public void selectBankCard() {
        if(!Utils.isClickAllowed()){ return;}

        Intent intent = new Intent(this,RevenueBankActivity.class);
        intent.putExtra("runHereWithCash", "cashActivityRunHere");
        startActivity(intent);
    }


    @OnClick(R.id.deleteIV)
    public void clearInput() {
        // Emptying the field makes the watcher set inputMoney to an empty string and hide the
        // delete icon.
        mInputET.setText("");
    }


    @OnClick(R.id.cashSecondsIntoBtn)
    public void onSubmitClick() {
        // Checks run in the order amount, card, limit, and only the first failure shows a toast;
        // nothing is sent unless all of them pass.
        if(!Utils.isClickAllowed()){ return;}
        // An amount that is no number, such as a lone ".", counts as none.
        if((inputMoney ==null || !RevenueCashActivity.isAmount(inputMoney))){
            ToastMaster.showShortToast(this,getResources().getString(R.string.revenueSubisdyBlank));
            return;
        }
        if(StringUtils.isBlank(bankId)){
            ToastMaster.showShortToast(this,getResources().getString(R.string.pleaseChooseYourBankCard));
            return;
        }
        // Rejects amounts above the available subsidy; an equal amount passes, for example 100 out
        // of 100.
        if(Double.parseDouble(subsidyMoney)<Double.parseDouble(inputMoney)){
            ToastMaster.showShortToast(this,getResources().getString(R.string.pleaseInputTrueMoney));
            return;
        }
        // The request runs on a background thread; the details screen opens once it succeeds.
        submitCash(bankId);
    }

    void showCashDetails() {
        Intent intent = new Intent(this,RevenueCashDetailsActivity.class);
        // Same type value as the third argument CashSubmitter passes to applyCash.
        intent.putExtra("type","1");
        intent.putExtra("getCashTime",cashTime);
        intent.putExtra("bankCardName",bankName);
        intent.putExtra("bankCardNumber",bankNo);
        // The amount is the raw field text, not the formatted form.
        intent.putExtra("getCashMoney",inputMoney);
        startActivity(intent);
    }

    private void submitCash(final String bankId){
        // The dialog stays up until SubmitResultShower dismisses it.
        final ProgressWait progress = ProgressWait.show(this);
        new Thread(new CashSubmitter(this, bankId, progress)).start();

    }






    //==================事件============================================

    public void onEventMainThread(ChooseRvenueBankEvent event){
        // A card chosen elsewhere replaces the default one; its full number goes through
        // refreshBankInfo and is shortened again.
        this.bankId = event.get_bankCardId();
        this.bankName = event.get_bankCardName();
        this.bankNo = event.get_bankCardNumber();
        refreshBankInfo();
    }

    public void onEventMainThread(CloseRevenueCashEvent event){
        // Closes this screen whenever a CloseRevenueCashEvent is posted.
        finish();
    }




    /**
     * Holds the screen explicitly and reaches its package-private fields directly.
     */
    static class InputWatcher implements TextWatcher {
        final RevenueSubisdyActivity activity;

        InputWatcher(RevenueSubisdyActivity activity) {
            this.activity = activity;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s; both hold the same text at this point.
            activity.inputMoney = activity.mInputET.getText().toString();
        }

        public void afterTextChanged(Editable s) {
            // An empty field hides the delete icon and gives the submit button the pink
            // background; any text shows the icon and uses the red one.
            activity.mDeleteIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            //根据输入内容变化颜色
            activity.mCashSecondsIntoBtn.setBackgroundResource(s.length() > 0 ? R.drawable.red_btn_bg : R.drawable.pink_btn_bg);
        }
    }

    static class CashSubmitter implements Runnable {
        final RevenueSubisdyActivity activity;

        final String bankId;

        final ProgressWait progress;

        CashSubmitter(RevenueSubisdyActivity activity, String bankId,
                      ProgressWait progress) {
            this.activity = activity;
            this.bankId = bankId;
            this.progress = progress;
        }

        public void run() {
            // inputMoney is read when the thread runs, so it sends whatever the field held at that
            // moment; a null bean goes on to the shower, which reports it.
            final RevenueApplyCashBean bean = ApiClient.getInstance().applyCash(bankId,activity.inputMoney,"1");
            // The result goes back through the screen's mHandler, so the dialog and toasts are
            // handled there rather than on this thread.
            activity.mHandler.post(new SubmitResultShower(this, bean));
        }
    }

    static class SubmitResultShower implements Runnable {

        /**
         * Reaches the screen and the dialog through the submitter that made the request.
         */
        final CashSubmitter outer;

        final RevenueApplyCashBean bean;

        SubmitResultShower(CashSubmitter outer, RevenueApplyCashBean bean) {
            this.outer = outer;
            this.bean = bean;
        }

        /**
         * The progress dialog closes first on every path of a living screen. Status 1 opens the details
         * screen, any other status shows the server message, and a null result (no connection) the
         * generic failure.
         */
        public void run() {
            // A screen destroyed meanwhile (left, or recreated on rotation) took the dialog's window with it.
            if (outer.activity.getSupportFragmentManager().isDestroyed()) return;
            outer.progress.dismiss();
            if(bean!=null && bean.getStatus().equals("1")){
                bean.getInfo();
                outer.activity.showCashDetails();
            } else {
                if (bean != null) {
                    ToastMaster.showShortToast(outer.activity, bean.getMesage());
                } else {
                    ToastMaster.showShortToast(outer.activity, outer.activity.getResources().getString(R.string.submitFailed));
                }
            }
        }
    }
}
