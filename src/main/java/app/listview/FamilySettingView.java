/*
 * The view side of the family settings page, driven by its presenter.
 */
package app.listview;

import base.BaseView;

/**
 * The view of the family settings page.
 */
public interface FamilySettingView extends BaseView {

    /** Shows the settings: the user's role, the delete state, the join type, the name and the introduction. */
    void showFamilySettingInfo(int role, Integer deleteState, int joinType, String name, String introduce);

    /** The deletion of the family was cancelled. */
    void onCancelDeleteFamilySuccess();

    /** The user left the family. */
    void onQuitFamilySuccess();
}
