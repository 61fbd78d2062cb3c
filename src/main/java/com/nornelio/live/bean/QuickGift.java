/*
 * The gift behind the room's quick gift button.
 */
package com.nornelio.live.bean;

public class QuickGift {
    private String giftId;
    private String giftIcon;

    /** Returns the gift id. */
    public String getGiftId() {
        return giftId;
    }

    /** Sets the gift id. */
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /** Returns the gift's icon url. */
    public String getGiftIcon() {
        return giftIcon;
    }

    /** Sets the gift's icon url. */
    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
}
