package com.it.technician.revenue;

import com.it.technician.R;
import com.it.technician.bean.RevenueApplyCashBean;
import com.it.technician.utils.ToastMaster;

class RevenueSubisdyActivity$2$1 implements Runnable {

  final RevenueSubisdyActivity$2 outer;

  final RevenueApplyCashBean bean;

  RevenueSubisdyActivity$2$1(RevenueSubisdyActivity$2 outer, RevenueApplyCashBean bean) {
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
