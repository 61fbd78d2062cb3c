/*
 * The view side of the user's family page, driven by its presenter.
 */
package contract;

import com.nornelio.main.bean.FamilyMyBean;

import base.BaseView;

/**
 * The view of the user's family page.
 */
public interface FamilyMyView extends BaseView {

    /** Shows the family. */
    void showMyFamily(FamilyMyBean bean);

    /** The application was sent. */
    void onApplySuccess();
}
