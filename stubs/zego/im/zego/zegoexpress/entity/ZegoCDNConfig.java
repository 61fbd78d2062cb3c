/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * a CDN address a stream is pulled from.
 */
package im.zego.zegoexpress.entity;

/**
 * A CDN address a stream is pulled from.
 */
public class ZegoCDNConfig {
    public String url;
    /** Authentication parameters of the CDN. */
    public String authParam;
}
