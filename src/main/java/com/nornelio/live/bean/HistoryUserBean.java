/*
 * One room of the watch history: its anchor, whether the anchor is live and followed, and the
 * day label when the row starts a new day.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class HistoryUserBean {
    private String liveid;
    private String avatar;
    private FrameAvBean header_frame;
    private String user_nicename;
    private String signature;
    private int sex;
    private String identity;
    private int levelAnchor;
    private int isLiving;
    private int isattention;
    private String day;

    /** Returns the anchor's uid. */
    public String getLiveid() {
        return liveid;
    }

    /** Sets the anchor's uid. */
    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    /** Returns the anchor's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the anchor's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the anchor's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the anchor's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the anchor's nickname. */
    public String getUser_nicename() {
        return user_nicename;
    }

    /** Sets the anchor's nickname. */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    /** Returns the anchor's signature. */
    public String getSignature() {
        return signature;
    }

    /** Sets the anchor's signature. */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** Returns the anchor's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the anchor's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns the url of the anchor's identity badge. */
    public String getIdentity() {
        return identity;
    }

    /** Sets the url of the anchor's identity badge. */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /** Returns the anchor level. */
    public int getLevelAnchor() {
        return levelAnchor;
    }

    /** Sets the anchor level. */
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /** Returns 1 while the anchor is live. */
    public int getIsLiving() {
        return isLiving;
    }

    /** Sets 1 while the anchor is live. */
    public void setIsLiving(int isLiving) {
        this.isLiving = isLiving;
    }

    /** Returns 1 when the user follows the anchor. */
    public int getIsattention() {
        return isattention;
    }

    /** Sets 1 when the user follows the anchor. */
    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    /** Returns the day label of the row, empty inside a day. */
    public String getDay() {
        return day;
    }

    /** Sets the day label of the row, empty inside a day. */
    public void setDay(String day) {
        this.day = day;
    }
}
