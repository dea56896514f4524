/*
 * Pairs a city id with its display name. Both are strings that have getters only.
 */
package com.it.technician.bean;

/**
 * A city the service is open in.
 */
public class UsableCityItemBean {
    private String cityId;
    private String city;

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }
}
