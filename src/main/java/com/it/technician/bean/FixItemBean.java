/*
 * Names one group with a name and a typeIcon string, and holds a value list of FixSecondItemBean
 * entries on top of BaseBean's members.
 */
package com.it.technician.bean;

import java.util.List;

public class FixItemBean extends BaseBean {
    private String name;

    /**
     * The list called value is stored by reference and stays null until setValue runs, so callers
     * iterating it must allow for null.
     */
    private List<FixSecondItemBean> value;

    private String typeIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FixSecondItemBean> getValue() {
        return value;
    }

    public void setValue(List<FixSecondItemBean> value) {
        this.value = value;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
