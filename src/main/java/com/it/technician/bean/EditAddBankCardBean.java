/*
 * Carries one EditAddBankCardItemBean in addBankCardInfo alongside BaseBean's members, and the
 * getter and setter pass the reference straight through.
 */
package com.it.technician.bean;

public class EditAddBankCardBean extends BaseBean {
    private EditAddBankCardItemBean addBankCardInfo;

    public EditAddBankCardItemBean getAddBankCardInfo() {
        return addBankCardInfo;
    }

    public void setAddBankCardInfo(EditAddBankCardItemBean addBankCardInfo) {
        this.addBankCardInfo = addBankCardInfo;
    }
}
