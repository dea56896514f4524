/*
 * show makes the view visible while hide leaves it as is; both then register a one-shot pre-draw
 * listener and request a layout. On the next pre-draw, the listener reads the laid-out height and
 * animates the layout height between 0 and that height over 300 ms. At the end it restores the
 * original layout height and, after a hide, sets GONE.
 */
package com.it.technician.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Shows and hides a view by animating its height.
 */
public class ShowHideHelper {
	View view;
	ValueAnimator animator;

	public ShowHideHelper(View view) {
		this.view = view;
	}

	public void toggle() {
		// Cancelling runs the end listener, which restores the height and, after a hide, sets
		// GONE, so isShowing sees the settled state.
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}
		if (isShowing()) {
			hide();
		} else {
			show();
		}
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
		animate(true);
	}

	public void hide() {
		animate(false);
	}

	public boolean isShowing() {
		return view.getVisibility() == View.VISIBLE;
	}

	private void animate(final boolean showing) {
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// a detached view's observer is merged into the window's one on attach: remove from the live one
				view.getViewTreeObserver().removeOnPreDrawListener(this);
				final int height = view.getHeight();
				// May be a size constant such as WRAP_CONTENT rather than pixels; restoring it at
				// the end lets the view size itself normally again.
				final int layoutHeight = view.getLayoutParams().height;
				animator = showing ? ValueAnimator.ofFloat(0.0f, 1.0f) : ValueAnimator.ofFloat(1.0f, 0.0f);
				animator.setDuration(300);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// Scales the captured height: 200 px at value 0.25 gives 50 px.
						view.getLayoutParams().height = (int) (height * (Float) animation.getAnimatedValue());
						view.requestLayout();
					}
				});
				animator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						view.getLayoutParams().height = layoutHeight;
						if (!showing) {
							view.setVisibility(View.GONE);
						}
						view.requestLayout();
					}
				});
				animator.start();
				// Returning false cancels this frame's draw, so the full height is never shown
				// before the first animated frame.
				return false;
			}
		});
		// Forces a layout pass so the pre-draw listener fires even when nothing else changes.
		view.requestLayout();
	}
}
