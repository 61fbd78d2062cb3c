/*
 * Plays back a recorded live inside a container: initialize builds the video view, prepareView
 * puts it into the container, setUrl starts playing the recording. While it plays, the listener
 * gets the duration once the video is prepared, and the current time and progress (0 to 100000)
 * every half second; play and pause switch the listener's play/pause icon. seekTo jumps to a
 * position in milliseconds, and release stops and frees the player.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

public class LivePlayer {

    /** How often the listener hears the current time, in milliseconds. */
    private static final long PROGRESS_INTERVAL = 500;

    private final Context context;
    private final ViewGroup container;
    private VideoView videoView;
    private PlayerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /** Creates a player that shows its video in container. */
    public LivePlayer(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    /** Sets the listener told about the playback. */
    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** Builds the video view. */
    public void initialize() {
        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.updateDuration(mp.getDuration());
            }
        });
        videoView.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            reportProgress();
            if (listener != null) {
                listener.showPlayIcon();
            }
        });
    }

    /** Puts the video view into the container. */
    public void prepareView() {
        if (videoView != null && container != null) {
            container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts playing the recording at url. */
    public void setUrl(String url) {
        if (videoView == null || url == null) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        play();
    }

    /** Plays (or resumes) the recording. */
    public void play() {
        if (videoView == null) {
            return;
        }
        videoView.start();
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        if (listener != null) {
            listener.showPauseIcon();
        }
    }

    /** Pauses the recording. */
    public void pause() {
        if (videoView == null) {
            return;
        }
        videoView.pause();
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            listener.showPlayIcon();
        }
    }

    /** Jumps to position milliseconds. */
    public void seekTo(float position) {
        if (videoView != null) {
            videoView.seekTo((int) position);
        }
    }

    /** Stops the recording and takes the video view away. */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (videoView != null) {
            videoView.stopPlayback();
            if (container != null) {
                container.removeView(videoView);
            }
            videoView = null;
        }
        listener = null;
    }

    private void reportProgress() {
        if (videoView == null || listener == null) {
            return;
        }
        long current = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        listener.updateCurrentTime(current);
        listener.onProgress(duration > 0 ? (int) (current * 100000L / duration) : 0);
    }

    /** Told about the playback. */
    public interface PlayerListener {
        void showPlayIcon();

        void showPauseIcon();

        void updateCurrentTime(long curTime);

        void updateDuration(long duration);

        void onProgress(int progress);
    }
}
