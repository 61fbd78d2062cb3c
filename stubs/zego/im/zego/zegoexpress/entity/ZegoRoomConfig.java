/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * how a room is entered.
 */
package im.zego.zegoexpress.entity;

/**
 * How a room is entered.
 */
public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
