/*
 * Inspects touches before its children get them and calls onHide when a press lands outside the
 * text field that has focus. It never consumes the touch itself.
 */
package com.it.technician.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Tells its listener when the user touches down outside the focused text field, so the screen
 * can hide the keyboard.
 */
public class OutEditLinearLayout extends LinearLayout {

    public interface OnHideListener {
        void onHide();
    }

    private Activity activity;
    private OnHideListener onHideListener;

    public OutEditLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down of a gesture is checked, so one press calls onHide at most once. Nothing
        // happens until both setActivity and setOnHideListener have been called.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && activity != null && onHideListener != null) {
            View focus = activity.getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // A press inside the focused field itself does not call onHide.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    onHideListener.onHide();
                }
            }
        }
        // The super result is returned unchanged, so the press still reaches the child under it.
        return super.onInterceptTouchEvent(ev);
    }
}
