/*
 * One level privilege of the grade page: name, icon, the level that unlocks it and whether it is
 * unlocked (1).
 */
package com.nornelio.main.bean;

public class PrivilegeItemBean {

    private String name;
    private String icon;
    private String needLevel;
    private int unlocked;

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

    /** Returns needLevel. */
    public String getNeedLevel() {
        return needLevel;
    }

    /** Sets needLevel. */
    public void setNeedLevel(String needLevel) {
        this.needLevel = needLevel;
    }

    /** Returns unlocked. */
    public int getUnlocked() {
        return unlocked;
    }

    /** Sets unlocked. */
    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }
}
