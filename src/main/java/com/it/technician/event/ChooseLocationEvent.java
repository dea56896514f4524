/*
 * Carries the picked place as three strings filled through setters. EditActivity copies the
 * address into its field and keeps lon and la for the address event it posts later.
 */
package com.it.technician.event;

/**
 * The place picked on the map: latitude, longitude and address.
 */
public class ChooseLocationEvent {
    private String la;
    private String lon;
    private String address;

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
