/*
 * Carries a list of MainBusinessBean items. The constructor stores it through setList, and the
 * list reference is kept as given rather than copied.
 */
package com.it.technician.event;

import com.it.technician.bean.MainBusinessBean;

import java.util.ArrayList;

public class ChooseBusinessEvent {
    private ArrayList<MainBusinessBean> list;

    public ChooseBusinessEvent(ArrayList<MainBusinessBean> list) {
        setList(list);
    }

    public ArrayList<MainBusinessBean> getList() {
        return list;
    }

    public void setList(ArrayList<MainBusinessBean> list) {
        this.list = list;
    }
}
