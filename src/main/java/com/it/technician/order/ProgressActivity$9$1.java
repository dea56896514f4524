package com.it.technician.order;

import android.view.View;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.SubmitProgressReturnBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

/**
 * Handles the submit result on the main thread.
 */
class ProgressActivity$9$1 implements Runnable {

	final ProgressActivity$9 submitTask;
	final SubmitProgressReturnBean submitResult;

	ProgressActivity$9$1(final ProgressActivity$9 submitTask,
			final SubmitProgressReturnBean submitResult) {
		this.submitTask = submitTask;
		this.submitResult = submitResult;
	}

	@Override
	public void run() {
		submitTask.activity.progressWait.dismiss();
		if (submitResult != null
				&& submitResult.getStatus().equals("1")) {
			// Completion (type END) hides the area for adding steps.
			if (!StringUtils.isBlank(submitTask.type)
					&& submitTask.type.equals(Constants.TraceType.END.toString())) {
				if (submitTask.activity.progressLayout.getVisibility() == View.VISIBLE) {
					submitTask.activity.progressHelper.toggle();
				}
			} else {
				// An ordinary step closes the wheel through the arrow click so the arrow and wheel
				// stay in step, then clears the text.
				if (submitTask.activity.wheelLayout.getVisibility() == View.VISIBLE) {
					submitTask.activity.arrowImage.performClick();
				}
				submitTask.activity.progressEdit.setText("");
			}
			// The returned trace is appended and the list is not re-sorted.
			if (submitResult.getTrace() != null) {
				submitTask.activity.adapter.addItem(submitResult
						.getTrace());
			}
		} else {
			// The server's message is preferred over the generic failure text.
			if (submitResult != null
					&& !StringUtils.isBlank(submitResult.getMesage())) {
				ToastMaster.showShortToast(submitTask.activity,
						submitResult.getMesage());
			} else {
				ToastMaster.showShortToast(submitTask.activity,
						submitTask.activity.getResources().getString(
								R.string.submitFailed));
			}
		}
	}
}
