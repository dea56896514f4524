/*
 * Carries the scanned code as a string set once by the constructor.
 */
package com.it.technician.event;

/**
 * The code the scanner read.
 */
public class ScanCodeSuccessEvent {
    private String code;

    public ScanCodeSuccessEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
