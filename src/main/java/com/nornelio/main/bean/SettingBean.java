/*
 * One row of the settings list: id (the action), name, link, the version shown on the update row,
 * and the locally added exit row flag.
 */
package com.nornelio.main.bean;

public class SettingBean {

    private int id;
    private String name;
    private String href;
    private String androidVersion;
    private boolean last;

    /** Returns id. */
    public int getId() {
        return id;
    }

    /** Sets id. */
    public void setId(int id) {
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

    /** Returns href. */
    public String getHref() {
        return href;
    }

    /** Sets href. */
    public void setHref(String href) {
        this.href = href;
    }

    /** Returns androidVersion. */
    public String getAndroidVersion() {
        return androidVersion;
    }

    /** Sets androidVersion. */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /** Returns last. */
    public boolean isLast() {
        return last;
    }

    /** Sets last. */
    public void setLast(boolean last) {
        this.last = last;
    }
}
