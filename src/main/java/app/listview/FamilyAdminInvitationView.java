/*
 * The view side of the family admin invitation page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.live.bean.SearchUserBean;
import java.util.List;

/**
 * The view of the family admin invitation page.
 */
public interface FamilyAdminInvitationView extends BaseView {

    /** Shows the users found. */
    void showSearchUsers(List<SearchUserBean> users);

    /** The invitation of the user at {@code position} was sent. */
    void onInvitationSent(int position);

    /** The invitation of the user at {@code position} was cancelled. */
    void onInvitationCancelled(int position);
}
