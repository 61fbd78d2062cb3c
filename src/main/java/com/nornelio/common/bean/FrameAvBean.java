/*
 * An avatar frame: its id and picture (thumb).
 */
package com.nornelio.common.bean;

public class FrameAvBean {

    private String thumb;
    private String id;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
