/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: what a player controller tells its owner about a playback.
 */
package com.ss.ugc.android.alpha_player;

import com.ss.ugc.android.alpha_player.model.ScaleType;

/**
 * Playback events.
 */
public interface IPlayerAction {

    /** The video's size is known and it will be scaled by scaleType. */
    void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType);

    /** Playback started. */
    void startAction();

    /** Playback ended (finished, stopped or failed). */
    void endAction();
}
