/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditWorkSpaceCountEvent extends BaseEditEvent {
    public EditWorkSpaceCountEvent(String name) {
        setName(name);
    }
}
