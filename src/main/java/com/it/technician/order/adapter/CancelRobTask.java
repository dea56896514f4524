/*
 * Worker-thread half of the cancel-quote flow: it calls cancelQuote with the adapter's current
 * serviceId and passes the raw string reply to CancelRobResultTask through the adapter's handler.
 */
package com.it.technician.order.adapter;

import com.it.technician.api.ApiClient;
import com.walnutlabs.android.ProgressWait;

class CancelRobTask implements Runnable {
    final CancelRobDialogDelegate owner;
    final ProgressWait wait;

    CancelRobTask(CancelRobDialogDelegate owner, ProgressWait wait) {
        this.owner = owner;
        this.wait = wait;
    }

    @Override
    public void run() {
        String result = ApiClient.getInstance().cancelQuote(owner.adapter.serviceId);
        owner.adapter.handler.post(new CancelRobResultTask(this, result));
    }
}
