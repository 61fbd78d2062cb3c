/*
 * A dynamic (feed post) as chat and push messages carry it: type, text, pictures, video, voice and the poster.
 * Parcelable, so that it can travel in intents.
 */
package com.nornelio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActiveBean implements Parcelable {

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

    /**
     * Empty bean to fill through the setters; every field starts null and activeType 0.
     */
    public ActiveBean() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected ActiveBean(Parcel in) {
        text = in.readString();
        voiceUrl = in.readString();
        activeType = in.readInt();
        // Pairs with writeStringList: a null list written comes back null, not empty.
        imageList = in.createStringArrayList();
        // The class name stored by writeParcelable picks the CREATOR, looked up through this
        // loader, so the poster comes back as an ActiveUserBean; a null poster comes back null.
        userBean = in.readParcelable(ActiveUserBean.class.getClassLoader());
        addtime = in.readString();
        uid = in.readString();
        videoImage = in.readString();
        voiceDuration = in.readString();
        id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(voiceUrl);
        dest.writeInt(activeType);
        dest.writeStringList(imageList);
        // flags pass through so the poster's own writeToParcel gets the same write context.
        dest.writeParcelable(userBean, flags);
        dest.writeString(addtime);
        dest.writeString(uid);
        dest.writeString(videoImage);
        dest.writeString(voiceDuration);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild beans from a Parcel, such as when one is
     * taken back out of an intent's extras; newArray serves typed arrays.
     */
    public static final Creator<ActiveBean> CREATOR = new Creator<ActiveBean>() {
        @Override
        public ActiveBean createFromParcel(Parcel source) {
            return new ActiveBean(source);
        }

        @Override
        public ActiveBean[] newArray(int size) {
            return new ActiveBean[size];
        }
    };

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
