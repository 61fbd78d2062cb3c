/*
 * The view side of the family points allocation page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.FamilyMemberBean;
import java.util.List;

/**
 * The view of the family points allocation page.
 */
public interface FamilyAccountAllocationView extends BaseView {

    /** Shows the leader, the admins and the members. */
    void showMemberData(FamilyMemberBean leader, List<FamilyMemberBean> admins, List<FamilyMemberBean> members);

    /** The points were allocated. */
    void onDistributionIntegralLoaded();
}
