/*
 * Splits its height into 27 equal slots and maps the finger's y to a slot. choose holds the
 * selected slot: onTouchEvent sets it, onDraw colours it, and lift or cancel resets it. The
 * listener and the TextView are both optional, and they are fed only when the slot changes.
 */
package com.it.technician.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z index. Touching or sliding over a letter reports it and shows it in the centre
 * TextView until the finger is lifted.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    /**
     * -1 means no letter is under the finger.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels for this display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF2A7DD1 : 0xFF666666);
            // The baseline sits three quarters of the way down each slot, so the letter's body
            // falls inside its slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * i + height * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else {
            // Example: height 540 and y 100 give 100 / 540 * 27 = 5.0, index 5, "F". The cast
            // truncates toward zero, so y = -10 still gives 0 ("A"). A y of -20 or less gives a
            // negative index, and a y at or below the bottom gives 27; both are ignored.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // Skipping an unchanged index keeps the listener from firing on every move within one
            // letter.
            if (index != choose && index >= 0 && index < LETTERS.length) {
                choose = index;
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                }
                if (textView != null) {
                    textView.setText(LETTERS[index]);
                    textView.setVisibility(VISIBLE);
                }
            }
        }
        invalidate();
        // Returning true for the down keeps the following move and up events coming to this view.
        return true;
    }
}
