/*
 * One user muted in or kicked from a room.
 */
package com.nornelio.live.bean;

public class LiveShutUpBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private int sex;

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

    /** Returns the user's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the user's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the user's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the user's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }
}
