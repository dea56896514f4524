// Stand-in for StaggeredGridView (com.origamilabs.library.views): a vertically scrolling set of columns
// filled from a ListAdapter, each item going to the currently shortest column.
package com.origamilabs.library.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

public class StaggeredGridView extends ScrollView {

    // three columns: the app sizes its thumbnails to a third of the screen width
    private static final int COLUMN_COUNT = 3;

    private final LinearLayout mColumns;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColumns = new LinearLayout(context);
        mColumns.setOrientation(LinearLayout.HORIZONTAL);
        addView(mColumns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    private void populate() {
        mColumns.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        LinearLayout[] columns = new LinearLayout[COLUMN_COUNT];
        int[] heights = new int[COLUMN_COUNT];
        for (int c = 0; c < COLUMN_COUNT; c++) {
            columns[c] = new LinearLayout(getContext());
            columns[c].setOrientation(LinearLayout.VERTICAL);
            mColumns.addView(columns[c], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        int columnWidth = getWidth() / COLUMN_COUNT;
        int widthSpec = columnWidth > 0 ? MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            int shortest = 0;
            for (int c = 1; c < COLUMN_COUNT; c++) {
                if (heights[c] < heights[shortest]) {
                    shortest = c;
                }
            }
            // Every data change rebuilds all item views, always passing a null convertView, so
            // nothing is reused, unlike the library's grid, which recycles views that scroll out.
            View child = mAdapter.getView(i, null, columns[shortest]);
            columns[shortest].addView(child);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heights[shortest] += child.getMeasuredHeight();
        }
    }
}
