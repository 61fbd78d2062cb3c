/*
 * One in-room game entry of the more menu: how it opens (type 0 and 1 are the built-in games,
 * others open url) and the frames of its animated icon.
 */
package com.nornelio.live.bean;

import java.util.List;

public class LiveGame {
    private int type;
    private String url;
    private List<Integer> imageRes;

    /** Returns how the game opens. */
    public int getType() {
        return type;
    }

    /** Sets how the game opens. */
    public void setType(int type) {
        this.type = type;
    }

    /** Returns the page a web game opens. */
    public String getUrl() {
        return url;
    }

    /** Sets the page a web game opens. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Returns the drawable frames of the icon. */
    public List<Integer> getImageRes() {
        return imageRes;
    }

    /** Sets the drawable frames of the icon. */
    public void setImageRes(List<Integer> imageRes) {
        this.imageRes = imageRes;
    }
}
