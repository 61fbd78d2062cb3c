/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the decoder a player controller plays through.
 */
package com.ss.ugc.android.alpha_player.player;

/**
 * A video decoder.
 */
public interface IMediaPlayer {
}
