/*
 * When the user last liked a video room.
 */
package com.nornelio.live.bean;

public class VideoRoomLikeBean {
    private long time;

    /** Returns when the like was given, in milliseconds. */
    public long getTime() {
        return time;
    }

    /** Sets when the like was given, in milliseconds. */
    public void setTime(long time) {
        this.time = time;
    }
}
