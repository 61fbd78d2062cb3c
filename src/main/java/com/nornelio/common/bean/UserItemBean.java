/*
 * An entry of the "me" page menu as the config lists it: id, name, icon, link, badge number, and whether it ends its group or the list.
 */
package com.nornelio.common.bean;

public class UserItemBean {

    private int id;
    private String name;
    private String thumb;
    private String href;
    private int num;
    private boolean groupLast;
    private boolean allLast;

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

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isGroupLast() {
        return groupLast;
    }

    public void setGroupLast(boolean groupLast) {
        this.groupLast = groupLast;
    }

    public boolean isAllLast() {
        return allLast;
    }

    public void setAllLast(boolean allLast) {
        this.allLast = allLast;
    }

}
