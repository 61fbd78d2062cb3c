/*
 * Shows a bottom-sheet dialog where the user picks one recharge option from a horizontal list and
 * starts a purchase. The caller passes in the options, the expiry time and the buy callback before
 * the dialog's views are built. onActivityCreated then marks one option as selected and shows
 * either the expiry date with a renew label or a not-opened label. Tapping the action text shows a
 * loading dialog and hands the selected option to the callback. The caller closes that loading
 * dialog through dismissLoadingDialog once the purchase finishes.
 */
package com.nornelio.live.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DateUtils
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.utils.DialogHelper
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.live.R
import com.nornelio.live.adapter.PinkVipInfoAdapter
import com.nornelio.live.bean.PinkRechargeBean

class PinkVipBuyDialogFragment : AbsDialogFragment() {
    private var closeView: ImageView? = null
    private var dateText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var actionText: TextView? = null
    private val beanList: MutableList<PinkRechargeBean> = mutableListOf()
    private val adapter: PinkVipInfoAdapter by lazy { PinkVipInfoAdapter() }
    private var expireTime: Long = 0
    private var selectedBean: PinkRechargeBean? = null
    private var loadingDialog: Dialog? = null
    private var buyListener: (PinkRechargeBean) -> Unit = { _ -> }

    override fun getDialogStyle(): Int {
        return R.style.customDialogStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_pink_vip
    }

    /**
     * Anchors the window to the bottom of the screen at full width and a fixed 456dp height, and
     * makes it slide in from the bottom.
     */
    override fun setWindowAttributes(window: Window?) {
        val params = window?.attributes
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = DensityUtils.dpToPx(456)

        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun canCancel(): Boolean {
        return true
    }


    fun setBuyListener(buyListener: (PinkRechargeBean) -> Unit) {
        this.buyListener = buyListener
    }

    /**
     * An empty list is ignored, so any options set earlier stay. Call this before the view is
     * built, because the preselection in onActivityCreated runs only once.
     */
    fun setBeanList(beanList: List<PinkRechargeBean>) {
        if (beanList.isNotEmpty()) {
            this.beanList.clear()
            this.beanList.addAll(beanList)
        }
    }

    /**
     * The value is compared with CommonAppConfig.getTimeDiff() and formatted through
     * DateUtils.formatDateSeconds.
     */
    fun setExpireTime(expireTime: Long) {
        this.expireTime = expireTime
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        closeView = findViewById(R.id.dialog_buy_pink_vip_close)
        dateText = findViewById(R.id.dialog_buy_pink_vip_date)
        recyclerView = findViewById(R.id.dialog_buy_pink_vip_rv)
        actionText = findViewById(R.id.dialog_buy_pink_vip_tv)
        recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val decoration = ItemDecoration(mContext, 0, 28f, 0f)
            decoration.setOffsetsOnly(true)
            it.addItemDecoration(decoration)
        }
        // Every flag is cleared first so that only one option ends up selected. For example, with
        // three options only index 1 is marked and becomes selectedBean.
        if (beanList.isNotEmpty()) {
            beanList.forEachIndexed { _, it ->
                it.select = false
            }
            // Preselect the second option when there is one, otherwise the first
            if (beanList.size >= 2) {
                beanList[1].select = true
                selectedBean = beanList[1]
            } else {
                beanList[0].select = true
                selectedBean = beanList[0]
            }
        }
        adapter.setNewData(beanList)
        adapter.setOnItemClickListener { _, _, position ->
            selectItem(position)
        }

        // A value greater than getTimeDiff() counts as an active membership, and its date is shown
        // with the renew label. Any other value shows the not-opened and activate texts.
        if (expireTime > CommonAppConfig.getTimeDiff()) {
            val date = DateUtils.formatDateSeconds(expireTime)
            dateText?.text = ResourceUtils.getFormattedString(R.string.expires_on, date)
            actionText?.text = ResourceUtils.getString(R.string.renew_now2)
        } else {
            dateText?.text = ResourceUtils.getString(R.string.noble_not_opened)
            actionText?.text = ResourceUtils.getString(R.string.activate_now)
        }
        closeView?.setOnClickListener {
            dismiss()
        }
        // The tap does nothing while no option is selected, which happens when the list is empty.
        // The loading dialog is created only while none is held, so repeated taps do not stack
        // dialogs, but each tap still calls buyListener.
        actionText?.setOnClickListener {
            val curBean = selectedBean ?: return@setOnClickListener
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.createLoadingDialog(mContext)
                loadingDialog?.show()
            }

            buyListener.invoke(curBean)
        }
    }


    /**
     * Keeps a single selection: the flag is true only at the tapped position. selectedBean changes
     * only when the position is inside the list, and the whole adapter is then redrawn.
     */
    private fun selectItem(position: Int) {
        if (beanList.isEmpty()) return
        for (index in beanList.indices) {
            beanList[index].select = index == position
        }
        if (beanList.size > position) {
            selectedBean = beanList[position]
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the reference so the next purchase tap builds and shows a fresh loading dialog.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }


    /**
     * Dismisses any loading dialog still showing, so it does not stay on screen after the fragment
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * This map is emptied whenever the fragment's view is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
