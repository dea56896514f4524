/*
 * Both values are fixed by the constructor and there are no setters, so the event cannot change
 * after it is posted.
 */
package com.it.technician.event;

/**
 * The working city the user picked.
 */
public class ChooseUsableCityEvent {
    private String cityId;
    private String cityName;

    public ChooseUsableCityEvent(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
