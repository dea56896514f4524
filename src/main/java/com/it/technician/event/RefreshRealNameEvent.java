/*
 * Carries one real-name string, stored through setRealName at construction and replaceable later.
 */
package com.it.technician.event;

public class RefreshRealNameEvent {
    private String realName;

    public RefreshRealNameEvent(String realName) {
        setRealName(realName);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
