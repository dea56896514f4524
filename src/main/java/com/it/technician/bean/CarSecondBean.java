/*
 * Holds a name together with a list of CarThirdBean entries that belong under it.
 */
package com.it.technician.bean;

import java.util.List;

public class CarSecondBean {
    private String name;

    private List<CarThirdBean> thirdList;

    /**
     * Both values go through the setters without checks or copies, so a null or shared list is
     * stored exactly as passed.
     */
    public CarSecondBean(String name, List<CarThirdBean> thirdList) {
        setName(name);

        setThirdList(thirdList);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CarThirdBean> getThirdList() {
        return thirdList;
    }

    public void setThirdList(List<CarThirdBean> thirdList) {
        this.thirdList = thirdList;
    }
}
