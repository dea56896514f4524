/*
 * Wraps a single ProgressItemBean in trace, the same type that ProgressBean holds as a list.
 */
package com.it.technician.bean;

public class SubmitProgressReturnBean extends BaseBean {
    private ProgressItemBean trace;

    public ProgressItemBean getTrace() {
        return trace;
    }

    public void setTrace(ProgressItemBean trace) {
        this.trace = trace;
    }
}
