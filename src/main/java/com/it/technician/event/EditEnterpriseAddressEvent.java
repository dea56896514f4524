/*
 * EditActivity builds this event with the typed address as name plus the map coordinates. lon and
 * la stay empty strings unless a map pick happened before the confirm tap.
 */
package com.it.technician.event;

/**
 * The enterprise address with the longitude and latitude picked on the map.
 */
public class EditEnterpriseAddressEvent extends BaseEditEvent {
    private String lon;
    private String la;

    public EditEnterpriseAddressEvent(String name, String lon, String la) {
        setName(name);
        this.lon = lon;
        this.la = la;
    }

    public String getLon() {
        return lon;
    }

    public String getLa() {
        return la;
    }
}
