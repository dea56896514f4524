/*
 * Runs on the adapter's handler once the cancel-quote call returns. It first dismisses the spinner
 * that the dialog delegate created. A reply of exactly "1" posts CancelRobEvent and finishes the
 * activity; any other reply is reported as a toast.
 */
package com.it.technician.order.adapter;

import com.it.technician.R;
import com.it.technician.event.CancelRobEvent;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import de.greenrobot.event.EventBus;

class CancelRobResultTask implements Runnable {
    final CancelRobTask owner;
    final String result;

    CancelRobResultTask(CancelRobTask owner, String result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.wait.dismiss();
        if ("1".equals(result)) {//成功
            EventBus.getDefault().post(new CancelRobEvent());
            owner.owner.adapter.activity.finish();
        } else {
            // A reply that is not blank and not "1" is shown verbatim as the error text. A null or
            // blank reply falls back to the cancelFailed string resource.
            if (!StringUtils.isBlank(result)) {
                ToastMaster.showShortToast(owner.owner.adapter.context, result);
            } else {
                ToastMaster.showShortToast(owner.owner.adapter.context, owner.owner.adapter.context.getResources().getString(R.string.cancelFailed));
            }
        }
    }
}
