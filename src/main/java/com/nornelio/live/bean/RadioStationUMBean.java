/*
 * One user of a radio room's user management lists (waiting, invitable or guests): the user and
 * the id of the application or seat the anchor acts on.
 */
package com.nornelio.live.bean;

public class RadioStationUMBean {
    private String id;
    private String uid;
    private String avatar;
    private String userNiceName;
    private int sex;
    private int level;

    /** Returns the id of the application or seat. */
    public String getId() {
        return id;
    }

    /** Sets the id of the application or seat. */
    public void setId(String id) {
        this.id = id;
    }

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

    /** Returns the user level. */
    public int getLevel() {
        return level;
    }

    /** Sets the user level. */
    public void setLevel(int level) {
        this.level = level;
    }
}
