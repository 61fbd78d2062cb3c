/*
 * The app's cache on disk (its internal and external cache folders, where the picture cache also
 * lives): getSize gives their size as text for the settings screen, clear empties them.
 */
package com.nornelio.common.utils;

import android.content.Context;

import com.nornelio.common.BaseAppContext;

import java.io.File;
import java.util.Locale;

public final class CacheManager {

    /**
     * Set once under the class lock; volatile so a thread that reads it non-null also sees a fully
     * built instance.
     */
    private static volatile CacheManager instance;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        // The outer check skips the lock after the first call; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /** The size of the cache folders, as "0B", "12.3K", "4.5M" or "1.2G". */
    public String getSize() {
        long bytes = 0;
        // With no context or no folders this loop runs zero times and the result is "0B".
        for (File dir : cacheDirs()) {
            bytes += sizeOf(dir);
        }
        return format(bytes);
    }

    /** Deletes what the cache folders hold (the folders stay). */
    public void clear() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            // listFiles gives null for a missing or unreadable folder, so that folder is skipped.
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = BaseAppContext.instance;
        // Before BaseAppContext.instance is set there is no folder to measure or clear.
        if (context == null) {
            return new File[0];
        }
        File internal = context.getCacheDir();
        File external = context.getExternalCacheDir();
        // The external cache folder is null when shared storage is not available, so only the
        // internal one is used.
        if (external == null) {
            return internal == null ? new File[0] : new File[]{internal};
        }
        return internal == null ? new File[]{external} : new File[]{internal, external};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A folder counts only the lengths of the files below it, found recursively; folder
        // entries add nothing.
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        // Contents go first because File.delete fails on a folder that is not empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // The result is ignored: a file that cannot be removed stays, and clearing goes on with
        // the rest.
        file.delete();
    }

    static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // Example: 1536 bytes gives kb 1.5 and "1.5K"; 1023 bytes stays "1023B".
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language.
            return String.format(Locale.US, "%.1fK", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        // Anything from 1024M up is shown in G, the largest unit.
        return String.format(Locale.US, "%.1fG", mb / 1024.0);
    }
}
