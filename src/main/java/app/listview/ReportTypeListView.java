/*
 * The view side of the report reasons page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.common.bean.LiveReportBean;
import java.util.List;

/**
 * The view of the report reasons page.
 */
public interface ReportTypeListView extends BaseView {

    /** Shows the report reasons. */
    void showReportTypes(List<LiveReportBean> types);
}
