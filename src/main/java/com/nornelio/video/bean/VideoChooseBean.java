/*
 * One local video found by VideoLoader: its file path, content Uri, name and duration in
 * milliseconds with the same duration formatted for display. VideoChooseActivity shows these in
 * its grid and returns the chosen one's path and duration.
 */
package com.nornelio.video.bean;

import android.net.Uri;

public class VideoChooseBean {

    private String videoPath;
    private String videoName;
    private Uri uri;
    private long duration;
    private String durationString;

    /** @return the file path of the video */
    public String getVideoPath() {
        return videoPath;
    }

    /** @param videoPath the file path of the video */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** @return the display name of the video */
    public String getVideoName() {
        return videoName;
    }

    /** @param videoName the display name of the video */
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /** @return the content Uri of the video */
    public Uri getUri() {
        return uri;
    }

    /** @param uri the content Uri of the video */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** @return the duration in milliseconds */
    public long getDuration() {
        return duration;
    }

    /** @param duration the duration in milliseconds */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** @return the duration formatted for display */
    public String getDurationString() {
        return durationString;
    }

    /** @param durationString the duration formatted for display */
    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }
}
