/*
 * Handles the cancel-quote confirmation dialog. When button index 1 is clicked, it shows a
 * progress spinner and starts a worker thread running CancelRobTask. That task later posts
 * CancelRobResultTask back through the adapter's handler, and other buttons and dismissal do
 * nothing.
 */
package com.it.technician.order.adapter;

import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

class CancelRobDialogDelegate implements UIAlertView.UIAlertViewDelegate {
    final OrderDetailAdapter adapter;

    CancelRobDialogDelegate(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(UIAlertView uiAlertView) {

    }

    @Override
    public void onButtonClicked(UIAlertView uiAlertView, int buttonIndex) {
        if (buttonIndex == 1) {
            final ProgressWait wait = ProgressWait.show(adapter.context);
            new Thread(new CancelRobTask(this, wait)).start();
        }
    }
}
