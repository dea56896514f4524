// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library) PullToRefreshBase: a vertical
// layout around a refreshable view. Dragging down while the view is at its top (pull-down) or up while it
// is at its bottom (pull-up) past a threshold calls the OnRefreshListener2 until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final int mTouchSlop;
    private final int mRefreshThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mIsBeingDragged;
    private boolean mPullingDown;
    private boolean mRefreshing;
    private float mInitialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub uses a fixed 48 dp threshold, while the real view uses the size of its loading
        // header.
        mRefreshThreshold = (int) (48 * getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /** Shows or hides the side arrow indicator; this stand-in draws none, as every caller asks. */
    public void setShowIndicator(boolean showIndicator) {
    }

    /**
     * Only the two-way listener can be set here, while the real class also takes the single-method
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** Starts a pull-down refresh as if the user had pulled (when the mode allows it). */
    public final void setRefreshing() {
        if (!mRefreshing && mMode.permitsPullFromStart()) {
            startRefresh(true);
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        // This stub jumps back at once, while the real view scrolls smoothly back to rest.
        scrollTo(0, 0);
    }

    private void startRefresh(boolean pullDown) {
        mRefreshing = true;
        // stays pulled out by the threshold while refreshing, like the real loading header
        scrollTo(0, pullDown ? -mRefreshThreshold : mRefreshThreshold);
        if (mOnRefreshListener2 != null) {
            if (pullDown) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackDrag(event);
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        if (mIsBeingDragged) {
            float dy = event.getY() - mInitialY;
            // only the pull direction that started the drag moves the view
            int pull = Math.round((mPullingDown ? Math.max(dy, 0) : Math.min(dy, 0)) / FRICTION);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    scrollTo(0, -pull);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mIsBeingDragged = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(pull) >= mRefreshThreshold) {
                        startRefresh(mPullingDown);
                    } else {
                        scrollTo(0, 0);
                    }
                    break;
            }
        }
        return mMode != Mode.DISABLED && !mRefreshing;
    }

    private void trackDrag(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialY = event.getY();
            mIsBeingDragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mIsBeingDragged
                && mMode != Mode.DISABLED && !mRefreshing) {
            float dy = event.getY() - mInitialY;
            if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                mIsBeingDragged = true;
                mPullingDown = true;
            } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                mIsBeingDragged = true;
                mPullingDown = false;
            }
        }
    }

    /**
     * The real Mode also has PULL_FROM_END and MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
