/*
 * Shows a family's member list with pull-to-refresh and paging, and lets the viewer change a
 * member's admin status, hand the family over or kick a member out. Requests go from loadData and
 * the dialog actions to FamilyMemberPresenter, which answers through showMemberData,
 * onSetAdminSuccess, onKickOutSuccess, onOperateSuccess or showError. The shared page counter
 * decides whether a result replaces or extends the member list, and permission is given to the
 * adapter as its mode on every result. Each successful action posts EventFamilyDetailsRefresh and
 * reloads the list.
 */
package com.nornelio.main.activity.family

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.imageloader.ImageLoader
import app.listview.FamilyMemberView
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyMemberAdapter
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.bean.FamilyMemberBean
import com.nornelio.main.databinding.ActivityFamilyMemberBinding
import com.nornelio.main.dialog.FamilyDialog
import com.nornelio.main.dialog.FamilySettingDialog
import com.nornelio.main.presenter.FamilyMemberPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the FamilyMemberView the presenter reports to; familyId and familyPermission are read
 * from the launching intent.
 */
class FamilyMemberActivity : AbsActivityVB<ActivityFamilyMemberBinding>(),
    FamilyMemberView {
    /**
     * Created on the first settings click and reused afterwards; its action listeners are set
     * again on every click, so they act on the member just tapped.
     */
    private var operateDialog: FamilySettingDialog? = null
    private lateinit var familyDialog: FamilyDialog
    /**
     * Page of members to request; reset to 1 on refresh and incremented before a load-more, so it
     * already holds the wanted page when loadData runs.
     */
    private var page: Int = 1
    /**
     * True while a load-more request is waiting for its answer.
     */
    private var loadingMore: Boolean = false
    /**
     * Given to the adapter as its mode in showMemberData; 2 is used when the intent has no
     * familyPermission and again after onOperateSuccess.
     */
    private var permission: Int = 2
    /**
     * When this is null or empty, loadData and the hand-over action send nothing to the presenter.
     */
    private val familyIdLazy by lazy { intent.getStringExtra("familyId") }
    private val presenterLazy by lazy { FamilyMemberPresenter() }
    private val adapterLazy by lazy { FamilyMemberAdapter(null) }

    override fun getPresenter(): FamilyMemberPresenter {
        return presenterLazy
    }

    override fun createBinding(): ActivityFamilyMemberBinding {
        return ActivityFamilyMemberBinding.inflate(layoutInflater)
    }

    /**
     * Called on both success and error, so the header or footer spinner is closed once a request
     * has answered.
     */
    private fun hideRefresh() {
        binding.refreshCustom.refreshLayout.apply {
            finishRefresh(true)
            finishLoadMore(true)
            closeHeaderOrFooter()
        }

    }

    private fun initRv() {
        binding.run {
            refreshCustom.apply {
                recyclerView.layoutManager = LinearLayoutManager(this@FamilyMemberActivity)
                recyclerView.adapter = adapterLazy
                refreshLayout.setEnableOverScrollBounce(false)
                refreshLayout.setEnableAutoLoadMore(false)
                refreshLayout.setOnRefreshListener {
                    page = 1
                    this@FamilyMemberActivity.loadData()
                }
                refreshLayout.setOnLoadMoreListener {
                    page++
                    loadingMore = true
                    this@FamilyMemberActivity.loadData()
                }
            }
        }
        adapterLazy.setClickListener(object : FamilyMemberAdapter.OnMemberClickListener {
            override fun onSettingClick(familyMemberBean: FamilyMemberBean) {
                if (operateDialog == null) {
                    operateDialog = FamilySettingDialog(activityContext)
                }
                operateDialog?.apply {
                    dialogFamilySettingBinding.groupLine.visibility =
                        if (adapterLazy.getMode() == 0) View.VISIBLE else View.GONE
                    setActionListeners(
                        {
                            dismiss()
                            // A member whose is_admin reads "1" is offered cancellation and the
                            // request sends 2; any other value is offered promotion and sends 1,
                            // which onSetAdminSuccess maps back to its message.
                            familyDialog.dialogFamilyBinding.tvRemoveLikeTitle.text = StringResources.getString(if (familyMemberBean.is_admin.toString() == "1") R.string.live_setting_admin_cancel else R.string.live_setting_admin)
                            familyDialog.setClickCallbacks(
                                {
                                    familyDialog.dismiss()
                                },
                                {
                                    familyDialog.dismiss()
                                    presenterLazy.setAdmin(familyMemberBean.uid.toString(),familyMemberBean.family_id.toString(),
                                        if(familyMemberBean.is_admin.toString() == "1") 2 else 1)
                                }
                            )
                            familyDialog.show()
                        },
                        {
                            dismiss()
                            familyDialog.dialogFamilyBinding.tvRemoveLikeTitle.text = StringResources.getString(R.string.kingdom_turn_charge_tips)
                            familyDialog.setClickCallbacks(
                                {
                                    familyDialog.dismiss()
                                },
                                {
                                    familyDialog.dismiss()
                                    // Uses the family id from the intent, while the admin and kick
                                    // actions use the member's own family_id.
                                    if (!familyIdLazy.isNullOrEmpty()) {
                                        presenterLazy.turnFamily(familyMemberBean.uid.toString(),familyIdLazy!!)
                                    }
                                }
                            )
                            familyDialog.show()
                        },
                        {
                            dismiss()
                            familyDialog.dialogFamilyBinding.tvRemoveLikeTitle.text = StringResources.getString(R.string.kick_out_member_kingdom)
                            familyDialog.setClickCallbacks(
                                {
                                    familyDialog.dismiss()
                                },
                                {
                                    familyDialog.dismiss()
                                    presenterLazy.kickOutFamily(familyMemberBean.uid.toString(),familyMemberBean.family_id.toString())
                                }
                            )
                            familyDialog.show()
                        })
                    show()
                }
            }

        })
    }

    /**
     * familyDialog is built here, before any settings click can reach the listeners that use it;
     * permission is read before the first load so the first result already sets the right adapter
     * mode.
     */
    override fun afterInit() {
        permission = intent.getIntExtra("familyPermission", 2)
        familyDialog = FamilyDialog(this)
        // Registered as the family page is, so a dissolved family (type 2) closes this list too.
        EventBus.getDefault().register(this)
        initRv()
        loadData()
    }

    private fun loadData() {
        if (!familyIdLazy.isNullOrEmpty()) {
            presenterLazy.getMemberData(page, familyIdLazy!!)
        }

    }

    override fun showMemberData(
        bean: FamilyMemberBean?,
        familyKing: List<FamilyMemberBean>?,
        familyMember: List<FamilyMemberBean>?
    ) {
        loadingMore = false
        hideRefresh()
        // The header shows the bean passed apart from the lists; tapping its avatar opens that
        // user's profile.
        bean?.let { member ->
            ImageLoader.loadSmall(this,member.avatar,binding.ivHead)
            binding.tvName.text = member.user_nicename
            binding.tvDescribe.text =
                StringResources.getString(R.string.prestige) + ":${member.prestige}"
            binding.ivHead.setOnClickListener {
                RechargeNavigator.openUserProfile(this@FamilyMemberActivity, member.uid.toString())
            }
        }
        adapterLazy.setMode(permission)

        // Nothing changes in the list when both lists are null or empty; the refresh spinner was
        // already closed above.
        if (familyKing.isNullOrEmpty() && familyMember.isNullOrEmpty()){
            return
        }
        when {
            // The adapter gets section keys, "1" for the familyKing block and "2" for members. For
            // example, kings [a] with no members on page 1 give ["1"]; the same result on page 2
            // falls to the else branch and gives ["1", "2"]; members only gives ["2"].
            familyKing.isNullOrEmpty().not() && familyMember.isNullOrEmpty() && page == 1 -> adapterLazy.setNewData(
                listOf("1")
            )

            familyKing.isNullOrEmpty() && familyMember.isNullOrEmpty().not() -> adapterLazy.setNewData(
                listOf("2")
            )

            else -> adapterLazy.setNewData(listOf("1", "2"))
        }
        // Admin data is replaced from every response, whatever the page.
        familyKing?.let {
            adapterLazy.setAdminData(it)
        }
        familyMember?.let {
            // Page 1 replaces the member list and clears any earlier no-more-data state; later
            // pages append, and an empty later page marks the end of paging.
            if (page == 1){
                binding.refreshCustom.refreshLayout.setNoMoreData(false)
                adapterLazy.setUserData(it)
            }else{
                if (it.isEmpty()){
                    binding.refreshCustom.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshCustom.refreshLayout.setNoMoreData(true)
                }else{
                    adapterLazy.addUserData(it)
                }
            }
        }
    }

    /**
     * type is the value setAdmin was called with: 1 shows the set message, any other value the
     * cancel message.
     */
    override fun onSetAdminSuccess(type: Int) {
        ViewUtils.logValue(StringResources.getString(if (type == 1) R.string.set_success else R.string.cancel_success).toString())
        page = 1
        // Lets subscribers of EventFamilyDetailsRefresh refresh their family details; if this
        // activity is subscribed, quitFamilyRefresh reloads it as well.
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        loadData()
    }

    override fun onKickOutSuccess() {
        ViewUtils.logValue(StringResources.getString(R.string.kick_out_kingdom_success))
        page = 1
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        loadData()
    }

    override fun onTurnFamilySuccess() {
        // After a hand-over, permission falls back to 2, so the reload gives the adapter mode 2.
        permission = 2
        page = 1
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        loadData()
    }

    override fun showError(errorMsg: String) {
        // Closes the refresh spinner before the message goes to ViewUtils.logValue; a failed
        // load-more steps page back so the same page is requested again.
        if (loadingMore) {
            loadingMore = false
            page--
        }
        hideRefresh()
        ViewUtils.logValue(errorMsg)
    }

    override fun hideLoading() {
    }

    override fun isTransparentStatusBar(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // The bus no longer holds this destroyed screen.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Runs on the main thread when the event is delivered and reloads the list; an event whose
     * type is 2 also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFamilyRefresh(eventQuitFamilyRefresh: EventFamilyDetailsRefresh){
        loadData()
        if (eventQuitFamilyRefresh.type == 2){
            finish()
        }
    }

}
