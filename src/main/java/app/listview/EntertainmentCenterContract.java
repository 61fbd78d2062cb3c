/*
 * The view side of the entertainment centre (global hot, hot live, hot voice and game lists, skin-game coins), driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.live.bean.LiveBean;
import java.util.List;

/**
 * The view of the entertainment centre (global hot, hot live, hot voice and game lists, skin-game coins).
 */
public interface EntertainmentCenterContract extends BaseView {

    /** Shows the global hot (or game) rooms. */
    void showLiveList(List<LiveBean> list);

    /** Shows the hot live rooms. */
    void showHotLiveList(List<LiveBean> list);

    /** Shows the hot voice rooms. */
    void showHotVoiceList(List<LiveBean> list);

    /** Shows the user's coins for the skin games. */
    void showSkinGameCoin(String coin);
}
