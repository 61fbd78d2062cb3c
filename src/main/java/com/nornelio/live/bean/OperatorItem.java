/*
 * One page of the room's operator banner: the page shown in the banner and where a tap goes.
 */
package com.nornelio.live.bean;

public class OperatorItem {
    private String url;
    private String target;

    /** Returns the page shown in the banner. */
    public String getUrl() {
        return url;
    }

    /** Sets the page shown in the banner. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Returns the page a tap opens, empty for none. */
    public String getTarget() {
        return target;
    }

    /** Sets the page a tap opens, empty for none. */
    public void setTarget(String target) {
        this.target = target;
    }
}
