/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the player and recorder of voice messages. This chat shows no voice messages, so nothing is
 * ever playing or recording and stopping has nothing to stop.
 */
package com.tencent.qcloud.tim.uikit.component;

/**
 * Voice message player and recorder.
 */
public final class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private AudioPlayer() {
    }

    /** The one player. */
    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops playing. */
    public void stopPlay() {
    }

    /** Stops recording. */
    public void stopRecord() {
    }
}
