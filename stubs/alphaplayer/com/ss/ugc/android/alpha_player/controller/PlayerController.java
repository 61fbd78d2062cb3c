/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the player controller. It decodes and shows nothing: starting a valid video reports
 * the start and, for a video that does not loop, the end a clip's length (CLIP_MS) later to the
 * IPlayerAction on the main thread (a screen that plays its video again on the end replays it at
 * that pace); a looping video ends when stopped; a stop ends only the playback it was called in; a missing file is reported to the IMonitor as a
 * failure and ends at once. The controller is released when its lifecycle owner is destroyed.
 */
package com.ss.ugc.android.alpha_player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.Configuration;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

/**
 * Plays alpha videos (here: reports their start and end).
 */
public class PlayerController implements IPlayerController, LifecycleEventObserver {

    /** Creates controllers. */
    public static final class Companion {
        private Companion() {
        }

        /** A controller for configuration, decoding through mediaPlayer. */
        public PlayerController get(Configuration configuration, IMediaPlayer mediaPlayer) {
            return new PlayerController(configuration);
        }
    }

    /** The factory of controllers. */
    public static final Companion Companion = new Companion();

    /** How long a video plays here before its end is reported, in ms. */
    private static final long CLIP_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Configuration configuration;
    private IPlayerAction playerAction;
    private IMonitor monitor;
    private boolean playing;
    /** The number of the latest playback started. */
    private int playback;
    private boolean released;

    private PlayerController(Configuration configuration) {
        this.configuration = configuration;
        if (configuration.lifecycleOwner != null) {
            configuration.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /** Sets the listener of playback events. */
    @Override
    public void setPlayerAction(IPlayerAction playerAction) {
        this.playerAction = playerAction;
    }

    /** Sets the listener of playback reports. */
    @Override
    public void setMonitor(IMonitor monitor) {
        this.monitor = monitor;
    }

    /** Puts the player's view into parent; this stand-in shows nothing. */
    @Override
    public void attachAlphaView(ViewGroup parent) {
    }

    /** Takes the player's view out of parent. */
    @Override
    public void detachAlphaView(ViewGroup parent) {
    }

    /** Plays dataSource; see the class comment for what is reported. */
    @Override
    public void start(final DataSource dataSource) {
        if (released) {
            return;
        }
        if (dataSource == null || !dataSource.isValid()) {
            mainHandler.post(() -> {
                if (monitor != null) {
                    monitor.monitor(false, "start", -1, 0, "dataSource is invalid");
                }
                if (playerAction != null) {
                    playerAction.endAction();
                }
            });
            return;
        }
        playing = true;
        final int started = ++playback;
        mainHandler.post(() -> {
            if (monitor != null) {
                monitor.monitor(true, "start", 0, 0, "");
            }
            if (playerAction != null) {
                playerAction.startAction();
            }
            if (!dataSource.isLooping()) {
                mainHandler.postDelayed(() -> finish(started), CLIP_MS);
            }
        });
    }

    /** Ends the current playback. */
    @Override
    public void stop() {
        final int current = playback;
        mainHandler.post(() -> finish(current));
    }

    /** Reports the end once for the playback running, when it is the playback numbered n. */
    private void finish(int n) {
        if (playing && n == playback) {
            playing = false;
            if (playerAction != null) {
                playerAction.endAction();
            }
        }
    }

    /** Stops and drops the listeners; the controller plays nothing more. */
    @Override
    public void release() {
        released = true;
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
        playerAction = null;
        monitor = null;
        if (configuration.lifecycleOwner != null) {
            configuration.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    /** Releases the controller when its owner is destroyed. */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release();
        }
    }
}
