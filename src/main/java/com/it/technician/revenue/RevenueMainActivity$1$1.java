package com.it.technician.revenue;

import com.it.technician.bean.EnterpriseGetBalanceBean;
import com.it.technician.bean.EnterpriseGetBalanceItemBean;
import com.it.technician.bean.RevenueDefaultBankCardBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

/**
 * Posted through mHandler with the balance response. It applies the response to the activity's
 * fields and views.
 */
class RevenueMainActivity$1$1
        implements Runnable
{
    final RevenueMainActivity$1 task;
    final EnterpriseGetBalanceBean bean;

    RevenueMainActivity$1$1(RevenueMainActivity$1 task, EnterpriseGetBalanceBean bean)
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
        // The dialog is dismissed before any check, so it closes even on a null or failed
        // response.
        this.task.progressWait.dismiss();
        // A null response changes nothing and shows no message.
        if(this.bean!=null){
            if (this.bean.getStatus().equals("1")) {
                EnterpriseGetBalanceItemBean itemBean = this.bean.getInfo();
                // The raw strings are kept for the cash and subsidy screens. Only the displayed
                // text goes through formatMoney.
                this.task.activity.balance = itemBean.getBalance();
                this.task.activity.subsidy = itemBean.getSubsidy();
                this.task.activity.mRevenueTextMoney.setText(this.task.activity.formatMoney(StringUtils.isBlank(itemBean.getBalance()) ? "0.00" : itemBean.getBalance()));
                this.task.activity.mCanRevenueTextMoney.setText(this.task.activity.formatMoney(StringUtils.isBlank(itemBean.getSubsidy()) ? "0.00" : itemBean.getSubsidy()));

                RevenueDefaultBankCardBean defaultBankCard = itemBean.getDefaultBankCard();
                // Without a default card, the bank fields keep their earlier values.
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
