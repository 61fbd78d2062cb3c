/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * a user in a room.
 */
package im.zego.zegoexpress.entity;

/**
 * A user in a room.
 */
public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
