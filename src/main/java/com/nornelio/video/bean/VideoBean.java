/*
 * One short video as the video lists, pushes and the player use it: ids, title, cover and share
 * images, the play and download URLs, the view count, the next video's URL and the uploader's
 * user data. It travels between screens as a Parcelable; the uploader is carried as JSON there,
 * so UserBean needs no Parcel code of its own.
 */
package com.nornelio.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.bean.UserBean;

public class VideoBean implements Parcelable {
    private String id;
    private String uid;
    private String title;
    private String thumb;
    private String thumbs;
    private String href;
    private String hrefW;
    private String tag;
    private String viewNum;
    private String videoUrlNext;
    private UserBean userBean;

    /**
     * Creates an empty video; fastjson fills it through the setters.
     */
    public VideoBean() {
    }

    private VideoBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        thumb = in.readString();
        thumbs = in.readString();
        href = in.readString();
        hrefW = in.readString();
        tag = in.readString();
        viewNum = in.readString();
        videoUrlNext = in.readString();
        String user = in.readString();
        userBean = user == null ? null : JSON.parseObject(user, UserBean.class);
    }

    /** @return the video id */
    public String getId() {
        return id;
    }

    /** @param id the video id */
    public void setId(String id) {
        this.id = id;
    }

    /** @return the uploader's uid */
    public String getUid() {
        return uid;
    }

    /** @param uid the uploader's uid */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** @return the title */
    public String getTitle() {
        return title;
    }

    /** @param title the title */
    public void setTitle(String title) {
        this.title = title;
    }

    /** @return the cover image URL */
    public String getThumb() {
        return thumb;
    }

    /** @param thumb the cover image URL */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** @return the share image URL */
    public String getThumbs() {
        return thumbs;
    }

    /** @param thumbs the share image URL */
    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    /** @return the play URL */
    public String getHref() {
        return href;
    }

    /** @param href the play URL */
    public void setHref(String href) {
        this.href = href;
    }

    /** @return the download URL */
    public String getHrefW() {
        return hrefW;
    }

    /** @param hrefW the download URL */
    public void setHrefW(String hrefW) {
        this.hrefW = hrefW;
    }

    /** @return the download tag */
    public String getTag() {
        return tag;
    }

    /** @param tag the download tag */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /** @return the view count as shown */
    public String getViewNum() {
        return viewNum;
    }

    /** @param viewNum the view count as shown */
    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    /** @return the play URL of the next video, or null */
    public String getVideoUrlNext() {
        return videoUrlNext;
    }

    /** @param videoUrlNext the play URL of the next video, or null */
    public void setVideoUrlNext(String videoUrlNext) {
        this.videoUrlNext = videoUrlNext;
    }

    /** @return the uploader's user data, or null */
    public UserBean getUserBean() {
        return userBean;
    }

    /** @param userBean the uploader's user data */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(thumbs);
        dest.writeString(href);
        dest.writeString(hrefW);
        dest.writeString(tag);
        dest.writeString(viewNum);
        dest.writeString(videoUrlNext);
        dest.writeString(userBean == null ? null : JSON.toJSONString(userBean));
    }

    /**
     * Rebuilds a video from a Parcel.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
