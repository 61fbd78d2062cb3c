/*
 * The view side of a user's home page, driven by its presenter.
 */
package listview;

import base.BaseView;
import com.nornelio.common.bean.UserDetailsBean;
import com.nornelio.live.bean.LiveBean;

/**
 * The view of a user's home page.
 */
public interface UserHomeDetailsView extends BaseView {

    /** Shows the user's profile. */
    void showUserInfo(UserDetailsBean bean);

    /** Shows the user's live room card. */
    void showLiveInfo(LiveBean room);

    /** Shows whether the user is blocked. */
    void setBlackState(boolean isBlack);

    /** Shows whether the viewer follows the user (1) or not. */
    void updateAttention(int isAttention);
}
