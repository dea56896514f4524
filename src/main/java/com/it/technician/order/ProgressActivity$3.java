package com.it.technician.order;

import android.view.View;

import com.it.technician.R;

class ProgressActivity$3 implements View.OnClickListener {

	final ProgressActivity activity;

	ProgressActivity$3(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The tag tracks the arrow direction. "hide" flips to "show" with an up arrow; any other
		// tag flips back to "hide". The wheel toggles in both cases.
		if (activity.arrowImage.getTag().equals("hide")) {
			activity.arrowImage.setImageResource(R.drawable.ic_arrow_top_red);
			activity.arrowImage.setTag("show");
		} else {
			activity.arrowImage.setImageResource(R.drawable.ic_arrow_bottom_red);
			activity.arrowImage.setTag("hide");
		}
		activity.wheelHelper.toggle();
	}
}
