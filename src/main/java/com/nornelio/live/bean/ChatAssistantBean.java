/*
 * The user's private chat assistant: a greeting text, a comma-separated list of photo urls, the
 * review status and the three moments it is sent at (first watch, room share, first gift).
 */
package com.nornelio.live.bean;

public class ChatAssistantBean {
    private int status;
    private String content;
    private String imageUrl;
    private boolean firstWatch;
    private boolean shareLiveRoom;
    private boolean firstGiftGiving;

    /** Returns the review status; 0 and 1 are the states the editor shows as usable. */
    public int getStatus() {
        return status;
    }

    /** Sets the review status; 0 and 1 are the states the editor shows as usable. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** Returns the greeting text. */
    public String getContent() {
        return content;
    }

    /** Sets the greeting text. */
    public void setContent(String content) {
        this.content = content;
    }

    /** Returns the photo urls, comma-separated. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** Sets the photo urls, comma-separated. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Returns whether the greeting goes out when a user first watches. */
    public boolean isFirstWatch() {
        return firstWatch;
    }

    /** Sets whether the greeting goes out when a user first watches. */
    public void setFirstWatch(boolean firstWatch) {
        this.firstWatch = firstWatch;
    }

    /** Returns whether the greeting goes out when a user shares the room. */
    public boolean isShareLiveRoom() {
        return shareLiveRoom;
    }

    /** Sets whether the greeting goes out when a user shares the room. */
    public void setShareLiveRoom(boolean shareLiveRoom) {
        this.shareLiveRoom = shareLiveRoom;
    }

    /** Returns whether the greeting goes out on a user's first gift. */
    public boolean isFirstGiftGiving() {
        return firstGiftGiving;
    }

    /** Sets whether the greeting goes out on a user's first gift. */
    public void setFirstGiftGiving(boolean firstGiftGiving) {
        this.firstGiftGiving = firstGiftGiving;
    }
}
