/*
 * Carries a single quotId string alongside BaseBean's members.
 */
package com.it.technician.bean;

public class RobBean extends BaseBean {
    private String quotId;

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }
}
