/*
 * A poke between an anchor and a user: both sides, the text and whether the user follows.
 */
package com.nornelio.live.bean;

public class PokeInfo {
    private String msg;
    private String follow;
    private PokeBean userInfo;
    private PokeBean vjInfo;

    /** Returns the poke text. */
    public String getMsg() {
        return msg;
    }

    /** Sets the poke text. */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** Returns "1" when the poked user follows back. */
    public String getFollow() {
        return follow;
    }

    /** Sets "1" when the poked user follows back. */
    public void setFollow(String follow) {
        this.follow = follow;
    }

    /** Returns the poked user. */
    public PokeBean getUserInfo() {
        return userInfo;
    }

    /** Sets the poked user. */
    public void setUserInfo(PokeBean userInfo) {
        this.userInfo = userInfo;
    }

    /** Returns the anchor. */
    public PokeBean getVjInfo() {
        return vjInfo;
    }

    /** Sets the anchor. */
    public void setVjInfo(PokeBean vjInfo) {
        this.vjInfo = vjInfo;
    }
}
