/*
 * The view side of the activity centre page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.ActivityCenterSlideBean;
import java.util.List;

/**
 * The view of the activity centre page.
 */
public interface ActivityCenterView extends BaseView {

    /** Shows the slides of the activity centre. */
    void showSlideList(List<ActivityCenterSlideBean> list);
}
