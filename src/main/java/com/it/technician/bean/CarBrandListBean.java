/*
 * Gson fills list from the reply, and it stays null when the reply has no list.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * The car brands the server knows.
 */
public class CarBrandListBean extends BaseBean {
    private List<CarBean> list;

    public List<CarBean> getList() {
        return list;
    }
}
