/*
 * Shows today's recommended live rooms. The presenter is asked for the list at start and on every
 * pull-to-refresh. It returns the list through showRecommendList, which replaces the adapter's
 * whole data set. The "getRecommendList" request is cancelled on destroy.
 */
package com.nornelio.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.adapter.DayRecommendAdapter
import com.nornelio.main.databinding.ActivityDayRecommendBinding
import com.nornelio.main.presenter.DayRecommendPresenter
import app.listview.DayRecommendView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 今日推荐列表
 */
class DayRecommendActivity : AbsActivityVB<ActivityDayRecommendBinding>(), DayRecommendView {

    /**
     * Created lazily. getPresenter returns this same instance, so the base class and this screen
     * use one presenter.
     */
    private val mPresenter: DayRecommendPresenter by lazy { DayRecommendPresenter() }

    private val dayRecommendAdapter: DayRecommendAdapter by lazy { DayRecommendAdapter(null) }

    override fun afterInit() {
        mPresenter.getRecommendList()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        with(binding.inLayout) {
            with(smartRefresh) {
                // The lambda passes both the layout and its refresh event on to onRefresh.
                setOnRefreshListener { onRefresh(this, it) }
                setEnableLoadMore(false)
            }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(this@DayRecommendActivity)
                adapter = dayRecommendAdapter
            }
        }
    }

    private fun onRefresh(refreshLayout: SmartRefreshLayout, refreshEvent: RefreshLayout) {
        // Reloads the whole list, because showRecommendList replaces the adapter's data instead of
        // appending to it.
        mPresenter.getRecommendList()
        refreshLayout.finishRefresh()
    }

    override fun showRecommendList(listData: List<LiveBean>) {
        dayRecommendAdapter.setNewData(listData)
    }

    override fun createBinding(): ActivityDayRecommendBinding {
        return ActivityDayRecommendBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): DayRecommendPresenter {
        return mPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonHttpUtil.cancel("getRecommendList")
    }
}
