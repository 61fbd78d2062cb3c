/*
 * One downloaded skin of the tab bar: its zip url and the time it is shown in (start and end, seconds).
 */
package com.nornelio.common.bean;

public class SkinBean {

    private String url;
    private long endtime;
    private long starttime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

}
