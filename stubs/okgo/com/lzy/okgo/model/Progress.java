/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the progress of a download,
 * handed to Callback.downloadProgress.
 */
package com.lzy.okgo.model;

/**
 * Bytes transferred so far out of the whole.
 */
public class Progress {
    /** Bytes transferred so far. */
    public long currentSize;
    /** Bytes in all, or -1 when the server did not tell. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1 (0 while the total is unknown). */
    public float fraction;

    /** A progress of current out of total bytes. */
    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
