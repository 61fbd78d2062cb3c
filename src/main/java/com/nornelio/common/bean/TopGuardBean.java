/*
 * The top guard of an anchor: the user (uid, name, avatar).
 */
package com.nornelio.common.bean;

public class TopGuardBean {

    private String avatar;
    /**
     * uid, avatar and user_nicename match the JSON key names, so parsing fills them through the
     * matching accessors; any key left out leaves its field null.
     */
    private String uid;
    private String user_nicename;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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
