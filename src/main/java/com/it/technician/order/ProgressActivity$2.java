package com.it.technician.order;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.it.technician.api.Constants;

class ProgressActivity$2 implements OnWheelChangedListener {

	final ProgressActivity activity;

	ProgressActivity$2(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(final AbstractWheel wheel, final int oldValue,
			final int newValue) {
		// The text is read from both wheels. The right index is only valid within the left wheel's
		// current category array.
		activity.setProgressText(Constants.repairItemCategories[activity.leftWheel
				.getCurrentItem()][newValue]);
	}
}
