/*
 * The view a MedalPresenter drives: it shows a user's medals and offers the medals that can be
 * worn in a slot.
 */
package live.view

import base.BaseView
import com.nornelio.common.bean.BaseMedal
import com.nornelio.live.bean.UserMedalBean

/**
 * 用户勋章视图
 */
interface UserMedalView : BaseView {

    /**
     * Shows the user's medals, or nothing for null.
     */
    fun showUserMedal(bean: UserMedalBean?)

    /**
     * Offers the medals that can be worn in slot wearIndex.
     */
    fun showMedalSelectDialog(list: MutableList<BaseMedal>, wearIndex: Int)
}
