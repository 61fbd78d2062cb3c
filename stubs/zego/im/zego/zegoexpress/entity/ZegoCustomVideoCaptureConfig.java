/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the buffers of custom video capture.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

/**
 * The buffers of custom video capture.
 */
public class ZegoCustomVideoCaptureConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
