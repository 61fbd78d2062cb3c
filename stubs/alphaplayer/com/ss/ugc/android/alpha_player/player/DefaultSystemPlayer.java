/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the decoder on the system media player (this stand-in decodes nothing).
 */
package com.ss.ugc.android.alpha_player.player;

/**
 * The system decoder.
 */
public class DefaultSystemPlayer implements IMediaPlayer {
}
