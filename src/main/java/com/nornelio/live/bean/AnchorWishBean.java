/*
 * One gift wish of an anchor: the wished gift, how many are wished and how many have arrived.
 * layoutType tells a gift wish (0) from the list's trailing "add" entry (-1) and other rows.
 */
package com.nornelio.live.bean;

public class AnchorWishBean {
    private String giftid;
    private String giftname;
    private String gifticon;
    private String wish_num;
    private int true_num;
    private int layoutType;
    private String needcoin;
    private String attributeType;
    private String rubyNeedcoin;

    /** Returns the id of the wished gift. */
    public String getGiftid() {
        return giftid;
    }

    /** Sets the id of the wished gift. */
    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    /** Returns the name of the wished gift. */
    public String getGiftname() {
        return giftname;
    }

    /** Sets the name of the wished gift. */
    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    /** Returns the icon url of the wished gift. */
    public String getGifticon() {
        return gifticon;
    }

    /** Sets the icon url of the wished gift. */
    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    /** Returns how many of the gift are wished, as a decimal string. */
    public String getWish_num() {
        return wish_num;
    }

    /** Sets how many of the gift are wished, as a decimal string. */
    public void setWish_num(String wish_num) {
        this.wish_num = wish_num;
    }

    /** Returns how many of the gift have been received so far. */
    public int getTrue_num() {
        return true_num;
    }

    /** Sets how many of the gift have been received so far. */
    public void setTrue_num(int true_num) {
        this.true_num = true_num;
    }

    /** Returns 0 for a gift wish, -1 for the trailing add entry. */
    public int getLayoutType() {
        return layoutType;
    }

    /** Sets 0 for a gift wish, -1 for the trailing add entry. */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /** Returns the price of the wished gift. */
    public String getNeedcoin() {
        return needcoin;
    }

    /** Sets the price of the wished gift. */
    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    /** Returns the attribute type of the wished gift. */
    public String getAttributeType() {
        return attributeType;
    }

    /** Sets the attribute type of the wished gift. */
    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    /** Returns the ruby price of the wished gift. */
    public String getRubyNeedcoin() {
        return rubyNeedcoin;
    }

    /** Sets the ruby price of the wished gift. */
    public void setRubyNeedcoin(String rubyNeedcoin) {
        this.rubyNeedcoin = rubyNeedcoin;
    }
}
