/*
 * Posted to switch the live room to another anchor's room (from a profile, the hour list or the
 * PK bar): the room and its position and page type in the list it was opened from.
 */
package event;

import com.nornelio.live.bean.LiveBean;

/**
 * Asks the live room to show another room.
 */
public class LiveInfoEvent {

    private final LiveBean liveBean;
    private final int position;
    private final int pageType;

    /** Creates the event. */
    public LiveInfoEvent(LiveBean liveBean, int position, int pageType) {
        this.liveBean = liveBean;
        this.position = position;
        this.pageType = pageType;
    }

    /** Returns the room to show. */
    public LiveBean getLiveBean() {
        return liveBean;
    }

    /** Returns the room's position in the list it was opened from. */
    public int getPosition() {
        return position;
    }

    /** Returns the type of the page it was opened from. */
    public int getPageType() {
        return pageType;
    }
}
