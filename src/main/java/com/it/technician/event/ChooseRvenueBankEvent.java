/*
 * Carries the name, number and id of a chosen bank card as three strings fixed at construction.
 * Only getters are exposed, so the values cannot be replaced afterwards.
 */
package com.it.technician.event;

//选择收益中心银行卡
public class ChooseRvenueBankEvent {
    private String _bankCardName;
    private String _bankCardNumber;
    private String _bankCardId;

    public ChooseRvenueBankEvent(String bankCardName, String bankCardNumber, String bankCardId) {
        _bankCardName = bankCardName;
        _bankCardNumber = bankCardNumber;
        _bankCardId = bankCardId;
    }

    public String get_bankCardName() {
        return _bankCardName;
    }

    public String get_bankCardNumber() {
        return _bankCardNumber;
    }

    public String get_bankCardId() {
        return _bankCardId;
    }
}
