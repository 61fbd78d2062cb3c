/*
 * Shows a paged list of RadioStationUMBean users and passes row clicks on to the hosting activity.
 * newInstance packs the arguments, and initView reads them back, builds the adapter and wires the
 * refresh layout. The presenter fetches pages through getList and answers through
 * showRadioStations or dismissProgress. The page counter and the users list are shared state, and
 * users must mirror the adapter's rows so a click position maps to the right bean. Every onResume,
 * and every RadioStationUMEvent with a matching type, starts again from page 1.
 */
package com.nornelio.live.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.base.BaseFragment
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.HttpClient
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.LiveRoomType
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.activity.LiveAnchorActivity
import com.nornelio.live.adapter.LiveRadioStationUserManagementAdapter
import com.nornelio.live.bean.RadioStationUMBean
import com.nornelio.live.presenter.LiveRadioStationUMPresenter

import live.view.RadioStationView

import event.RadioStationUMEvent

import org.greenrobot.eventbus.Subscribe

/**
 * 用户管理
 */
class LiveRadioStationUserManagementFragment : BaseFragment(), RadioStationView {

    private var recyclerView: RecyclerView? = null
    private var adapter: LiveRadioStationUserManagementAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var loadFailureLayout: LinearLayout? = null
    private var noDataView: TextView? = null
    private var reloadButton: TextView? = null
    private var goodNum: String? = null
    private var liveUid: String? = null
    private var roomId: String? = null
    /**
     * The click handler reads this list by adapter position, so it must change together with every
     * replaceData and addData call.
     */
    private val users = ArrayList<RadioStationUMBean>()
    val presenter: LiveRadioStationUMPresenter by lazy { LiveRadioStationUMPresenter() }
    /**
     * This is the 1-based number of the last requested page. It goes up before a load-more request
     * and goes back down when that page comes back empty.
     */
    private var page = 1
    private var type: Int? = 0
    private var site: Int? = 0
    private var liveRoomType: Int? = LiveRoomType.RADIO_STATION.getValue()

    /**
     * The value is in milliseconds, and since lastClickTime starts at 0, the first click always
     * passes. Example: after an accepted click at t=10000, a click at t=13000 gives 3000 < 5000
     * and shows the toast, while a click at t=15000 is accepted.
     */
    private val clickInterval = 5000 //每五秒可以点击一次
    private var lastClickTime: Long = 0

    companion object {
        /**
         * It stores each value under the key initView reads back. A null liveRoomType is stored as
         * the RADIO_STATION value, so the argument is always present.
         */
        fun newInstance(goodnum: String?, liveUid: String?, roomid: String?, type: Int, site: Int,liveRoomType: Int?): LiveRadioStationUserManagementFragment {
            val fragment = LiveRadioStationUserManagementFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("goodNum", goodnum)
            bundle.putString("liveUid", liveUid)
            bundle.putString("roomid", roomid)
            bundle.putInt("site", site)
            bundle.putInt("liveRoomType", liveRoomType?:LiveRoomType.RADIO_STATION.getValue())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The listener gets the totalCount from every showRadioStations call. Both listeners do
     * nothing until the host sets them.
     */
    private var userChangeListener: (String) -> Unit = {}
    private var dismissListener: () -> Unit = {}

    fun setOnUserChangeListener(listener: (String) -> Unit) {
        this.userChangeListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    override fun getLayoutId(): Int = R.layout.fragment_live_rs_user_management

    override fun initView(view: View) {
        presenter.attachView(this)
        recyclerView = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        loadFailureLayout = view.findViewById(R.id.load_failure)
        noDataView = view.findViewById(R.id.tv_no_data)
        reloadButton = view.findViewById(R.id.btn_reload)
        // getInt returns 0 for a missing key, so type and site fall back to 0 when the bundle
        // lacks them.
        type = arguments?.getInt("type")
        goodNum = arguments?.getString("goodNum")
        liveUid = arguments?.getString("liveUid")
        roomId = arguments?.getString("roomid")
        site = arguments?.getInt("site")
        liveRoomType = arguments?.getInt("liveRoomType", LiveRoomType.RADIO_STATION.getValue())
        // The adapter is created only after type and liveRoomType are read, because its
        // constructor takes both.
        adapter = LiveRadioStationUserManagementAdapter(type,liveRoomType)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_radio_station_um_fa -> {
                    // This only acts in a LiveActivity host. Type 0 sends the bean's uid and type
                    // 1 its id, and the popup is dismissed for any type.
                    if (context is LiveActivity) {
                        when (type) {
                            0 -> (context as LiveActivity).setRoomNotice(users[position].uid)
                            1 -> (context as LiveActivity).setRoomNotice(users[position].id)
                        }
                        dismissListener.invoke()//点击关闭弹窗
                    }
                }

                R.id.item_radio_station_um_right_iv -> {
                    if (context is LiveAnchorActivity) {
                        when (type) {
                            0 -> (context as LiveAnchorActivity).sendPkInvitation(users[position].uid)
                            1 -> {
                                // Only the sendPkResult path is rate-limited. lastClickTime is
                                // updated only when a click is accepted, so rejected clicks do not
                                // extend the wait.
                                if (System.currentTimeMillis() - lastClickTime >= clickInterval) {
                                    (context as LiveAnchorActivity).sendPkResult(users[position].id,site?:0)
                                    lastClickTime  = System.currentTimeMillis()
                                } else {
                                    ToastUtil.showToast(StringResources.getString(R.string.operation_is_too_frequent))
                                }
                            }
                        }
                    }
                }
            }
        }
        recyclerView?.apply {
            val dividerItemDecoration = ItemDecoration(
                context, 0,
                5f, 0f
            )
            dividerItemDecoration.setShowEdge(true)
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(context)
            adapter = this@LiveRadioStationUserManagementFragment.adapter
        }
        refreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // The page advances before the request, so showRadioStations sees page > 1 and appends
            // instead of replacing.
            setOnLoadMoreListener {
                page++
                presenter.getList(page,goodNum,liveUid,roomId,type,liveRoomType)//加载更多
            }
            // Resetting page to 1 makes the response replace the whole list.
            setOnRefreshListener {
                page = 1
                presenter.getList(page,goodNum,liveUid,roomId,type,liveRoomType)//刷新
            }
            autoRefresh()
        }
        // The button repeats the refreshLayout call that ends initView.
        reloadButton?.setOnClickListener {
            refreshLayout?.autoRefresh()
        }
    }

    /**
     * On page 1 the rows are replaced and the empty view follows this response alone. On later
     * pages the rows are appended. An empty later page rolls page back, so if page 3 comes back
     * empty, page returns to 2 and the next load-more asks for page 3 again.
     */
    override fun showRadioStations(list: List<RadioStationUMBean>,totalCount:String) {
        userChangeListener.invoke(totalCount)
        if (page == 1) {
            if (list.isEmpty()) {
                noDataView?.visibility = View.VISIBLE
            } else {
                noDataView?.visibility = View.GONE
            }
            refreshLayout?.finishRefresh()
            users.clear()
            users.addAll(list)
            adapter?.replaceData(list)
        } else {
            noDataView?.visibility = View.GONE
            users.addAll(list)
            // users holds every earlier page, so the empty view shows only when no page has
            // returned a row.
            if(users.isEmpty()){
                noDataView?.visibility = View.VISIBLE
            }else{
                noDataView?.visibility = View.GONE
            }
            if (list.isEmpty()) {
                page--
                refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                adapter?.addData(list)
                refreshLayout?.finishLoadMore()
            }
        }
    }

    override fun dismissProgress() {
        // This branches on page the same way showRadioStations does, and on page 1 it shows the
        // empty view when no rows are held.
        if(page == 1){
            refreshLayout?.finishRefresh()
            if (users.isEmpty()) {
                noDataView?.visibility = View.VISIBLE
            }
        }else{
            page--
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * The presenter is detached, and requests under these three tags are cancelled so nothing is
     * left pending for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        HttpClient.getInstance().cancel("getRadioWait")
        HttpClient.getInstance().cancel("getRadioGuest")
        HttpClient.getInstance().cancel("getUserList")
    }

    override fun lazyLoad() {

    }

    /**
     * onEvent is this fragment's EventBus subscriber.
     */
    override val isEventBusEnabled: Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()

    }

    @Subscribe
    fun onEvent(event: RadioStationUMEvent) {
        // Only events whose type matches reload the list, so instances with different types
        // refresh only their own list. The reload calls the presenter directly and does not go
        // through the refresh layout.
        if (event.type == type){
            page = 1
            presenter.getList(page,goodNum,liveUid,roomId,type,liveRoomType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume discards the appended pages and loads from page 1.
        page = 1
        presenter.getList(page,goodNum,liveUid,roomId,type,liveRoomType)
    }
}
