/*
 * A red packet that every room announces: the sender, the packet and the room it was sent in.
 */
package com.nornelio.live.bean;

public class GlobalRedPack {
    private String uid;
    private String avatar;
    private String uname;
    private String level;
    private String levelIcon;
    private RedBean red_info;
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
    public String getUname() {
        return uname;
    }

    /** Sets the sender's nickname. */
    public void setUname(String uname) {
        this.uname = uname;
    }

    /** Returns the sender's user level, as a decimal string. */
    public String getLevel() {
        return level;
    }

    /** Sets the sender's user level, as a decimal string. */
    public void setLevel(String level) {
        this.level = level;
    }

    /** Returns the sender's level icon url. */
    public String getLevelIcon() {
        return levelIcon;
    }

    /** Sets the sender's level icon url. */
    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    /** Returns the red packet itself. */
    public RedBean getRed_info() {
        return red_info;
    }

    /** Sets the red packet itself. */
    public void setRed_info(RedBean red_info) {
        this.red_info = red_info;
    }

    /** Returns the room the packet was sent in. */
    public GlobalRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** Sets the room the packet was sent in. */
    public void setRoomInfo(GlobalRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
