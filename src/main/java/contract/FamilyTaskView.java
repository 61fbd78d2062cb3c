/*
 * The view side of the family task page, driven by its presenter.
 */
package contract;

import base.BaseView;
import com.nornelio.main.bean.FamilyTaskBean;

/**
 * The view of the family task page.
 */
public interface FamilyTaskView extends BaseView {

    /** Shows the family tasks. */
    void setTaskData(FamilyTaskBean data);

    /** Closes the family dialog. */
    void dismissFamilyDialog();
}
