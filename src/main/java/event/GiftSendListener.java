/*
 * Posted when a short video was shared: the video id and its new share count.
 */
package event;

/**
 * Posted when a short video was shared: the video id and its new share count
 */
public class GiftSendListener {
    private final String videoId;
    private final String shares;

    /** Creates the event with all its values. */
    public GiftSendListener(String videoId, String shares) {
        this.videoId = videoId;
        this.shares = shares;
    }

    /** Returns videoId. */
    public String getVideoId() {
        return videoId;
    }

    /** Returns shares. */
    public String getShares() {
        return shares;
    }
}
