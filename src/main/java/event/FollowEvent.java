/*
 * Posted when the user follows or unfollows someone (or blocks them, which unfollows): the other user's id and the new follow state (1 following, 0 not). Profiles, search, lists and the live room update their follow buttons from it.
 */
package event;

/**
 * Posted when the user follows or unfollows someone (or blocks them, which unfollows): the other user's id and the new follow state (1 following, 0 not)
 */
public class FollowEvent {
    private final String toUid;
    private final int isAttention;

    /** Creates the event with all its values. */
    public FollowEvent(String toUid, int isAttention) {
        this.toUid = toUid;
        this.isAttention = isAttention;
    }

    /** Returns toUid. */
    public String getToUid() {
        return toUid;
    }

    /** Returns isAttention. */
    public int getIsAttention() {
        return isAttention;
    }


    /** Returns the other user's id (the same as getToUid). */
    public String getUid() {
        return toUid;
    }

    /** Returns the other user's id (the same as getToUid). */
    public String getUserId() {
        return toUid;
    }

    /** Returns the follow state (the same as getIsAttention). */
    public int getAttention() {
        return isAttention;
    }

    /** Returns the follow state (the same as getIsAttention). */
    public int getType() {
        return isAttention;
    }

    /** Returns whether the user now follows the other user. */
    public boolean isFollow() {
        return isAttention != 0;
    }

    /** Returns the push topic of the followed user, which is the user's id. */
    public String getTopic() {
        return toUid;
    }
}
