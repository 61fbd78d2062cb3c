/*
 * One image of the profile editor's grid: the shown path and the remote name; the first is the
 * avatar.
 */
package com.nornelio.main.bean;

public class UserBackgrandBean {

    private String path;
    private String netPath;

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
}
