/*
 * Settings screen with three noble-privilege switches: ranking invisibility, live invisibility and
 * closing the noble effect. Their starting states come from the cached user's noble data. Toggling
 * a row sends setPrivilege with a type of 1, 2 or 3, the wanted state (1 for on, 0 for off) and
 * the row position. The presenter later calls onItemCheckChanged with that position, which flips
 * the local flag and redraws the row. showLoading and hideLoading drive a single lazily built
 * loading dialog.
 */
package com.nornelio.main.activity

import android.content.Context
import android.content.Intent
import app.listview.NoblePrivilegeSettingView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.dialog.ImmersiveDialog
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.adapter.NoblePrivilegeSettingAdapter
import com.nornelio.main.bean.NoblePrivilegeSettingBean
import com.nornelio.main.databinding.ActivityNoblePrivilegeSettingBinding
import com.nornelio.main.presenter.NoblePrivilegeSettingPresenter

class NoblePrivilegeSettingsActivity : AbsActivityVB<ActivityNoblePrivilegeSettingBinding>(), NoblePrivilegeSettingView {
    private val mPresenter: NoblePrivilegeSettingPresenter by lazy {
        NoblePrivilegeSettingPresenter()
    }
    val adapter: NoblePrivilegeSettingAdapter by lazy {
        NoblePrivilegeSettingAdapter()
    }

    override fun getPresenter(): NoblePrivilegeSettingPresenter {
        return mPresenter
    }

    /**
     * The rows sit in a fixed order: 0 ranking, 1 live, 2 noble effect. That order is what ties
     * each position to its type in afterInit and to its index in onItemCheckChanged.
     */
    private val settingList = ArrayList<NoblePrivilegeSettingBean>()
    val loadDialog: ImmersiveDialog by lazy {
        DialogUtils.createLoadingDialog(this)
    }

    override fun createBinding(): ActivityNoblePrivilegeSettingBinding {
       return ActivityNoblePrivilegeSettingBinding.inflate(layoutInflater)
    }

    override fun showLoading() {
        // The guard keeps repeated showLoading calls from showing the dialog twice.
        if (!loadDialog.isShowing) {
            loadDialog.show()
        }
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    /**
     * This flips the flag instead of setting it, so each call toggles once. position must be 0 to
     * 2.
     */
    override fun onPrivilegeSet(position: Int) {
        val wasChecked = settingList[position].isCheck
        settingList[position].isCheck=!wasChecked
        adapter.notifyItemChanged(position)
    }

    fun initData(){
        val bean = NoblePrivilegeSettingBean()
        bean.name = StringResources.getString(R.string.ranking_gone)
        bean.title = StringResources.getString(R.string.ranking_gone_title)
        // A missing user or missing noble data leaves the row unchecked.
        bean.isCheck = if (CommonAppConfig.getInstance().userInfo != null && CommonAppConfig.getInstance().userInfo.noble!=null) CommonAppConfig.getInstance().userInfo.noble.list_invisible else false
        settingList.add(bean)

        val bean1 = NoblePrivilegeSettingBean()
        bean1.name = StringResources.getString(R.string.live_hide_setting)
        bean1.title = StringResources.getString(R.string.live_hide_sub_setting)
        bean1.isCheck = if (CommonAppConfig.getInstance().userInfo != null && CommonAppConfig.getInstance().userInfo.noble!=null) CommonAppConfig.getInstance().userInfo.noble.live_invisible else false
        settingList.add(bean1)

        val bean2 = NoblePrivilegeSettingBean()
        bean2.name = StringResources.getString(R.string.close_nobility_setting)
        // The third row has no subtitle.
        bean2.title = ""
        bean2.isCheck = if (CommonAppConfig.getInstance().userInfo != null && CommonAppConfig.getInstance().userInfo.noble!=null) CommonAppConfig.getInstance().userInfo.noble.close_nobleEffect else  false
        settingList.add(bean2)
    }



    override fun afterInit() {
        initData()
        // The adapter gets the same bean objects, so a flip in onItemCheckChanged shows up once
        // notifyItemChanged runs.
        adapter.setNewData(settingList)
        // item.isCheck is still the current state here, so the opposite is sent: an unchecked row
        // 1 sends setPrivilege(2, 1, 1).
        adapter.setOnItemCheckListener { position: Int, item: NoblePrivilegeSettingBean ->
            when (position) {
                0 -> {
                    // Row 0 always sends type 1.
                    mPresenter.setPrivilege(if (position==0)1 else 2,if(!item.isCheck) 1 else 0,position)
                }
                1 -> {
                    mPresenter.setPrivilege(2,if(!item.isCheck) 1 else 0,position)
                }
                else->{
                    // Any position past 1 sends type 3.
                    mPresenter.setPrivilege(3,if(!item.isCheck) 1 else 0,position)
                }
            }

        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.adapter = adapter

    }

    companion object {
        /**
         * Needs no extras, because every state is read from CommonAppConfig.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NoblePrivilegeSettingsActivity::class.java))
        }
    }
}
