/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * a media player. It decodes and shows nothing: a resource loads when it is an existing local
 * file or a web address, and the player's state follows start, pause, resume and stop.
 */
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

import java.io.File;

/**
 * Media player (no media).
 */
public class ZegoMediaPlayer {

    /** The error of a resource that cannot be opened. */
    public static final int ERROR_RESOURCE_NOT_FOUND = 1008001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private boolean loaded;
    private boolean repeat;
    private int volume = 60;
    private ZegoCanvas canvas;

    ZegoMediaPlayer() {
    }

    /** Loads path (a local file or a web address) and reports the result on the main thread. */
    public void loadResource(String path, final IZegoMediaPlayerLoadResourceCallback callback) {
        boolean web = path != null && (path.startsWith("http://") || path.startsWith("https://"));
        loaded = !TextUtils.isEmpty(path) && (web || new File(path).isFile());
        state = ZegoMediaPlayerState.NO_PLAY;
        final int code = loaded ? 0 : ERROR_RESOURCE_NOT_FOUND;
        if (callback != null) {
            main.post(() -> callback.onLoadResourceCallback(code));
        }
    }

    /** Starts playing the loaded resource. */
    public void start() {
        if (loaded) {
            state = ZegoMediaPlayerState.PLAYING;
        }
    }

    /** Pauses while playing. */
    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            state = ZegoMediaPlayerState.PAUSING;
        }
    }

    /** Resumes while paused. */
    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            state = ZegoMediaPlayerState.PLAYING;
        }
    }

    /** Stops playing. */
    public void stop() {
        state = ZegoMediaPlayerState.NO_PLAY;
    }

    /** The player's state. */
    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    /** Sets whether the resource repeats. */
    public void enableRepeat(boolean enable) {
        repeat = enable;
    }

    /** Sets the volume (0 to 200). */
    public void setPlayVolume(int volume) {
        this.volume = volume;
    }

    /** Sets the view the video is drawn in. */
    public void setPlayerCanvas(ZegoCanvas canvas) {
        this.canvas = canvas;
    }

    /** Forgets the view. */
    public void clearView() {
        canvas = null;
    }
}
