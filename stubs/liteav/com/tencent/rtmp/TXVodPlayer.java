/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the video-on-demand player. It decodes and shows nothing. Without auto-play, startPlay reports
 * that the video is prepared (PLAY_EVT_VOD_PLAY_PREPARED, 2013). Starting a video (at startPlay with
 * auto-play, else at the first resume) reports, on the main thread, the first frame and then,
 * unless the player loops, the end; a local file that does not exist reports
 * PLAY_ERR_FILE_NOT_FOUND instead. Events go to the VOD listener and to the play listener.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

/**
 * VOD player (no media).
 */
public class TXVodPlayer {

    /** Event: the video is ready to play (the SDK's PLAY_EVT_VOD_PLAY_PREPARED). */
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener vodListener;
    private ITXLivePlayListener playListener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private boolean prepared;
    private boolean started;
    private boolean playing;

    /** A player for context. */
    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** Sets the view the video is drawn in. */
    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** Sets how the video fills its view (TXLiveConstants.RENDER_MODE_*). */
    public void setRenderMode(int mode) {
    }

    /** Sets the rotation of the video (TXLiveConstants.RENDER_ROTATION_*). */
    public void setRenderRotation(int rotation) {
    }

    /** With false, startPlay only prepares the video and resume starts it. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Sets whether the video starts again at its end. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Sets the listener of VOD events. */
    public void setVodListener(ITXVodPlayListener listener) {
        vodListener = listener;
    }

    /** Sets the listener of play events. */
    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /** Opens url (a web address or a local file); -1 for an empty one, else 0. */
    public int startPlay(String url) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        boolean web = url.startsWith("http://") || url.startsWith("https://");
        if (!web && !new File(url).isFile()) {
            post(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            return 0;
        }
        prepared = true;
        if (autoPlay) {
            begin();
        } else {
            post(PLAY_EVT_VOD_PLAY_PREPARED);
        }
        return 0;
    }

    private void begin() {
        started = true;
        playing = true;
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        if (!loop) {
            main.post(() -> playing = false);
            post(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
    }

    private void post(final int event) {
        main.post(() -> {
            if (vodListener != null) {
                vodListener.onPlayEvent(this, event, new Bundle());
            }
            if (playListener != null) {
                playListener.onPlayEvent(event, new Bundle());
            }
        });
    }

    /** Pauses. */
    public void pause() {
        playing = false;
    }

    /** Resumes, or starts a prepared video that auto-play did not start. */
    public void resume() {
        if (!prepared) {
            return;
        }
        if (!started) {
            begin();
        } else {
            playing = true;
        }
    }

    /** Moves to second (nothing plays, so only the call is taken). */
    public void seek(int second) {
    }

    /** Whether a video is playing. */
    public boolean isPlaying() {
        return playing;
    }

    /** Stops and drops the video and its pending events. */
    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        prepared = false;
        started = false;
        playing = false;
        return 0;
    }
}
