/*
 * One side of a home PK pairing: the anchor's uid, name, avatar, level, pretty id, room, stream,
 * pull url, audience and PK gift total.
 */
package com.nornelio.main.bean;

public class PKChildBean {

    private String uid;
    private String nickname;
    private String avatar;
    private int level_anchor;
    private String goodnum;
    private String roomid;
    private String stream;
    private String pull_url;
    private String user_num;
    private String pk_gift_total;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns nickname. */
    public String getNickname() {
        return nickname;
    }

    /** Sets nickname. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns level_anchor. */
    public int getLevel_anchor() {
        return level_anchor;
    }

    /** Sets level_anchor. */
    public void setLevel_anchor(int level_anchor) {
        this.level_anchor = level_anchor;
    }

    /** Returns goodnum. */
    public String getGoodnum() {
        return goodnum;
    }

    /** Sets goodnum. */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** Returns roomid. */
    public String getRoomid() {
        return roomid;
    }

    /** Sets roomid. */
    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    /** Returns stream. */
    public String getStream() {
        return stream;
    }

    /** Sets stream. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns pull_url. */
    public String getPull_url() {
        return pull_url;
    }

    /** Sets pull_url. */
    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    /** Returns user_num. */
    public String getUser_num() {
        return user_num;
    }

    /** Sets user_num. */
    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    /** Returns pk_gift_total. */
    public String getPk_gift_total() {
        return pk_gift_total;
    }

    /** Sets pk_gift_total. */
    public void setPk_gift_total(String pk_gift_total) {
        this.pk_gift_total = pk_gift_total;
    }
}
