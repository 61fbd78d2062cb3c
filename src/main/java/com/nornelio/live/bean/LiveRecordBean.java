/*
 * One past live of an anchor in the live record list.
 */
package com.nornelio.live.bean;

public class LiveRecordBean {
    private String id;
    private String title;
    private String dateEndTime;
    private String nums;
    private String url;

    /** Returns the record id. */
    public String getId() {
        return id;
    }

    /** Sets the record id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the live's title. */
    public String getTitle() {
        return title;
    }

    /** Sets the live's title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns when the live ended, as display text. */
    public String getDateEndTime() {
        return dateEndTime;
    }

    /** Sets when the live ended, as display text. */
    public void setDateEndTime(String dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    /** Returns how many watched. */
    public String getNums() {
        return nums;
    }

    /** Sets how many watched. */
    public void setNums(String nums) {
        this.nums = nums;
    }

    /** Returns the url of the live's recording. */
    public String getUrl() {
        return url;
    }

    /** Sets the url of the live's recording. */
    public void setUrl(String url) {
        this.url = url;
    }
}
