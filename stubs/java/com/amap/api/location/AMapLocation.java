// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocation, a fix with its city and address.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private String city;
    private String cityCode;
    private String address;
    private AMapLocException exception = new AMapLocException(0, "success");

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }

    static AMapLocation fix(String provider, double latitude, double longitude, String city, String cityCode, String address) {
        AMapLocation location = new AMapLocation(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.city = city;
        location.cityCode = cityCode;
        location.address = address;
        return location;
    }

    /**
     * Only the error is set here, so a failed fix keeps latitude and longitude at 0 and a null
     * city, city code and address.
     */
    static AMapLocation failure(String provider) {
        AMapLocation location = new AMapLocation(provider);
        location.exception = new AMapLocException(1, "no location fix");
        return location;
    }
}
