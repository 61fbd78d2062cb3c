/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the recorder's settings, results, listener and result codes.
 */
package com.tencent.ugc;

import android.os.Bundle;

/**
 * Recorder types and codes.
 */
public final class TXRecordCommon {

    private TXRecordCommon() {
    }

    /** The recorder is not set up (no camera preview). */
    public static final int START_RECORD_ERR_NOT_INIT = -4;
    /** The short-video licence was not verified. */
    public static final int START_RECORD_ERR_LICENCE_VERIFICATION_FAILED = -5;

    /** Told how recording goes. */
    public interface ITXVideoRecordListener {
        /** A recording event. */
        void onRecordEvent(int event, Bundle param);

        /** The recorded length so far. */
        void onRecordProgress(long milliSecond);

        /** Recording ended with result. */
        void onRecordComplete(TXRecordResult result);
    }

    /** The end of a recording. */
    public static class TXRecordResult {
        /** 0 on success, negative on failure. */
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }

    /** The settings of a recording. */
    public static class TXUGCCustomConfig {
        /** Whether to use the front camera. */
        public boolean isFront = true;
        /** The shortest and longest recording (ms). */
        public int minDuration = 5000;
        public int maxDuration = 60000;
        /** The video resolution (0: 360x640, 1: 540x960, 2: 720x1280). */
        public int videoResolution = 1;
    }
}
