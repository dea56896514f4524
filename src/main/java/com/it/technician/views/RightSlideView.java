/*
 * Consumes every touch that reaches it and that no child took, so presses on the panel's empty
 * area do not fall through to views behind it.
 */
package com.it.technician.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Panel that slides in from the right (its width is animated by ShowHideHelperW). Touches on it
 * stay in the panel.
 */
public class RightSlideView extends LinearLayout {

    public RightSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
