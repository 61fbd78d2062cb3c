/*
 * Builds the entertainment-center page: a refreshable vertical list of live-room sections, plus
 * shortcut buttons that switch MainActivity tabs or open other screens. initView creates and
 * attaches the presenter first, then binds the views, the listeners and the list, so presenter is
 * non-null before any refresh or load callback runs. The presenter answers through the contract
 * callbacks. Each callback caches its live list in LiveBeanCache under its own key and appends one
 * typed section entity to the adapter. onDestroy releases the skin animation and cancels the four
 * request tags.
 */
package com.nornelio.main.views

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.custom.AnimationFileImageView
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.RandomUtil
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.activity.LiveContributeActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.activity.DayRecommendActivity
import com.nornelio.main.activity.MainActivity
import com.nornelio.main.activity.RadioStationLiveListActivity
import com.nornelio.main.activity.SearchActivity
import com.nornelio.main.adapter.EntertainmentCenterAdapter
import com.nornelio.main.bean.EnterainmentCenterAdapterEntity
import com.nornelio.main.presenter.EntertainmentCenterPresenter

import app.livechat.LiveBeanCache
import app.listview.EntertainmentCenterContract

class EntertainmentCenterView : LiveEnterView, EntertainmentCenterContract {

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: EntertainmentCenterAdapter? = null
    /**
     * Hidden until playSkinAnimation runs, and its click handler is attached there too, so the
     * random-reward click does nothing until an animation has been played.
     */
    private var skinAnimationView: AnimationFileImageView? = null


    private var presenter: EntertainmentCenterPresenter? = null

    constructor(context: Context?, parentView: ViewGroup?) : super(context, parentView)

    override fun getLayoutId(): Int = R.layout.view_main_entertainment_center_layout

    override fun initView() {
        presenter = EntertainmentCenterPresenter()
        // Attached before setupList runs, because the refresh listener there dereferences
        // presenter with !!.
        presenter!!.attachView(this)
        prepareView()

        recyclerView = findViewById<View>(R.id.recyclerView) as RecyclerView
        refreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        bindClickListeners()
        setupList()
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.tv_pk).setOnClickListener { openDayRecommend(it) }
        findViewById<View>(R.id.tv_greedy).setOnClickListener { openRadioStationList(it) }
        findViewById<View>(R.id.tv_party).setOnClickListener { openPartyTab(it) }
        findViewById<View>(R.id.tv_rank_list).setOnClickListener { openContributeActivity(it) }
        findViewById<View>(R.id.tv_new_user).setOnClickListener { openNewUserTab(it) }
        findViewById<View>(R.id.tv_idol).setOnClickListener { openIdolTab(it) }
        skinAnimationView = findViewById<View>(R.id.skin_ani) as AnimationFileImageView?

    }

    private fun openDayRecommend(view: View) {
        // Nothing opens if sInstance is null; the start goes through the application context
        // rather than an Activity, which is why FLAG_ACTIVITY_NEW_TASK is set.
        BaseAppContext.sInstance?.let {
            val intent = Intent(it, DayRecommendActivity::class.java)
            if (it == BaseAppContext.sInstance) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            it.startActivity(intent)
        }
    }


    /**
     * The functions' voice-room entry (the centre's function "5"): the full-screen list of the voice
     * rooms on air (RadioStationLiveListActivity), started as openDayRecommend starts its screen.
     */
    private fun openRadioStationList(view: View) {
        BaseAppContext.sInstance?.let {
            val intent = Intent(it, RadioStationLiveListActivity::class.java)
            if (it == BaseAppContext.sInstance) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            it.startActivity(intent)
        }
    }

    /**
     * These shortcut handlers cast mContext to MainActivity, so hosting this view in any other
     * context throws ClassCastException on click.
     */
    private fun openPartyTab(it: View) {
        (mContext as MainActivity).showLiveTab(5)
    }

    private fun openContributeActivity(it: View) {
        // Opens the contribution list for the signed-in user, passing an empty string as the
        // second argument.
        LiveContributeActivity.start(mContext, CommonAppConfig.getInstance().getUserId(), "", "contributeAnchor", "contributeFromUserCenter")
    }

    private fun openNewUserTab(it: View) {
        (mContext as MainActivity).showLiveTab(1)
    }

    private fun openIdolTab(it: View) {
        (mContext as MainActivity).showLiveTab(2)
    }


    // 约 30% 概率调用 presenter，其余情况提示 happy_holiday
    private fun onSkinAnimationClick(v: View) {
        if (RandomUtil.randomInt(100) <= 30) {
            presenter?.getSkinGameData()
        } else {
            ToastUtil.showToast(mContext.getString(R.string.happy_holiday))
        }
    }

    private fun setupList() {
        // Created with no data; sections arrive later through the load callbacks, and the lambda
        // passes this adapter along so onItemChildClick can read its data list.
        adapter = EntertainmentCenterAdapter(null).apply {
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(this, adapter, view, position)
            }
        }
        adapter?.setListener {
            openMainTab(it)
        }

        recyclerView?.apply {
            val manager = LinearLayoutManager(this@EntertainmentCenterView.mContext)
            layoutManager = manager
            this.adapter = this@EntertainmentCenterView.adapter
        }

        refreshLayout?.apply {
            // Refresh only asks the presenter to reload; the list itself is emptied later, in
            // showLiveList.
            autoRefresh()
            setEnableLoadMore(false)
            setOnRefreshListener {
                presenter!!.getGlobalHotList(1)
            }
        }

        findViewById<View>(R.id.ll_top).setOnClickListener {
            openSearch(it)
        }
    }

    private fun openSearch(it: View) {
        SearchActivity.start(mContext)
    }

    /**
     * Maps the adapter's index to a MainActivity tab: -1 opens tab 0, 1 opens tab 5, and any other
     * value, for example 0 or 3, opens tab 4.
     */
    private fun openMainTab(tabIndex: Int) {

        when {
            tabIndex == -1 -> (mContext as MainActivity).showLiveTab(0)
            tabIndex == 1-> (mContext as MainActivity).showLiveTab(5)
            else ->(mContext as MainActivity).showLiveTab(4)
        }
    }

    private fun onItemChildClick(
        entertainmentCenterAdapter: EntertainmentCenterAdapter,
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        when (view.id) {
            R.id.tv_game_more -> {
                RechargeNavigator.navigate("/main/GameNewCenterActivity")
            }

            R.id.tv_hot_more -> {
                // position indexes adapter.data directly, and every row added by the load
                // callbacks is an EnterainmentCenterAdapterEntity, so the cast holds for those
                // rows.
                val item = (entertainmentCenterAdapter.data.get(position) as EnterainmentCenterAdapterEntity)
                val itemType2 = item.itemType_2
                // An itemType_2 of 1 routes to tab 6; any other value, including 0, routes to tab
                // 4.
                when (itemType2) {
                    1 -> {
                        (mContext as MainActivity).showLiveTab(6)
                    }
                    else -> {
                        (mContext as MainActivity).showLiveTab(4)
                    }
                }
            }

            R.id.tv_game_live_more -> {
                (mContext as MainActivity).showLiveTab(0)
            }
        }

    }


    /**
     * The list is cached even when empty, and the hot live list is always requested afterwards, so an empty
     * result still continues the loading chain.
     */
    override fun showHotVoiceList(hotlist: MutableList<LiveBean>) {
        refreshLayout?.finishRefresh()
        LiveBeanCache.getInstance().putLiveList("liveMainPlayVoice", hotlist)

        if (hotlist.isNotEmpty())
            adapter?.let {
                val enterainmentCenterAdapterEntity = EnterainmentCenterAdapterEntity()
                enterainmentCenterAdapterEntity.itemType = 5
                enterainmentCenterAdapterEntity.hot = hotlist
                it.addData(enterainmentCenterAdapterEntity)
            }
        presenter!!.getHotLiveList(1)
    }

    override fun showLiveList(hotlist: MutableList<LiveBean>) {
        // Only this callback empties the adapter, so it starts a fresh page, and any section added
        // before it arrives is discarded.
        adapter?.setNewData(mutableListOf())
        refreshLayout?.finishRefresh()
        LiveBeanCache.getInstance().putLiveList("liveMainPlayCenter", hotlist)
        if (hotlist.isNotEmpty()) {
            adapter?.let {
                val enterainmentCenterAdapterEntity = EnterainmentCenterAdapterEntity()
                enterainmentCenterAdapterEntity.itemType = 3
                enterainmentCenterAdapterEntity.hot = hotlist
                it.addData(enterainmentCenterAdapterEntity)
            }

        }

        // Requested even when hotlist is empty, so the next load still happens.
        presenter!!.getHotVoiceList(1)

    }


    /**
     * Adds nothing when the list is empty. Otherwise, entries with layoutType 0 are appended to
     * whatever is already cached under liveHome, while the adapter section gets the full list. For
     * example, 4 cached entries plus 3 new ones, 2 of them with layoutType 0, leaves 6 cached and
     * a section of 3.
     */
    override fun showHotLiveList(hotlist: MutableList<LiveBean>) {
        refreshLayout?.finishRefresh()
        if (hotlist.isNotEmpty()) {

            val liveList = LiveBeanCache.getInstance().getLiveList("liveHome")
            val list: MutableList<LiveBean> =
                liveList ?: ArrayList()
            for (i in hotlist.indices) {
                if (hotlist[i].layoutType == 0) {
                    list.add(hotlist[i])
                }
            }
            LiveBeanCache.getInstance().putLiveList("liveHome", list)

            adapter?.let {
                val enterainmentCenterAdapterEntity = EnterainmentCenterAdapterEntity()
                enterainmentCenterAdapterEntity.itemType = 6
                enterainmentCenterAdapterEntity.hot = hotlist
                it.addData(enterainmentCenterAdapterEntity)
            }
        }
    }


    override fun showError(errorMsg: String) {
        refreshLayout?.finishRefresh()
        ToastUtil.showToast(errorMsg)
    }


    /**
     * Shows the view, hands it the frame paths, starts it, and only then enables the random-reward
     * click.
     */
    fun playSkinAnimation(animations: ArrayList<String>) {
        skinAnimationView?.setVisibility(View.VISIBLE)
        skinAnimationView?.setImagePaths(animations)
        skinAnimationView?.mOneshot = -1
        skinAnimationView?.start()
        skinAnimationView?.setOnClickListener { onSkinAnimationClick(it) }
    }

    override fun showSkinGameCoin(coin: String) {
        // The coin value is inserted into the message exactly as received.
        ToastUtil.showToast("Congratulations! You get $coin coins")
    }

    /**
     * Releases the animation first, then cancels outstanding requests by the same tags they were
     * issued under.
     */
    override fun onDestroy() {
        super.onDestroy()
        skinAnimationView?.release()
        CommonHttpUtil.cancel("getPlayCenter")
        CommonHttpUtil.cancel("getCountryLive")
        CommonHttpUtil.cancel("getVoiceList")
        CommonHttpUtil.cancel("getHot")
    }
}
