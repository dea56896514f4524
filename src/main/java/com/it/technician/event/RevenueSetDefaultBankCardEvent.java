/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

//设置默认银行卡成功
public class RevenueSetDefaultBankCardEvent {

    public RevenueSetDefaultBankCardEvent() {
    }
}
