/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the result of loading a media player's resource.
 */
package im.zego.zegoexpress.callback;

/**
 * Load result.
 */
public interface IZegoMediaPlayerLoadResourceCallback {

    /** 0 on success, else the error. */
    void onLoadResourceCallback(int errorCode);
}
