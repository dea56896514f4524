package com.it.technician.bean;

/**
 * A bank card item of EditAddBankCardBean.
 */
public class EditAddBankCardItemBean {
}
