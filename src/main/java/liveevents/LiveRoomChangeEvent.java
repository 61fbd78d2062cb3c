/*
 * Posted when the audience screen must change to another room (the room list swiped or picked).
 */
package liveevents;

import com.nornelio.live.bean.LiveBean;

/**
 * Asks the audience screen to change its room.
 */
public class LiveRoomChangeEvent {

    private final LiveBean liveBean;

    /** Creates the event for {@code liveBean}. */
    public LiveRoomChangeEvent(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    /** Returns the room to change to. */
    public LiveBean getLiveBean() {
        return liveBean;
    }
}
