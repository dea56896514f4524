/*
 * Carries the chosen CarBean list by reference: the constructor stores it without copying, and
 * there is no setter.
 */
package com.it.technician.event;

import com.it.technician.bean.CarBean;

import java.util.ArrayList;

/**
 * The main brands the user chose.
 */
public class ChooseBrandEvent {
    private ArrayList<CarBean> list;

    public ChooseBrandEvent(ArrayList<CarBean> list) {
        this.list = list;
    }

    public ArrayList<CarBean> getList() {
        return list;
    }
}
