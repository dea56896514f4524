/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEnterpriseContactPersonEvent extends BaseEditEvent {
    public EditEnterpriseContactPersonEvent(String name) {
        setName(name);
    }
}
