/*
 * One admin of a room in the admin list.
 */
package com.nornelio.live.bean;

public class LiveAdminBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private int sex;
    private long addtime;

    /** Returns the admin's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the admin's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the admin's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the admin's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the admin's nickname. */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** Sets the admin's nickname. */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** Returns the admin's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the admin's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns when the admin was set, in seconds. */
    public long getAddtime() {
        return addtime;
    }

    /** Sets when the admin was set, in seconds. */
    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
