/*
 * Lets ImageView measure normally, then replaces the height with the measured width, so the
 * parent's height constraint is not applied.
 */
package com.it.technician.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square image, as high as it is wide, with the picture centre-cropped.
 */
public class SquareCenterImageView extends ImageView {

    public SquareCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
