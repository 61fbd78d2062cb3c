/*
 * One reason a video can be reported for, as the report type list returns it: its id, sent with
 * the report, and its name, shown in the list and sent as the reason text.
 */
package com.nornelio.video.bean;

public class VideoReportBean {

    private String id;
    private String name;

    /** @return the reason id */
    public String getId() {
        return id;
    }

    /** @param id the reason id */
    public void setId(String id) {
        this.id = id;
    }

    /** @return the reason name */
    public String getName() {
        return name;
    }

    /** @param name the reason name */
    public void setName(String name) {
        this.name = name;
    }
}
