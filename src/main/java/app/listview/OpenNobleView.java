/*
 * The view side of the page that opens a noble rank, driven by its presenter.
 */
package app.listview;

import base.BaseView;
import com.nornelio.main.bean.CommonInfo;
import com.nornelio.main.bean.NobleLevelListBean;
import java.util.List;

/**
 * The view of the page that opens a noble rank.
 */
public interface OpenNobleView extends BaseView {

    /** Shows the noble ranks. */
    void showNobleLevelList(List<NobleLevelListBean> levels, CommonInfo info);

    /** The rank was opened: the new rank, its expiry, its name and the free times left. */
    void onOpenNobleSuccess(Integer nobleLevel, String expireTime, String nobleName, Integer freeTimes);

    /** The rank could not be opened ({@code code} from the server). */
    void onOpenNobleFailed(int code);
}
