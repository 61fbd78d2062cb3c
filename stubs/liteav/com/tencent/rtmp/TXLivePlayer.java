/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the live player. It decodes and shows nothing. Starting a stream reports, on the main thread,
 * the first frame; a local video then reports its end, and a local file that does not exist
 * reports PLAY_ERR_FILE_NOT_FOUND instead.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

/**
 * Live player (no media).
 */
public class TXLivePlayer {

    /** Play a local video file. */
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean playing;

    /** A player for context. */
    public TXLivePlayer(Context context) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Sets the view the stream is drawn in. */
    public void setPlayerView(com.tencent.rtmp.ui.TXCloudVideoView view) {
    }

    /** Sets the listener of play events. */
    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /** Plays url of the given type; -1 for an empty url, else 0. */
    public int startPlay(String url, int playType) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        if (playType == PLAY_TYPE_LOCAL_VIDEO && !new File(url).isFile()) {
            post(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            return 0;
        }
        playing = true;
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        if (playType == PLAY_TYPE_LOCAL_VIDEO) {
            main.post(() -> playing = false);
            post(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
        return 0;
    }

    private void post(final int event) {
        main.post(() -> {
            if (playListener != null) {
                playListener.onPlayEvent(event, new Bundle());
            }
        });
    }

    /** Whether a stream is playing. */
    public boolean isPlaying() {
        return playing;
    }

    /** Stops and drops the pending events. */
    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        playing = false;
        return 0;
    }
}
