/*
 * Plays remote audio through a local cache. The URL's MD5 is used as the file name under
 * CommonAppConfig.musicPath. A cached file plays at once; otherwise FileDownloader fetches it and
 * it plays when the download succeeds. One AudioPlayer2 is created lazily and reused, and pause,
 * resume, stop and release pass through to it. release() drops the player, so the next play builds
 * a new one. A failed download is only logged, and the callback gets neither onPlay nor playEnd.
 */
package com.nornelio.common.utils;

import android.content.Context;

import com.nornelio.common.CommonAppConfig;

import java.io.File;

public class VoiceManager {
    private Context context;
    private AudioPlayer2 player;
    private FileDownloader downloader;
    private String tag = "VoiceUtils";

    public VoiceManager(Context context) {
        this.context = context;
    }

    private void playFile(File file, final PlayCallback callback) {
        if (file == null) return;
        if (player == null) {
            player = new AudioPlayer2(context);
        }
        // The end listener is replaced on each call, so only the most recent callback hears
        // playEnd. An earlier callback whose track was switched is not told that its track ended.
        player.setPlayEndListener(new AudioPlayer2.PlayEndListener() {
            @Override
            public void onPlayEnd() {
                if (callback != null)
                    callback.playEnd();
            }
        });
        // If this same path is already playing or paused, AudioPlayer2 ignores the call.
        player.play(file.getAbsolutePath());
    }

    public void pause() {
        if (player != null)
            player.pause();
    }

    public void release() {
        if (player != null) {
            player.release();
        }
        player = null;
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void playMusic(String remotePath, final PlayCallback callback) {
        File musicDir = new File(CommonAppConfig.musicPath);
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }
        // Hashing the URL gives a fixed file name, so the same URL always maps to the same cached
        // file and is downloaded only once.
        String fileName = SignUtils.md5(remotePath);
        File musicFile = new File(musicDir, fileName);
        if (musicFile.exists()) {
            // onPlay fires before playback is requested, even if loading then fails; in that case
            // playEnd follows through the end listener.
            if (callback != null)
                callback.onPlay();
            playFile(musicFile, callback);
        } else {
            if (downloader == null) {
                downloader = new FileDownloader();
            }
            // The downloader is created once and reused for later downloads. Success plays the
            // downloaded file.
            downloader.download("downloadMusic", musicDir, fileName, remotePath, new FileDownloader.DownloadListener(){

                @Override
                public void onSuccess(File file) {
                    if (callback != null)
                        callback.onPlay();
                    playFile(file, callback);
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.logError(tag, throwable.toString());
                }

                @Override
                public void onProgress(int progress) {
                    Logger.logError(tag,"progress = "+progress);
                }
            });
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public interface PlayCallback {
        void onPlay();

        void playEnd();
    }

}
