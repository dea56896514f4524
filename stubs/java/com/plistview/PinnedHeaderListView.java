// Stand-in for the PinnedHeaderListView library (com.plistview) PinnedHeaderListView: a ListView over a
// SectionedBaseAdapter that, when pinning is on, keeps the current section's header drawn at the top.
package com.plistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private SectionedBaseAdapter mAdapter;
    private View mCurrentHeader;
    private int mCurrentHeaderViewType;
    private float mHeaderOffset;
    private boolean mShouldPin = true;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view registers itself as its own scroll listener and does not override
        // setOnScrollListener, so a listener the app sets replaces it and the header stops being
        // pinned; the library's view keeps the app's listener apart and forwards scroll events to
        // it.
        super.setOnScrollListener(this);
    }

    public void setPinHeaders(boolean shouldPin) {
        mShouldPin = shouldPin;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mCurrentHeader = null;
        mAdapter = (SectionedBaseAdapter) adapter;
        super.setAdapter(adapter);
    }

    /** Scrolls so that section {@code section}'s header row is at the top. */
    public void setSelectionToSection(int section) {
        setSelection(getHeaderViewsCount() + mAdapter.getPositionForSection(section));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mHeaderOffset = 0;
        if (mAdapter == null || mAdapter.getCount() == 0 || !mShouldPin || firstVisibleItem < getHeaderViewsCount()) {
            mCurrentHeader = null;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
            return;
        }
        firstVisibleItem -= getHeaderViewsCount();
        int section = mAdapter.getSectionForPosition(firstVisibleItem);
        int viewType = mAdapter.getSectionHeaderViewType(section);
        mCurrentHeader = mAdapter.getSectionView(section, mCurrentHeaderViewType != viewType ? null : mCurrentHeader, this);
        mCurrentHeaderViewType = viewType;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        mCurrentHeader.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());
        for (int i = 0; i < visibleItemCount && firstVisibleItem + i < mAdapter.getCount(); i++) {
            if (mAdapter.isSectionHeader(firstVisibleItem + i)) {
                View header = getChildAt(i);
                float headerTop = header.getTop();
                header.setVisibility(VISIBLE);
                // the next section's header pushes the pinned one up; the row under the pinned one hides
                if (mCurrentHeader.getMeasuredHeight() >= headerTop && headerTop > 0) {
                    mHeaderOffset = headerTop - header.getHeight();
                } else if (headerTop <= 0) {
                    header.setVisibility(INVISIBLE);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || !mShouldPin || mCurrentHeader == null) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(0, mHeaderOffset);
        canvas.clipRect(0, 0, getWidth(), mCurrentHeader.getMeasuredHeight());
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
