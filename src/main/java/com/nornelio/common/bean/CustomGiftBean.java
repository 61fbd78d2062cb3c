/*
 * A custom gift of a chat message: gift id, name, icon, price, number, animation and sender uid.
 */
package com.nornelio.common.bean;

/**
 * Every field, even the number and the price, is a String, so callers must parse giftNum and
 * giftPrice before any arithmetic and handle null or non-numeric text.
 */
public class CustomGiftBean {

    /**
     * The animation value is kept as raw text; this class neither loads it nor checks it.
     */
    private String giftAnimation;
    private String giftNum;
    private String giftIcon;
    private String giftName;
    private String giftPrice;
    /**
     * The uid is kept as given; nothing here checks it against any user.
     */
    private String uid;

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
