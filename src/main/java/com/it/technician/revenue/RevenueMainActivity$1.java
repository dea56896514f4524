package com.it.technician.revenue;

import com.it.technician.api.ApiClient;
import com.it.technician.bean.EnterpriseGetBalanceBean;
import com.walnutlabs.android.ProgressWait;

/**
 * Fetches the balance off the calling thread and posts the result, which may be null, through the
 * activity's mHandler.
 */
class RevenueMainActivity$1
        implements Runnable
{
    final RevenueMainActivity activity;
    final ProgressWait progressWait;

    RevenueMainActivity$1(RevenueMainActivity activity, ProgressWait progressWait)
    {
        this.activity = activity;
        this.progressWait = progressWait;
    }

    @Override
    public void run()
    {
        EnterpriseGetBalanceBean bean =  ApiClient.getInstance().getBalance();
        this.activity.mHandler.post(new RevenueMainActivity$1$1(this,bean));
    }
}
