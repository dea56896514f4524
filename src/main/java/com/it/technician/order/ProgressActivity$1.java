package com.it.technician.order;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.it.technician.api.Constants;

/**
 * When the left wheel moves, the right wheel shows the chosen category's items. The two wheels
 * stay paired by index.
 */
class ProgressActivity$1 implements OnWheelChangedListener {

	final ProgressActivity activity;

	ProgressActivity$1(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(final AbstractWheel wheel, final int oldValue,
			final int newValue) {
		// newValue must be a valid index into repairItemCategories, which runs parallel to
		// repairCategories.
		activity.rightWheelAdapter = new ArrayWheelAdapter<String>(
				activity, Constants.repairItemCategories[newValue]);
		activity.rightWheel.setViewAdapter(activity.rightWheelAdapter);
		activity.rightWheel.setCurrentItem(0);
		// The progress text takes the category's first item, matching the right wheel's reset to
		// 0.
		activity.setProgressText(Constants.repairItemCategories[newValue][0]);
	}
}
