/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEmailEvent extends BaseEditEvent {
    public EditEmailEvent(String name) {
        setName(name);
    }
}
