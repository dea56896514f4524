/*
 * Wraps a DatePicker inflated from jdate_picker_view and starts it at today's date. Each change
 * becomes a JCalendar built from a GregorianCalendar at midnight of the picked day and goes to the
 * single listener, if one is set. setSelectedDate lowers the fromUser flag around updateDate, so
 * changes it causes report false, while taps report true.
 */
package com.it.car.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.it.car.widgets.date.JCalendar;
import com.it.technician.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date picker (starting at today) that reports each change as a JCalendar at the start of the
 * day, telling a user's change from setSelectedDate.
 */
public class JDatePickerView extends LinearLayout {

    public interface OnDateChangedListener {
        void onDateChanged(JDatePickerView view, JCalendar calendar, boolean fromUser);
    }

    private final DatePicker datePicker;
    private OnDateChangedListener onDateChangedListener;
    /**
     * True except during setSelectedDate's updateDate call; this depends on DatePicker delivering
     * the change callback inside updateDate.
     */
    private boolean fromUser = true;

    public JDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.jdate_picker_view, this);
        datePicker = (DatePicker) findViewById(R.id.jDatePicker);
        Calendar today = Calendar.getInstance();
        // Months are zero-based, as in Calendar, both here and in the callback.
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        // Changes that happen while no listener is set are dropped.
                        if (onDateChangedListener != null) {
                            onDateChangedListener.onDateChanged(JDatePickerView.this,
                                    new JCalendar(new GregorianCalendar(year, month, day).getTime()), fromUser);
                        }
                    }
                });
    }

    /**
     * true shows a month calendar, false the year/month/day spinners.
     */
    public void setDisplayMode(boolean calendarMode) {
        datePicker.setCalendarViewShown(calendarMode);
        datePicker.setSpinnersShown(!calendarMode);
    }

    public void setPickerEnabled(boolean enabled) {
        datePicker.setEnabled(enabled);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    public void setSelectedDate(JCalendar date) {
        Calendar calendar = Calendar.getInstance();
        // The date must be non-null; only its year, month and day reach the picker.
        calendar.setTime(date.getTime());
        fromUser = false;
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        fromUser = true;
    }
}
