/*
 * The guard shown on a user card: avatar.
 */
package com.nornelio.common.bean;

public class UserDetailsGuardInfoBean {

    private String avatar;
    /**
     * uid is kept as text, the same type as Contribute's uid, so uids compare with equals.
     */
    private String uid;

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

}
