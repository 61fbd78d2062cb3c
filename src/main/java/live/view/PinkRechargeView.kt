package live.view

import base.BaseView
import com.nornelio.live.bean.PinkRechargeBean

/**
 * 粉钻充值视图接口
 */
interface PinkRechargeView : BaseView {
    /**
     * 显示加载状态
     */
    override fun showLoading()

    /**
     * 隐藏加载状态
     */
    override fun hideLoading()
    /**
     * 显示错误
     */
    fun showError()
    /**
     * 显示空状态
     */
    fun showEmptyState()
    /**
     * 显示充值列表
     *
     * @param fromPrivilege 特权列表
     * @param list          列表
     */
    fun showPinkRecharge(rateFrom:Long,fromPrivilege: List<PinkRechargeBean>, list: List<PinkRechargeBean>)
    /**
     * 刷新完成
     */
    fun refreshComplete()

    /**
     * Shows that the purchase failed.
     */
    fun showBuyFailed()
}
