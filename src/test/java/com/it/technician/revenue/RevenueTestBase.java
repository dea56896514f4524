/*
 * Revenue screen tests extend this so JUnit runs the inherited login with account 13800000001
 * before every test.
 */
package com.it.technician.revenue;

import com.it.technician.ScreenTestBase;

import org.junit.Before;

/** Fresh stand-in server state and the seeded technician 101 (balance 1280.50, subsidy 200.00, card 1) logged in. */
public abstract class RevenueTestBase extends ScreenTestBase {

    @Before
    public void loginAs101() {
        login("13800000001");
    }
}
