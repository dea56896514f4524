/*
 * Animates five bars from onDraw: while running, each draw advances frame and schedules the next
 * draw 100 ms later. start begins that loop, and stop ends it by clearing running and also resets
 * frame. Each bar's height follows a sine of frame minus its distance from the button, so the peak
 * travels away from the button.
 */
package com.it.technician.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound-level bars beside the record button. While started a wave runs outward from the button:
 * direction 0 = the bars left of it, 1 = right of it.
 */
public class VoiceLayout extends View {

    private static final int BARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int direction;
    private boolean running;
    private int frame;

    public VoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2A7DD1);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            // Direction 0 measures distance from the right end, so the button sits to the right.
            // Any other value measures from the left.
            int fromButton = direction == 0 ? BARS - 1 - i : i;
            // Example: at frame 0 the bar next to the button is 0.3 + 0.7 * |sin 0| = 0.3 of the
            // height, and the next one is 0.3 + 0.7 * |sin -0.5| ≈ 0.64. Stopped bars all sit at
            // 0.2.
            float level = running ? (float) (0.3 + 0.7 * Math.abs(Math.sin((frame - fromButton) * 0.5))) : 0.2f;
            float height = getHeight() * level;
            // Each bar is half a slot wide and centred in its slot.
            float left = i * slot + slot / 4;
            canvas.drawRect(left, (getHeight() - height) / 2, left + slot / 2, (getHeight() + height) / 2, paint);
        }
        if (running) {
            frame++;
            postInvalidateDelayed(100);
        }
    }
}
