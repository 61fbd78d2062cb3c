/*
 * Plays a splash video ad over the launcher: init builds a full-screen video view for the ad's url
 * inside the given parent, play starts it, show puts it on screen, and the completion listener
 * hears when the video has played to its end (or failed). stop and release end the playback and
 * take the view away.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class AdPlayerView {

    private final Context context;
    private final ViewGroup parent;
    private final String videoUrl;
    private FrameLayout container;
    private VideoView videoView;
    private CompletionListener completionListener;
    private boolean showing;

    /** Creates the player for videoUrl, to be shown inside parent. */
    public AdPlayerView(Context context, ViewGroup parent, String videoUrl) {
        this.context = context;
        this.parent = parent;
        this.videoUrl = videoUrl;
    }

    /** Builds the video view for the ad. */
    public void init() {
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        container.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> notifyCompletion());
        videoView.setOnErrorListener((mp, what, extra) -> {
            notifyCompletion();
            return true;
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    /** Starts the video. */
    public void play() {
        if (videoView != null) {
            videoView.start();
        }
    }

    /** Puts the player over the parent's content. */
    public void show() {
        if (container != null && container.getParent() == null && parent != null) {
            parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
    }

    /** Returns whether the player is on screen. */
    public boolean isShowing() {
        return showing;
    }

    /** Sets the listener told when the ad has finished. */
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    /** Stops the video. */
    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /** Takes the player away and frees the video. */
    public void release() {
        stop();
        if (container != null && parent != null) {
            parent.removeView(container);
        }
        showing = false;
        completionListener = null;
        videoView = null;
        container = null;
    }

    private void notifyCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    /** Told when the ad has finished. */
    public interface CompletionListener {
        void onCompletion();
    }
}
