/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEnterpriseShortNameEvent extends BaseEditEvent {
    public EditEnterpriseShortNameEvent(String name) {
        setName(name);
    }
}
