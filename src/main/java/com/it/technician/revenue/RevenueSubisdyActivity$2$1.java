package com.it.technician.revenue;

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
   * The progress dialog closes first on every path. A null result shows no message, status 1 opens
   * the details screen, and any other status shows the server message.
   */
  public void run() {
    outer.progress.dismiss();
    if(bean!=null && bean.getStatus().equals("1")){
      bean.getInfo();
      outer.activity.showCashDetails();
    } else {
      if (bean != null) {
        ToastMaster.showShortToast(outer.activity, bean.getMesage());
      }
    }
  }
}
