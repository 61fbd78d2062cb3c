/*
 * One gift of a gift wall: its icon and price, and how many of it were received against how many
 * complete it (ratioUp of ratioDown).
 */
package com.nornelio.live.bean;

public class CompletedItem {
    private String gifticon;
    private int price;
    private String ratioUp;
    private String ratioDown;

    /** Returns the gift's icon url. */
    public String getGifticon() {
        return gifticon;
    }

    /** Sets the gift's icon url. */
    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    /** Returns the gift's price in coins. */
    public int getPrice() {
        return price;
    }

    /** Sets the gift's price in coins. */
    public void setPrice(int price) {
        this.price = price;
    }

    /** Returns how many of the gift were received, as a decimal string. */
    public String getRatioUp() {
        return ratioUp;
    }

    /** Sets how many of the gift were received, as a decimal string. */
    public void setRatioUp(String ratioUp) {
        this.ratioUp = ratioUp;
    }

    /** Returns how many of the gift complete the wall, as a decimal string. */
    public String getRatioDown() {
        return ratioDown;
    }

    /** Sets how many of the gift complete the wall, as a decimal string. */
    public void setRatioDown(String ratioDown) {
        this.ratioDown = ratioDown;
    }
}
