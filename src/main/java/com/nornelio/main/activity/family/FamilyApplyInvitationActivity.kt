/*
 * Lists family applications and invitations and settles them. Opened with the "isAdminExamine"
 * extra set, it is the admin's examine list (users applying to or invited into the family): the
 * admin accepts or refuses an application, or cancels an invitation. Without it, it is the user's
 * own list (families applied to or inviting the user): the user cancels an application, or accepts
 * or refuses an invitation. Pull to refresh reloads page 1 and scrolling to the end loads the next
 * page; each settled row leaves the list and the family screens are told to reload.
 */
package com.nornelio.main.activity.family

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listview.FamilyApplyInvitationView
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyApplyinvitationAdapter
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.bean.EventFamilySquareRefresh
import com.nornelio.main.bean.FamilyApplyListBean
import com.nornelio.main.contract.ApplyExamineType
import com.nornelio.main.databinding.ActivityFamilyApplyInvitationBinding
import com.nornelio.main.presenter.FamilyApplyInvitationPresenter
import org.greenrobot.eventbus.EventBus

class FamilyApplyInvitationActivity : AbsActivityVB<ActivityFamilyApplyInvitationBinding>(),
    FamilyApplyInvitationView {

    /** True for the admin's examine list, false for the user's own list. */
    private val isAdminExamine: Boolean by lazy { intent.getBooleanExtra("isAdminExamine", false) }
    private val mPresenter: FamilyApplyInvitationPresenter by lazy { FamilyApplyInvitationPresenter() }
    private val adapter: FamilyApplyinvitationAdapter by lazy { FamilyApplyinvitationAdapter(null, isAdminExamine) }

    /** The page asked for last; pull to refresh starts again at 1. */
    private var page = 1

    /** The presenter this screen attaches to. */
    override fun getPresenter(): FamilyApplyInvitationPresenter = mPresenter

    /** Inflates the screen's layout. */
    override fun createBinding(): ActivityFamilyApplyInvitationBinding {
        return ActivityFamilyApplyInvitationBinding.inflate(layoutInflater)
    }

    /** Sets up the back button and the paged list, then loads page 1. */
    override fun afterInit() {
        binding.backButton.setOnClickListener { finish() }
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.recyclerView.adapter = adapter
        binding.refreshLayout.root.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.root.setOnLoadMoreListener {
            page++
            loadData()
        }
        adapter.setOnItemChildClickListener { _, view, position -> onRowClick(view, position) }
        loadData()
    }

    /** The admin's list is the verify list (type 2), the user's the application list (type 1). */
    private fun loadData() {
        mPresenter.getApplyExamineData(page, if (isAdminExamine) 2 else 1)
    }

    /**
     * Settles the row's application or invitation by the button tapped and the row's type; a tap
     * elsewhere on the row opens the applying user (admin) or the family (user).
     */
    private fun onRowClick(view: View, position: Int) {
        val item = adapter.data[position] ?: return
        val id = item.id ?: ""
        val familyId = item.family_id ?: ""
        val uid = item.uid ?: ""
        when (view.id) {
            R.id.tv_cancel_apply -> {
                if (isAdminExamine) {
                    mPresenter.adminCancelInvitation(id, uid, familyId, position)
                } else {
                    mPresenter.cancelapply(id, familyId, position)
                }
            }
            R.id.tv_accept -> {
                if (isAdminExamine) {
                    mPresenter.adminAcceptApply(id, uid, familyId, position)
                } else {
                    mPresenter.acceptInvitation(id, familyId, position)
                }
            }
            R.id.tv_refuse -> {
                if (isAdminExamine) {
                    mPresenter.adminRefuseApply(id, uid, familyId, position)
                } else {
                    mPresenter.refuseJoinFmily(id, familyId, position)
                }
            }
            R.id.rl_all -> {
                if (isAdminExamine) {
                    RechargeNavigator.forwardUserHome(this, uid)
                } else {
                    val intent = Intent(this, FamilyDetailsActivity::class.java)
                    intent.putExtra("familyId", familyId)
                    startActivity(intent)
                }
            }
        }
    }

    /** Page 1 replaces the list and later pages append; an empty later page ends the paging. */
    override fun setApplyList(list: MutableList<FamilyApplyListBean>?) {
        finishRefresh()
        if (page == 1) {
            binding.refreshLayout.root.setNoMoreData(false)
            adapter.setNewData(list)
        } else if (list.isNullOrEmpty()) {
            binding.refreshLayout.root.finishLoadMoreWithNoMoreData()
        } else {
            adapter.addData(list)
        }
    }

    /** Takes the settled row out of the list and lets the family screens reload. */
    override fun onApplyExamineHandled(position: Int, type: ApplyExamineType) {
        adapter.remove(position)
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        EventBus.getDefault().post(EventFamilySquareRefresh())
    }

    /** Ends the refresh and logs the error text, as the other family screens do. */
    override fun showError(error: String) {
        finishRefresh()
        ViewUtils.logValue(error)
    }

    private fun finishRefresh() {
        binding.refreshLayout.root.finishRefresh(true)
        binding.refreshLayout.root.finishLoadMore(true)
    }
}
