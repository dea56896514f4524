/*
 * Declares PhotoUtils, which currently has no fields or methods.
 */
package com.it.technician.utils;

public class PhotoUtils {
}
