/*
 * One entry of the anchor's function menu: an id that the click handler switches on, an icon and
 * a name, both as resource ids.
 */
package com.nornelio.live.bean;

public class LiveFunctionBean {
    private int ID;
    private int icon;
    private int name;

    /** Creates the entry with the given id, icon and name resources. */
    public LiveFunctionBean(int id, int icon, int name) {
        this.ID = id;
        this.icon = icon;
        this.name = name;
    }

    /** Returns the function id. */
    public int getID() {
        return ID;
    }

    /** Sets the function id. */
    public void setID(int ID) {
        this.ID = ID;
    }

    /** Returns the icon's drawable resource id. */
    public int getIcon() {
        return icon;
    }

    /** Sets the icon's drawable resource id. */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** Returns the name's string resource id. */
    public int getName() {
        return name;
    }

    /** Sets the name's string resource id. */
    public void setName(int name) {
        this.name = name;
    }
}
