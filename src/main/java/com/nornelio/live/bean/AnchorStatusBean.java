/*
 * The anchor's foreground state in a room: the room id and whether the anchor's app is in the
 * foreground (1) or in the background (0). The anchor sends it when its app goes back or forth,
 * and the audience side mutes or shows the mic state from it.
 */
package com.nornelio.live.bean;

public class AnchorStatusBean {
    private String roomId;
    private int isFrontGround;

    /** Returns the room the state belongs to. */
    public String getRoomId() {
        return roomId;
    }

    /** Sets the room the state belongs to. */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /** Returns 1 while the anchor's app is in the foreground, 0 in the background. */
    public int getIsFrontGround() {
        return isFrontGround;
    }

    /** Sets 1 while the anchor's app is in the foreground, 0 in the background. */
    public void setIsFrontGround(int isFrontGround) {
        this.isFrontGround = isFrontGround;
    }
}
