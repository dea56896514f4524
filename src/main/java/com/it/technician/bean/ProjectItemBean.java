/*
 * Holds a service item's id, name and icon with a checked flag. It is Serializable, so lists of it
 * such as OrderDetailItemBean's frItemList can be serialized.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * A service item; checked marks it chosen.
 */
public class ProjectItemBean implements Serializable {
    private String itemId;
    private String itemName;
    private String icon;
    /**
     * Starts false and is the only selection state. The icon has no setter, while id and name can
     * be changed.
     */
    private boolean checked;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
