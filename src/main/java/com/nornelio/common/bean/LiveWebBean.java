/*
 * A live room a web page opens: room, anchor and stream.
 */
package com.nornelio.common.bean;

/**
 * Every field is a String, even the level, so any numeric check on anchor_lever needs parsing
 * first; all fields start null.
 */
public class LiveWebBean {

    private String anchor_lever;
    private String avatar;
    /**
     * goodnum is text too, and it is kept exactly as given.
     */
    private String goodnum;
    /**
     * The stream url the room is played from; nothing here checks its scheme or whether it is
     * empty.
     */
    private String pull_url;
    /**
     * roomid and uid are separate fields, and this class does not require them to match.
     */
    private String roomid;
    private String stream;
    /**
     * type is text, and this class gives no meaning to any of its values.
     */
    private String type;
    private String uid;
    private String user_nicename;

    public String getAnchor_lever() {
        return anchor_lever;
    }

    public void setAnchor_lever(String anchor_lever) {
        this.anchor_lever = anchor_lever;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

}
