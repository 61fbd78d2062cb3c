/*
 * The extra data the app keeps beside a chat user's name and avatar in the IM user cache: the
 * avatar frame, the display number and the pink VIP flag. It is written as JSON into
 * UserInfo.extra.
 */
package io.rong.imkit.bean;

public class UserInfoExtraBean {

    private String headerFrame;
    private String goodnum;
    private int isPinkVip;

    /** @return the avatar frame image URL, or null */
    public String getHeaderFrame() {
        return headerFrame;
    }

    /** @param headerFrame the avatar frame image URL */
    public void setHeaderFrame(String headerFrame) {
        this.headerFrame = headerFrame;
    }

    /** @return the display number */
    public String getGoodnum() {
        return goodnum;
    }

    /** @param goodnum the display number */
    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    /** @return 1 for a pink VIP */
    public int getIsPinkVip() {
        return isPinkVip;
    }

    /** @param isPinkVip 1 for a pink VIP */
    public void setIsPinkVip(int isPinkVip) {
        this.isPinkVip = isPinkVip;
    }
}
