/*
 * The view side of the family application and invitation page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.FamilyApplyListBean;
import com.nornelio.main.contract.ApplyExamineType;

import java.util.List;

/**
 * The view of the family application and invitation page.
 */
public interface FamilyApplyInvitationView extends BaseView {

    /** Shows the loaded applications or invitations. */
    void setApplyList(List<FamilyApplyListBean> list);

    /** Tells that the row at position was handled (accepted, refused or cancelled). */
    void onApplyExamineHandled(int position, ApplyExamineType type);
}
