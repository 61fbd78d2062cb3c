/*
 * Shows two sections of a family account allocation screen, each row hosting a nested list of
 * members: position 0 is the admin section and every other position is the member section. The two
 * nested adapters are created lazily once and reused across binds. Member lists given to
 * setAdminList and setUserList therefore persist however the outer rows are recycled.
 * getTotalCount combines both adapters' allocation strings, admins first.
 */
package com.nornelio.main.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyMemberBean

class FamilyAccountAllocationAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.family_rv_item_member_item,
        data
    )
{
    private val adminAdapter by lazy { FamilyAccountAllocationItemAdapter(null) }
    private val userAdapter by lazy { FamilyAccountAllocationItemAdapter(null) }
    override fun convert(helper: BaseViewHolder, item: String?) {
        val recyclerview = helper.getView<RecyclerView>(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(mContext)
        // The section is chosen by position, not by the row's string, so the order of the data
        // list decides which row is the admin one.
        if(helper.bindingAdapterPosition == 0){
            helper.setText(R.id.tv_title, StringResources.getString(R.string.live_admin))
            helper.setBackgroundRes(R.id.ll_all,R.drawable.family_member_admin_bg)
            recyclerview.adapter = adminAdapter
            // This is a setter, so each bind replaces the previous listener instead of adding
            // another.
            adminAdapter.setOnItemChildClickListener { adapter, view, position ->
                onAdminItemChildClick(adapter,view,position)
            }
        }else{
            helper.setText(R.id.tv_title, StringResources.getString(R.string.mermber))
            helper.setBackgroundRes(R.id.ll_all,R.mipmap.bg_family_user_consumption)
            recyclerview.adapter = userAdapter

            userAdapter.setOnItemChildClickListener { adapter, view, position ->
                onUserItemChildClick(adapter,view,position)
            }
        }
    }

    private fun onUserItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.id
    }

    private fun onAdminItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.id
    }

    /**
     * The admin string is followed by the member string with no separator. Calling this before
     * either row binds creates the lazy adapters here.
     */
    fun getTotalCount():String{
        return adminAdapter.buildAllocationString() + userAdapter.buildAllocationString()
    }

    fun setAdminList(adminLists: MutableList<FamilyMemberBean>) {
        // setNewData replaces the admin list. This also works before the admin row is bound,
        // because the lazy adapter is created on first access.
        adminAdapter.setNewData(adminLists)
    }

    fun setUserList(userLists: MutableList<FamilyMemberBean>) {
        userAdapter.setNewData(userLists)
    }
}
