package com.it.technician.order;

import com.it.technician.api.ApiClient;
import com.it.technician.bean.EditOrderItemBean;

/**
 * Fetches the order detail off the main thread and posts the result, possibly null, back through
 * mHandler.
 */
class ProgressActivity$6 implements Runnable {

	final ProgressActivity activity;

	ProgressActivity$6(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final EditOrderItemBean orderItem = ApiClient.getInstance()
				.getOrderDetail(activity.orderId);
		activity.mHandler.post(new ProgressActivity$6$1(this, orderItem));
	}
}
