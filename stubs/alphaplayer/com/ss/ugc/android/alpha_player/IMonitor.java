/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the report of each playback attempt.
 */
package com.ss.ugc.android.alpha_player;

/**
 * Receives one report per playback attempt.
 */
public interface IMonitor {

    /** result tells whether playType succeeded; what and extra are codes, errorInfo the failure. */
    void monitor(boolean result, String playType, int what, int extra, String errorInfo);
}
