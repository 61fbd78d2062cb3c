/*
 * Stand-in for the LiteAV SDK (com.tencent.rtmp, com.tencent.ugc), which no registry serves:
 * the settings of a video-on-demand player.
 */
package com.tencent.rtmp;

import java.util.Map;

/**
 * VOD player settings.
 */
public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;
    private int progressInterval;
    private float maxBufferSize;
    private Map<String, String> headers;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    /** Sets how often progress is reported (ms). */
    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }

    /** Sets the largest buffer (MB). */
    public void setMaxBufferSize(float maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }

    /** Sets the HTTP headers of requests for the video. */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
