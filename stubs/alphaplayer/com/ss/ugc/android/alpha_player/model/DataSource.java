/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the video file a controller plays, as a folder and a file name, with its scaling.
 */
package com.ss.ugc.android.alpha_player.model;

import android.text.TextUtils;

import java.io.File;

/**
 * What to play.
 */
public class DataSource {
    private String baseDir;
    private String portraitPath;
    private ScaleType portraitScaleType = ScaleType.ScaleToFill;
    private boolean looping;

    /** Sets the folder of the video. */
    public DataSource setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        return this;
    }

    /** Sets the file name in the folder and its scaling (a ScaleType number). */
    public DataSource setPortraitPath(String portraitPath, int scaleType) {
        this.portraitPath = portraitPath;
        this.portraitScaleType = ScaleType.convertFrom(scaleType);
        return this;
    }

    /** Sets the file name and scaling used in landscape; this stand-in plays the portrait file. */
    public DataSource setLandscapePath(String landscapePath, int scaleType) {
        return this;
    }

    /** Sets whether the video repeats until stopped. */
    public DataSource setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    /** Whether the video repeats until stopped. */
    public boolean isLooping() {
        return looping;
    }

    /** The scaling. */
    public ScaleType getScaleType() {
        return portraitScaleType;
    }

    /** The video file, or null when no name is set. */
    public File getFile() {
        if (TextUtils.isEmpty(portraitPath)) {
            return null;
        }
        return TextUtils.isEmpty(baseDir) ? new File(portraitPath) : new File(baseDir, portraitPath);
    }

    /** True when the video file exists. */
    public boolean isValid() {
        File file = getFile();
        return file != null && file.isFile();
    }
}
