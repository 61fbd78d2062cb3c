/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the view a video is drawn in and how it fills it.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/**
 * The view a video is drawn in and how it fills it.
 */
public class ZegoCanvas {
    /** The view. */
    public Object view;
    /** How the video fills the view. */
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    /** Draws into view. */
    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
