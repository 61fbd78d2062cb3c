/*
 * Mutable description of one animation frame: a name and a display duration, of which only the
 * duration can be read back.
 */
package com.nornelio.common.frame_animation.frameview;

public class FrameInfo {
    private String name;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
