/*
 * One comment on a video: its id, the video it belongs to, its author's uid and name, and its
 * text. The input dialog receives the comment being replied to as a Parcelable argument.
 */
package com.nornelio.video.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCommentBean implements Parcelable {

    private String id;
    private String videoId;
    private String uid;
    private String userNiceName;
    private String content;

    /**
     * Creates an empty comment; fastjson fills it through the setters.
     */
    public VideoCommentBean() {
    }

    private VideoCommentBean(Parcel in) {
        id = in.readString();
        videoId = in.readString();
        uid = in.readString();
        userNiceName = in.readString();
        content = in.readString();
    }

    /** @return the comment id */
    public String getId() {
        return id;
    }

    /** @param id the comment id */
    public void setId(String id) {
        this.id = id;
    }

    /** @return the id of the video commented on */
    public String getVideoId() {
        return videoId;
    }

    /** @param videoId the id of the video commented on */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /** @return the author's uid */
    public String getUid() {
        return uid;
    }

    /** @param uid the author's uid */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** @return the author's nickname */
    public String getUserNiceName() {
        return userNiceName;
    }

    /** @param userNiceName the author's nickname */
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /** @return the comment text */
    public String getContent() {
        return content;
    }

    /** @param content the comment text */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(videoId);
        dest.writeString(uid);
        dest.writeString(userNiceName);
        dest.writeString(content);
    }

    /**
     * Rebuilds a comment from a Parcel.
     */
    public static final Creator<VideoCommentBean> CREATOR = new Creator<VideoCommentBean>() {
        @Override
        public VideoCommentBean createFromParcel(Parcel in) {
            return new VideoCommentBean(in);
        }

        @Override
        public VideoCommentBean[] newArray(int size) {
            return new VideoCommentBean[size];
        }
    };
}
