/*
 * The presenter side of the entertainment centre: the lists the view asks for, a page at a time.
 */
package listview;

/**
 * Requests of the entertainment centre.
 */
public interface EntertainmentCenterPresenterContract {

    /** Loads page {@code p} of the global hot rooms. */
    void getGlobalHotList(Integer p);

    /** Loads page {@code p} of the hot live rooms. */
    void getHotLiveList(Integer p);

    /** Loads page {@code p} of the hot voice rooms. */
    void getHotVoiceList(Integer p);
}
