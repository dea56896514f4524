/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditAreaEvent extends BaseEditEvent {
    public EditAreaEvent(String name) {
        setName(name);
    }
}
