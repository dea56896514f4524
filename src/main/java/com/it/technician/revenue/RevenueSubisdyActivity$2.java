package com.it.technician.revenue;

import com.it.technician.api.ApiClient;
import com.it.technician.bean.RevenueApplyCashBean;
import com.walnutlabs.android.ProgressWait;

/**
 * Runs the cash request off the main thread. The result goes back through the activity's mHandler,
 * so the dialog and toast are handled on that handler's thread.
 */
class RevenueSubisdyActivity$2 implements Runnable {
  final RevenueSubisdyActivity activity;

  final String bankId;

  final ProgressWait progress;

  RevenueSubisdyActivity$2(RevenueSubisdyActivity activity, String bankId,
                           ProgressWait progress) {
    this.activity = activity;
    this.bankId = bankId;
    this.progress = progress;
  }

  public void run() {
    final RevenueApplyCashBean bean = ApiClient.getInstance().applyCash(bankId,activity.inputMoney,"1");
    activity.mHandler.post(new RevenueSubisdyActivity$2$1(this, bean));
  }
}
