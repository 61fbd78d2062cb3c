package live.view

import base.BaseView

/**
 * 礼物消息视图接口
 */
interface GiftMessageView : BaseView {
    /**
     * 显示消息
     *
     * @param what    更新类型
     * @param content 消息内容
     */
    fun showMessage(what: Int, content: String?)
}
