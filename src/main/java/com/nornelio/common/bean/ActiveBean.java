/*
 * A dynamic (feed post) as chat and push messages carry it: type, text, pictures, video, voice and the poster.
 */
package com.nornelio.common.bean;

import java.util.List;

public class ActiveBean {

    private String text;
    private String voiceUrl;
    private int activeType;
    private List<String> imageList;
    private ActiveUserBean userBean;
    private String addtime;
    private String uid;
    private String videoImage;
    private String voiceDuration;
    private String id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public ActiveUserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(ActiveUserBean userBean) {
        this.userBean = userBean;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
