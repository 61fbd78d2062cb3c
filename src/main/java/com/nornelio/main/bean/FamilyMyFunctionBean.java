/*
 * One function entry of the family details page: its icon resource and name.
 */
package com.nornelio.main.bean;

public class FamilyMyFunctionBean {

    private int icon;
    private String name;

    /** Returns icon. */
    public int getIcon() {
        return icon;
    }

    /** Sets icon. */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Creates an entry with the given icon resource and name. */
    public FamilyMyFunctionBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
