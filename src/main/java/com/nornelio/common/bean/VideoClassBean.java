/*
 * A class (category) of short videos: id, name, url, and whether it is checked.
 */
package com.nornelio.common.bean;

/**
 * Every field starts null or false; id is text, so ids are compared with equals and not with ==.
 */
public class VideoClassBean {

    private String name;
    private String id;
    private String url;
    /**
     * checked is a plain flag that the bean only stores; nothing in this class changes it.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
