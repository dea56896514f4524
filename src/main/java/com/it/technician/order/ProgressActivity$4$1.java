package com.it.technician.order;

import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.Constants;

/**
 * Confirm dialog for completing the order. It carries the price exactly as typed.
 */
class ProgressActivity$4$1 implements UIAlertView.UIAlertViewDelegate {

	final ProgressActivity$4 clickListener;
	final String price;

	ProgressActivity$4$1(final ProgressActivity$4 clickListener, final String price) {
		this.clickListener = clickListener;
		this.price = price;
	}

	@Override
	public void onDismiss(final UIAlertView alertView) {
	}

	@Override
	public void onButtonClicked(final UIAlertView alertView, final int buttonIndex) {
		// Only button index 1 submits. Completion is type END, and orderType "0" selects the
		// maintenance wording over the fix wording.
		if (buttonIndex == 1){
			final String tip = clickListener.activity.getResources().getString (clickListener.activity.orderType.equals("0")
					? R.string.yourCarCompleteMaintenance : R.string.yourCarCompleteFix);
			clickListener.activity.submitProgress (tip, Constants.TraceType.END.toString(), price);
		}
	}
}
