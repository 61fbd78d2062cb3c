/*
 * One explore area (country): code, name and image; more marks the locally added "more" cell.
 */
package com.nornelio.main.bean;

public class ExploreAreaBean implements java.io.Serializable {

    private String code;
    private String name;
    private String img;
    private boolean more;

    /** Returns code. */
    public String getCode() {
        return code;
    }

    /** Sets code. */
    public void setCode(String code) {
        this.code = code;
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

    /** Returns more. */
    public boolean isMore() {
        return more;
    }

    /** Sets more. */
    public void setMore(boolean more) {
        this.more = more;
    }
}
