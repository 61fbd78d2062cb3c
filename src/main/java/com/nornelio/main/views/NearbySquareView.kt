/*
 * Lists dynamic posts in pages, either the general square or one user's posts, inside a
 * SmartRefreshLayout. init registers with EventBus, attaches a MainNearbySquareNewPresenter, finds
 * the views, builds the adapter and then wires refreshing. The presenter loads pages by pageNo and
 * toUid and reports back through onDynamicListUpdated or showError. Row child clicks delete, open
 * the detail dialog, report, or open the poster's live room or profile. Video is muted on pause,
 * hide and player-close events, and onDestroy releases the adapter and player and unregisters from
 * EventBus.
 */
package com.nornelio.main.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AnchorApi
import callbacks.DynamicListCallback
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.live.presenter.LiveEnterPresenter
import com.nornelio.main.R
import com.nornelio.main.activity.ActiveDetailDialog
import com.nornelio.main.adapter.DynamicListAdapter
import com.nornelio.main.bean.DynamicListAdapterEntity
import com.nornelio.main.dialog.ActiveInputDialogFragment
import com.nornelio.main.views.presenter.MainNearbySquareNewPresenter
import api.LiveApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.CommentSendListener
import player.ClosePlayerEvent
import videoevent.VideoPublishEvent
class NearbySquareView : AbsHolderView, DynamicListCallback, CommentSendListener {
    private var allLayout: RelativeLayout? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var loadFailureLayout: LinearLayout? = null
    private var reloadButton: TextView? = null
    private var presenter: MainNearbySquareNewPresenter? = null
    private var adapter: DynamicListAdapter? = null
    private var inputDialog: ActiveInputDialogFragment? = null
    /**
     * User whose posts are listed; when it equals the logged-in user id, deleting is enabled and a
     * different empty-list text is used.
     */
    private var toUid: String? = null
    /**
     * 0 selects square mode; any other value loads page 1 at once in initSmartRefresh and picks a
     * per-user empty-list text.
     */
    private var fromType = 0
    private var noDataView: TextView? = null

    /**
     * 1-based page number: reset to 1 on refresh, raised on load-more, and stepped back when a
     * later page comes back empty or fails.
     */
    private var pageNo = 1

    constructor(context: Context?, parentView: ViewGroup?, toUid: String?) : this(
        context,
        parentView,
        toUid,
        0
    )

    constructor(context: Context?, parentView: ViewGroup?, toUid: String?, fromType: Int) : super(
        context,
        parentView,
        toUid,
        fromType
    )

    /**
     * toUid comes from the first argument, and fromType is read only when exactly two arguments
     * are given.
     */
    override fun setArgs(vararg args: Any?) {
        if (args.isNotEmpty()) {
            toUid = args[0] as String?
            if (args.size == 2) {
                fromType = args[1] as Int
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_main_square_list_layout_new
    }

    override fun hideInputDialog() {
        inputDialog?.hide()
    }

    override fun showError(errorMsg: String) {
        if (pageNo > 1) pageNo--
        refreshLayout?.run {
            finishRefresh()
            finishLoadMore()
        }
        // The empty-list text appears only when the adapter holds no rows, so an error on a later
        // page leaves the loaded items visible.
        noDataView?.run {
            visibility = if (adapter?.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The presenter is attached before initSmartRefresh, because with a non-zero fromType that
     * method asks the presenter for page 1 straight away.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        presenter = MainNearbySquareNewPresenter(mContext)
        presenter?.attachView(this)
        initViews()
        initAdapter()
        initSmartRefresh()
    }

    private fun initAdapter() {
        adapter = DynamicListAdapter(null).apply {
            // Delete buttons are enabled only when the list shows the logged-in user's own posts.
            if (!toUid.isNullOrEmpty() && toUid == CommonAppConfig.getInstance().userId) {
                setDeleteEnabled(true)
            }
            setOnItemChildClickListener { adapter, view, position ->
                val viewId = view.id
                if (viewId == R.id.iv_delete) {
                    // The item is captured at the click, and its current row is looked up
                    // again when the deletion succeeds.
                    val item = data[position] as DynamicListAdapterEntity
                    DialogUtils.showOptionListDialog(this@NearbySquareView.mContext, arrayOf(R.string.delete)) { text, which ->
                        AnchorApi.deleteDynamic(item.id, object : HttpCallback() {
                            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                                // The row is removed only on code 0, but the server message is
                                // shown as a toast either way.
                                if (code == 0) {
                                    val index = data.indexOf(item)
                                    if (index >= 0) remove(index)
                                }
                                ToastUtil.showToast(msg)
                            }
                        })
                    }
                } else if (viewId == R.id.iv_comment) {
                    ActiveDetailDialog.start(this@NearbySquareView.mContext, data[position] as DynamicListAdapterEntity)
                } else if (viewId == R.id.iv_report) {
                    val item = data[position] as DynamicListAdapterEntity?
                    if (item != null) {
                        // Reporting passes the row's uid, nickname and good number on to
                        // startScreenRecord.
                        reportDynamic(item.uid, item.userinfo?.user_nicename, item.goodnum)
                    }
                } else if (viewId == R.id.fa_head) {
                    //打开直播间
                    val item = data[position] as DynamicListAdapterEntity
                    // A poster marked "1" as living opens the live room; otherwise their profile
                    // opens.
                    if (item.isliving == "1") {
                        openLiveRoom(item.uid)
                    } else {
                        RechargeNavigator.openProfile(this@NearbySquareView.mContext, item.uid)
                    }
                }
            }
        }
        adapter?.bindToRecyclerView(recyclerView)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@NearbySquareView.adapter
        }
    }

    private fun reportDynamic(uid: String?, nickname: String?, goodNum: String?) {
        CommonAppConfig.getInstance().startScreenRecord(mContext as AppCompatActivity, uid, nickname, goodNum, "3")
    }

    override fun onDynamicListUpdated(uiList: List<DynamicListAdapterEntity>) {
        val mList = uiList.toMutableList()
        // The first page replaces the list, and an empty first page shows the empty-list text.
        if (pageNo == 1) {
            // Blocked authors are removed in place before the adapter sees the list: a page of 10
            // with 2 blocked authors shows 8 rows.
            removeBlockedItems(mList)
            refreshLayout?.finishRefresh()
            adapter?.setNewData(mList)
            // On the first page the presenter gets the new page; on later pages it gets the
            // adapter's full data.
            recyclerView?.run { presenter!!.initRefreshView(this, mList) }
            noDataView?.run { visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE }
        } else {
            if (mList.isNotEmpty()) {
                removeBlockedItems(mList)
                refreshLayout?.finishLoadMore()
                adapter?.addData(mList)
                recyclerView?.run { presenter!!.initRefreshView(this, this@NearbySquareView.adapter!!.data) }
            } else {
                // An empty later page undoes the increment, so if page 3 is empty, pageNo goes
                // back to 2 and the next load-more asks for page 3 again.
                pageNo--
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun initSmartRefresh() {
        Logger.logDebug("mToUid initSmartRefresh:$toUid")
        refreshLayout?.run {
            if (fromType == 0) {
                setEnableRefresh(true)
            } else {
                setEnableRefresh(false)
            }
            setEnableLoadMore(true)
            // Refreshing always restarts from page 1 for the same toUid.
            setOnRefreshListener { refreshLayout ->
                pageNo = 1
                Logger.logDebug("mToUid:$toUid")
                presenter?.getDynamicList(pageNo, toUid)
            }
            // Load-more raises pageNo before the request, and onDynamicListUpdated or showError
            // steps it back if the page is empty or fails.
            setOnLoadMoreListener { refreshLayout ->
                pageNo++
                presenter?.getDynamicList(pageNo, toUid)
            }
            autoRefresh()
        }
        // Outside square mode the first page is requested directly, and the list is set to fixed
        // size with nested scrolling off.
        if (fromType != 0) {
            pageNo = 1
            presenter?.getDynamicList(pageNo, toUid)
            recyclerView?.run {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
            }
        }
    }

    fun removeBlockedItems(mList: MutableList<DynamicListAdapterEntity>) {
        // Matches each post's uid against the blocked ids held by CommonAppConfig.
        mList.removeIf { CommonAppConfig.getInstance().isInBlockedIds(it.uid) }
    }

    override fun initViews() {
        allLayout = findViewById(R.id.ll_all)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        loadFailureLayout = findViewById(R.id.load_failure)
        reloadButton = findViewById(R.id.btn_reload)
        noDataView = findViewById(R.id.tv_no_data)
        // Three empty-list texts: square mode, the user's own list, and another user's list.
        if (fromType == 0) {
            noDataView?.setText(StringResources.getString(R.string.no_data))
        } else if (!toUid.isNullOrEmpty() && toUid == CommonAppConfig.getInstance().userId) {
            noDataView?.setText(StringResources.getString(R.string.live_no_data_10))
        } else {
            noDataView?.setText(StringResources.getString(R.string.live_no_data_14))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPublish(event: VideoPublishEvent?) {
        // Publishing a video makes the same call on the refresh layout that initSmartRefresh makes
        // last.
        refreshLayout?.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePlayerEvent(event: ClosePlayerEvent?) {
        presenter?.muteVideo()
    }

    override fun onPause() {
        super.onPause()
        presenter?.muteVideo()
    }

    override fun onHide() {
        presenter?.muteVideo()
    }

    /**
     * The adapter and player are released and EventBus is unregistered before the base teardown
     * runs.
     */
    override fun onDestroy() {
        adapter?.release()
        presenter?.releasePlayer()
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun updateInputDialog(key: String?, type: Int) {
        inputDialog?.updateContent(key, type)
    }

    private fun openLiveRoom(uid: String?) {
        // Asks for the poster's live info; if the request fails, the poster's profile opens
        // instead.
        LiveApi.getLiveInfo(uid, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                if (code == 0) {
                    // A non-zero code or an empty or null first entry leaves the screen unchanged.
                    if (info.isNotEmpty() && info[0] != null) {
                        val bean: LiveBean = JSON.parseObject(info[0], LiveBean::class.java)
                        // LiveEnterPresenter decides the live type and SDK for the parsed room and
                        // hands them to launchLiveRoom.
                        LiveEnterPresenter(this@NearbySquareView.mContext) { liveBean, liveType, liveTypeVal, liveSdk ->
                            launchLiveRoom(
                                this@NearbySquareView.mContext,
                                liveBean,
                                liveType,
                                liveTypeVal,
                                liveSdk
                            )
                        }.enterRoom(bean)
                    }
                }
            }

            override fun onError() {
                RechargeNavigator.openProfile(this@NearbySquareView.mContext, uid)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    private fun launchLiveRoom(
        context: Context?,
        bean: LiveBean?,
        liveType: Int,
        liveTypeVal: Int,
        liveSdk: Int
    ) {
        if (bean == null) return
        // A null bean returns before this call; otherwise the audience screen starts with an empty
        // string and 0 for its two middle arguments.
        LiveAudienceActivity.launch(context, bean, liveType, liveTypeVal, "", 0, liveSdk)
    }
}
