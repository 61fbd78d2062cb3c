/*
 * One of the top contributors to an anchor's wishes.
 */
package com.nornelio.live.bean;

public class WishUserBean {
    private String uid;
    private String avatar;
    private String coin;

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

    /** Returns the coins given. */
    public String getCoin() {
        return coin;
    }

    /** Sets the coins given. */
    public void setCoin(String coin) {
        this.coin = coin;
    }
}
