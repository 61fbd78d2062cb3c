/*
 * The view side of the level privileges page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.GradeUserLevelInfoBean;
import com.nornelio.main.bean.PrivilegeDataInfoBean;

/**
 * The view of the level privileges page.
 */
public interface GradePrivilegeView extends BaseView {

    /** Shows the privileges of the levels. */
    void showPrivilegeData(PrivilegeDataInfoBean data);

    /** Shows the user's level. */
    void showUserLevelInfo(GradeUserLevelInfoBean info);
}
