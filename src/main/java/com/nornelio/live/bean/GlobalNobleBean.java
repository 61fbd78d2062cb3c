/*
 * A noble opening that every room announces: who opened it, at which level and in which room.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class GlobalNobleBean {
    private String uid;
    private String avatar;
    private FrameAvBean header_frame;
    private String nickname;
    private String noble_level;
    private String noble_name;
    private GlobalRoomInfo roomInfo;

    /** Returns the user's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the user's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the user's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the user's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the user's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the user's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the user's nickname. */
    public String getNickname() {
        return nickname;
    }

    /** Sets the user's nickname. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Returns the noble level, as a decimal string. */
    public String getNoble_level() {
        return noble_level;
    }

    /** Sets the noble level, as a decimal string. */
    public void setNoble_level(String noble_level) {
        this.noble_level = noble_level;
    }

    /** Returns the noble level's name. */
    public String getNoble_name() {
        return noble_name;
    }

    /** Sets the noble level's name. */
    public void setNoble_name(String noble_name) {
        this.noble_name = noble_name;
    }

    /** Returns the room the noble was opened in. */
    public GlobalRoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** Sets the room the noble was opened in. */
    public void setRoomInfo(GlobalRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
