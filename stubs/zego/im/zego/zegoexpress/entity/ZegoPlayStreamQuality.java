/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the quality of a played stream.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

/**
 * The quality of a played stream.
 */
public class ZegoPlayStreamQuality {
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
    public double videoRecvFPS;
    public double videoDecodeFPS;
    public double videoRenderFPS;
    public double videoKBPS;
    public double audioRecvFPS;
    public double audioRenderFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
}
