/*
 * One lucky gift win: who won, with which gift, how often and how much.
 */
package com.nornelio.live.bean;

public class LuckRecordBean {
    private String userNicename;
    private String gifticon;
    private String giftCount;
    private long coin;
    private String multiple;
    private String multipleCoin;
    private int isShowCoin;
    private String time;

    /** Returns the winner's nickname. */
    public String getUserNicename() {
        return userNicename;
    }

    /** Sets the winner's nickname. */
    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    /** Returns the gift's icon url. */
    public String getGifticon() {
        return gifticon;
    }

    /** Sets the gift's icon url. */
    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    /** Returns how many were sent. */
    public String getGiftCount() {
        return giftCount;
    }

    /** Sets how many were sent. */
    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    /** Returns the coins won. */
    public long getCoin() {
        return coin;
    }

    /** Sets the coins won. */
    public void setCoin(long coin) {
        this.coin = coin;
    }

    /** Returns the multiple won. */
    public String getMultiple() {
        return multiple;
    }

    /** Sets the multiple won. */
    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    /** Returns the coins of the multiple. */
    public String getMultipleCoin() {
        return multipleCoin;
    }

    /** Sets the coins of the multiple. */
    public void setMultipleCoin(String multipleCoin) {
        this.multipleCoin = multipleCoin;
    }

    /** Returns 1 when the win is shown in coins, else as a multiple. */
    public int getIsShowCoin() {
        return isShowCoin;
    }

    /** Sets 1 when the win is shown in coins, else as a multiple. */
    public void setIsShowCoin(int isShowCoin) {
        this.isShowCoin = isShowCoin;
    }

    /** Returns when it was won, as display text. */
    public String getTime() {
        return time;
    }

    /** Sets when it was won, as display text. */
    public void setTime(String time) {
        this.time = time;
    }
}
