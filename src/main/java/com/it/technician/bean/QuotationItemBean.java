/*
 * Holds one quotation line: its type, its qInfoId, the service item, the goods chosen and the
 * man-hour cost, all strings with getters only.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * An item of a quotation.
 */
public class QuotationItemBean implements Serializable {
    private String type;
    private String qInfoId;
    private String itemId;
    private String itemName;
    private String goodsId;
    private String goodsName;
    /**
     * Prices are strings, so any sum or comparison needs parsing by the caller, and the bean
     * performs none.
     */
    private String goodsPrice;
    private String manHourCost;

    public String getType() {
        return type;
    }

    /**
     * The getter is spelled getqInfoId, with a lower-case q, to follow the field name.
     */
    public String getqInfoId() {
        return qInfoId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getManHourCost() {
        return manHourCost;
    }
}
