/*
 * A user's level-up: who levelled up, the new level and its description. It comes in the live
 * room's IM "level" message and is posted on the event bus; the main screen shows the level-up
 * dialog for the current user.
 */
package events;

/**
 * A level-up of a user (fastjson reads it from the IM message).
 */
public class LevelInfo {

    private String uid;
    private String level;
    private String describe;

    /** Returns the id of the user who levelled up. */
    public String getUid() {
        return uid;
    }

    /** Sets the id of the user who levelled up. */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** Returns the new level. */
    public String getLevel() {
        return level;
    }

    /** Sets the new level. */
    public void setLevel(String level) {
        this.level = level;
    }

    /** Returns the description of the new level. */
    public String getDescribe() {
        return describe;
    }

    /** Sets the description of the new level. */
    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
