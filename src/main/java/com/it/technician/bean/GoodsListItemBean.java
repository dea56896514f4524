/*
 * Holds a goods id and a name, which can only be read back because the class has getters and no
 * setters.
 */
package com.it.technician.bean;

/**
 * A goods entry.
 */
public class GoodsListItemBean {
    private String goodsId;
    private String name;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }
}
