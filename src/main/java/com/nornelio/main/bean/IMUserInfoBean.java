/*
 * A chat user's profile as the IM user-info lookup returns it: nickname, avatar, pretty id, pink
 * VIP flag and the avatar frame.
 */
package com.nornelio.main.bean;

public class IMUserInfoBean {

    private String uid;
    private String userNicename;
    private String avatar;
    private String goodnum;
    private int is_pink_vip;
    private HeaderFrame headerFrame;

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns userNicename. */
    public String getUserNicename() {
        return userNicename;
    }

    /** Sets userNicename. */
    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns goodnum. */
    public String getGoodnum() {
        return goodnum;
    }

    /** Sets goodnum. */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** Returns is_pink_vip. */
    public int getIs_pink_vip() {
        return is_pink_vip;
    }

    /** Sets is_pink_vip. */
    public void setIs_pink_vip(int is_pink_vip) {
        this.is_pink_vip = is_pink_vip;
    }

    /** Returns headerFrame. */
    public HeaderFrame getHeaderFrame() {
        return headerFrame;
    }

    /** Sets headerFrame. */
    public void setHeaderFrame(HeaderFrame headerFrame) {
        this.headerFrame = headerFrame;
    }

    /** The avatar frame of a chat user: its image. */
    public static class HeaderFrame {

        private String thumb;

        /** Returns the frame image. */
        public String getThumb() {
            return thumb;
        }

        /** Sets the frame image. */
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
