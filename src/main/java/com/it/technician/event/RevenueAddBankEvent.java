/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

//添加银行卡成功
public class RevenueAddBankEvent {
    public RevenueAddBankEvent() {
    }
}
