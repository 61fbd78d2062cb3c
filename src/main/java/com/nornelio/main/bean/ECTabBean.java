/*
 * One function entry of the entertainment center: id (the action), name, icon and link.
 */
package com.nornelio.main.bean;

public class ECTabBean {

    private String id;
    private String name;
    private String thumb;
    private String href;

    /** Returns id. */
    public String getId() {
        return id;
    }

    /** Sets id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns thumb. */
    public String getThumb() {
        return thumb;
    }

    /** Sets thumb. */
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** Returns href. */
    public String getHref() {
        return href;
    }

    /** Sets href. */
    public void setHref(String href) {
        this.href = href;
    }
}
