/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * how a stream is played.
 */
package im.zego.zegoexpress.entity;

/**
 * How a stream is played.
 */
public class ZegoPlayerConfig {
    /** Pull from this CDN instead of the RTC servers, when set. */
    public ZegoCDNConfig cdnConfig;
}
