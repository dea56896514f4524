/*
 * Carries one formatted address string, read through a getter that keeps the field's underscore.
 */
package com.it.technician.bean;

/**
 * The regeocode part of the map service's reply.
 */
public class LocationAddressResultBean {
    private String formatted_address;

    public String getFormatted_address() {
        return formatted_address;
    }
}
