package live.view

import base.BaseView
import com.nornelio.live.bean.HotGiftBean

/**
 * 热门礼物视图接口
 */
interface HotGiftView : BaseView {
    /**
     * 显示热门礼物
     *
     * @param time         时间
     * @param defaultGift  默认礼物
     * @param list         礼物列表
     */
    fun showHotGifts(
        time: Int,
        defaultGift: HotGiftBean,
        list: List<HotGiftBean>
    )
}
