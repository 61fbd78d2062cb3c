/*
 * Shows a two-column grid of live rooms, either game streams or the global hot list. The "isGame"
 * intent extra chooses between them and also sets the title and the adapter's mode. Refresh resets
 * page to 1 and load-more increments it, and both call the presenter method that matches isGame.
 * Results for either mode arrive through showLiveList. It replaces the data on page 1, appends on
 * later pages, and then stores the adapter's full list in LiveBeanCache. The other contract
 * callbacks are left empty.
 */
package com.nornelio.main.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.StringResources
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.adapter.GlobalHotAndGameLiveListAdapter
import com.nornelio.main.databinding.ActivityGlobalHotListBinding
import com.nornelio.main.presenter.EntertainmentCenterPresenter
import app.livechat.LiveBeanCache
import app.listview.EntertainmentCenterContract
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 全球热播|游戏直播列表
 */
class GlobalHotOrGameListActivity : AbsActivityVB<ActivityGlobalHotListBinding>(), EntertainmentCenterContract {

    private val mPresenter: EntertainmentCenterPresenter by lazy { EntertainmentCenterPresenter() }

    /**
     * Reads isGame when first built, which happens when initRecyclerView assigns the adapter
     * during afterInit.
     */
    private val hotListAdapter: GlobalHotAndGameLiveListAdapter by lazy { GlobalHotAndGameLiveListAdapter(null, isGame) }

    /**
     * Shared by the refresh handlers and showLiveList. showLiveList uses it to tell a first page
     * from a later one, so it must be updated before the request for that page is sent.
     */
    private var page = 1

    private val isGame: Boolean by lazy { intent.getBooleanExtra("isGame", false) }

    override fun afterInit() {
        binding.titleView.text =
            if (isGame) StringResources.getString(R.string.game_live) else
                StringResources.getString(R.string.play_center_hot)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        with(binding.inLayout) {
            with(smartRefresh) {
                setOnRefreshListener(::onRefresh)
                setOnLoadMoreListener(::onLoadMore)
            }
            with(recyclerView) {
                layoutManager = GridLayoutManager(this@GlobalHotOrGameListActivity, 2)
                adapter = hotListAdapter
                addItemDecoration(ItemDecoration(activityContext, 0, 5f, 0f).apply { setOnlyOffsets(true) })
            }
            smartRefresh.autoRefresh()
        }
    }

    private fun onRefresh(refreshEvent: RefreshLayout) {
        page = 1
        if (isGame) mPresenter.getGameLiveList(page) else mPresenter.getGlobalHotList(page)
    }

    private fun onLoadMore(refreshEvent: RefreshLayout) {
        // Incremented before the request, so the first load-more after page 1 asks for page 2.
        page++
        if (isGame) mPresenter.getGameLiveList(page) else mPresenter.getGlobalHotList(page)
    }

    override fun showSkinGameCoin(coin: String) {

    }

    override fun showHotLiveList(hotlist: List<LiveBean>) {

    }

    override fun showHotVoiceList(hotlist: List<LiveBean>) {

    }

    override fun showLiveList(hotlist: List<LiveBean>) {
        with(binding.inLayout) {
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
            if (page == 1) {
                // If page 1 has fewer than 20 items, for example 12, finishLoadMoreWithNoMoreData
                // and setNoMoreData(true) are called at once. These are the same calls made when a
                // later page comes back empty.
                if (hotlist.size < 20) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                    smartRefresh.setNoMoreData(true)
                }
                if (hotlist.isEmpty()) {
                    recyclerView.visibility = View.GONE
                    tvNoData.root.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    tvNoData.root.visibility = View.GONE
                    hotListAdapter.setNewData(hotlist)
                }
            } else {
                // An empty later page leaves the adapter unchanged and returns before the cache
                // update, so the cached list stays as it was.
                if (hotlist.isEmpty()) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                    smartRefresh.setNoMoreData(true)
                    return
                } else {
                    hotListAdapter.addData(hotlist)
                }
            }
            // Uses the same key whether isGame is true or false. It stores the adapter's full
            // accumulated data, not just the page that just arrived.
            LiveBeanCache.getInstance().putLiveList("liveMainPlayCenterGame", hotListAdapter.data)
        }
    }

    override fun createBinding(): ActivityGlobalHotListBinding {
        return ActivityGlobalHotListBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): EntertainmentCenterPresenter {
        return mPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both tags are cancelled whatever the value of isGame, so the screen does not need to
        // track which mode sent the request.
        CommonHttpUtil.cancel("getCountryLive")
        CommonHttpUtil.cancel("getGameLive")
    }
}
