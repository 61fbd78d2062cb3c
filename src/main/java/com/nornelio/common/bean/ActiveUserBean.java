/*
 * The poster of a dynamic as a push or chat message carries it: id, name, avatar, badge and frame.
 */
package com.nornelio.common.bean;

public class ActiveUserBean {

    private String id;
    private String userNiceName;
    private String avatar;
    private String identityicon;
    private FrameAvBean header_frame;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdentityicon() {
        return identityicon;
    }

    public void setIdentityicon(String identityicon) {
        this.identityicon = identityicon;
    }

    public FrameAvBean getHeader_frame() {
        return header_frame;
    }

    public void setHeader_frame(FrameAvBean header_frame) {
        this.header_frame = header_frame;
    }

}
