/*
 * Wraps traceList, a list of ProgressItemBean entries, alongside BaseBean's members, and stores
 * the list by reference.
 */
package com.it.technician.bean;

import java.util.List;

public class ProgressBean extends BaseBean {
    private List<ProgressItemBean> traceList;

    public List<ProgressItemBean> getTraceList() {
        return traceList;
    }

    public void setTraceList(List<ProgressItemBean> traceList) {
        this.traceList = traceList;
    }
}
