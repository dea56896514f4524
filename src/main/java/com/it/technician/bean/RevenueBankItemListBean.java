/*
 * Describes one bank card of a technician. It holds the ids of the card, company and technician,
 * the bank, area, branch, account and paper images, an auth state and a default flag. All fields
 * have getters only, and the class is Serializable.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * A bank card of the technician.
 */
public class RevenueBankItemListBean implements Serializable {
    private String id;
    private String cardNo;
    private String comId;
    private String techId;
    private String bank;
    private String area;
    private String bankOfDeposit;
    private String bankAccount;
    private String papersImgs;
    /**
     * isAuth is a String while isDefault is a boolean, so callers have to test the two
     * differently.
     */
    private String isAuth;
    /**
     * The getter for this field is isDefault() itself, with no extra prefix added.
     */
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getComId() {
        return comId;
    }

    public String getTechId() {
        return techId;
    }

    public String getBank() {
        return bank;
    }

    public String getArea() {
        return area;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getPapersImgs() {
        return papersImgs;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
