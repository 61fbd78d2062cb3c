/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the kinds of video buffers of custom video.
 */
package im.zego.zegoexpress.constants;

/**
 * The kinds of video buffers of custom video.
 */
public enum ZegoVideoBufferType {
    UNKNOWN(0),
    RAW_DATA(1),
    ENCODED_DATA(2),
    GL_TEXTURE_2D(3);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
