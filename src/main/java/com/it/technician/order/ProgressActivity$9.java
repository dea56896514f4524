package com.it.technician.order;

import com.it.technician.api.ApiClient;
import com.it.technician.bean.SubmitProgressReturnBean;

/**
 * Submits one step on a worker thread. type is END for completion or "" otherwise, and totalPrice
 * goes as typed, possibly empty. The result is posted through mHandler.
 */
class ProgressActivity$9 implements Runnable {

	final ProgressActivity activity;
	final String content;
	final String totalPrice;
	final String type;

	ProgressActivity$9(final ProgressActivity activity, final String content,
			final String type, final String totalPrice) {
		this.activity = activity;
		this.content = content;
		this.type = type;
		this.totalPrice = totalPrice;
	}

	@Override
	public void run() {
		final SubmitProgressReturnBean submitResult = ApiClient.getInstance()
				.submitProgress(activity.orderId, content, type, "",
						totalPrice);
		activity.mHandler.post(new ProgressActivity$9$1(this, submitResult));
	}
}
