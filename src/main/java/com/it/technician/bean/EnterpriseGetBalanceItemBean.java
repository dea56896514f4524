/*
 * Holds a balance record linked by depositId, comId, techId and cityId, with several amount fields
 * and a nested RevenueDefaultBankCardBean. Every member is a plain getter and setter pair, with no
 * validation or conversion anywhere in the class.
 */
package com.it.technician.bean;

public class EnterpriseGetBalanceItemBean {
    private String depositId;
    private String comId;
    private String techId;
    /**
     * The amounts balance, historyTotal, withdrawal, subsidy and historySubsidy are all Strings.
     * Any sum or comparison needs the caller to parse them, and null or non-numeric text passes
     * through unchanged.
     */
    private String balance;
    private String historyTotal;
    private String withdrawal;
    private String cityId;
    private String subsidy;
    private String historySubsidy;

    /**
     * nonArrival is also a String, with no format or range enforced here.
     */
    private String nonArrival;

    /**
     * Defaults to null until setDefaultBankCard runs. The getter returns the stored reference, so
     * changes made to it are visible through this bean.
     */
    private RevenueDefaultBankCardBean defaultBankCard;

    public RevenueDefaultBankCardBean getDefaultBankCard() {
        return defaultBankCard;
    }

    public void setDefaultBankCard(RevenueDefaultBankCardBean defaultBankCard) {
        this.defaultBankCard = defaultBankCard;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHistoryTotal() {
        return historyTotal;
    }

    public void setHistoryTotal(String historyTotal) {
        this.historyTotal = historyTotal;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getHistorySubsidy() {
        return historySubsidy;
    }

    public void setHistorySubsidy(String historySubsidy) {
        this.historySubsidy = historySubsidy;
    }

    public String getNonArrival() {
        return nonArrival;
    }

    public void setNonArrival(String nonArrival) {
        this.nonArrival = nonArrival;
    }
}
