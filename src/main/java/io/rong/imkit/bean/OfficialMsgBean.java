/*
 * One notice of the official conversation: its text, an optional page a tap opens and a list of
 * image URLs shown in a grid under the text. fastjson fills it from an OfficialMessage body.
 */
package io.rong.imkit.bean;

import java.util.List;

public class OfficialMsgBean extends BaseMsgBean {

    private String content;
    private String h5Url;
    private List<String> imgUrl;

    /** @return the text shown */
    public String getContent() {
        return content;
    }

    /** @param content the text shown */
    public void setContent(String content) {
        this.content = content;
    }

    /** @return the page a tap on the link phrase opens, or null */
    public String getH5Url() {
        return h5Url;
    }

    /** @param h5Url the page a tap on the link phrase opens */
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /** @return the image URLs, or null */
    public List<String> getImgUrl() {
        return imgUrl;
    }

    /** @param imgUrl the image URLs */
    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
