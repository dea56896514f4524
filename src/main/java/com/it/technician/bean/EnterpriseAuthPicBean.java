/*
 * Built with the four picture paths in a fixed order. With no getters, the object is useful only
 * once serialized to JSON.
 */
package com.it.technician.bean;

/**
 * The four enterprise pictures (licence, tax, organisation, type), sent as JSON with keys url1..url4.
 */
public class EnterpriseAuthPicBean {
    private String url1;
    private String url2;
    private String url3;
    private String url4;

    public EnterpriseAuthPicBean(String url1, String url2, String url3, String url4) {
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
        this.url4 = url4;
    }
}
