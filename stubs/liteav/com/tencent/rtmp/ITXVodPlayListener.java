/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the events of a video-on-demand player (on the main thread).
 */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * VOD player events.
 */
public interface ITXVodPlayListener {

    /** event happened on player (TXLiveConstants.PLAY_*), with its parameters. */
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    /** The network status of player's stream. */
    void onNetStatus(TXVodPlayer player, Bundle status);
}
