/*
 * Serializable so it can pass between screens. The name and logo are read-only.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * An enterprise of the chain.
 */
public class ChainItemBean implements Serializable {
    private String comName;
    private String logo;

    public String getComName() {
        return comName;
    }

    public String getLogo() {
        return logo;
    }
}
