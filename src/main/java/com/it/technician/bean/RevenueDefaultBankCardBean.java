/*
 * Holds the bank, card number and id of the default card, all read-only through getters.
 */
package com.it.technician.bean;

/**
 * The default bank card.
 */
public class RevenueDefaultBankCardBean {
    private String bank;
    private String cardNo;
    private String id;

    public String getBank() {
        return bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getId() {
        return id;
    }
}
