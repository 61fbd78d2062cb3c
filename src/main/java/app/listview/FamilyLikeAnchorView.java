/*
 * The view side of the family's liked anchors page, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.FamilyLikeAnchorBean;
import java.util.List;

/**
 * The view of the family's liked anchors page.
 */
public interface FamilyLikeAnchorView extends BaseView {

    /** Shows the liked anchors. */
    void showLikeAnchorList(List<FamilyLikeAnchorBean> list);

    /** Shows the anchor found. */
    void searchLiveAnchorSuccess(FamilyLikeAnchorBean bean);

    /** The anchor was added. */
    void addLikeAnchorSuccess();

    /** The anchor at {@code position} was removed. */
    void removeLikeAnchorSuccess(int position);
}
