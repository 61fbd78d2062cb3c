/*
 * A process-wide singleton holding two path-keyed maps, one of video lists and one of VideoInfo,
 * plus a static formatter for byte counts. Nothing evicts entries; clear() empties both maps.
 */
package app.media;

import com.nornelio.video.bean.VideoBean;

import model.VideoInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCache {
    private Map<String, List<VideoBean>> videoCache;
    private Map<String, VideoInfo> infoCache;

    private static volatile VideoCache instance;

    private VideoCache() {
        videoCache = new HashMap<>();
        infoCache = new HashMap<>();
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null.
     */
    public static VideoCache getInstance() {
        if (instance == null) {
            synchronized (VideoCache.class) {
                if (instance == null) {
                    instance = new VideoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Below 1024 bytes the size prints as "B", then as whole KB. From 1024 KB it prints MB, and
     * from 1024*1024 KB it prints GB, both with two truncated decimals. For example, 5,000,000
     * bytes is 4882 KB, and 4882*100/1024 = 476 gives "4.76MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        // 以百分之一为单位计算，保留两位小数
        if (size / 1024 < 1024) {
            size = size * 100 / 1024;
            // Pads single-digit hundredths, so 101 prints as "1.01MB", not "1.1MB".
            return String.valueOf(size / 100) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "MB";
        } else {
            size = size / 1024 * 100 / 1024;
        }
        return String.valueOf(size / 100) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "GB";
    }

    public void clear() {
        if (videoCache != null) {
            videoCache.clear();
        }
        if (infoCache != null) {
            infoCache.clear();
        }
    }

    public List<VideoBean> getVideos(String path) {
        if (videoCache != null) {
            return videoCache.get(path);
        }
        return null;
    }

    public VideoInfo getInfo(String path) {
        if (infoCache != null) {
            return infoCache.get(path);
        }
        return null;
    }

    public void putVideos(String path, List<VideoBean> videos) {
        if (videoCache != null) {
            videoCache.put(path, videos);
        }
    }

    public void removeInfo(String filename) {
        if (infoCache != null) {
            infoCache.remove(filename);
        }
    }
}
