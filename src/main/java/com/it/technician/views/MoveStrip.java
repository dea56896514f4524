/*
 * Draws one filled rectangle, full view height, whose horizontal offset and width the owner sets
 * in pixels; each setter triggers a redraw.
 */
package com.it.technician.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tab underline: a strip of stripWidth drawn from the left offset, moved as the pager scrolls.
 */
public class MoveStrip extends View {

    private final Paint paint = new Paint();
    private float stripWidth;
    private float left;

    public MoveStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2A7DD1);
    }

    public void setStripWidth(float stripWidth) {
        this.stripWidth = stripWidth;
        invalidate();
    }

    public float getStripWidth() {
        return stripWidth;
    }

    /**
     * Takes a float, so it is an overload separate from View.setLeft(int). A call with an int
     * argument resolves to View's method, which moves the view itself instead.
     */
    public void setLeft(float left) {
        this.left = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, 0, left + stripWidth, getHeight(), paint);
    }
}
