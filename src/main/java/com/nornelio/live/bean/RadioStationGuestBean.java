/*
 * One guest seat of a voice, radio or multi-guest room: the guest, their mic stream and the state
 * of their voice and video.
 */
package com.nornelio.live.bean;

import com.nornelio.common.bean.FrameAvBean;
import java.io.Serializable;

public class RadioStationGuestBean implements Serializable {
    private String uid;
    private String userNicename;
    private String avatar;
    private FrameAvBean headerFrame;
    private int sex;
    private String userLevel;
    private String selfMicStream;
    private boolean anchorVoice;
    private boolean userVoice;
    private boolean voice;
    private boolean video;
    private int volumeLevel;

    /** Returns the guest's uid. */
    public String getUid() {
        return uid;
    }

    /** Sets the guest's uid. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the guest's nickname. */
    public String getUserNicename() {
        return userNicename;
    }

    /** Sets the guest's nickname. */
    public void setUserNicename(String userNicename) {
        this.userNicename = userNicename;
    }

    /** Returns the guest's avatar url. */
    public String getAvatar() {
        return avatar;
    }

    /** Sets the guest's avatar url. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Returns the guest's avatar frame. */
    public FrameAvBean getHeaderFrame() {
        return headerFrame;
    }

    /** Sets the guest's avatar frame. */
    public void setHeaderFrame(FrameAvBean headerFrame) {
        this.headerFrame = headerFrame;
    }

    /** Returns the guest's sex. */
    public int getSex() {
        return sex;
    }

    /** Sets the guest's sex. */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /** Returns the guest's user level, as a decimal string. */
    public String getUserLevel() {
        return userLevel;
    }

    /** Sets the guest's user level, as a decimal string. */
    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /** Returns the stream the guest publishes. */
    public String getSelfMicStream() {
        return selfMicStream;
    }

    /** Sets the stream the guest publishes. */
    public void setSelfMicStream(String selfMicStream) {
        this.selfMicStream = selfMicStream;
    }

    /** Returns whether the anchor lets the guest speak. */
    public boolean getAnchorVoice() {
        return anchorVoice;
    }

    /** Sets whether the anchor lets the guest speak. */
    public void setAnchorVoice(boolean anchorVoice) {
        this.anchorVoice = anchorVoice;
    }

    /** Returns whether the guest has the mic open. */
    public boolean getUserVoice() {
        return userVoice;
    }

    /** Sets whether the guest has the mic open. */
    public void setUserVoice(boolean userVoice) {
        this.userVoice = userVoice;
    }

    /** Returns whether the seat carries voice. */
    public boolean isVoice() {
        return voice;
    }

    /** Sets whether the seat carries voice. */
    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    /** Returns whether the seat carries video. */
    public boolean isVideo() {
        return video;
    }

    /** Sets whether the seat carries video. */
    public void setVideo(boolean video) {
        this.video = video;
    }

    /** Returns the volume level shown, 0 to 5. */
    public int getVolumeLevel() {
        return volumeLevel;
    }

    /** Sets the volume level shown, 0 to 5. */
    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }
}
