/*
 * Serializable, so a brand can travel between screens. The four server fields are fixed by the
 * constructor, and only checked can change.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * A car brand: id, name, index letter and logo; checked marks it chosen in the brand list.
 */
public class CarBean implements Serializable {
    private int id;
    private String name;
    private String letter;
    private String logo;
    /**
     * The constructor does not set this field, so every new brand starts unchecked.
     */
    private boolean checked;

    public CarBean(int id, String name, String letter, String logo) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
