/*
 * Plays one audio path at a time on a single MediaPlayer, always looping at full volume. play()
 * resets and prepares the player synchronously, and the prepared listener then starts it and sets
 * playing. The completion and error listeners clear playing and currentPath. The flags are the
 * state every public method checks: released is final, paused gates resume() and the prepared
 * listener's start, and playing decides whether play() reloads or ignores a path.
 */
package app.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

public class AudioPlayer2 {
    private MediaPlayer player;

    private boolean paused;
    private boolean playing;
    private boolean released;

    private String currentPath;

    /**
     * Starts playback once preparation finishes, pausing it at once if pause() came first. If
     * stop() came first nothing is started; if release() came first it releases again instead of
     * starting the freed player.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            if (released) {
                release();
                return;
            }

            if (currentPath == null) {
                return;
            }

            player.start();
            if (paused) {
                player.pause();
            }
            playing = true;
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            playing = false;
            currentPath = null;
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            playing = false;
            currentPath = null;
            // Returning false lets MediaPlayer go on to call the completion listener as well.
            return false;
        }
    };

    public AudioPlayer2() {
        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(completionListener);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    /**
     * The player field is never nulled here, so the other methods are guarded by the released flag
     * rather than by their null checks.
     */
    public void release() {
        if (playing) {
            player.stop();
        }

        if (player != null) {
            player.release();
        }

        playing = false;
        currentPath = null;
        released = true;
    }

    public void pause() {
        if (playing && !released) {
            if (player != null) {
                player.pause();
            }
        }
        // paused is recorded even when nothing was playing; resume() calls start() only if playing
        // is also true and released is false.
        paused = true;
    }

    public void resume() {
        if (playing && !released && paused) {
            if (player != null) {
                player.start();
            }
        }
        paused = false;
    }

    /**
     * Null or empty paths are ignored, and so is the path that is already playing; a different
     * path stops the player and reloads it.
     */
    public void play(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (!playing) {
            this.currentPath = path;
            paused = false;
            try {
                player.reset();
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(1, 1);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!path.equals(currentPath)) {
            this.currentPath = path;
            paused = false;
            // playing is cleared first so that it stays false if setDataSource or prepare throws;
            // only the prepared listener sets it back to true.
            playing = false;
            try {
                player.stop();
                player.reset();
                player.setDataSource(path);
                player.setLooping(true);
                player.setVolume(1, 1);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        if (playing && !released) {
            if (player != null) {
                player.stop();
            }
        }
        currentPath = null;
        playing = false;
    }
}
