/*
 * Carries a single chosen bank name, set at construction and exposed only through a getter.
 */
package com.it.technician.event;

public class ChooseBankNameEvent {
    private String _bankName;

    public ChooseBankNameEvent(String bankName) {
        _bankName = bankName;
    }

    public String get_bankName() {
        return _bankName;
    }
}
