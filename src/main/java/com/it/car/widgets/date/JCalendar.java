/*
 * Wraps one Calendar in the default zone, set from a Date. addDays changes it in place, while
 * format, getHour, after and getTime only read it. format builds a fresh SimpleDateFormat on every
 * call.
 */
package com.it.car.widgets.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time with the day arithmetic and formatting the screens need.
 */
public class JCalendar {

    private final Calendar calendar = Calendar.getInstance();

    public JCalendar(Date date) {
        calendar.setTime(date);
    }

    /**
     * The current time.
     */
    public static JCalendar getInstance() {
        return new JCalendar(new Date());
    }

    public void addDays(int days) {
        // Adding to DAY_OF_MONTH carries over into months and years: 31 January plus 1 gives 1
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    /**
     * Formats with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Hour of the day, 0-23.
     */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public boolean after(JCalendar other) {
        // A strict comparison: equal times give false.
        return calendar.after(other.calendar);
    }

    public Date getTime() {
        return calendar.getTime();
    }
}
