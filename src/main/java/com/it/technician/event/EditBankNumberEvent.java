/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditBankNumberEvent extends BaseEditEvent {
    public EditBankNumberEvent(String name) {
        setName(name);
    }
}
