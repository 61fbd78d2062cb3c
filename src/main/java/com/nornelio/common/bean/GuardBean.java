/*
 * The guard of an anchor, as a live-room message carries it.
 */
package com.nornelio.common.bean;

/**
 * Holds the guard's avatar, uid and level exactly as they are set, with no checks.
 */
public class GuardBean {

    private String avatar;
    private String uid;
    /**
     * The level is an int that is 0 when never set; this class gives no meaning to any value.
     */
    private int guard_level;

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

    public int getGuard_level() {
        return guard_level;
    }

    public void setGuard_level(int guard_level) {
        this.guard_level = guard_level;
    }

}
