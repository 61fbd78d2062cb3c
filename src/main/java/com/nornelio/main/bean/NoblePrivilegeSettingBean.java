/*
 * One switch of the noble privilege settings: its name, the line under it and whether it is on.
 */
package com.nornelio.main.bean;

public class NoblePrivilegeSettingBean {

    private String name;
    private String title;
    private boolean isCheck;

    /** Returns name. */
    public String getName() {
        return name;
    }

    /** Sets name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns title. */
    public String getTitle() {
        return title;
    }

    /** Sets title. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Returns isCheck. */
    public boolean isCheck() {
        return isCheck;
    }

    /** Sets isCheck. */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
