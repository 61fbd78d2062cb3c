/*
 * One medal: id, name, image, description, fame bonus, status (0 obtainable, -1 not reached) and
 * the time it was added (seconds).
 */
package com.nornelio.main.bean;

public class BaseMedalBean implements java.io.Serializable {

    private String id;
    private String name;
    private String img;
    private String desc;
    private String fame;
    private int status;
    private String addtime;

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

    /** Returns img. */
    public String getImg() {
        return img;
    }

    /** Sets img. */
    public void setImg(String img) {
        this.img = img;
    }

    /** Returns desc. */
    public String getDesc() {
        return desc;
    }

    /** Sets desc. */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Returns fame. */
    public String getFame() {
        return fame;
    }

    /** Sets fame. */
    public void setFame(String fame) {
        this.fame = fame;
    }

    /** Returns status. */
    public int getStatus() {
        return status;
    }

    /** Sets status. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** Returns addtime. */
    public String getAddtime() {
        return addtime;
    }

    /** Sets addtime. */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
