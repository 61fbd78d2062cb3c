/*
 * Shows the activity-centre list. On start the presenter is asked for the list, and the recycler
 * view is wired to a lazily built adapter. The presenter hands results back through showSlideList,
 * which replaces the adapter's whole data set. Pulling to refresh repeats the same request, and
 * the request tagged "getGetActivity" is cancelled when the screen is destroyed.
 */
package com.nornelio.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.main.adapter.ActivityCenterAdapter
import com.nornelio.main.bean.ActivityCenterSlideBean
import com.nornelio.main.databinding.ActivityActivityCenterBinding
import com.nornelio.main.presenter.ActivityCenterPresenter
import app.listview.ActivityCenterView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 活动中心列表
 */
class ActivityCenterActivity : AbsActivityVB<ActivityActivityCenterBinding>(), ActivityCenterView {

    /**
     * Created on first access. getPresenter returns this same instance, so the base class and this
     * screen share one presenter.
     */
    private val mPresenter: ActivityCenterPresenter by lazy { ActivityCenterPresenter() }

    private val activityCenterAdapter: ActivityCenterAdapter by lazy { ActivityCenterAdapter(null) }

    override fun afterInit() {
        mPresenter.getActivityList()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        with(binding.inLayout) {
            with(smartRefresh) {
                // The lambda passes both the refresh layout and the event it receives on to
                // onRefresh.
                setOnRefreshListener { onRefresh(this, it) }
                setEnableLoadMore(false)
            }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(this@ActivityCenterActivity)
                adapter = activityCenterAdapter
            }
        }
    }

    private fun onRefresh(refreshLayout: SmartRefreshLayout, refreshEvent: RefreshLayout) {
        // Each refresh reloads the full list, because showSlideList replaces the adapter's data
        // rather than appending to it.
        mPresenter.getActivityList()
        refreshLayout.finishRefresh()
    }

    override fun createBinding(): ActivityActivityCenterBinding {
        return ActivityActivityCenterBinding.inflate(layoutInflater)
    }

    override fun showSlideList(listData: List<ActivityCenterSlideBean>) {
        activityCenterAdapter.setNewData(listData)
    }

    override fun getPresenter(): ActivityCenterPresenter {
        return mPresenter
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonHttpUtil.cancel("getGetActivity")
    }
}
