/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the short-video recorder. It shows no camera and records nothing. As no licence is ever
 * verified (TXUGCBase), startRecord answers START_RECORD_ERR_LICENCE_VERIFICATION_FAILED, or
 * START_RECORD_ERR_NOT_INIT without a camera preview; with nothing recording, stopRecord
 * reports no result.
 */
package com.tencent.ugc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Recorder (no camera, no recording).
 */
public class TXUGCRecord {

    private static TXUGCRecord instance;

    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private boolean previewing;

    private TXUGCRecord() {
    }

    /** The recorder. */
    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    /** Sets the listener of recording. */
    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    /** Shows the camera in view with config (no camera here); 0. */
    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        previewing = true;
        return 0;
    }

    /** Hides the camera. */
    public void stopCameraPreview() {
        previewing = false;
    }

    /** Starts recording to videoPath; refused (see the class comment). */
    public int startRecord(String videoPath, String partsPath, String coverPath) {
        return previewing ? TXRecordCommon.START_RECORD_ERR_LICENCE_VERIFICATION_FAILED : TXRecordCommon.START_RECORD_ERR_NOT_INIT;
    }

    /** Pauses recording (none runs); 0. */
    public int pauseRecord() {
        return 0;
    }

    /** Resumes recording (none runs); 0. */
    public int resumeRecord() {
        return 0;
    }

    /** Stops recording (none runs); 0. */
    public int stopRecord() {
        return 0;
    }

    /** The parts recorded so far. */
    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setAspectRatio(int ratio) {
    }

    public void setHomeOrientation(int orientation) {
    }

    /** Sets the recording speed. */
    public void setRecordSpeed(int speed) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** Switches to the front (true) or back camera. */
    public void switchCamera(boolean isFront) {
    }

    /** Turns the torch on or off; false, as there is no camera. */
    public boolean toggleTorch(boolean enable) {
        return false;
    }

    /** Frees the recorder. */
    public void release() {
        previewing = false;
        listener = null;
    }
}
