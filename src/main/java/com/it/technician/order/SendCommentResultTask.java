/*
 * Runs on the activity's handler after SendCommentTask receives the server reply; it closes the
 * progress dialog and reports the outcome.
 */
package com.it.technician.order;

import com.it.technician.R;
import com.it.technician.event.ReplyCommentSuccessEvent;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import de.greenrobot.event.EventBus;

class SendCommentResultTask implements Runnable {
    final String reply;
    final SendCommentTask parent;

    SendCommentResultTask(SendCommentTask parent, String reply) {
        this.parent = parent;
        this.reply = reply;
    }

    public void run() {
        parent.wait.dismiss();
        // Only a reply of exactly "1" counts as success, which posts the success event and closes
        // the screen.
        if (reply.equals("1")) {
            ToastMaster.showLongToast(parent.activity, parent.activity.getResources().getString(R.string.sendSuccess));

            EventBus.getDefault().post(new ReplyCommentSuccessEvent());
            parent.activity.finish();
        } else if (!StringUtils.isBlank(reply)) {
            ToastMaster.showShortToast(parent.activity, reply);
        } else {
            ToastMaster.showShortToast(parent.activity, parent.activity.getResources().getString(R.string.sendFailed));
        }
    }
}
