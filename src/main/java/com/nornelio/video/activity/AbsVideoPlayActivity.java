/*
 * Base of the video player screens: a comment screen that also owns the scrolling player. It tells
 * the players when the screen pauses and resumes (VideoLifeCircleEvent), and releaseVideo stops
 * playback and drops the comment dialogs; subclasses call it on back and on destroy, and a second
 * call does nothing.
 */
package com.nornelio.video.activity;

import com.nornelio.video.views.VideoScrollViewHolder;

import org.greenrobot.eventbus.EventBus;

import event.VideoLifeCircleEvent;

public abstract class AbsVideoPlayActivity extends AbsVideoCommentActivity {

    /**
     * The VideoCache key of the list the screen plays.
     */
    protected String videoKey;
    protected VideoScrollViewHolder videoScrollViewHolder;

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new VideoLifeCircleEvent(true));
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().post(new VideoLifeCircleEvent(false));
        super.onPause();
    }

    /**
     * Stops playback and releases the comment dialogs.
     */
    protected void releaseVideo() {
        if (videoScrollViewHolder != null) {
            videoScrollViewHolder.release();
            videoScrollViewHolder = null;
        }
        release();
    }
}
