/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the buffers of custom video processing.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

/**
 * The buffers of custom video processing.
 */
public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
