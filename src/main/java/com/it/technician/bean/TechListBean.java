/*
 * Wraps techList, an ArrayList of UserInfoItemBean entries, alongside BaseBean's members. The
 * setter accepts only ArrayList instances.
 */
package com.it.technician.bean;

import java.util.ArrayList;

public class TechListBean extends BaseBean {
    private ArrayList<UserInfoItemBean> techList;

    public ArrayList<UserInfoItemBean> getTechList() {
        return techList;
    }

    public void setTechList(ArrayList<UserInfoItemBean> techList) {
        this.techList = techList;
    }
}
