/*
 * The room that a global banner (gift, lucky gift, red packet, noble, hot gift) points at: what a
 * LiveBean needs to open that room.
 */
package com.nornelio.live.bean;

public class GlobalRoomInfo {
    private String roomId;
    private String uid;
    private String userNiceName;
    private String avatar;
    private String anchorLevel;
    private String goodnum;
    private String stream;
    private int type;
    private int game_id;

    /** Returns the room id. */
    public String getRoomId() {
        return roomId;
    }

    /** Sets the room id. */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /** Returns the anchor's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the anchor's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the anchor's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the anchor's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the anchor's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the anchor's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the anchor level, as a decimal string. */
    public String getAnchorLevel() {
        return anchorLevel;
    }

    /** Sets the anchor level, as a decimal string. */
    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    /** Returns the room's display number. */
    public String getGoodnum() {
        return goodnum;
    }

    /** Sets the room's display number. */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** Returns the room's stream name. */
    public String getStream() {
        return stream;
    }

    /** Sets the room's stream name. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns the room type (LiveRoomType value). */
    public int getType() {
        return type;
    }

    /** Sets the room type (LiveRoomType value). */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the game the room runs, 0 for none. */
    public int getGame_id() {
        return game_id;
    }

    /** Sets the game the room runs, 0 for none. */
    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }
}
