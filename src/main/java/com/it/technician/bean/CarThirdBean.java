/*
 * Holds only a name, set once by the constructor and exposed by no getter.
 */
package com.it.technician.bean;

/**
 * A third-level car name.
 */
public class CarThirdBean {
    private String name;

    public CarThirdBean(String name) {
        this.name = name;
    }
}
