/*
 * The view side of the family square (the family ranking and the user's own family), driven by
 * its presenter.
 */
package listview;

import com.nornelio.main.bean.FamilySquareRankingBean;
import com.nornelio.main.bean.MyFamily;

import java.util.List;

import base.BaseView;

/**
 * The view of the family square.
 */
public interface FamilySquareView extends BaseView {

    /** Shows the ranking, the user's family (or null) and the pages to create and explain families. */
    void showFamilySquare(List<FamilySquareRankingBean> list, MyFamily myFamily, String h5CreateUrl, String h5IntroduceUrl);

    /** The application to the family {@code familyId} was sent. */
    void onApplyJoinSuccess(String familyId);
}
