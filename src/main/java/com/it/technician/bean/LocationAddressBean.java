/*
 * Carries one LocationAddressResultBean in the regeocode field alongside BaseBean's members, held
 * by reference.
 */
package com.it.technician.bean;

public class LocationAddressBean extends BaseBean {
    private LocationAddressResultBean regeocode;

    public LocationAddressResultBean getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(LocationAddressResultBean regeocode) {
        this.regeocode = regeocode;
    }
}
