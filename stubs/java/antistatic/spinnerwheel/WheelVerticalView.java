// Stand-in for android-spinnerwheel (antistatic.spinnerwheel) WheelVerticalView: draws the items around the
// current one in a column; a vertical drag turns it one item per item height (drag up for the next item).
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WheelVerticalView extends AbstractWheel {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private float mLastY;
    private float mScrollingOffset;

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * density);
        mPaint.setTextSize(18 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewAdapter == null) {
            return;
        }
        float centerY = getHeight() / 2f + mScrollingOffset - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItemIdx + i;
            if (index >= 0 && index < mViewAdapter.getItemsCount()) {
                mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(mViewAdapter.getItemText(index).toString(), getWidth() / 2f, centerY + i * mItemHeight, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollingOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int steps = (int) (mScrollingOffset / mItemHeight);
                if (steps != 0) {
                    mScrollingOffset -= steps * mItemHeight;
                    int last = mViewAdapter.getItemsCount() - 1;
                    setCurrentItem(Math.max(0, Math.min(last, mCurrentItemIdx - steps)));
                }
                invalidate();
                break;
            // On release the partial drag snaps straight back to zero, with no fling and no
            // settling animation; the library's wheel keeps scrolling after a fling and animates
            // to the nearest item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
