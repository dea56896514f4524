/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditBankBranchNameEvent extends BaseEditEvent {
    public EditBankBranchNameEvent(String name) {
        setName(name);
    }
}
