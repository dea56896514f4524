package com.it.technician.order;

import com.it.technician.api.ApiClient;
import com.walnutlabs.android.ProgressWait;

// Sends the reply off the UI thread and hands the result back through the activity's handler.
class SendCommentTask implements Runnable {
    final String content;
    final ProgressWait wait;
    final CommentDetailActivity activity;

    SendCommentTask(CommentDetailActivity activity, String content, ProgressWait wait) {
        this.activity = activity;
        this.content = content;
        this.wait = wait;
    }

    /**
     * Runs on the worker thread because the API call blocks. The result goes through the handler
     * so the dialog and toasts are touched only on the UI thread.
     */
    public void run() {
        final String reply = ApiClient.getInstance().submitExplain(activity.orderId, content);
        activity.handler.post(new SendCommentResultTask(this, reply));
    }
}
