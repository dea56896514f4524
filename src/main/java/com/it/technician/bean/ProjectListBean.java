/*
 * Wraps a list of ProjectItemBean entries alongside BaseBean's members, held exactly as passed.
 */
package com.it.technician.bean;

import java.util.List;

public class ProjectListBean extends BaseBean {
    private List<ProjectItemBean> list;

    public List<ProjectItemBean> getList() {
        return list;
    }

    public void setList(List<ProjectItemBean> list) {
        this.list = list;
    }
}
