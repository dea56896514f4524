/*
 * Shows the enterprise's revenue summary and launches the detail, subsidy, cash, record and bank
 * screens. loadBalance fills the name and logo from the cache, shows a progress dialog and starts
 * a BalanceLoader thread that fetches the balance; the result is posted through the activity's
 * mHandler as a BalanceShower, which dismisses the dialog, writes the formatted amounts and stores
 * balance, subsidy and default card fields. The cash and subsidy screens get those stored fields
 * as intent extras, and two events trigger a reload.
 */
package com.it.technician.revenue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.EnterpriseGetBalanceBean;
import com.it.technician.bean.EnterpriseGetBalanceItemBean;
import com.it.technician.bean.RevenueDefaultBankCardBean;
import com.it.technician.event.CloseRevenueCashEvent;
import com.it.technician.event.RevenueSetDefaultBankCardEvent;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

public class RevenueMainActivity extends BaseTitleActivity
{

    @InjectView(R.id.companyLogoIV)
    ImageView mCompanyLogoIV;// 公司Logo

    @InjectView(R.id.companyNameTV)
    TextView mCompanyNameTV;// 公司名称

    @InjectView(R.id.revenueText2)
    TextView mRevenueTextMoney;// 余额

    @InjectView(R.id.revenueText4)
    TextView mCanRevenueTextMoney;// 补贴

    /**
     * Raw amounts from the last successful load; null until then, in which case the launch methods
     * pass 0.00 instead.
     */
    String balance;
    String subsidy;
    /**
     * Default card fields keep their last values when a load returns no card, and stay null if
     * none ever did.
     */
    String defaultBankName;
    String defaultBankNo;
    String defaultBankId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_main);
        ButterKnife.inject(this);

        setTitleText(getResources().getString(R.string.myRevenue));
        refresh();
        setRightButtonText(getResources().getString(R.string.revenueBank));
        showRightButton(true);
    }

    public void refresh()
    {
        loadBalance();
    }

    // 加载余额
    private void loadBalance()
    {
        final String companyName = CacheManager.getInstance().getEnterpriseName();
        final String logoUrl = CacheManager.getInstance().getEnterpriseLogoUrl();
        // Blank cached values leave the logo and name views as the layout defines them.
        if (!StringUtils.isBlank(logoUrl))
        {
            ImageLoader.getInstance().displayImage(logoUrl, mCompanyLogoIV, Constants.defaultEnOptions);
            mCompanyLogoIV.setTag(logoUrl);
        }
        if (!StringUtils.isBlank(companyName))
        {
            mCompanyNameTV.setText(companyName);
        }
        // BalanceShower dismisses this dialog when the request returns, whatever the
        // result, unless the screen has been destroyed by then.
        final ProgressWait progressWait = ProgressWait.show(this);
        // The request runs on a plain thread; its result comes back through the activity's
        // handler.
        new Thread(new BalanceLoader(this, progressWait)).start();
    }
    /**
     * Only the integer part before the dot is used: 12345.67 gives 12345, divided by 10000 is
     * 1.2345, shown as 1.2345万 with the fraction dropped; 9999.50 gives 0.9999, below 1, so the
     * input is returned unchanged.
     */
    public String formatMoney(String mon){
        // A string with no dot yields one element, the whole string.
        String[] s = mon.split("[.]");
        float f =  parseAmount(s[0]);
        float result = f/10000f;
        if(result>=1){
            return result+"万";
        }
        return mon;
    }

    /**
     * Throws NumberFormatException on text that is not a number, which formatMoney does not catch.
     */
    public static float parseAmount(String amount) {
        return Float.valueOf(amount);
    }

    @OnClick(R.id.revenueDetails)
    public void onRevenueDetails()
    {
        // Each launch is skipped when Utils.isClickAllowed returns false.
        if (Utils.isClickAllowed())
        {
            Intent intent = new Intent(this, RevenueDetailsActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.revenueSubisdy)
    public void onRevenueSubsidy()
    {
        if (Utils.isClickAllowed())
        {
            Intent intent = new Intent(this, RevenueSubisdyActivity.class);
            intent.putExtra("subisdyMoney", StringUtils.isBlank(subsidy) ? "0.00" : subsidy);
            intent.putExtra("defaultBankName", defaultBankName);
            intent.putExtra("defaultBankNo", defaultBankNo);
            intent.putExtra("defaultBankId", defaultBankId);
            startActivity(intent);
        }
    }

    @Override
    public void onRightClick()
    {
        if (Utils.isClickAllowed())
        {
            Intent intent = new Intent(this, RevenueBankActivity.class);
            intent.putExtra("runHereWithCash", "mainActivityRunHere");
            startActivity(intent);
        }
    }

    @OnClick(R.id.revenueCash)
    public void onRevenueCash()
    {
        if (Utils.isClickAllowed())
        {
            Intent intent = new Intent(this, RevenueCashActivity.class);
            intent.putExtra("revenueMoney", StringUtils.isBlank(balance) ? "0.00" : balance);
            intent.putExtra("defaultBankName", defaultBankName);
            intent.putExtra("defaultBankNo", defaultBankNo);
            intent.putExtra("defaultBankId", defaultBankId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.revenueRecord)
    public void onRevenueRecord()
    {
        if (Utils.isClickAllowed())
        {
            Intent intent = new Intent(this, RevenueCashRecordActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Both events rerun loadBalance, with a new progress dialog and request.
     */
    public void onEventMainThread(CloseRevenueCashEvent event)
    {
        loadBalance();
    }
    public void onEventMainThread(RevenueSetDefaultBankCardEvent event)
    {
        loadBalance();
    }

    /**
     * Does only the network call off the main thread and hands the bean, with itself for the
     * activity and dialog, to a BalanceShower posted on the activity's mHandler.
     */
    static class BalanceLoader
            implements Runnable
    {
        final RevenueMainActivity activity;
        final ProgressWait progressWait;

        BalanceLoader(RevenueMainActivity activity, ProgressWait progressWait)
        {
            this.activity = activity;
            this.progressWait = progressWait;
        }

        @Override
        public void run()
        {
            // A null bean is passed on as well; BalanceShower then only dismisses the dialog.
            EnterpriseGetBalanceBean bean =  ApiClient.getInstance().getBalance();
            this.activity.mHandler.post(new BalanceShower(this,bean));
        }
    }

    static class BalanceShower
            implements Runnable
    {
        final BalanceLoader task;
        final EnterpriseGetBalanceBean bean;

        BalanceShower(BalanceLoader task, EnterpriseGetBalanceBean bean)
        {
            this.task = task;
            this.bean = bean;
        }

        @Override
        public void run()
        {
            // A screen destroyed meanwhile (left, or recreated on rotation) has taken its dialog's
            // window with it, so neither the dialog nor the views are touched.
            if (this.task.activity.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            this.task.progressWait.dismiss();
            if(this.bean!=null){
                // Status 1 is handled as success; any other status shows the bean's message as a
                // short toast and leaves the stored fields and texts unchanged.
                if (this.bean.getStatus().equals("1")) {
                    EnterpriseGetBalanceItemBean itemBean = this.bean.getInfo();
                    this.task.activity.balance = itemBean.getBalance();
                    this.task.activity.subsidy = itemBean.getSubsidy();
                    // Blank amounts are shown as 0.00, which formatMoney returns as is, while the
                    // stored field keeps the blank value.
                    this.task.activity.mRevenueTextMoney.setText(this.task.activity.formatMoney(StringUtils.isBlank(itemBean.getBalance()) ? "0.00" : itemBean.getBalance()));
                    this.task.activity.mCanRevenueTextMoney.setText(this.task.activity.formatMoney(StringUtils.isBlank(itemBean.getSubsidy()) ? "0.00" : itemBean.getSubsidy()));

                    RevenueDefaultBankCardBean defaultBankCard = itemBean.getDefaultBankCard();
                    if (defaultBankCard != null) {
                        this.task.activity.defaultBankName = defaultBankCard.getBank();
                        this.task.activity.defaultBankNo = defaultBankCard.getCardNo();
                        this.task.activity.defaultBankId = defaultBankCard.getId();
                    }
                } else {
                    ToastMaster.showShortToast(this.task.activity, this.bean.getMesage());
                }
            }

        }
    }
}
