/*
 * The view side of the report submission page, driven by its presenter.
 */
package app.listview;

import base.BaseView;

/**
 * The view of the report submission page.
 */
public interface ReportView extends BaseView {

    /** Shows the server's answer to the report. */
    void showMessage(String message);
}
