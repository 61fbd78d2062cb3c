/*
 * Shows the list of report categories loaded by ReportTypeListPresenter and opens
 * ReportSubmitActivity for the tapped category, forwarding the target user's details as extras.
 * The presenter delivers its results to showReportTypes, which switches between the list and an
 * empty-state view. The screen registers with EventBus in afterInit and unregisters in onDestroy,
 * so a ReportSuccessEvent posted after a successful submit also closes this screen. Destroying it
 * additionally deletes the stored screenshot that the submit screen offers as a preloaded image.
 */
package com.nornelio.main.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listview.ReportTypeListView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.bean.LiveReportBean
import com.nornelio.main.adapter.ReportTypeListAdapter
import com.nornelio.main.bean.ReportSuccessEvent
import com.nornelio.main.databinding.ActivityReportTypeListBinding
import com.nornelio.main.presenter.ReportTypeListPresenter
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/ReportTypeListActivity")
class ReportTypeListActivity : AbsActivityVB<ActivityReportTypeListBinding>(), ReportTypeListView {
    /**
     * These four extras are only passed through to ReportSubmitActivity under the same keys.
     */
    private var toUid: String? = null
    private var reportType: String? = null
    private var userName: String? = null
    private var goodNum: String? = null

    private val mPresenter: ReportTypeListPresenter by lazy {
        ReportTypeListPresenter()
    }

    override fun getPresenter(): ReportTypeListPresenter {
        return mPresenter
    }
    private val reportTypeListAdapter: ReportTypeListAdapter by lazy {
        ReportTypeListAdapter(null)
    }

    override fun createBinding(): ActivityReportTypeListBinding {
        return ActivityReportTypeListBinding.inflate(layoutInflater)
    }

    /**
     * Loads the categories, then registers for EventBus; the unregister call in onDestroy must
     * stay paired with this registration.
     */
    override fun afterInit() {
        // 获取传递过来的用户ID和举报类型参数
        toUid = intent.getStringExtra("toUid")
        reportType = intent.getStringExtra("reportType")
        userName = intent.getStringExtra("userName")
        goodNum = intent.getStringExtra("goodNum")
        
        // 设置点击事件
        binding.btnBack.setOnClickListener { finish() }
        
        // 初始化RecyclerView和SmartRefreshLayout
        setupViews()
        
        // 初始化数据
        mPresenter.getReportClass()
        
        // 注册EventBus
        EventBus.getDefault().register(this)
    }

    private fun setupViews() {
        // 设置SmartRefreshLayout
        val smartRefreshLayout = binding.inLayout.smartRefresh
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            mPresenter.getReportClass()
        }

        // 设置RecyclerView
        val recyclerView = binding.inLayout.recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = reportTypeListAdapter
        }

        // 设置列表项点击事件
        reportTypeListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val context = BaseAppContext.sInstance
            if (context != null) {
                val intent = Intent(context, ReportSubmitActivity::class.java)
                // position indexes the adapter's current data, which each showReportTypes call
                // replaces.
                val liveReportBean = reportTypeListAdapter.data[position]

                // 将举报数据和用户ID传递到下一个页面
                intent.putExtra("reportData",liveReportBean as Serializable)
                intent.putExtra("toUid", toUid)
                intent.putExtra("reportType", reportType)
                intent.putExtra("goodNum", goodNum)
                intent.putExtra("userName", userName)
                
                if (context == BaseAppContext.sInstance) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                
                context.startActivity(intent)
            }
        }
    }

    /**
     * Null or empty results show the no-data view and hide the list; otherwise the adapter's data
     * is replaced wholesale.
     */
    override fun showReportTypes(reportTypes: List<LiveReportBean>?) {
        binding.inLayout.smartRefresh.finishRefresh()
        
        if (reportTypes.isNullOrEmpty()) {
            // 显示空状态
            binding.inLayout.tvNoData.getRoot().visibility = View.VISIBLE
            binding.inLayout.recyclerView.visibility = View.GONE
        } else {
            // 显示数据
            binding.inLayout.tvNoData.getRoot().visibility = View.GONE
            binding.inLayout.recyclerView.visibility = View.VISIBLE
            reportTypeListAdapter.setNewData(reportTypes)
        }
    }

    /**
     * Deletes the screenshot shared with the submit screen and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonAppConfig.getInstance().deleteScreenshot()
        EventBus.getDefault().unregister(this)
    }

    // EventBus事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reportSuccess(reportSuccessEvent: ReportSuccessEvent) {
        // 举报成功后关闭当前页面
        finish()
    }
}
