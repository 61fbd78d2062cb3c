/*
 * The view side of the noble privilege settings page, driven by its presenter.
 */
package app.listview;

import base.BaseView;

/**
 * The view of the noble privilege settings page.
 */
public interface NoblePrivilegeSettingView extends BaseView {

    /** The privilege switch was saved; {@code isOpen} is its new state. */
    void onPrivilegeSet(int isOpen);
}
