/*
 * Wraps one edited text value, handed to the inherited setName at construction.
 */
package com.it.technician.event;

public class EditEnterpriseIntroduceEvent extends BaseEditEvent {
    public EditEnterpriseIntroduceEvent(String name) {
        setName(name);
    }
}
