// Stand-in for android-spinnerwheel (antistatic.spinnerwheel.adapters) AbstractWheelTextAdapter: the items
// of a wheel as text, with observers told when the items change.
package antistatic.spinnerwheel.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives only text; the library's text adapter also builds each item's TextView.
 */
public abstract class AbstractWheelTextAdapter {

    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    protected void notifyDataChangedEvent() {
        mObservable.notifyChanged();
    }
}
