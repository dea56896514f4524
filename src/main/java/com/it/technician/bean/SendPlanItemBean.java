/*
 * Collects one plan item to send: its qInfoId, the service item, the goods and their price, the
 * man-hour cost and an action code.
 */
package com.it.technician.bean;

/**
 * A plan item sent to the server as JSON; action "0" add, "1" change, "2" delete.
 */
public class SendPlanItemBean {
    /**
     * The class has setters but no getters, so nothing in it reads the values back, and every
     * field starts as null.
     */
    private String qInfoId;
    private String itemId;
    private String itemName;
    private String goodsId;
    private String goodsName;
    private String goodsPrice;
    private String manHourCost;
    /**
     * Only the three action values named above are described, but the setter accepts any string
     * without checking it.
     */
    private String action;

    public void setqInfoId(String qInfoId) {
        this.qInfoId = qInfoId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setManHourCost(String manHourCost) {
        this.manHourCost = manHourCost;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
