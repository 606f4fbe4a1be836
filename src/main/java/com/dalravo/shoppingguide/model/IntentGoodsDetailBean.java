/*
 * A serializable holder that travels inside an Intent extra to the goods detail screen and is
 * filled field by field through its setters.
 */
package com.dalravo.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail screen is opened with: the goods id, where it was opened from and its name.
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    /**
     * An int, so it reads 0 where nothing sets it, as when JumpHelper fills in only the id.
     */
    private int fromType;
    private String goodsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
