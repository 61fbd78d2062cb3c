/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: what a player controller offers.
 */
package com.ss.ugc.android.alpha_player.controller;

import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;

/**
 * A player controller.
 */
public interface IPlayerController {

    /** Sets the listener of playback events. */
    void setPlayerAction(IPlayerAction playerAction);

    /** Sets the listener of playback reports. */
    void setMonitor(IMonitor monitor);

    /** Puts the player's view into parent. */
    void attachAlphaView(ViewGroup parent);

    /** Takes the player's view out of parent. */
    void detachAlphaView(ViewGroup parent);

    /** Plays dataSource. */
    void start(DataSource dataSource);

    /** Ends the current playback. */
    void stop();

    /** Stops and drops the listeners. */
    void release();
}
