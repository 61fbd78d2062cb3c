/*
 * One interactive message (comment or like on a post): the post id, the other user and the text.
 */
package com.nornelio.main.bean;

public class DynamicBean {

    private String dynamicid;
    private String uid;
    private String user_nicename;
    private String avatar;
    private String content;
    private String addtime;

    /** Returns dynamicid. */
    public String getDynamicid() {
        return dynamicid;
    }

    /** Sets dynamicid. */
    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    /** Returns uid. */
    public String getUid() {
        return uid;
    }

    /** Sets uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns user_nicename. */
    public String getUser_nicename() {
        return user_nicename;
    }

    /** Sets user_nicename. */
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    /** Returns avatar. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets avatar. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns content. */
    public String getContent() {
        return content;
    }

    /** Sets content. */
    public void setContent(String content) {
        this.content = content;
    }

    /** Returns addtime. */
    public String getAddtime() {
        return addtime;
    }

    /** Sets addtime. */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
