/*
 * One room in which the user is an admin.
 */
package com.nornelio.live.bean;

public class LiveAdminRoomBean {
    private String uid;
    private String avatar;
    private String userNiceName;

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
}
