/*
 * Presents a horizontal picker of three wheels for a day count, an hour and a minute, each fed by
 * a NumericWheelAdapter. The constructor inflates the layout, binds the wheels and builds the
 * adapters, so every setter that touches them works right after construction. Values flow both
 * ways: setters store a selection and push it to all three wheels, while wheel changes write back
 * into the selection fields and report all three to the optional OnTimeChangedListener.
 */
package com.it.technician.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;

public class CustomAdvancePickerView extends LinearLayout {

    @InjectView(R.id.customAdvance_dayWheel)
    WheelVerticalView mDayWheel;
    @InjectView(R.id.customAdvance_hourWheel)
    WheelVerticalView mHourWheel;
    @InjectView(R.id.customAdvance_minWheel)
    WheelVerticalView mMinWheel;

    /**
     * Default ranges are days 0 to 365, hours 0 to 23 and minutes 0 to 59. setupWheels reads them
     * once, and the range setters pass later changes to the adapters.
     */
    private int maxDay = 365, minDay = 0;
    private int maxHour = 23, minHour = 0;
    private int maxMinute = 59, minMinute = 0;

    /**
     * These are wheel item positions: syncWheels passes them to setCurrentItem, and the change
     * listener fills them from newValue.
     */
    int selectedDay = 0, selectedHour = 0, selectedMinute = 0;

    private NumericWheelAdapter dayAdapter = null;
    private NumericWheelAdapter hourAdapter = null;
    private NumericWheelAdapter minuteAdapter = null;

    public interface OnTimeChangedListener {
        void onTimeChanged(CustomAdvancePickerView view, int day, int hour, int minute);
    }

    public CustomAdvancePickerView(Context context) {
        this(context, null);
    }

    public CustomAdvancePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum of 3 is set before the three wheels are inflated as children of this
        // layout.
        setWeightSum(3);
        inflate(context, R.layout.day_hour_min_picker, this);
        ButterKnife.inject(this);
        setupWheels(context);
    }

    private OnTimeChangedListener timeChangedListener = null;

    /**
     * Stores all three values, then syncWheels moves every wheel. setDay, setHour and setMinutes
     * likewise resync all three wheels even though each changes only one value.
     */
    public void setTime(int day, int hour, int minute) {
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
        syncWheels();
    }

    private void syncWheels() {
        mDayWheel.setCurrentItem(selectedDay);
        mHourWheel.setCurrentItem(selectedHour);
        mMinWheel.setCurrentItem(selectedMinute);
    }

    public void setDayRange(int minDay, int maxDay) {
        this.minDay = minDay;
        this.maxDay = maxDay;
        updateAdapters();
    }

    public void setHourRange(int minHour, int maxHour) {
        this.minHour = minHour;
        this.maxHour = maxHour;
        updateAdapters();
    }

    public void setMinuteRange(int minMinute, int maxMinute) {
        this.minMinute = minMinute;
        this.maxMinute = maxMinute;
        updateAdapters();
    }

    /**
     * Every range setter rewrites all six bounds, not only its own pair. The adapters exist from
     * construction, so this can run at any time afterwards.
     */
    private void updateAdapters() {
        dayAdapter.setMaxValue(maxDay);
        dayAdapter.setMinValue(minDay);
        hourAdapter.setMaxValue(maxHour);
        hourAdapter.setMinValue(minHour);
        minuteAdapter.setMaxValue(maxMinute);
        minuteAdapter.setMinValue(minMinute);
    }

    public void setDay(int day) {
        this.selectedDay = day;
        syncWheels();
    }

    public void setHour(int hour) {
        this.selectedHour = hour;
        syncWheels();
    }

    public void setMinutes(int minutes) {
        this.selectedMinute = minutes;
        syncWheels();
    }

    public int getDay() {
        return selectedDay;
    }

    public int getHour() {
        return selectedHour;
    }

    public int getMinutes() {
        return selectedMinute;
    }

    private void setupWheels(Context context) {
        dayAdapter = new NumericWheelAdapter(context, minDay, maxDay);
        hourAdapter = new NumericWheelAdapter(context, minHour, maxHour);
        minuteAdapter = new NumericWheelAdapter(context, minMinute, maxMinute);

        mDayWheel.setViewAdapter(dayAdapter);
        mHourWheel.setViewAdapter(hourAdapter);
        mMinWheel.setViewAdapter(minuteAdapter);

        mDayWheel.addChangingListener(wheelChangedListener);
        mHourWheel.addChangingListener(wheelChangedListener);
        mMinWheel.addChangingListener(wheelChangedListener);
    }

    /**
     * One listener serves all three wheels. An identity comparison picks the field that receives
     * newValue, and the callback then gets all three current values.
     */
    OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            if (wheel == mDayWheel) {
                selectedDay = newValue;
            } else if (wheel == mHourWheel) {
                selectedHour = newValue;
            } else if (wheel == mMinWheel) {
                selectedMinute = newValue;
            }

            notifyTimeChanged(selectedDay, selectedHour, selectedMinute);
        }
    };

    /**
     * Does nothing until setOnTimeChangedListener has supplied a callback.
     */
    final void notifyTimeChanged(int day, int hour, int minute) {
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(this, day, hour, minute);
        }
    }

    /**
     * Set the callback that indicates the time changed.
     *
     * @param callback the callback.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener callback) {
        // Passing null stops notifications.
        this.timeChangedListener = callback;
    }
}
