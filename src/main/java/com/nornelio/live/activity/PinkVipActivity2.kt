/*
 * The pink VIP page: the membership's end date (or that it is not opened), the VIP's interests in
 * a grid and a buy button. The presenter loads the packages and interests; buy opens the package
 * sheet (PinkVipBuyDialogFragment), whose choice is bought through the presenter, and a successful
 * purchase reloads the page. A tap on an interest opens the interests dialog at that interest.
 */
package com.nornelio.live.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.DateUtils
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R
import com.nornelio.live.adapter.PinkInterestAdapter
import com.nornelio.live.bean.PinkRechargeBean
import com.nornelio.live.databinding.ActivityPinkVip2Binding
import com.nornelio.live.dialog.PinkIconsDialog
import com.nornelio.live.dialog.PinkVipBuyDialogFragment
import com.nornelio.live.presenter.PinkVipPresenter
import live.view.PinkRechargeView

class PinkVipActivity2 : AbsActivityVB<ActivityPinkVip2Binding>(), PinkRechargeView {

    companion object {
        /** Opens the pink VIP page. */
        fun start(context: Context) {
            context.startActivity(Intent(context, PinkVipActivity2::class.java))
        }
    }

    /** Created on first access, so getPresenter and afterInit share one instance. */
    private val pinkPresenter: PinkVipPresenter by lazy { PinkVipPresenter() }
    private val interestAdapter: PinkInterestAdapter by lazy { PinkInterestAdapter(this) }
    private var packages: List<PinkRechargeBean> = emptyList()
    private var interests: List<PinkRechargeBean> = emptyList()
    private var expireTime: Long = 0
    private var buyDialog: PinkVipBuyDialogFragment? = null

    override fun getPresenter(): PinkVipPresenter = pinkPresenter

    override fun createBinding(): ActivityPinkVip2Binding = ActivityPinkVip2Binding.inflate(layoutInflater)

    override fun afterInit() {
        binding.pinkVipBack.setOnClickListener { finish() }
        binding.pinkVipPrivilegesRv.layoutManager = GridLayoutManager(this, 3)
        binding.pinkVipPrivilegesRv.adapter = interestAdapter
        interestAdapter.setIconClickListener { _, pos -> showInterests(pos) }
        binding.pinkVipBuyTv.setOnClickListener { showBuyDialog() }
        pinkPresenter.getPinkVipInfo()
    }

    /** Opens the package sheet; the chosen package is bought through the presenter. */
    private fun showBuyDialog() {
        if (packages.isEmpty()) {
            pinkPresenter.getPinkVipInfo()
            return
        }
        val dialog = PinkVipBuyDialogFragment()
        dialog.setBeanList(packages)
        dialog.setExpireTime(expireTime)
        dialog.setBuyListener { bean -> pinkPresenter.buyPinkVip(2, bean.mouth.toIntOrNull() ?: 1) }
        dialog.show(supportFragmentManager, "PinkVipBuyDialogFragment")
        buyDialog = dialog
    }

    /** Opens the interests dialog at interest pos. */
    private fun showInterests(pos: Int) {
        PinkIconsDialog(interests.map { it.pop_url }, pos).show(supportFragmentManager, "PinkIconsDialog")
    }

    override fun showPinkRecharge(rateFrom: Long, fromPrivilege: List<PinkRechargeBean>, list: List<PinkRechargeBean>) {
        expireTime = rateFrom
        packages = fromPrivilege
        interests = list
        interestAdapter.setItems(list)
        binding.pinkVipDate.text = if (rateFrom > CommonAppConfig.getTimeDiff()) {
            StringResources.getString(R.string.expires_time) + DateUtils.formatDateSeconds(rateFrom)
        } else {
            StringResources.getString(R.string.pink_vip_not_open)
        }
    }

    override fun refreshComplete() {
        buyDialog?.dismissLoadingDialog()
        buyDialog?.dismiss()
        buyDialog = null
    }

    override fun showBuyFailed() {
        buyDialog?.dismissLoadingDialog()
    }

    override fun showEmptyState() {
        buyDialog?.dismissLoadingDialog()
    }

    override fun showError() {
        binding.pinkVipDate.text = StringResources.getString(R.string.pink_vip_not_open)
    }

    override fun hideLoading() {
        super.hideLoading()
        buyDialog?.dismissLoadingDialog()
    }
}
