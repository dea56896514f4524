/*
 * Every checked failure, such as a missing MD5 provider, is wrapped in a RuntimeException, so
 * callers handle no checked exceptions.
 */
package com.it.technician.utils;

import java.security.MessageDigest;

/**
 * MD5 digest of a text (UTF-8) as 32 lower-case hex digits.
 */
public class MD5 {
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns a signed byte into 0 to 255 so %02x prints two digits: byte -1
                // gives "ff", byte 5 gives "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
