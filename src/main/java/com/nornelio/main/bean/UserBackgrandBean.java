/*
 * One image of the profile editor's grid: the shown path and the remote name; the first is the
 * avatar.
 */
package com.nornelio.main.bean;

import java.io.File;

public class UserBackgrandBean {

    private String path;
    private String netPath;
    private File imageFile;

    /** Returns path. */
    public String getPath() {
        return path;
    }

    /** Sets path. */
    public void setPath(String path) {
        this.path = path;
    }

    /** Returns netPath. */
    public String getNetPath() {
        return netPath;
    }

    /** Sets netPath. */
    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    /** Returns the local file of an image not uploaded yet, or null. */
    public File getImageFile() {
        return imageFile;
    }

    /** Sets the local file of an image not uploaded yet. */
    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
