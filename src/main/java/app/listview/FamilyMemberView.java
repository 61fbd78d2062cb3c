/*
 * The view side of the family members page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.FamilyMemberBean;
import java.util.List;

/**
 * The view of the family members page.
 */
public interface FamilyMemberView extends BaseView {

    /** Shows the leader, the admins and the members. */
    void showMemberData(FamilyMemberBean leader, List<FamilyMemberBean> admins, List<FamilyMemberBean> members);

    /** The member was put out of the family. */
    void onKickOutSuccess();

    /** The member was made an admin, or no longer one ({@code type}). */
    void onSetAdminSuccess(int type);

    /** The family was handed to another member. */
    void onTurnFamilySuccess();
}
