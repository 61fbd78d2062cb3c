/*
 * One past PK of a user: the opponent and the result.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;

public class PkRecordBean {
    private String uid;
    private String avatar;
    private FrameAvBean header_frame;
    private String user_nicename;
    private String result;

    /** Returns the opponent's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the opponent's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the opponent's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the opponent's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the opponent's avatar frame. */
    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    /** Sets the opponent's avatar frame. */
    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

    /** Returns the opponent's nickname. */
    public String getUser_nicename() {
        return user_nicename;
    }

    /** Sets the opponent's nickname. */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    /** Returns "1" for a win. */
    public String getResult() {
        return result;
    }

    /** Sets "1" for a win. */
    public void setResult(String result) {
        this.result = result;
    }
}
