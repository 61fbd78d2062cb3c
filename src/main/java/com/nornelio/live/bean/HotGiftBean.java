/*
 * One entry of a room's hot gift ranking (read with Gson): the helping user, the anchor and room
 * it helped, and the seconds the boost still runs.
 */
package com.nornelio.live.bean;

public class HotGiftBean {
    private String user_uid;
    private String user_nickname;
    private String user_avatar;
    private String vj_uid;
    private String vj_nickname;
    private String vj_avatar;
    private String room_id;
    private String stream;
    private int islive;
    private long second;

    /** Returns the helping user's uid. */
    public String getUser_uid() {
        return user_uid;
    }

    /** Sets the helping user's uid. */
    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    /** Returns the helping user's nickname. */
    public String getUser_nickname() {
        return user_nickname;
    }

    /** Sets the helping user's nickname. */
    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /** Returns the helping user's avatar url. */
    public String getUser_avatar() {
        return user_avatar;
    }

    /** Sets the helping user's avatar url. */
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    /** Returns the anchor's uid. */
    public String getVj_uid() {
        return vj_uid;
    }

    /** Sets the anchor's uid. */
    public void setVj_uid(String vj_uid) {
        this.vj_uid = vj_uid;
    }

    /** Returns the anchor's nickname. */
    public String getVj_nickname() {
        return vj_nickname;
    }

    /** Sets the anchor's nickname. */
    public void setVj_nickname(String vj_nickname) {
        this.vj_nickname = vj_nickname;
    }

    /** Returns the anchor's avatar url. */
    public String getVj_avatar() {
        return vj_avatar;
    }

    /** Sets the anchor's avatar url. */
    public void setVj_avatar(String vj_avatar) {
        this.vj_avatar = vj_avatar;
    }

    /** Returns the anchor's room id. */
    public String getRoom_id() {
        return room_id;
    }

    /** Sets the anchor's room id. */
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /** Returns the anchor's stream name. */
    public String getStream() {
        return stream;
    }

    /** Sets the anchor's stream name. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns 1 while the anchor is live. */
    public int getIslive() {
        return islive;
    }

    /** Sets 1 while the anchor is live. */
    public void setIslive(int islive) {
        this.islive = islive;
    }

    /** Returns the seconds the boost still runs. */
    public long getSecond() {
        return second;
    }

    /** Sets the seconds the boost still runs. */
    public void setSecond(long second) {
        this.second = second;
    }
}
