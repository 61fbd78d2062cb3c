/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the events of a live player (on the main thread).
 */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Live player events.
 */
public interface ITXLivePlayListener {

    /** event happened (TXLiveConstants.PLAY_*), with its parameters. */
    void onPlayEvent(int event, Bundle param);

    /** The network status of the stream. */
    void onNetStatus(Bundle status);
}
