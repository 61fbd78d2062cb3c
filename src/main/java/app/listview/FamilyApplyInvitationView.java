/*
 * The view side of the family application and invitation page, driven by its presenter.
 */
package app.listview;

import base.BaseView;

/**
 * The view of the family application and invitation page.
 */
public interface FamilyApplyInvitationView extends BaseView {
}
