/*
 * Gson fills both fields from the reply. There are no setters, so callers only read the id and
 * token.
 */
package com.it.technician.bean;

/**
 * Reply of auto-registration, registration and login: the user id and the token the server issues.
 */
public class AutoRegisterBean extends BaseBean {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
