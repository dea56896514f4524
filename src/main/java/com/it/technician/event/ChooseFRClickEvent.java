/*
 * Carries a list of ProjectItemBean items. The field is package-visible and settable, and the list
 * reference is stored as given.
 */
package com.it.technician.event;

import com.it.technician.bean.ProjectItemBean;

import java.util.ArrayList;

public class ChooseFRClickEvent {
    ArrayList<ProjectItemBean> list;
    public ChooseFRClickEvent(ArrayList<ProjectItemBean> list) {
        this.list = list;
    }

    public ArrayList<ProjectItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<ProjectItemBean> list) {
        this.list = list;
    }
}
