/*
 * The message a user's private chat assistant sends on their behalf: a text and the images that
 * go with it, as one comma-separated string of URLs. fastjson fills it from a
 * ChatAssistantMessage body.
 */
package io.rong.imkit.bean;

public class ChatAssistantMsgBean {

    private String content;
    private String imageUrl;

    /** @return the text shown */
    public String getContent() {
        return content;
    }

    /** @param content the text shown */
    public void setContent(String content) {
        this.content = content;
    }

    /** @return the image URLs joined by commas, or null */
    public String getImageUrl() {
        return imageUrl;
    }

    /** @param imageUrl the image URLs joined by commas */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
