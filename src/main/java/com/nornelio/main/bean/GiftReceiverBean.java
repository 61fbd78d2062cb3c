/*
 * One received gift record: gift name and icon, count, coin value and the time it arrived.
 */
package com.nornelio.main.bean;

public class GiftReceiverBean {

    private String giftname;
    private String gifticon;
    private String nums;
    private String needcoin;
    private String addtime;

    /** Returns giftname. */
    public String getGiftname() {
        return giftname;
    }

    /** Sets giftname. */
    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    /** Returns gifticon. */
    public String getGifticon() {
        return gifticon;
    }

    /** Sets gifticon. */
    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    /** Returns nums. */
    public String getNums() {
        return nums;
    }

    /** Sets nums. */
    public void setNums(String nums) {
        this.nums = nums;
    }

    /** Returns needcoin. */
    public String getNeedcoin() {
        return needcoin;
    }

    /** Sets needcoin. */
    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    /** Returns addtime. */
    public String getAddtime() {
        return addtime;
    }

    /** Sets addtime. */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
