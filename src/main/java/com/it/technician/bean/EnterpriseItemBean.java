/*
 * Serializable record of one enterprise, read through getters. Id and name are the only fields
 * that can be set after parsing. Profile facts such as area, workers, registration time and brands
 * are strings. mainBrands holds the brands as text, while mainBrandList holds them as CarBean
 * objects. CarBean is Serializable too, so the whole bean can pass between screens.
 */
package com.it.technician.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An enterprise as the server describes it.
 */
public class EnterpriseItemBean implements Serializable {
    private String comId;
    private String comName;
    private String comNo;
    private String comType;
    private String logo;
    /**
     * A string flag, not a boolean.
     */
    private String isAuth;
    private String showImgs;
    private String intro;
    private String regTime;
    private String placeArea;
    private String workers;
    private String mainBrands;
    private String mainBusiness;
    /**
     * Serializing this bean works only because CarBean is Serializable as well.
     */
    private List<CarBean> mainBrandList;
    private String authImgs;
    private String linkman;
    private String telephone;
    private String address;

    public String getComId() {
        return comId;
    }

    /**
     * Only id and name have setters, so every other field keeps its parsed value.
     */
    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComNo() {
        return comNo;
    }

    public String getComType() {
        return comType;
    }

    public String getLogo() {
        return logo;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getShowImgs() {
        return showImgs;
    }

    public String getIntro() {
        return intro;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getPlaceArea() {
        return placeArea;
    }

    public String getWorkers() {
        return workers;
    }

    public String getMainBrands() {
        return mainBrands;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public List<CarBean> getMainBrandList() {
        return mainBrandList;
    }

    public String getAuthImgs() {
        return authImgs;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }
}
