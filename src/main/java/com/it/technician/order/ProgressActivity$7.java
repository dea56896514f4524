package com.it.technician.order;

import android.view.View;

import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.StringUtils;

/**
 * Plays the clip whose URL is in the view's tag. Untagged views and blank tags do nothing.
 */
class ProgressActivity$7 implements View.OnClickListener {

	final ProgressActivity activity;

	ProgressActivity$7(final ProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (v.getTag() != null) {
			String url = v.getTag().toString();
			if (!StringUtils.isBlank(url)) {
				RecordUtils.getInstance().play(url);
			}
		}
	}
}
