/*
 * The level privileges of the grade page: how many are unlocked and locked, and the privileges.
 */
package com.nornelio.main.bean;

import java.io.Serializable;
import java.util.List;

public class PrivilegeDataInfoBean {

    private int unlocked_count;
    private int locked_count;
    private List<Privilege> privilege;

    /** Returns unlocked_count. */
    public int getUnlocked_count() {
        return unlocked_count;
    }

    /** Sets unlocked_count. */
    public void setUnlocked_count(int unlocked_count) {
        this.unlocked_count = unlocked_count;
    }

    /** Returns locked_count. */
    public int getLocked_count() {
        return locked_count;
    }

    /** Sets locked_count. */
    public void setLocked_count(int locked_count) {
        this.locked_count = locked_count;
    }

    /** Returns privilege. */
    public List<Privilege> getPrivilege() {
        return privilege;
    }

    /** Sets privilege. */
    public void setPrivilege(List<Privilege> privilege) {
        this.privilege = privilege;
    }

    /** One level privilege: name, icon, the level that unlocks it and whether it is unlocked (1). */
    public static class Privilege implements Serializable {

        private String name;
        private String icon;
        private String needLevel;
        private int unlocked;

        /** Returns the name. */
        public String getName() {
            return name;
        }

        /** Sets the name. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the icon. */
        public String getIcon() {
            return icon;
        }

        /** Sets the icon. */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        /** Returns the level that unlocks it. */
        public String getNeedLevel() {
            return needLevel;
        }

        /** Sets the level that unlocks it. */
        public void setNeedLevel(String needLevel) {
            this.needLevel = needLevel;
        }

        /** Returns 1 when unlocked. */
        public int getUnlocked() {
            return unlocked;
        }

        /** Sets whether it is unlocked. */
        public void setUnlocked(int unlocked) {
            this.unlocked = unlocked;
        }
    }
}
