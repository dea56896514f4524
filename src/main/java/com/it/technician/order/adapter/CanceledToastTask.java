/*
 * Posted by LoadOrderTask when the fetched order is already cancelled: it dismisses that task's
 * spinner and shows a cancellation toast, and no detail sections are built.
 */
package com.it.technician.order.adapter;

import com.it.technician.utils.ToastMaster;

class CanceledToastTask implements Runnable {
    final LoadOrderTask owner;

    CanceledToastTask(LoadOrderTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.wait.dismiss();
        ToastMaster.showShortToast(owner.adapter.context, "用户已取消订单!");
    }
}
