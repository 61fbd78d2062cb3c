/*
 * What the server tells an anchor before going live: the default channel, the push urls, the
 * agreement page and whether the device counts as low-end.
 */
package com.nornelio.live.bean;

import java.util.List;

public class LiveBeforeBean {
    private List<String> pushUrls;
    private String liveGgreementUrl;
    private int is_low_end;
    private Channel defaultChannel;

    /** Returns the push urls to try. */
    public List<String> getPushUrls() {
        return pushUrls;
    }

    /** Sets the push urls to try. */
    public void setPushUrls(List<String> pushUrls) {
        this.pushUrls = pushUrls;
    }

    /** Returns the url of the live agreement page. */
    public String getLiveGgreementUrl() {
        return liveGgreementUrl;
    }

    /** Sets the url of the live agreement page. */
    public void setLiveGgreementUrl(String liveGgreementUrl) {
        this.liveGgreementUrl = liveGgreementUrl;
    }

    /** Returns 1 when the device counts as low-end. */
    public int getIs_low_end() {
        return is_low_end;
    }

    /** Sets 1 when the device counts as low-end. */
    public void setIs_low_end(int is_low_end) {
        this.is_low_end = is_low_end;
    }

    /** Returns the channel a new live goes into. */
    public Channel getDefaultChannel() {
        return defaultChannel;
    }

    /** Sets the channel a new live goes into. */
    public void setDefaultChannel(Channel defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    /** The channel a new live goes into. */
    public static class Channel {
        private String id;
        private String name;
        private String thumb;

        /** Returns the channel id. */
        public String getId() {
            return id;
        }

        /** Sets the channel id. */
        public void setId(String id) {
            this.id = id;
        }

        /** Returns the channel name. */
        public String getName() {
            return name;
        }

        /** Sets the channel name. */
        public void setName(String name) {
            this.name = name;
        }

        /** Returns the channel icon url. */
        public String getThumb() {
            return thumb;
        }

        /** Sets the channel icon url. */
        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
