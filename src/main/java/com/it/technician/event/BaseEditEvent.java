/*
 * Holds the edited text in name. Subclasses add their own fields, and setName lets their
 * constructors fill the text in.
 */
package com.it.technician.event;

/**
 * The text an edit screen gives back; each subclass tells subscribers which field it was.
 */
public class BaseEditEvent {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
