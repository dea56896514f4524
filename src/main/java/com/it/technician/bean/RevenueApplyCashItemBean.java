package com.it.technician.bean;

/**
 * The withdrawal the server recorded.
 */
public class RevenueApplyCashItemBean {
}
