/*
 * One user of the medal ranking stack: uid and avatar.
 */
package com.nornelio.main.bean;

public class MedalRankingBean {

    private String uid;
    private String avatar;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
