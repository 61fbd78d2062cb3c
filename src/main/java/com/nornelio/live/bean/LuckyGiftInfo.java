/*
 * The gift and sender of a lucky gift message.
 */
package com.nornelio.live.bean;

public class LuckyGiftInfo {
    private String uid;
    private String avatar;
    private String userNiceName;
    private int level;
    private String key;
    private String giftName;
    private String giftIcon;
    private int giftCount;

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

    /** Returns the sender's user level. */
    public int getLevel() {
        return level;
    }

    /** Sets the sender's user level. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Returns the combo key. */
    public String getKey() {
        return key;
    }

    /** Sets the combo key. */
    public void setKey(String key) {
        this.key = key;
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
}
