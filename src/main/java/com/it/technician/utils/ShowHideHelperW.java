/*
 * Reveals or collapses a view by animating its layout width between zero and a remembered full
 * width, and toggle, isAnimating and both animations share one ValueAnimator field. show and hide
 * each register a one-shot pre-draw listener, so the width is read after layout and the animation
 * starts just before the next frame. hide records the current width on every call, while show
 * records it only while it is still -1.
 */
package com.it.technician.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Shows and hides a view by animating its width.
 */
public class ShowHideHelperW {
	View view;
	ValueAnimator animator;

	int originalWidth = -1;

	public ShowHideHelperW(View view) {
		this.view = view;
	}

	/**
	 * Cancels a running animation first so two animators never write the width at once, then picks
	 * the direction from the current visibility.
	 */
	public void toggle() {
		if (animator != null && animator.isRunning()) {
			animator.cancel();
		}
		if (view.getVisibility() == View.VISIBLE) {
			hide();
		} else {
			show();
		}
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
		final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// The listener removes itself so the animation starts only once; the isAlive check
				// avoids removing from a dead observer, which throws.
				if (viewTreeObserver.isAlive()) {
					viewTreeObserver.removeOnPreDrawListener(this);
				}
				if (originalWidth == -1) {
					originalWidth = view.getWidth();
				}
				animator = ValueAnimator.ofFloat(0.0f, 1.0f);
				animator.setDuration(300);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float fraction = (Float) animation.getAnimatedValue();
						// With originalWidth 200 and fraction 0.25 the width becomes 50, and
						// requestLayout applies it.
						view.getLayoutParams().width = (int) (originalWidth * fraction);
						view.requestLayout();
					}
				});
				animator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// Ends on WRAP_CONTENT rather than the fixed width so later content
						// changes can resize the view; only after that is the show-end listener
						// told.
						view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
						view.requestLayout();
						if (showEndListener != null) {
							showEndListener.onShowEnd();
						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
				animator.start();

				// Returning false cancels this drawing pass, so the view is not drawn at its full
				// width before the first animation frame.
				return false;
			}
		});
	}

	public void hide() {
		final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				if (viewTreeObserver.isAlive()) {
					viewTreeObserver.removeOnPreDrawListener(this);
				}
				originalWidth = view.getWidth();
				animator = ValueAnimator.ofFloat(1.0f, 0.0f);
				animator.setDuration(300);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float fraction = (Float) animation.getAnimatedValue();
						view.getLayoutParams().width = (int) (originalWidth * fraction);
						view.requestLayout();
					}
				});
				animator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						view.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
					}
				});
				animator.start();
				return false;
			}
		});

	}

	public boolean isVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public boolean isAnimating() {
		return (animator != null && animator.isRunning());
	}

	/**
	 * Sets zero width in the layout params and GONE; showInstantly restores only visibility, so
	 * the width stays 0 until a show() animation ends on WRAP_CONTENT.
	 */
	public void hideInstantly() {
		view.setVisibility(View.GONE);
		view.getLayoutParams().width = 0;
		view.requestLayout();
	}

	public void showInstantly() {
		view.setVisibility(View.VISIBLE);
	}

	public interface OnShowEndListener {
		public void onShowEnd();
	}

	OnShowEndListener showEndListener;

	public void setShowEndListener(OnShowEndListener showEndListener) {
		this.showEndListener = showEndListener;
	}
}
