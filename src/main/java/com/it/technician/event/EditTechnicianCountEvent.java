/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditTechnicianCountEvent extends BaseEditEvent {
    public EditTechnicianCountEvent(String name) {
        setName(name);
    }
}
