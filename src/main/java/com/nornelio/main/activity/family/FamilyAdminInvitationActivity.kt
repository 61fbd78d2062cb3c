/*
 * A family admin's invitation screen: the admin searches anchors by id or name, and each result
 * row invites that user into the family or, once invited, cancels the invitation. The family id
 * comes in the intent's "familyId" extra; results and the outcome of each row's action come back
 * from FamilyAdminInvitationPresenter.
 */
package com.nornelio.main.activity.family

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listview.FamilyAdminInvitationView
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ViewUtils
import com.nornelio.live.bean.SearchUserBean
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyAdminInvitationAdapter
import com.nornelio.main.databinding.ActivityFamilyAdminInvitationBinding
import com.nornelio.main.presenter.FamilyAdminInvitationPresenter

class FamilyAdminInvitationActivity : AbsActivityVB<ActivityFamilyAdminInvitationBinding>(),
    FamilyAdminInvitationView {

    /** The family the admin invites into; empty when the extra is missing. */
    private val familyId: String by lazy { intent.getStringExtra("familyId") ?: "" }
    private val mPresenter: FamilyAdminInvitationPresenter by lazy { FamilyAdminInvitationPresenter() }
    private val adapter: FamilyAdminInvitationAdapter by lazy { FamilyAdminInvitationAdapter(null) }

    /** The presenter this screen attaches to. */
    override fun getPresenter(): FamilyAdminInvitationPresenter = mPresenter

    /** Inflates the screen's layout. */
    override fun createBinding(): ActivityFamilyAdminInvitationBinding {
        return ActivityFamilyAdminInvitationBinding.inflate(layoutInflater)
    }

    /** Sets up the back and search buttons and the result list, which neither refreshes nor pages. */
    override fun afterInit() {
        binding.backButton.setOnClickListener { finish() }
        binding.searchButton.setOnClickListener { search() }
        binding.refreshLayout.root.setEnableRefresh(false)
        binding.refreshLayout.root.setEnableLoadMore(false)
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position -> onRowClick(view, position) }
    }

    /** Searches for the typed text; an empty search box sends nothing. */
    private fun search() {
        val content = binding.searchInput.text.toString().trim()
        if (content.isEmpty()) return
        mPresenter.getSearchUserData(content)
    }

    /**
     * The action button invites the user, or cancels the invitation of an invited one (the
     * invitation is named by the user and the family); a tap elsewhere on the row opens the
     * user's home page.
     */
    private fun onRowClick(view: View, position: Int) {
        val user = adapter.data[position] ?: return
        when (view.id) {
            R.id.tv_apply -> {
                if (user.isInvite == 1) {
                    mPresenter.adminCancelInvitation("", user.id, familyId, position)
                } else {
                    mPresenter.adminInvitation(user.id, familyId, position)
                }
            }
            R.id.rl_all -> RechargeNavigator.forwardUserHome(this, user.id)
        }
    }

    /** Shows the users found. */
    override fun showSearchUsers(users: MutableList<SearchUserBean>?) {
        adapter.setNewData(users)
    }

    /** Marks the user at position as invited. */
    override fun onInvitationSent(position: Int) {
        adapter.data[position]?.isInvite = 1
        adapter.notifyItemChanged(position)
    }

    /** Marks the user at position as no longer invited. */
    override fun onInvitationCancelled(position: Int) {
        adapter.data[position]?.isInvite = 0
        adapter.notifyItemChanged(position)
    }

    /** Logs the error text, as the other family screens do. */
    override fun showError(error: String) {
        ViewUtils.logValue(error)
    }
}
