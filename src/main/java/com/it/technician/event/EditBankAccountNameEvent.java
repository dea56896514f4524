/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditBankAccountNameEvent extends BaseEditEvent {
    public EditBankAccountNameEvent(String name) {
        setName(name);
    }
}
