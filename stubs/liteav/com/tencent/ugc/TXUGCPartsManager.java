/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the parts of a recording in progress.
 */
package com.tencent.ugc;

/**
 * Recorded parts.
 */
public class TXUGCPartsManager {

    private int duration;

    /** Deletes every recorded part. */
    public void deleteAllParts() {
        duration = 0;
    }

    /** The recorded length of all parts (ms). */
    public int getDuration() {
        return duration;
    }
}
