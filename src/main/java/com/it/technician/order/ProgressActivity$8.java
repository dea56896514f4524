package com.it.technician.order;

import com.it.technician.api.ApiClient;
import com.it.technician.bean.ProgressBean;

/**
 * Fetches the progress trace on a worker thread and posts the result, possibly null, to the main
 * thread.
 */
class ProgressActivity$8 implements Runnable {

	final ProgressActivity activity;

	ProgressActivity$8(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ProgressBean progressResult = ApiClient.getInstance()
				.getProgress(activity.orderId);
		activity.mHandler.post(new ProgressActivity$8$1(this, progressResult));
	}
}
