/*
 * A lucky gift message: the gift and sender, the sender's frame and the coins won.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class LuckyGiftBean {
    private LuckyGiftInfo giftInfo;
    private FrameAvBean header_frame;
    private String multipleCoin;
    private boolean pkGift;

    /** Returns the gift and its sender. */
    public LuckyGiftInfo getGiftInfo() {
        return giftInfo;
    }

    /** Sets the gift and its sender. */
    public void setGiftInfo(LuckyGiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    /** Returns the sender's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the sender's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the coins won. */
    public String getMultipleCoin() {
        return multipleCoin;
    }

    /** Sets the coins won. */
    public void setMultipleCoin(String multipleCoin) {
        this.multipleCoin = multipleCoin;
    }

    /** Returns whether the gift came through a PK room. */
    public boolean getPkGift() {
        return pkGift;
    }

    /** Sets whether the gift came through a PK room. */
    public void setPkGift(boolean pkGift) {
        this.pkGift = pkGift;
    }
}
