/*
 * An entry of the video picker: type 0 is the record cell, 1 a local video (its file, name, duration and duration text).
 */
package com.nornelio.common.bean;

import java.io.File;

/**
 * There is no no-argument constructor, so every instance must name its type; the file, name and
 * duration text stay null and the duration stays 0 until they are set.
 */
public class ChooseVideoBean {

    private int type;
    private File videoFile;
    private String videoName;
    /**
     * The duration is a long whose unit is not fixed here, and nothing ties it to durationString,
     * so callers must set both so that they match.
     */
    private long duration;
    private String durationString;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationString() {
        return durationString;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    /**
     * The only constructor takes just the type, so a record cell needs nothing more.
     */
    public ChooseVideoBean(int type) {
        this.type = type;
    }

}
