/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEnterpriseNameEvent extends BaseEditEvent {
    public EditEnterpriseNameEvent(String name) {
        setName(name);
    }
}
