package com.it.technician.order;

import android.view.View;

import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

/**
 * Handler for the add button. It either submits typed text as a step or asks to confirm
 * completion.
 */
class ProgressActivity$4 implements View.OnClickListener {

	final ProgressActivity activity;

	ProgressActivity$4(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final String content = activity.progressEdit.getText().toString();
		final String price = activity.totalPriceEdit.getText().toString();
		// Non-blank text is sent as an ordinary step (type ""), prefixed with the maintaining or
		// fixing wording chosen by orderType.
		if (!StringUtils.isBlank(content)) {
			final String tip = activity.getResources().getString(activity.orderType
					.equals("0") ? R.string.isMaintenance : R.string.isFixing)
					+ content;
			activity.submitProgress(tip, "", price);
		} else {
			// Empty text with the wheel open on the first category means completion. A blank price
			// shows as 0 in the prompt, but the raw value is submitted.
			if (activity.leftWheel.getCurrentItem() == 0
					&& activity.wheelLayout.getVisibility() == View.VISIBLE) {
				new UIAlertView(
						activity)
						.setup(
								String.format(
										activity.getResources().getString(
												R.string.completeTotalMoneyIs),
										(StringUtils.isBlank(price) ? "0"
												: price)),
								null,
								true,
								new ProgressActivity$4$1(this, price),
								activity.getResources().getString(R.string.sure),
								activity.getResources().getString(R.string.cancel))
						.show();
			} else {
				// Otherwise the user is asked to type or pick a step.
				ToastMaster.showShortToast(activity, "请输入或选择流程");
			}
		}
	}
}
