/*
 * One anchor that can be invited to a PK.
 */
package com.nornelio.live.bean;

public class LivePkBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private String stream;
    private int level_anchor;

    /** Returns the anchor's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the anchor's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the anchor's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the anchor's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the anchor's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the anchor's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the anchor's stream name. */
    public String getStream() {
        return stream;
    }

    /** Sets the anchor's stream name. */
    public void setStream(String stream) {
        this.stream = stream;
    }

    /** Returns the anchor level. */
    public int getLevel_anchor() {
        return level_anchor;
    }

    /** Sets the anchor level. */
    public void setLevel_anchor(int level_anchor) {
        this.level_anchor = level_anchor;
    }
}
