/*
 * One mission of the daily or newcomer list: task id, title, reward, status (1 done), redirect code
 * and its target (live uid or url).
 */
package com.nornelio.main.bean;

public class MissionItem {

    private int taskId;
    private String title;
    private String desc;
    private String reward;
    private String icon;
    private int status;
    private int redirect;
    private String liveuid;
    private String url;

    /** Returns taskId. */
    public int getTaskId() {
        return taskId;
    }

    /** Sets taskId. */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /** Returns title. */
    public String getTitle() {
        return title;
    }

    /** Sets title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns desc. */
    public String getDesc() {
        return desc;
    }

    /** Sets desc. */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Returns reward. */
    public String getReward() {
        return reward;
    }

    /** Sets reward. */
    public void setReward(String reward) {
        this.reward = reward;
    }

    /** Returns icon. */
    public String getIcon() {
        return icon;
    }

    /** Sets icon. */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** Returns status. */
    public int getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** Returns redirect. */
    public int getRedirect() {
        return redirect;
    }

    /** Sets redirect. */
    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    /** Returns liveuid. */
    public String getLiveuid() {
        return liveuid;
    }

    /** Sets liveuid. */
    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    /** Returns url. */
    public String getUrl() {
        return url;
    }

    /** Sets url. */
    public void setUrl(String url) {
        this.url = url;
    }
}
