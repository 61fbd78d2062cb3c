/*
 * The view side of the daily recommendation page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.live.bean.LiveBean;
import java.util.List;

/**
 * The view of the daily recommendation page.
 */
public interface DayRecommendView extends BaseView {

    /** Shows the recommended rooms of the day. */
    void showRecommendList(List<LiveBean> list);
}
