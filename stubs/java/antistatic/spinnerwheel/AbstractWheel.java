// Stand-in for android-spinnerwheel (antistatic.spinnerwheel) AbstractWheel: a wheel over a text adapter
// that keeps the current item and tells its changing listeners when it changes.
package antistatic.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheel extends View {

    protected AbstractWheelTextAdapter mViewAdapter;
    protected int mCurrentItemIdx;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItemIdx;
    }

    /** Selects item {@code index} (ignored when out of range) and tells the changing listeners. */
    public void setCurrentItem(int index) {
        // Out-of-range indexes are always dropped here; the library's wheel can be set cyclic and
        // then wraps them, which this stub does not offer.
        if (mViewAdapter == null || index < 0 || index >= mViewAdapter.getItemsCount() || index == mCurrentItemIdx) {
            return;
        }
        int old = mCurrentItemIdx;
        mCurrentItemIdx = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
}
