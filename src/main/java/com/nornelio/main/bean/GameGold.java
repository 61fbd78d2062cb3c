/*
 * One gold game entry of the game grid: its icon.
 */
package com.nornelio.main.bean;

public class GameGold {

    private String id;
    private String name;
    private String icon;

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

    /** Returns icon. */
    public String getIcon() {
        return icon;
    }

    /** Sets icon. */
    public void setIcon(String icon) {
        this.icon = icon;
    }
}
