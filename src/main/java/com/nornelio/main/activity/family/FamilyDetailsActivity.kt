/*
 * Shows one family's detail page: it asks FamilyMyPresenter for the family named by the familyId
 * extra and draws the result when the presenter calls back showFamilyInfo. afterInit sets things
 * up in a fixed order: it reads the type extra, registers with EventBus, wires the click handlers
 * and the three lists, and only then requests data, so the callback always finds the adapters
 * attached. Values from the last load (permission level, task flag, web URLs) are kept in fields
 * and read later by the click handlers. An EventFamilyDetailsRefresh event reloads the page, and
 * onDestroy releases the header animation and leaves the bus.
 */
package com.nornelio.main.activity.family

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyMyFunctionAdapter
import com.nornelio.main.adapter.FamilyMyMemberOrLikeAdapter
import com.nornelio.main.adapter.MyMemberOrLikeType
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.bean.FamilyMyBean
import com.nornelio.main.bean.FamilyMyFunctionBean
import com.nornelio.main.databinding.ActivityFamilyDetailsBinding
import com.nornelio.main.presenter.FamilyMyPresenter
import contract.FamilyMyView
import app.imageloader.ImageLoader
import app.livechat.ConversationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/family/FamilyDetailsActivity")
class FamilyDetailsActivity : AbsActivityVB<ActivityFamilyDetailsBinding>(), FamilyMyView {

    /**
     * Created lazily on first use; getPresenter hands out this same instance, so the base class
     * and the click handlers share one presenter.
     */
    private val mPresenter by lazy { FamilyMyPresenter() }
    /**
     * Adapters start with a null list; their content arrives later through addData or setNewData.
     */
    private val memberAdapter by lazy { FamilyMyMemberOrLikeAdapter(null) }
    private val likeAdapter by lazy { FamilyMyMemberOrLikeAdapter(null, MyMemberOrLikeType.LIKE_ANCHOR) }
    private val functionAdapter by lazy { FamilyMyFunctionAdapter(null) }
    /**
     * Read from the launching intent and null when the extra is missing, which is why every use
     * first checks isNullOrEmpty.
     */
    private val familyId by lazy { intent.getStringExtra("familyId") }

    /**
     * Level sent to child pages: 0 for leader, 1 for admin, 2 for an ordinary member or a
     * non-member, as set in showFamilyInfo; it stays 2 until data arrives.
     */
    private var familyPermission: Int = 2
    /**
     * Both URLs stay empty until showFamilyInfo fills them, so a click before the load passes an
     * empty URL.
     */
    private var rankingUrl: String = ""
    private var introduceUrl: String = ""
    /**
     * 1 opens the task page; any other value, including this 0 before data arrives, shows the
     * not-yet message instead.
     */
    private var openTask = 0
    /**
     * Launch mode from the "type" extra, default 1; with 1 the square icon closes this page,
     * otherwise it opens FamilySquareActivity.
     */
    private var type: Int? = 1
    private var extraText: String = ""


    /**
     * One listener serves all five views and picks its branch by comparing the clicked view with
     * the binding's views.
     */
    private fun bindClickListeners() {
        val clickListener = View.OnClickListener { view ->
            when (view) {
                binding.clFamilyMember -> {
                    // 成员
                    if (this != null) {
                        val intent = Intent(BaseAppContext.instance, FamilyMemberActivity::class.java)
                        // A missing familyId is sent as an empty string, so the child page always
                        // gets a String extra.
                        intent.putExtra("familyId", if (familyId.isNullOrEmpty()) "" else familyId)
                        intent.putExtra("familyPermission", familyPermission)
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only when the context
                        // equals the application context.
                        if ((this as Context) == BaseAppContext.instance) {
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this.startActivity(intent)
                    }
                }
                binding.clFamilyLikeAnchor -> {
                    // 喜欢主播
                    if (this != null) {
                        val intent = Intent(BaseAppContext.instance, FamilyLikeAnchorActivity::class.java)
                        intent.putExtra("familyId", if (familyId.isNullOrEmpty()) "" else familyId)
                        intent.putExtra("familyPermission", familyPermission)
                        if ((this as Context) == BaseAppContext.instance) {
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this.startActivity(intent)
                    }
                }
                binding.btnApply -> {
                    // 申请公会
                    if (!familyId.isNullOrEmpty()) {
                        mPresenter.applyJoinFamily(familyId!!)
                        // The label changes as soon as the request is sent, without waiting for
                        // the reply; the outcome is shown later by onSubmitSuccess or showError.
                        binding.btnApply.text = getString(R.string.in_application)
                    }
                }
                binding.ivProblem -> {
                    // 常见问题
                    WebViewActivity.open(this, introduceUrl)
                }
                binding.ivSquare -> {
                    // Compares with the value read in afterInit, so a page opened without the
                    // extra falls into the finish branch.
                    if (type == 1) {
                        finish()
                    } else {
                        if (this != null) {
                            val intent = Intent(BaseAppContext.instance, FamilySquareActivity::class.java)
                            if ((this as Context) == BaseAppContext.instance) {
                                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            this.startActivity(intent)
                        }
                    }
                }
            }
        }
        arrayOf(binding.clFamilyMember, binding.clFamilyLikeAnchor, binding.btnApply, binding.ivProblem, binding.ivSquare).forEach {
            it?.setOnClickListener(clickListener)
        }
    }

    private fun setupRecyclerViews() {
        // Members and liked anchors scroll sideways in a single row each.
        binding.rvFamilyMember.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvFamilyMember.adapter = memberAdapter
        // Five columns, matching the five fixed function entries added below, so they fit in one
        // row.
        binding.rvFamilyFunction.layoutManager = GridLayoutManager(this, 5)
        binding.rvFamilyFunction.adapter = functionAdapter
        binding.rvFamilyLike.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvFamilyLike.adapter = likeAdapter

        functionAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_all -> {
                    // Entries are matched by their localized display name rather than by position,
                    // so these string resources must stay distinct from each other.
                    val name = functionAdapter.data[position].name
                    // "领主任务"
                    if (name == (ResourceUtils.getString(R.string.kingdom_task))) {
                        if (openTask == 1) {
                            val intent = Intent(BaseAppContext.instance, FamilyTaskActivity::class.java)
                            intent.putExtra("familyId", if (familyId.isNullOrEmpty()) "" else familyId)
                            intent.putExtra("familyPermission", familyPermission)
                            if ((this as Context) == BaseAppContext.instance) {
                                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            this.startActivity(intent)
                        } else {
                            ViewUtils.logValue(
                                    ResourceUtils.getString(R.string.broadcast_not_yet)
                            )
                        }
                        // "群聊" "红包"
                    } else if (name == (ResourceUtils.getString(R.string.kingdom_group_chat))
                        || name == (ResourceUtils.getString(R.string.kingdom_red_envelopes))) {
                        // Both entries open the group conversation of the logged-in user's own
                        // family from CommonAppConfig, not of the familyId shown here.
                        val familyGroup = CommonAppConfig.getInstance().userInfo.family.family_group
                        ConversationUtils.openGroupChat(activityContext, familyGroup)
                        // "排名"
                    } else if (name == (ResourceUtils.getString(R.string.kingdom_ranking))) {
                        // The ranking web page also receives this page's familyId.
                        WebViewActivity.openFamily(this, rankingUrl, familyId)
                        // "设置"
                    } else if (name == (ResourceUtils.getString(R.string.kingdom_setting))) {
                        val intent = Intent(BaseAppContext.instance, FamilySettingActivity::class.java)
                        intent.putExtra("familyId", if (familyId.isNullOrEmpty()) "" else familyId)
                        intent.putExtra("familyPermission", familyPermission)
                        if ((this as Context) == BaseAppContext.instance) {
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this.startActivity(intent)
                    }
                }
            }
        }
        // A fixed set of five entries; the panel holding them is shown only to members, see
        // showFamilyInfo.
        functionAdapter.addData(listOf(
                FamilyMyFunctionBean(R.mipmap.family_function_task, ResourceUtils.getString(R.string.kingdom_task)),
                FamilyMyFunctionBean(R.mipmap.family_function_group_chat, ResourceUtils.getString(R.string.kingdom_group_chat)),
                FamilyMyFunctionBean(R.mipmap.family_function_red_envelopes, ResourceUtils.getString(R.string.kingdom_red_envelopes)),
                FamilyMyFunctionBean(R.mipmap.family_function_rank, ResourceUtils.getString(R.string.kingdom_ranking)),
                FamilyMyFunctionBean(R.mipmap.family_function_setting, ResourceUtils.getString(R.string.kingdom_setting))
        ))

        memberAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_all -> {
                    // Opens the profile of the member at the tapped position, using the adapter's
                    // current data.
                    RechargeNavigator.openUserPage(this, memberAdapter.data[position].uid)
                }
            }
        }

        likeAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_all -> {
                    RechargeNavigator.openUserPage(this, likeAdapter.data[position].uid)
                }
            }
        }
    }

    private fun loadFamilyData() {
        // Without a familyId no request is sent, and the page keeps its layout defaults.
        if (!familyId.isNullOrEmpty()) {
            mPresenter.getMyFamilyData(familyId!!)
        }
    }

    override fun getPresenter(): FamilyMyPresenter = mPresenter
    override fun createBinding(): ActivityFamilyDetailsBinding {
        return ActivityFamilyDetailsBinding.inflate(layoutInflater)
    }

    /**
     * A null bean is ignored. The header frames follow the level bands: level 5 falls past 3 but
     * within 6 and gets the silver frames, and level 13 gets the king frames.
     */
    override fun showMyFamily(bean: FamilyMyBean?) {
        bean?.let {
            openTask = bean.isOpenTask
            // Duration and loop mode are set before the frame array is chosen and play is called.
            binding.ivHeadAnimationbg.mDuration = 200
            binding.ivHeadAnimationbg.mOneshot = -1
            if (bean.finfo.family_level <= 3) {
                binding.ivHeadAnimationbg.setFrameArray(R.array.family_live_bronze)
            } else if (bean.finfo.family_level <= 6) {
                binding.ivHeadAnimationbg.setFrameArray(R.array.family_live_silver)
            } else if (bean.finfo.family_level <= 9) {
                binding.ivHeadAnimationbg.setFrameArray(R.array.family_live_gold)
            } else if (bean.finfo.family_level <= 12) {
                binding.ivHeadAnimationbg.setFrameArray(R.array.family_live_diamonds)
            } else {
                binding.ivHeadAnimationbg.setFrameArray(R.array.family_live_king)
            }
            binding.ivLevelStar.setLevel(bean.finfo.family_level)
            binding.ivHeadAnimationbg.start()

            // Saved for later clicks on the ranking entry and the help icon.
            rankingUrl = bean.h5rankingUrl
            introduceUrl = bean.h5IntroduceUrl

            ImageLoader.loadSmall(this, bean.finfo.avatar, binding.ivHead)
            ImageLoader.loadWithWidth(this, bean.finfo.back_image, 600, binding.ivHeadBg)

            // 是否是公会成员 用来判断是否显示公会信息
            if (!bean.f_user_info.isNullOrEmpty()) {
                binding.tvTitle.text = ResourceUtils.getString(R.string.my_kingdom)
                binding.clFunction.visibility = View.VISIBLE
                binding.btnApply.visibility = View.GONE
                // Reset to 2 first and then raised; the leader check runs after the admin check,
                // so a user flagged as both ends at 0. Only the first entry of f_user_info is
                // read.
                familyPermission = 2
                if ("1" == bean.f_user_info[0].`is_admin`) {
                    familyPermission = 1
                }
                if ("1" == bean.f_user_info[0].`is_leader`) {
                    familyPermission = 0
                }
            } else {
                // Non-members see the family name as the title and the apply button in place of
                // the function panel.
                familyPermission = 2
                binding.tvTitle.text = bean.finfo.name
                binding.clFunction.visibility = View.GONE
                binding.btnApply.visibility = View.VISIBLE
            }

            binding.tvName.text = bean.finfo.name
            binding.tvId.text = "ID:" + bean.finfo.familynum_prefix + bean.finfo.familynum
            binding.tvPrestige.text = ResourceUtils.getString(R.string.prestige) + ":" + bean.finfo.prestige
            binding.tvBriefIntroduction.text = StringBuilder()
                    .append(ResourceUtils.getString(R.string.kingdom_brief)).append(':')
                    .append(if (bean.finfo.introduce.isNullOrEmpty()) ResourceUtils.getString(R.string.kingdom_no_profile)
                    else bean.finfo.introduce)
                    .toString()
            binding.tvFamilyNumber.text = "${bean.f_member}/${bean.f_max_member}>"
            // The liked count is the size of the love_data list received, not a separate server
            // count.
            binding.tvLikeAnchorNumber.text = "${bean.love_data.size}/${bean.max_love}>"
            binding.tvIncome.text = "${bean.f_income}"
            binding.tvConsumption.text = "${bean.f_out}"
            binding.tvNewBlood.text = "${bean.f_member_prestige}"
            binding.tvPrestigeProgress.text = "${bean.finfo.prestige}/${bean.finfo.family_next}"
            // The max is set before the progress because a ProgressBar clamps progress to its
            // current max; prestige 150 with family_next 300 fills half the bar.
            binding.pbPrestige.max = bean.finfo.family_next
            binding.pbPrestige.progress = bean.finfo.prestige
            binding.ivLeftUpdateIcon.setTextOffset(15, 10)
            binding.ivLeftUpdateIcon.setIconVisible(true)
            binding.ivLeftUpdateIcon.setIconSize(34, 27)
            binding.ivLeftUpdateIcon.setTextVisible(false)
            // The left icon shows the current level and the right one the next level, so level 4
            // shows 4 and 5.
            binding.ivLeftUpdateIcon.setLevel(bean.finfo.family_level)
            binding.ivRightUpdateIcon.setTextOffset(15, 10)
            binding.ivRightUpdateIcon.setIconVisible(true)
            binding.ivRightUpdateIcon.setIconSize(34, 27)
            binding.ivRightUpdateIcon.setTextVisible(false)
            binding.ivRightUpdateIcon.setLevel(bean.finfo.family_level + 1)
            // setNewData replaces the whole list on each load, so a refresh does not append
            // duplicates.
            memberAdapter.setNewData(bean.f_member_list)
            likeAdapter.setNewData(bean.love_data)
        }
    }

    override fun onApplySuccess() {
        ViewUtils.logValue(
                ResourceUtils.getString(R.string.submit_success)
        )
    }

    override fun showError(errorMsg: String) {
        ViewUtils.logValue(errorMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFamilyRefresh(eventQuitFamilyRefresh: EventFamilyDetailsRefresh) {
        loadFamilyData()
        if (eventQuitFamilyRefresh.type == 2) {
            finish()
        }
    }

    override fun afterInit() {
        // Read first because the square icon's listener checks it.
        type = intent.getIntExtra("type", 1)
        // Registered before the first load so a refresh event is received even while the first
        // request is still in flight.
        EventBus.getDefault().register(this)
        bindClickListeners()
        setupRecyclerViews()
        loadFamilyData()
    }

    /**
     * Left empty: this page shows no loading indicator of its own.
     */
    override fun hideLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the header animation and unregisters, so the bus no longer holds this destroyed
        // activity.
        binding.ivHeadAnimationbg.release()
        EventBus.getDefault().unregister(this)
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }
}
