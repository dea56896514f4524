/*
 * Immutable once built. The constructor sets id, name and letter, but only id and name have
 * getters, so firstLetter is kept and not exposed.
 */
package com.it.technician.bean;

/**
 * A city with the first letter of its name; also posted as the event of a chosen city.
 */
public class CityItemBean {
    private String cityId;
    private String cityName;
    private String firstLetter;

    public CityItemBean(String cityId, String cityName, String firstLetter) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.firstLetter = firstLetter;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
