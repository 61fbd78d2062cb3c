/*
 * The view side of the family introduction editor, driven by its presenter.
 */
package app.listview;

import base.BaseView;

/**
 * The view of the family introduction editor.
 */
public interface FamilyEditIntroductionView extends BaseView {

    /** The introduction was saved. */
    void onIntroductionEdited();
}
