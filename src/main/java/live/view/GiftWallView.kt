package live.view

import base.BaseView
import com.nornelio.live.bean.GiftWallBean

/**
 * 礼物墙视图
 */
interface GiftWallView : BaseView {

    /**
     * 显示礼物墙
     */
    fun showGiftWall(bean: GiftWallBean)
}
