/*
 * Every field, isAuth included, is a string filled by the parser and exposed only through getters.
 * Nothing here splits imgs.
 */
package com.it.technician.bean;

/**
 * A certificate of the technician; imgs is a comma list of paths, isAuth "1" when approved.
 */
public class CertListItemBean {
    private String certId;
    private String certName;
    private String imgs;
    private String isAuth;

    public String getCertId() {
        return certId;
    }

    public String getCertName() {
        return certName;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIsAuth() {
        return isAuth;
    }
}
