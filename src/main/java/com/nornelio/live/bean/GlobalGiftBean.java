/*
 * A gift sent somewhere in the app that every room announces: the sender, the gift and the room
 * it was sent in, so a tap on the banner can go there.
 */
package com.nornelio.live.bean;

public class GlobalGiftBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private String mark;
    private int giftCount;
    private String giftIcon;
    private String giftName;
    private String toUserNiceName;
    private GlobalRoomInfo roomInfo;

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

    /** Returns the gift's mark ("8" marks gifts that are not shown in chat). */
    public String getMark() {
        return mark;
    }

    /** Sets the gift's mark ("8" marks gifts that are not shown in chat). */
    public void setMark(String mark) {
        this.mark = mark;
    }

    /** Returns how many were sent. */
    public int getGiftCount() {
        return giftCount;
    }

    /** Sets how many were sent. */
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    /** Returns the gift's icon url. */
    public String getGiftIcon() {
        return giftIcon;
    }

    /** Sets the gift's icon url. */
    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    /** Returns the gift's name. */
    public String getGiftName() {
        return giftName;
    }

    /** Sets the gift's name. */
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /** Returns the receiver's nickname. */
    public String getToUserNiceName() {
        return toUserNiceName;
    }

    /** Sets the receiver's nickname. */
    public void setToUserNiceName(String toUserNiceName) {
        this.toUserNiceName = toUserNiceName;
    }

    /** Returns the room the gift was sent in. */
    public GlobalRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** Sets the room the gift was sent in. */
    public void setRoomInfo(GlobalRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
