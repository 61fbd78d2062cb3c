/*
 * The settings file of a tab-bar skin: theme name, tab text colours and alphas, and the widget frame count.
 */
package com.nornelio.common.bean;

public class SkinConfigBean {

    /**
     * The accessor names keep the underscores of the file's keys, so parsing maps each key to its
     * field without annotations.
     */
    private String theme_name;
    /**
     * The colours and alphas are raw strings from the settings file; turning them into colour ints
     * or alpha values is left to the caller, so a malformed value reaches that parse unchanged.
     */
    private String normal_color;
    private String select_color;
    private String normal_alpha;
    private String select_alpha;
    /**
     * An int, so it is 0 when the settings file leaves the key out.
     */
    private int widget_frames;

    public String getTheme_name() {
        return theme_name;
    }

    public void setTheme_name(String theme_name) {
        this.theme_name = theme_name;
    }

    public String getNormal_color() {
        return normal_color;
    }

    public void setNormal_color(String normal_color) {
        this.normal_color = normal_color;
    }

    public String getSelect_color() {
        return select_color;
    }

    public void setSelect_color(String select_color) {
        this.select_color = select_color;
    }

    public String getNormal_alpha() {
        return normal_alpha;
    }

    public void setNormal_alpha(String normal_alpha) {
        this.normal_alpha = normal_alpha;
    }

    public String getSelect_alpha() {
        return select_alpha;
    }

    public void setSelect_alpha(String select_alpha) {
        this.select_alpha = select_alpha;
    }

    public int getWidget_frames() {
        return widget_frames;
    }

    public void setWidget_frames(int widget_frames) {
        this.widget_frames = widget_frames;
    }

}
