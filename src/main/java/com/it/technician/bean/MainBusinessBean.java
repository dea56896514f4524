/*
 * Pairs a business name with a checked flag for a selection list, and is Serializable.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * A main business the enterprise may choose.
 */
public class MainBusinessBean implements Serializable {
    private String name;
    /**
     * Starts false, and the name is fixed by the constructor because it has no setter.
     */
    private boolean checked;

    public MainBusinessBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
