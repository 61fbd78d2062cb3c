/*
 * A class (category) of live rooms: id, name and icon.
 */
package com.nornelio.common.bean;

/**
 * Holds the id, name and icon address as given; nothing is checked or given a default beyond
 * Java's 0 and null.
 */
public class LiveClassBean {

    /**
     * The numeric id is 0 until set.
     */
    private int id;
    private String name;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
