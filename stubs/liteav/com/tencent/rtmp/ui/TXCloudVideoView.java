/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the view a player or the camera draws into (nothing is drawn here).
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Video view.
 */
public class TXCloudVideoView extends FrameLayout {

    private int renderMode;
    private int renderRotation;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets how the video fills the view (TXLiveConstants.RENDER_MODE_*). */
    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /** Sets the rotation of the video (TXLiveConstants.RENDER_ROTATION_*). */
    public void setRenderRotation(int renderRotation) {
        this.renderRotation = renderRotation;
    }

    /** Pauses the view's renderer. */
    public void onPause() {
    }

    /** Frees the view's renderer. */
    public void onDestroy() {
    }

    /** Removes the video surface from the view. */
    public void removeVideoView() {
        removeAllViews();
    }
}
