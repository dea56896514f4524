/*
 * Other replies extend this, so status and mesage are parsed from every response. Both are
 * read-only to callers.
 */
package com.it.technician.bean;

/**
 * Common reply of the server, parsed by Gson: status "1" is success, "-1" not logged in; mesage (so spelled by the server) carries the text.
 */
public class BaseBean {
    private String status;
    private String mesage;

    public String getStatus() {
        return status;
    }

    public String getMesage() {
        return mesage;
    }
}
