/*
 * A medal of the medal list: id, name and picture.
 */
package com.nornelio.common.bean;

/**
 * Holds three strings and nothing else; none is checked or given a default, so any field that is
 * never set stays null.
 */
public class BaseMedal {

    private String id;
    private String name;
    /**
     * Picture address of the medal, kept exactly as given.
     */
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
