/*
 * Reports soft-keyboard visibility by comparing the window's visible frame with the display height
 * on each global layout. It also wraps InputMethodManager to hide or show the keyboard for an
 * EditText.
 */
package com.it.technician.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Help to observe soft keyboard visibility.
 */
public final class SoftKeyboardUtil {
	public static final String TAG = "SoftKeyboardUtil";

	/**
	 * Needs the window's decor view to exist already, since peekDecorView does not create it; the
	 * listener is called on every layout pass, not only when the state changes.
	 */
	public static void observeSoftKeyboard(final Window window, final OnSoftKeyBoardVisibleListener listener) {
		final View decorView = window.peekDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						decorView.getWindowVisibleDisplayFrame(r);
						// Visible height: a 1920-pixel display with 1100 pixels left visible gives
						// 0.57, which counts as keyboard shown.
						int heightDiff = r.bottom - r.top;
						double rate = (double) heightDiff
								/ window.getWindowManager().getDefaultDisplay().getHeight();

						// the keyboard counts as shown when less than 80% of the screen height stays visible
						boolean visible = rate < 0.8D;
						listener.onVisibilityChanged(visible);
					}
				});
	}

	public static interface OnSoftKeyBoardVisibleListener {
		public void onVisibilityChanged(boolean visible);
	}

	public static void hideSoftKeyboard(EditText et, Context context) {
		if (et != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		}
	}

	public static void showSoftKeyboard(EditText et, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
	}
}
