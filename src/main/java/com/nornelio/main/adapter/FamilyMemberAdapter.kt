/*
 * Shows member sections, where each string in data is a section key: "1" is the admin section and
 * any other value is ordinary members. Each row holds a nested RecyclerView. Two lazily created
 * item adapters are shared by all rows, one for admins and one for users, and their data comes
 * from setAdminData, setUserData and addUserData. mode is applied to both inner adapters during
 * convert, so setMode must come before a bind or refresh. Settings taps go to
 * OnMemberClickListener, and avatar taps open the profile.
 */
package com.nornelio.main.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyMemberBean

class FamilyMemberAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.family_rv_item_member_item, data) {

    /**
     * Created on first use and reused by every admin row, so the data stays here rather than in
     * the row.
     */
    private val adminAdapterLazy by lazy { FamilyMemberItemAdapter(null) }

    private val userAdapterLazy by lazy { FamilyMemberItemAdapter(null) }

    private fun getAdminAdapter() = adminAdapterLazy

    private fun getUserAdapter() = userAdapterLazy

    //0管理员和普通成员都显示设置 1管理员不显示设置普通成员显示设置 2管理员和普通成员都不显示设置
    private var mode = 2

    fun getMode(): Int {
        return mode
    }

    /**
     * A null list is ignored, and the items are added after the existing user data instead of
     * replacing it.
     */
    fun addUserData(list: List<FamilyMemberBean>?) {
        list?.let(getUserAdapter()::addData)
    }

    /**
     * The section key is read from data at bindingAdapterPosition rather than from item. The inner
     * layout manager is rebuilt on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        val recyclerview = helper.getView<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        helper.setText(
            R.id.tv_title,
            StringResources.getString(
                if (data[helper.bindingAdapterPosition] == "1") {
                    R.string.live_admin
                } else {
                    R.string.mermber
                }
            )
        )
        helper.setBackgroundRes(
            R.id.ll_all,
            if (data[helper.bindingAdapterPosition] == "1") R.drawable.family_member_admin_bg else R.mipmap.bg_family_user_consumption
        )

        // Every non-"1" row gets the same shared user adapter.
        recyclerview.adapter =
            if (data[helper.bindingAdapterPosition] == "1") getAdminAdapter() else getUserAdapter()
        // A mode outside 0..2 leaves both flags as they were last set. The inner rows pick up the
        // flag only when they are next bound.
        when (mode) {
            0 -> {
                getAdminAdapter().setShowSetting(true)
                getUserAdapter().setShowSetting(true)
            }
            1 -> {
                getAdminAdapter().setShowSetting(false)
                getUserAdapter().setShowSetting(true)
            }
            2 -> {
                getAdminAdapter().setShowSetting(false)
                getUserAdapter().setShowSetting(false)
            }
        }
        // Reassigned on every bind and replaces the earlier listener. position indexes into the
        // inner adapter's data.
        getAdminAdapter().setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_setting -> {
                    clickListener?.onSettingClick(getAdminAdapter().data[position])
                }
                R.id.iv_head -> {
                    RechargeNavigator.openProfile(mContext,getAdminAdapter().data[position].uid)
                }
            }
        }
        getUserAdapter().setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_setting -> {
                    clickListener?.onSettingClick(getUserAdapter().data[position])
                }
                R.id.iv_head -> {
                    RechargeNavigator.openProfile(mContext,getUserAdapter().data[position].uid)
                }
            }
        }
    }

    /**
     * Takes effect only on the next convert.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Replaces the admin list in the shared inner adapter.
     */
    fun setAdminData(adminLists: List<FamilyMemberBean>) {
        getAdminAdapter().setNewData(adminLists)
    }

    fun setUserData(userLists: List<FamilyMemberBean>) {
        getUserAdapter().setNewData(userLists)
    }

    /**
     * Null until setClickListener is called, and until then settings taps do nothing.
     */
    private var clickListener: OnMemberClickListener? = null

    fun setClickListener(click: OnMemberClickListener) {
        this.clickListener = click
    }

    interface OnMemberClickListener {
        fun onSettingClick(member: FamilyMemberBean)

    }
}
