/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.it.technician.revenue.fragment;

public class RevenueNotGetBalanceFragment
{

}
