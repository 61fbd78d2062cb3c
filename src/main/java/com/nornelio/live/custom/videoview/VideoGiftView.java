/*
 * Hosts the transparent (alpha) video player that plays full-screen gift and car effects. The
 * owner first builds the player with initPlayerController, giving the start/end actions and the
 * monitor; attachView puts the player's surface into this frame and detachView takes it out.
 * startVideoGift (and playFile) play the effect file dir/name. stop ends the current effect,
 * release frees the player.
 */
package com.nornelio.live.custom.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.controller.IPlayerController;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.Configuration;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;

public class VideoGiftView extends FrameLayout {

    private IPlayerController playerController;

    public VideoGiftView(Context context) {
        super(context);
    }

    public VideoGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the player for owner's lifecycle, with the given actions and monitor. */
    public void initPlayerController(Context context, LifecycleOwner owner, IPlayerAction playerAction, IMonitor monitor) {
        Configuration configuration = new Configuration(context, owner);
        playerController = PlayerController.Companion.get(configuration, new DefaultSystemPlayer());
        playerController.setPlayerAction(playerAction);
        playerController.setMonitor(monitor);
    }

    /** Puts the player's surface into this frame. */
    public void attachView() {
        if (playerController != null) {
            playerController.attachAlphaView(this);
        }
    }

    /** Takes the player's surface out of this frame. */
    public void detachView() {
        if (playerController != null) {
            playerController.detachAlphaView(this);
        }
    }

    /** Readies the frame for effects: attaches the player's surface. */
    public void prepare() {
        attachView();
    }

    /** Plays the effect file name in directory dir, filling the frame. */
    public void startVideoGift(String dir, String name) {
        startVideoGift(dir, name, false);
    }

    /** Plays the effect file name in directory dir, filling the frame, over and over when loop is set. */
    public void startVideoGift(String dir, String name, boolean loop) {
        if (playerController == null) {
            return;
        }
        DataSource dataSource = new DataSource()
                .setBaseDir(dir)
                .setPortraitPath(name, ScaleType.ScaleAspectFill.ordinal())
                .setLandscapePath(name, ScaleType.ScaleAspectFill.ordinal())
                .setLooping(loop);
        playerController.start(dataSource);
    }

    /** Plays the effect file name in directory dir, as startVideoGift does. */
    public void playFile(String dir, String name) {
        startVideoGift(dir, name);
    }

    /** Ends the effect that is playing. */
    public void stop() {
        if (playerController != null) {
            playerController.stop();
        }
    }

    /** Ends the effect, takes the surface out and hides the frame. */
    public void clear() {
        stop();
        detachView();
        setVisibility(View.GONE);
    }

    /** Frees the player; initPlayerController has to run again before the next effect. */
    public void release() {
        if (playerController != null) {
            playerController.detachAlphaView(this);
            playerController.release();
            playerController = null;
        }
    }

    /** Frees the player, as release does. */
    public void releasePlayer() {
        release();
    }

    /** Frees the player, as release does. */
    public void releasePlayerController() {
        release();
    }
}
