// Stand-in for android-spinnerwheel (antistatic.spinnerwheel.adapters) ArrayWheelAdapter: the items of an
// array, shown by their text.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index throws here; the library returns null.
        return items[index].toString();
    }
}
