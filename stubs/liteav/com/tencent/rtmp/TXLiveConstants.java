/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the event codes, event parameter keys and render settings of the players.
 */
package com.tencent.rtmp;

/**
 * Player constants.
 */
public final class TXLiveConstants {

    private TXLiveConstants() {
    }

    /** The first video frame arrived. */
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    /** Playback began. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Progress (EVT_PLAY_PROGRESS_MS, EVT_PLAY_DURATION_MS). */
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    /** Playback reached the end. */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** The video size changed (EVT_PARAM1 width, EVT_PARAM2 height). */
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    /** The network was lost. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    /** The file to play does not exist. */
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    /** The video fills the view, cropped. */
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    /** The whole video shows in the view. */
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    /** Upright rendering. */
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    /** Rendering turned to landscape. */
    public static final int RENDER_ROTATION_LANDSCAPE = 270;
}
