/*
 * Shows the family square screen: a one-image banner, two ranking tabs, a card for the user's own
 * family, and a paged ranking list whose first three entries go into a reusable header view while
 * the rest go into the adapter. Clicks, refresh gestures and EventBus events all end in
 * FamilySquarePresenter.getFamilySquareData or applyJoinFamily. The presenter reports back through
 * showFamilySquare, onApplyJoinSuccess and showError. pageNum and rankType are shared state that every
 * request reads. rankIdMap and headView let later apply-status updates reach the right top-three
 * slot; any other family id is passed to the adapter.
 */
package com.nornelio.main.activity.family

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.imageloader.ImageLoader
import listview.FamilySquareView
import com.nornelio.common.BaseAppContext
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.custom.AnimationImageView
import com.nornelio.common.custom.FamilyStarView
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilySquareAdapter
import com.nornelio.main.bean.ApplyEvent
import com.nornelio.main.bean.EventFamilySquareRefresh
import com.nornelio.main.bean.FamilySquareRankingBean
import com.nornelio.main.bean.MyFamily
import com.nornelio.main.databinding.ActivityFamilySquareBinding
import com.nornelio.main.presenter.FamilySquarePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routed screen that also serves as the FamilySquareView callback target for its presenter, which
 * is returned from getPresenter.
 */
@Route(path = "/main/family/FamilySquareActivity")
class FamilySquareActivity : AbsActivityVB<ActivityFamilySquareBinding>(), FamilySquareView {

    /**
     * Created on first use, and the same instance serves every request and callback for the life
     * of the screen.
     */
    private val mPresenter: FamilySquarePresenter by lazy { FamilySquarePresenter() }
    /**
     * Holds only ranking entries from the fourth onward; the first three are drawn in headView.
     */
    private val familySquareAdapter: FamilySquareAdapter by lazy { FamilySquareAdapter(null) }

    /**
     * Page number sent with every request; 1 means a first page, which replaces the header and the
     * list, while higher values append to the list.
     */
    private var pageNum = 1
    /**
     * Ranking tab sent with every request: 1 for the left tab, 2 for the right tab.
     */
    private var rankType = 1
    /**
     * Inflated once by initHeadView and kept, so later first-page loads refill the same view
     * instead of adding a second header.
     */
    private var headView: View? = null

    /**
     * Both URLs are filled only from first-page responses, so clicking create or the problem icon
     * before data arrives opens an empty URL.
     */
    private var createUrl = ""
    private var introduceUrl = ""
    /**
     * Maps header slot 1, 2 or 3 to the family id shown there, letting apply updates find the
     * matching header button.
     */
    private var rankIdMap = mutableMapOf<Int, String>()

    /**
     * The binding is inflated from the activity's own layoutInflater.
     */
    override fun createBinding(): ActivityFamilySquareBinding {
        return ActivityFamilySquareBinding.inflate(layoutInflater)
    }

    override fun isTransparentStatusBar(): Boolean = true

    /**
     * EventBus is registered and the list, adapter and header wiring are set before the first
     * request, so showFamilySquare has a bound adapter and refresh layout to fill.
     */
    override fun afterInit() {
        EventBus.getDefault().register(this)
        initClickListeners()
        initRecyclerView()
        initBanner()
        loadData()
    }

    // ==================== 点击事件 ====================

    private class HeaderClickListener(
        private val binding: ActivityFamilySquareBinding,
        private val activity: FamilySquareActivity
    ) : View.OnClickListener {
        /**
         * One listener instance is shared by all header views and tells them apart by identity
         * against the binding's views.
         */
        override fun onClick(v: View) {
            when {
                v == binding.ivInvitation -> {
                }
                v == binding.ivApply -> {
                    // The intent is built from the application context; the new-task flag is added
                    // only when the context passed to startActivity is that application instance.
                    val context: Context = activity
                    val intent = Intent(BaseAppContext.sInstance, FamilyApplyInvitationActivity::class.java)
                    if (context == BaseAppContext.sInstance) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
                v == binding.ivProblem -> {
                    WebViewActivity.open(activity, activity.introduceUrl)
                }
                // Switching tabs resets pageNum to 1, so the response goes through the first-page
                // branch and rebuilds the header and list for the new rankType.
                v == binding.tvRankLeft -> {
                    activity.rankType = 1
                    activity.pageNum = 1
                    activity.setRankTabSelected(false)
                    activity.loadData()
                }
                // Same as the left tab but with rankType 2 and the highlight moved to the right
                // tab.
                v == binding.tvRankRight -> {
                    activity.rankType = 2
                    activity.pageNum = 1
                    activity.setRankTabSelected(true)
                    activity.loadData()
                }
                v == binding.tvCreatFamily -> {
                    WebViewActivity.open(activity, activity.createUrl)
                }
            }
        }
    }

    /**
     * The array is typed as nullable views and each entry is null-checked before a listener is
     * attached.
     */
    private fun initClickListeners() {
        val clickViews = arrayOf<View?>(
            binding.ivInvitation,
            binding.ivApply,
            binding.ivProblem,
            binding.tvRankLeft,
            binding.tvRankRight,
            binding.tvCreatFamily
        )

        val headerClickListener = HeaderClickListener(binding, this)
        for (clickView in clickViews) {
            clickView?.setOnClickListener(headerClickListener)
        }
    }

    // ==================== Banner ====================

    private fun initBanner() {
        // The banner holds a single local drawable; onBindView loads the resource id into the
        // holder's image view.
        val data = listOf(R.mipmap.family_square_bg_banner)
        binding.banner.visibility = View.VISIBLE
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(data) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                ImageLoader.loadResId(activityContext, data, holder.imageView)
            }
        })
        binding.banner.setOnBannerListener { data, position -> }
        binding.banner.setIndicator(CircleIndicator(activityContext))
        binding.banner.start()
    }

    // ==================== 排行榜 Tab ====================

    private fun setRankTabSelected(right: Boolean) {
        // Exactly one tab carries the blue background at a time; passing true highlights the right
        // tab and clears the left one.
        if (right) {
            binding.tvRankLeft.background = null
            binding.tvRankRight.setBackgroundResource(R.mipmap.family_square_rank_blue)
        } else {
            binding.tvRankRight.background = null
            binding.tvRankLeft.setBackgroundResource(R.mipmap.family_square_rank_blue)
        }
    }

    // ==================== 数据加载 ====================

    private fun loadData() {
        // Every load uses the current pageNum and rankType, so callers set those fields first.
        mPresenter.getFamilySquareData(rankType, pageNum)
    }

    // ==================== RecyclerView ====================

    private fun initRecyclerView() {
        // Sets up the list with a vertical linear layout and the family adapter before any data
        // arrives.
        binding.refreshCustom.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshCustom.recyclerView.adapter = familySquareAdapter

        binding.refreshCustom.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshCustom.refreshLayout.setEnableAutoLoadMore(false)
        // This lambda starts over from page 1, so its response replaces the header and list.
        binding.refreshCustom.refreshLayout.setOnRefreshListener { refreshlayout ->
            pageNum = 1
            mPresenter.getFamilySquareData(rankType, pageNum)
        }
        // This lambda advances pageNum before requesting, so its response is appended to the
        // adapter.
        binding.refreshCustom.refreshLayout.setOnLoadMoreListener {
            pageNum++
            mPresenter.getFamilySquareData(rankType, pageNum)
        }

        // position indexes familySquareAdapter.data, which skips the three header families, so
        // position 0 here is the fourth-ranked family.
        familySquareAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_apply_status -> {
                    mPresenter.applyJoinFamily(familySquareAdapter.data[position].id)
                }
                R.id.rl_all -> {
                    openFamilyDetails(familySquareAdapter.data[position].id)
                }
            }
        }
    }

    /**
     * Called by the presenter with one page of ranking data, the user's own family (null when
     * there is none) and the two H5 URLs.
     */
    override fun showFamilySquare(
        list: List<FamilySquareRankingBean>?,
        family: MyFamily?,
        h5createUrls: String,
        h5IntroduceUrl: String
    ) {
        // The refresh state is ended before any other handling, so the spinner stops even when
        // list is null.
        finishRefresh()

        // Both URLs and the own-family card are refreshed only on page 1; later pages leave them
        // as they are.
        if (pageNum == 1) {
            this.createUrl = h5createUrls
            this.introduceUrl = h5IntroduceUrl

            // Must be set before initHeadView runs further down, because that method reads this
            // flag to hide or show the apply buttons in the header.
            isFamilyPresent = family != null
            binding.clRankBottom.visibility = if (family != null) View.VISIBLE else View.GONE
            binding.tvRankLeft.text = StringResources.getString(R.string.prestige_list)

            if (family != null) {
                // A leader ("1") sees the create button as INVISIBLE, which keeps its layout
                // space; anyone else sees it VISIBLE.
                binding.tvCreatFamily.visibility =
                    if (family.is_leader() == "1") View.INVISIBLE else View.VISIBLE
                binding.clRankBottom.setOnClickListener { openFamilyDetails(family.id) }

                // 勋章动画
                val ivBottomAnim = binding.ivHeadBottomAnimationbg
                ivBottomAnim.mDuration = 200
                ivBottomAnim.mOneshot = -1
                // Level picks the medal frames by threshold: for example, level 7 is above 6 and
                // at most 9, so it gets the gold frames; level 13 and above gets king.
                when {
                    family.family_level <= 3 -> ivBottomAnim.setFrameArray(R.array.family_live_bronze)
                    family.family_level <= 6 -> ivBottomAnim.setFrameArray(R.array.family_live_silver)
                    family.family_level <= 9 -> ivBottomAnim.setFrameArray(R.array.family_live_gold)
                    family.family_level <= 12 -> ivBottomAnim.setFrameArray(R.array.family_live_diamonds)
                    else -> ivBottomAnim.setFrameArray(R.array.family_live_king)
                }
                ivBottomAnim.start()
                binding.ivHeadBottomLevel.setLevel(family.family_level)

                // Fills the card with rank, name, members over capacity, prestige and a small
                // avatar.
                binding.tvNumber.text = family.ranking.toString()
                binding.tvName.text = family.name
                binding.tvDescribe.text = "${StringResources.getString(R.string.mermber)}:${family.members}/${family.max_member}"
                binding.tvPrestige.text = "${StringResources.getString(R.string.prestige)}:${family.prestige}"
                ImageLoader.loadSmall(this, family.avatar, binding.ivHead)
            }
        }

        // A null list leaves the header and adapter contents as they were.
        if (list != null) {
            if (pageNum == 1) {
                binding.refreshCustom.refreshLayout.setNoMoreData(false)
                if (list.isEmpty()) {
                    // An empty first page shows the default no-data layout as the adapter's empty
                    // view.
                    val empty = LayoutInflater.from(this).inflate(
                        R.layout.layout_no_data_default_vb, null, false
                    )
                    familySquareAdapter.setEmptyView(empty)
                    familySquareAdapter.setNewData(null)
                    rankIdMap.clear()
                } else {
                    val adapter = familySquareAdapter
                    // headView is checked before initHeadView assigns it, so the header is added
                    // to the adapter only on the first non-empty first page; afterwards it is just
                    // refilled.
                    if (headView == null) {
                        adapter.addHeaderView(initHeadView(list))
                    } else {
                        initHeadView(list)
                    }
                    // The first three entries are already in the header; for example, a list of 10
                    // puts indices 3..9, seven items, into the adapter.
                    if (list.size > 3) {
                        adapter.setNewData(list.subList(3, list.size))
                    } else {
                        adapter.setNewData(null)
                    }
                }
            } else {
                // An empty later page means there is nothing more to load; a non-empty one is
                // appended after the existing items.
                if (list.isEmpty()) {
                    binding.refreshCustom.refreshLayout.finishLoadMoreWithNoMoreData()
                    binding.refreshCustom.refreshLayout.setNoMoreData(true)
                } else {
                    familySquareAdapter.addData(list)
                }
            }
        }
    }

    /**
     * Ends the refresh state on the layout; called from showFamilySquare and showError.
     */
    private fun finishRefresh() {
        binding.refreshCustom.refreshLayout.finishRefresh(true)
        binding.refreshCustom.refreshLayout.finishLoadMore(true)
        binding.refreshCustom.refreshLayout.closeHeaderOrFooter()
    }

    // ==================== 排行榜头部 ====================

    private fun initHeadView(substance: List<FamilySquareRankingBean>): View {
        // Fills up to three header slots from the start of substance; a slot is set only when the
        // list is long enough to reach it.
        if (headView == null) {
            headView = LayoutInflater.from(this).inflate(R.layout.rv_item_family_square_head, null)
        }
        // The apply buttons are hidden for all three slots when the user already has a family,
        // according to isFamilyPresent.
        headView?.let { headView ->
            headView.findViewById<TextView>(R.id.rank_top1_tv_apply).visibility =
                if (isFamilyPresent) View.GONE else View.VISIBLE
            headView.findViewById<TextView>(R.id.rank_top2_tv_apply).visibility =
                if (isFamilyPresent) View.GONE else View.VISIBLE
            headView.findViewById<TextView>(R.id.rank_top3_tv_apply).visibility =
                if (isFamilyPresent) View.GONE else View.VISIBLE
            rankIdMap.clear()
            headView.findViewById<ConstraintLayout>(R.id.ll_rank_top1).visibility = View.GONE
            headView.findViewById<ConstraintLayout>(R.id.ll_rank_top2).visibility = View.GONE
            headView.findViewById<ConstraintLayout>(R.id.ll_rank_top3).visibility = View.GONE

            // Slot 1 is shown, linked to its family details and recorded in rankIdMap for later
            // status updates.
            if (substance.size >= 1) {
                rankIdMap[1] = substance[0].id
                val layout1 = headView.findViewById<ConstraintLayout>(R.id.ll_rank_top1)
                layout1.visibility = View.VISIBLE
                layout1.setOnClickListener { openFamilyDetails(substance[0].id) }

                // 申请按钮
                val applyTv = headView.findViewById<TextView>(R.id.rank_top1_tv_apply)
                applyTv.text = StringResources.getString(
                    if (substance[0].status == 0) R.string.apply else R.string.in_application
                )
                applyTv.setBackgroundResource(
                    if (substance[0].status == 0) R.mipmap.family_square_item_head_apply_blue
                    else R.mipmap.family_square_item_head_apply_yellow
                )
                applyTv.setOnClickListener { mPresenter.applyJoinFamily(substance[0].id) }
                // A status of 0 gives a blue clickable apply button; any other status shows the
                // in-application text on yellow and turns clicks off.
                applyTv.isClickable = substance[0].status == 0

                ImageLoader.loadAvatar(this, substance[0].avatar, headView.findViewById<RoundedImageView>(R.id.rank_top1_iv_head))
                headView.findViewById<TextView>(R.id.rank_top1_tv_name).text = substance[0].name
                headView.findViewById<TextView>(R.id.rank_top1_tv_member).text =
                    "${StringResources.getString(R.string.mermber)}:${substance[0].members}/${substance[0].max_member}"
                headView.findViewById<TextView>(R.id.rank_top1_tv_prestige).text =
                    "${StringResources.getString(R.string.prestige)}:${substance[0].prestige}"

                // 勋章
                val ivAnim1 = headView.findViewById<AnimationImageView>(R.id.iv_head_top1_animationbg)
                // The view is reused across loads, so the running animation is released before new
                // frames are set.
                ivAnim1.release()
                ivAnim1.automaticStop = false
                ivAnim1.mDuration = 200
                ivAnim1.mOneshot = -1
                // Same level-to-frames thresholds as the own-family card.
                when {
                    substance[0].family_level <= 3 -> ivAnim1.setFrameArray(R.array.family_live_bronze)
                    substance[0].family_level <= 6 -> ivAnim1.setFrameArray(R.array.family_live_silver)
                    substance[0].family_level <= 9 -> ivAnim1.setFrameArray(R.array.family_live_gold)
                    substance[0].family_level <= 12 -> ivAnim1.setFrameArray(R.array.family_live_diamonds)
                    else -> ivAnim1.setFrameArray(R.array.family_live_king)
                }
                ivAnim1.start()
                headView.findViewById<FamilyStarView>(R.id.iv_head_top1_level).setLevel(substance[0].family_level)
            }

            // Slot 2 follows the same steps as slot 1, using substance[1] and the top2 view ids.
            if (substance.size >= 2) {
                rankIdMap[2] = substance[1].id
                val layout2 = headView.findViewById<ConstraintLayout>(R.id.ll_rank_top2)
                layout2.visibility = View.VISIBLE
                layout2.setOnClickListener { openFamilyDetails(substance[1].id) }

                val applyTv2 = headView.findViewById<TextView>(R.id.rank_top2_tv_apply)
                applyTv2.text = StringResources.getString(
                    if (substance[1].status == 0) R.string.apply else R.string.in_application
                )
                applyTv2.setBackgroundResource(
                    if (substance[1].status == 0) R.mipmap.family_square_item_head_apply_blue
                    else R.mipmap.family_square_item_head_apply_yellow
                )
                applyTv2.setOnClickListener { mPresenter.applyJoinFamily(substance[1].id) }
                applyTv2.isClickable = substance[1].status == 0

                ImageLoader.loadAvatar(this, substance[1].avatar, headView.findViewById<RoundedImageView>(R.id.rank_top2_iv_head))
                headView.findViewById<TextView>(R.id.rank_top2_tv_name).text = substance[1].name
                headView.findViewById<TextView>(R.id.rank_top2_tv_member).text =
                    "${StringResources.getString(R.string.mermber)}:${substance[1].members}/${substance[1].max_member}"
                headView.findViewById<TextView>(R.id.rank_top2_tv_prestige).text =
                    "${StringResources.getString(R.string.prestige)}:${substance[1].prestige}"

                val ivAnim2 = headView.findViewById<AnimationImageView>(R.id.iv_head_top2_animationbg)
                ivAnim2.release()
                ivAnim2.automaticStop = false
                ivAnim2.mDuration = 200
                ivAnim2.mOneshot = -1
                when {
                    substance[1].family_level <= 3 -> ivAnim2.setFrameArray(R.array.family_live_bronze)
                    substance[1].family_level <= 6 -> ivAnim2.setFrameArray(R.array.family_live_silver)
                    substance[1].family_level <= 9 -> ivAnim2.setFrameArray(R.array.family_live_gold)
                    substance[1].family_level <= 12 -> ivAnim2.setFrameArray(R.array.family_live_diamonds)
                    else -> ivAnim2.setFrameArray(R.array.family_live_king)
                }
                ivAnim2.start()
                headView.findViewById<FamilyStarView>(R.id.iv_head_top2_level).setLevel(substance[1].family_level)
            }

            // Slot 3 follows the same steps as slot 1, using substance[2] and the top3 view ids.
            if (substance.size >= 3) {
                rankIdMap[3] = substance[2].id
                val layout3 = headView.findViewById<ConstraintLayout>(R.id.ll_rank_top3)
                layout3.visibility = View.VISIBLE
                layout3.setOnClickListener { openFamilyDetails(substance[2].id) }

                val applyTv3 = headView.findViewById<TextView>(R.id.rank_top3_tv_apply)
                // Background and text are set in the opposite order from slots 1 and 2; both
                // depend only on status, so the result is the same.
                applyTv3.setBackgroundResource(
                    if (substance[2].status == 0) R.mipmap.family_square_item_head_apply_blue
                    else R.mipmap.family_square_item_head_apply_yellow
                )
                applyTv3.text = StringResources.getString(
                    if (substance[2].status == 0) R.string.apply else R.string.in_application
                )
                applyTv3.setOnClickListener { mPresenter.applyJoinFamily(substance[2].id) }
                applyTv3.isClickable = substance[2].status == 0

                ImageLoader.loadAvatar(this, substance[2].avatar, headView.findViewById<RoundedImageView>(R.id.rank_top3_iv_head))
                headView.findViewById<TextView>(R.id.rank_top3_tv_name).text = substance[2].name
                headView.findViewById<TextView>(R.id.rank_top3_tv_member).text =
                    "${StringResources.getString(R.string.mermber)}:${substance[2].members}/${substance[2].max_member}"
                headView.findViewById<TextView>(R.id.rank_top3_tv_prestige).text =
                    "${StringResources.getString(R.string.prestige)}:${substance[2].prestige}"

                val ivAnim3 = headView.findViewById<AnimationImageView>(R.id.iv_head_top3_animationbg)
                ivAnim3.release()
                ivAnim3.automaticStop = false
                ivAnim3.mDuration = 200
                ivAnim3.mOneshot = -1
                when {
                    substance[2].family_level <= 3 -> ivAnim3.setFrameArray(R.array.family_live_bronze)
                    substance[2].family_level <= 6 -> ivAnim3.setFrameArray(R.array.family_live_silver)
                    substance[2].family_level <= 9 -> ivAnim3.setFrameArray(R.array.family_live_gold)
                    substance[2].family_level <= 12 -> ivAnim3.setFrameArray(R.array.family_live_diamonds)
                    else -> ivAnim3.setFrameArray(R.array.family_live_king)
                }
                ivAnim3.start()
                headView.findViewById<FamilyStarView>(R.id.iv_head_top3_level).setLevel(substance[2].family_level)
            }
        }
        // headView was assigned at the start of this method when it was null, so it is non-null
        // here.
        return headView!!
    }

    // ==================== 申请加入成功 ====================

    override fun onApplyJoinSuccess(familyID: String) {
        // Called after the presenter's join request succeeds; a success message is logged through
        // ViewUtils.
        ViewUtils.logValue(StringResources.getString(R.string.submit_success))

        // If familyID matches a top-three slot, only that header button changes to in-application
        // and becomes unclickable.
        for ((rank, id) in rankIdMap) {
            if (familyID == id) {
                headView?.let { headView ->
                    when (rank) {
                        1 -> {
                            headView.findViewById<TextView>(R.id.rank_top1_tv_apply).apply {
                                text = StringResources.getString(R.string.in_application)
                                setBackgroundResource(R.mipmap.family_square_item_head_apply_yellow)
                                isClickable = false
                            }
                        }
                        2 -> {
                            headView.findViewById<TextView>(R.id.rank_top2_tv_apply).apply {
                                text = StringResources.getString(R.string.in_application)
                                setBackgroundResource(R.mipmap.family_square_item_head_apply_yellow)
                                isClickable = false
                            }
                        }
                        3 -> {
                            headView.findViewById<TextView>(R.id.rank_top3_tv_apply).apply {
                                text = StringResources.getString(R.string.in_application)
                                setBackgroundResource(R.mipmap.family_square_item_head_apply_yellow)
                                isClickable = false
                            }
                        }
                        else -> {}
                    }
                }
                // Returns right after the header match, so the adapter is not searched for a
                // family shown in the header.
                return
            }
        }

        // Any family not in the header is updated in the adapter with status 1, the same non-zero
        // status the header uses for in-application.
        familySquareAdapter.updateApplyStatus(familyID, 1)
    }

    // ==================== 跳转家族详情 ====================

    private fun openFamilyDetails(familyId: String) {
        // The family id is passed under the "familyId" extra; the new-task flag is added only when
        // this context equals the application instance.
        val context: Context = this
        val intent = Intent(BaseAppContext.sInstance, FamilyDetailsActivity::class.java)
        intent.putExtra("familyId", familyId)
        if (context == BaseAppContext.sInstance) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    // ==================== 生命周期 ====================

    override fun onDestroy() {
        // Stops the three header medal animations and the own-family one, then unregisters from
        // EventBus to match the registration in afterInit.
        super.onDestroy()
        headView?.let { hv ->
            hv.findViewById<AnimationImageView>(R.id.iv_head_top1_animationbg).release()
            hv.findViewById<AnimationImageView>(R.id.iv_head_top2_animationbg).release()
            hv.findViewById<AnimationImageView>(R.id.iv_head_top3_animationbg).release()
        }
        binding.ivHeadBottomAnimationbg.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives apply-status changes from other screens on the main thread; isApply == 0 restores
     * the clickable apply button, and any other value shows in-application.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyEvent(applyEvent: ApplyEvent) {
        for ((rank, id) in rankIdMap) {
            if (applyEvent.familyID == id) {
                headView?.let { headView ->
                    when (rank) {
                        1 -> {
                            headView.findViewById<TextView>(R.id.rank_top1_tv_apply).apply {
                                text = StringResources.getString(
                                    if (applyEvent.isApply == 0) R.string.apply else R.string.in_application
                                )
                                setBackgroundResource(
                                    if (applyEvent.isApply == 0)
                                        R.mipmap.family_square_item_head_apply_blue
                                    else R.mipmap.family_square_item_head_apply_yellow
                                )
                                // The click listener is set again with the event's family id, so a
                                // button set back to apply sends the right id.
                                setOnClickListener { mPresenter.applyJoinFamily(applyEvent.familyID) }
                                isClickable = applyEvent.isApply == 0
                            }
                        }
                        2 -> {
                            headView.findViewById<TextView>(R.id.rank_top2_tv_apply).apply {
                                text = StringResources.getString(
                                    if (applyEvent.isApply == 0) R.string.apply else R.string.in_application
                                )
                                setBackgroundResource(
                                    if (applyEvent.isApply == 0)
                                        R.mipmap.family_square_item_head_apply_blue
                                    else R.mipmap.family_square_item_head_apply_yellow
                                )
                                setOnClickListener { mPresenter.applyJoinFamily(applyEvent.familyID) }
                                isClickable = applyEvent.isApply == 0
                            }
                        }
                        3 -> {
                            headView.findViewById<TextView>(R.id.rank_top3_tv_apply).apply {
                                text = StringResources.getString(
                                    if (applyEvent.isApply == 0) R.string.apply else R.string.in_application
                                )
                                setBackgroundResource(
                                    if (applyEvent.isApply == 0)
                                        R.mipmap.family_square_item_head_apply_blue
                                    else R.mipmap.family_square_item_head_apply_yellow
                                )
                                setOnClickListener { mPresenter.applyJoinFamily(applyEvent.familyID) }
                                isClickable = applyEvent.isApply == 0
                            }
                        }
                        else -> {}
                    }
                }
                // The header match ends handling, just as in onApplyJoinSuccess.
                return
            }
        }

        // Non-header families get the event's own status value in the adapter rather than a fixed
        // 1.
        familySquareAdapter.updateApplyStatus(applyEvent.familyID, applyEvent.isApply)
    }

    /**
     * Reloads the current rankType from page 1, so the response goes through the first-page
     * rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitFamilyRefresh(eventFamilySquareRefresh: EventFamilySquareRefresh) {
        pageNum = 1
        mPresenter.getFamilySquareData(rankType, pageNum)
    }

    override fun hideLoading() {}
    /**
     * Ends the refresh state and steps pageNum back after a failed load-more; the list and header
     * keep their current contents.
     */
    override fun showError(errorMsg: String) {
        if (binding.refreshCustom.refreshLayout.isLoading && pageNum > 1) {
            pageNum--
        }
        finishRefresh()
    }

    /**
     * Gives the base activity the same lazily created presenter used throughout this screen.
     */
    override fun getPresenter(): FamilySquarePresenter = mPresenter

    companion object {
        /**
         * Static flag shared by every instance, written on each first-page response and readable
         * from elsewhere through isFamilyPresent().
         */
        private var isFamilyPresent = true

        fun isFamilyPresent(): Boolean = isFamilyPresent
    }
}
