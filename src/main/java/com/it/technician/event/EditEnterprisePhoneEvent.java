/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEnterprisePhoneEvent extends BaseEditEvent {
    public EditEnterprisePhoneEvent(String name) {
        setName(name);
    }
}
