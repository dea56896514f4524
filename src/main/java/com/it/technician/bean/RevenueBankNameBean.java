/*
 * Pairs a bank name with an int bankImageId and a checked flag, and implements Serializable so
 * instances can go through Java serialization.
 */
package com.it.technician.bean;

import java.io.Serializable;

public class RevenueBankNameBean implements Serializable {
    private String name;
    private int bankImageId;
    /**
     * Starts false because the constructor leaves it unset. setIsChecked and setChecked both write
     * this same field.
     */
    private boolean isChecked;

    /**
     * This is the only constructor, so every instance needs a name and an image id up front.
     */
    public RevenueBankNameBean(String name,int bankImageId) {
        this.name = name;
        this.bankImageId=bankImageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBankImageId() {
        return bankImageId;
    }

    public void setBankImageId(int bankImageId) {
        this.bankImageId = bankImageId;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
