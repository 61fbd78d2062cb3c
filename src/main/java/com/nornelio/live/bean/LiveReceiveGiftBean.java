/*
 * One gift received in a room, as the gift message carries it: the sender, the gift, the count
 * and combo key, the effect to play and, for lucky gifts, the win.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class LiveReceiveGiftBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private String userTotalNickName;
    private FrameAvBean header_frame;
    private String liveUid;
    private String giftId;
    private String giftName;
    private String giftIcon;
    private int giftCount;
    private String key;
    private int mark;
    private int gif;
    private String gifUrl;
    private boolean isSticker;
    private Float playTime;
    private String votes;
    private String coin;
    private double time;
    private String totalCoin;
    private int multiple;
    private String multipleCoin;
    private String isBig;
    private boolean pkGift;

    /** Returns the sender's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the sender's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the sender's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the sender's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the sender's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the sender's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the sender's full nickname. */
    public String getUserTotalNickName() {
        return userTotalNickName;
    }

    /** Sets the sender's full nickname. */
    public void setUserTotalNickName(String userTotalNickName) {
        this.userTotalNickName = userTotalNickName;
    }

    /** Returns the sender's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the sender's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the uid of the anchor who received it. */
    public String getLiveUid() {
        return liveUid;
    }

    /** Sets the uid of the anchor who received it. */
    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    /** Returns the gift id. */
    public String getGiftId() {
        return giftId;
    }

    /** Sets the gift id. */
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    /** Returns the gift name. */
    public String getGiftName() {
        return giftName;
    }

    /** Sets the gift name. */
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /** Returns the gift icon url. */
    public String getGiftIcon() {
        return giftIcon;
    }

    /** Sets the gift icon url. */
    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    /** Returns how many were sent. */
    public int getGiftCount() {
        return giftCount;
    }

    /** Sets how many were sent. */
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    /** Returns the combo key. */
    public String getKey() {
        return key;
    }

    /** Sets the combo key. */
    public void setKey(String key) {
        this.key = key;
    }

    /** Returns the gift mark (3 lucky, 4 no chat line). */
    public int getMark() {
        return mark;
    }

    /** Sets the gift mark (3 lucky, 4 no chat line). */
    public void setMark(int mark) {
        this.mark = mark;
    }

    /** Returns 1 when the gift plays a full-screen effect. */
    public int getGif() {
        return gif;
    }

    /** Sets 1 when the gift plays a full-screen effect. */
    public void setGif(int gif) {
        this.gif = gif;
    }

    /** Returns the effect's url. */
    public String getGifUrl() {
        return gifUrl;
    }

    /** Sets the effect's url. */
    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    /** Returns whether the effect is a sticker. */
    public boolean getIsSticker() {
        return isSticker;
    }

    /** Sets whether the effect is a sticker. */
    public void setIsSticker(boolean isSticker) {
        this.isSticker = isSticker;
    }

    /** Returns how long the effect plays, in seconds. */
    public Float getPlayTime() {
        return playTime;
    }

    /** Sets how long the effect plays, in seconds. */
    public void setPlayTime(Float playTime) {
        this.playTime = playTime;
    }

    /** Returns the anchor's votes after the gift. */
    public String getVotes() {
        return votes;
    }

    /** Sets the anchor's votes after the gift. */
    public void setVotes(String votes) {
        this.votes = votes;
    }

    /** Returns the coins the sender has left. */
    public String getCoin() {
        return coin;
    }

    /** Sets the coins the sender has left. */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    /** Returns the lucky coin figure the room passes on with the sender's coins. */
    public double getTime() {
        return time;
    }

    /** Sets the lucky coin figure the room passes on with the sender's coins. */
    public void setTime(double time) {
        this.time = time;
    }

    /** Returns the sender's lucky win in coins. */
    public String getTotalCoin() {
        return totalCoin;
    }

    /** Sets the sender's lucky win in coins. */
    public void setTotalCoin(String totalCoin) {
        this.totalCoin = totalCoin;
    }

    /** Returns the lucky multiple. */
    public int getMultiple() {
        return multiple;
    }

    /** Sets the lucky multiple. */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    /** Returns the lucky win in coins. */
    public String getMultipleCoin() {
        return multipleCoin;
    }

    /** Sets the lucky win in coins. */
    public void setMultipleCoin(String multipleCoin) {
        this.multipleCoin = multipleCoin;
    }

    /** Returns "1" for a big lucky win. */
    public String getIsBig() {
        return isBig;
    }

    /** Sets "1" for a big lucky win. */
    public void setIsBig(String isBig) {
        this.isBig = isBig;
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
