/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditBankAreaEvent extends BaseEditEvent {
    public EditBankAreaEvent(String name) {
        setName(name);
    }
}
