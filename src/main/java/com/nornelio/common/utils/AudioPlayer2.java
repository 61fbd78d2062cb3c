/*
 * Plays one audio file path at a time through a single MediaPlayer, with no playlist or
 * next/previous track. play() resets the player, sets the source and prepares it synchronously,
 * and the prepared callback starts playback and sets isPlaying. Natural completion, a player error
 * and a failed load all clear the playing state and notify the PlayEndListener. After release(),
 * pause and resume do nothing, and a late prepared callback releases the player again instead of
 * starting it. Call release() last, once the player is no longer needed.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * 音频播放器
 * 用于单个播放 且无下一首上一首功能
 */
public class AudioPlayer2{
    /**
     * Created in the constructor and reused for every play() call; reset() before each new source
     * lets the same instance be reused.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPlaying;//是否正在播放
    private String currentPath;
    private boolean isPaused;//播放是否被暂停
    /**
     * Set by release(); pause, resume and the prepared callback check it so that nothing runs on a
     * player that has been released.
     */
    private boolean isReleased;


    public AudioPlayer2(Context context){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // A prepare can finish after release() was called, so the player is released again
            // here rather than started.
            if(isReleased){
                release();
                return;
            }
            mediaPlayer.start();
            isPlaying=true;
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion and error both clear currentPath, so a later play() of the same path
            // loads it again.
            isPlaying=false;
            currentPath=null;
            if(playEndListener!=null){
                playEndListener.onPlayEnd();
            }
        }
    };
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            isPlaying=false;
            currentPath=null;
            if(playEndListener!=null){
                playEndListener.onPlayEnd();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the end listener fires only once.
            return true;
        }
    };

    /**
     * Stops first so the playing state is cleared, then frees the native player. Nulling the
     * listener stops any further end notices after release.
     */
    public void release(){
            stop();
        if(mediaPlayer!=null)
            mediaPlayer.release();
        playEndListener = null;
        isReleased = true;
    }

    public void pause(){
        // pause leaves isPlaying true, so resume can check both flags and restart only a paused
        // player.
        if(mediaPlayer!=null && isPlaying && !isReleased){
            mediaPlayer.pause();
            isPaused = true;
        }
    }

    public void resume(){
        if(mediaPlayer!=null && isPlaying && !isReleased && isPaused){
            isPaused = false;
            mediaPlayer.start();
        }
    }
    private PlayEndListener playEndListener;
    public void setPlayEndListener(PlayEndListener playEndListener) {
        this.playEndListener = playEndListener;
    }



    public void play(String path) {
        if(TextUtils.isEmpty(path)){
            return;
        }

        // When nothing is playing, any non-empty path is loaded, even the one that was just
        // stopped.
        if (!isPlaying) {
            currentPath=path;
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.prepare();
            } catch (Exception ex) {
                ex.printStackTrace();
                notifyLoadFailed();
            }

        } else {
            // While playing, the same path is ignored, so playback is not restarted. A paused
            // track also counts as playing here, so play() on it does nothing. A different path
            // stops the current one and loads the new one.
            if (!path.equals(currentPath)) {
                currentPath = path;
                isPlaying = false;
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setVolume(1, 1);
                    mediaPlayer.prepare();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    notifyLoadFailed();
                }

            }
        }

    }
    /**
     * Reports a failed setDataSource or prepare the same way as completion, so callers see one end
     * event whatever the cause.
     */
    private void notifyLoadFailed(){
        isPlaying=false;
        currentPath=null;
        if(playEndListener!=null){
            playEndListener.onPlayEnd();
        }
    }

    public void stop(){
        if(mediaPlayer!=null && isPlaying){
            mediaPlayer.stop();
        }
        isPlaying = false;
        currentPath = null;
    }

    public interface PlayEndListener{
        void onPlayEnd();
    }

}
