/*
 * Records voice clips from the microphone into a file, one clip at a time, for the voice
 * introduction and the voice posts. Set the output file, prepare, startRecord; stopRecord ends the
 * clip and getRecordFile gives it. reset readies the recorder for the next clip, clear forgets the
 * file, release frees the recorder until the next prepare.
 */
package com.nornelio.main.utils;

import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorderEx {

    private static final String TAG = "AudioRecorderEx";
    private static AudioRecorderEx instance;

    private MediaRecorder recorder;
    private String outputPath;
    private boolean recording;

    /** The one recorder of the app. */
    public static synchronized AudioRecorderEx getInstance() {
        if (instance == null) {
            instance = new AudioRecorderEx();
        }
        return instance;
    }

    private AudioRecorderEx() {
    }

    /** Sets the file the next clip is written to. */
    public void setOutputFile(String path) {
        this.outputPath = path;
    }

    /** Sets up the microphone recorder for the output file; call after setOutputFile. */
    public void prepare() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(outputPath);
        try {
            recorder.prepare();
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "prepare", e);
            outputPath = null;
        }
    }

    /** Starts recording the prepared clip. */
    public void startRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.start();
            recording = true;
        } catch (IllegalStateException e) {
            Log.e(TAG, "start", e);
        }
    }

    /** Ends the clip being recorded; a clip too short to hold audio leaves no usable file. */
    public void stopRecord() {
        if (recorder == null || !recording) {
            return;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop", e);
        }
    }

    /** The file of the last clip, or null when none was set or it could not be prepared. */
    public File getRecordFile() {
        return TextUtils.isEmpty(outputPath) ? null : new File(outputPath);
    }

    /** Readies the recorder for a new clip, stopping one still running. */
    public void reset() {
        stopRecord();
        if (recorder != null) {
            recorder.reset();
        }
    }

    /** Forgets the output file. */
    public void clear() {
        outputPath = null;
    }

    /** Frees the recorder; the next prepare makes a new one. */
    public void release() {
        stopRecord();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
