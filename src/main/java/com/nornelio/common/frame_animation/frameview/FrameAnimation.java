/*
 * Mutable description of a frame animation: a name, an ordered list of FrameInfo, a width and
 * height, and looping and repeat settings, all filled in through setters.
 */
package com.nornelio.common.frame_animation.frameview;

import java.util.List;

import lists.ListUtils;

public class FrameAnimation {
    private String name;
    private List<FrameInfo> frames;
    private int height;
    private int width;
    private boolean looping;
    private int repeatCount;

    public String getName() {
        return name;
    }

    /**
     * Bounds come from getFrameCount; with 3 frames, index 2 gives the last frame while index 3 or
     * -1 gives null rather than throwing.
     */
    public FrameInfo getFrame(int index) {
        if (index >= 0 && index < getFrameCount()) {
            return frames.get(index);
        }
        return null;
    }

    public int getFrameCount() {
        // Delegates to ListUtils.size, so getFrame never indexes the list directly before this
        // count is checked.
        return ListUtils.size(frames);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show through getFrame
     * and getFrameCount.
     */
    public void setFrames(List<FrameInfo> frames) {
        this.frames = frames;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
