package com.it.technician.order;

import android.view.MotionEvent;
import android.view.View;

import com.it.technician.R;

class ProgressActivity$5 implements View.OnTouchListener {

	final ProgressActivity activity;

	ProgressActivity$5(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Touching the price field collapses the wheel (8 is View.GONE) and sets the arrow back to
		// "hide", so the next arrow click reads the right state.
		if (activity.wheelLayout.getVisibility() == View.VISIBLE) {
			activity.wheelLayout.setVisibility(8);
			activity.arrowImage.setImageResource(R.drawable.ic_arrow_bottom_red);
			activity.arrowImage.setTag("hide");
		}
		// Returns false so the touch still reaches the EditText and it can take focus.
		return false;
	}
}
