/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the result of adding or removing a CDN address of a published stream.
 */
package im.zego.zegoexpress.callback;

/**
 * CDN address update result.
 */
public interface IZegoPublisherUpdateCdnUrlCallback {

    /** 0 on success, else the error. */
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
