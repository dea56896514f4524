/*
 * Checks phone input with a whole-string regex match; null or any extra character fails.
 */
package com.it.technician.utils;

/**
 * Checks of what the user types.
 */
public class VerificationUtils {
    /**
     * A mainland mobile number: 11 digits starting with 13..19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
