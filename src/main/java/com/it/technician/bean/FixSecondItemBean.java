/*
 * Id, name and icon of the item are filled by the parser and exposed only through getters.
 */
package com.it.technician.bean;

/**
 * A second-level repair item.
 */
public class FixSecondItemBean {
    private String itemId;
    private String itemName;
    private String icon;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIcon() {
        return icon;
    }
}
