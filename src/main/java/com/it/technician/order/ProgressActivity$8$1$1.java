package com.it.technician.order;

import com.it.technician.bean.ProgressItemBean;

import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Sorts trace items newest first by traceTime in "yyyy-MM-dd HH:mm:ss".
 */
class ProgressActivity$8$1$1 implements Comparator {

    final ProgressActivity$8$1 showListTask;

    ProgressActivity$8$1$1(final ProgressActivity$8$1 showListTask) {
        this.showListTask = showListTask;
    }

    @Override
    public int compare(final Object oFirst, final Object oSecond) {
        return compareTraceTime(((ProgressItemBean) oFirst), ((ProgressItemBean) oSecond));
    }

    // Newest trace first
    public int compareTraceTime(final ProgressItemBean oFirst, final ProgressItemBean oSecond) {
        int result = 0;
        try {
            long t1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oFirst.getTraceTime()).getTime();
            long t2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oSecond.getTraceTime()).getTime();
            // Returns 1 when the second time is later, -1 when it is earlier and 0 for equal times.
            // Times that fail to parse compare as 0.
            result = Long.compare(t2, t1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
