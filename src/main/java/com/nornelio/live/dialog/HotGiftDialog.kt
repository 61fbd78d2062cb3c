/*
 * Bottom sheet dialog that shows a paged list of hot gifts for the room given by liveUid, plus a
 * highlighted pair of users with avatars, names and a countdown. onActivityCreated attaches the
 * view to HotGiftPresenter, binds views, asks for page 1, and wires up the list and the refresh
 * layout. The presenter answers through showHotGifts. The page field is shared between the refresh
 * callbacks and the requests: one callback resets it to 1, the other increments it, and
 * showHotGifts replaces or appends rows depending on the page it receives. A CountDownTimer
 * requests the list again whenever its period runs out, and onDestroy cancels it.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.TimeFormatter
import com.nornelio.common.views.FrameAvatar
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.adapter.LiveHotGiftAdapter
import com.nornelio.live.bean.GlobalRoomInfo
import com.nornelio.live.bean.HotGiftBean
import com.nornelio.live.presenter.HotGiftPresenter
import live.view.HotGiftView
import pl.droidsonroids.gif.GifImageView

class HotGiftDialog : AbsDialogFragment(), HotGiftView {

    /**
     * Created with no data so the RecyclerView can take it before any response arrives;
     * showHotGifts fills it.
     */
    private var adapter = LiveHotGiftAdapter(null)
    /**
     * Room owner uid sent with every request; set it before onActivityCreated runs, because the
     * first request happens there.
     */
    var liveUid = ""
    /**
     * Page sent with the next request, starting at 1.
     */
    private var page = 1

    private val mPresenter : HotGiftPresenter by lazy { HotGiftPresenter() }
    private var refreshLayout: SmartRefreshLayout? = null
    private var header: GifImageView? = null
    private var recyclerView: RecyclerView? = null
    private var loadFailureLayout: LinearLayout? = null
    private var reloadButton: TextView? = null
    private var footer: ClassicsFooter? = null
    private var timeText: TextView? = null
    private var tipsView: TextView? = null
    private var avatarLeft: FrameAvatar? = null
    private var avatarRight: FrameAvatar? = null
    private var nameLeft: TextView? = null
    private var nameRight: TextView? = null
    private var explainDialog: HotExplainGiftDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_hot_gift
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }


    /**
     * attachView must come first so the presenter has a view to answer to, and bindViews must run
     * before the setup calls because they only act on views that are bound and non-null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mPresenter.attachView(this)
        bindViews(mRootView)
        requestHotGifts()
        setupRecyclerView()
        setupRefresh()

    }

    private fun setupRecyclerView() {
        recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
        }
    }
    private fun setupRefresh() {
        refreshLayout?.let { layout ->
            layout.setEnableLoadMore(true)
            layout.setOnRefreshListener {
                page = 1
                requestHotGifts()
            }
            // The load-more listener asks for the next page, for example 2 after 1, and those rows
            // are appended.
            layout.setOnLoadMoreListener {
                page++
                requestHotGifts()
            }
        }

    }

    private fun bindViews(root: View) {
        refreshLayout = root.findViewById(R.id.refreshLayout)
        header = root.findViewById(R.id.header)
        recyclerView = root.findViewById(R.id.recyclerView)
        loadFailureLayout = root.findViewById(R.id.load_failure)
        reloadButton = root.findViewById(R.id.btn_reload)
        footer = root.findViewById(R.id.footer)
        nameLeft = root.findViewById(R.id.tv_name_left)
        nameRight = root.findViewById(R.id.tv_name_right)
        avatarLeft = root.findViewById(R.id.iv_left)
        avatarRight = root.findViewById(R.id.iv_right)
        timeText = root.findViewById(R.id.tv_time)
        tipsView = root.findViewById(R.id.tv_tips)
        tipsView?.setOnClickListener { showExplainDialog() }
    }

    private fun requestHotGifts() {
        mPresenter.getHotGift(page,liveUid)
    }

    /**
     * Keeps one HotExplainGiftDialog while it is alive and shows it again on later taps. Its
     * dismiss listener clears the field so the next tap builds a new one. mContext is cast to
     * LiveActivity, so the host must be one.
     */
    private fun showExplainDialog() {
        val hotExplainGiftDialog = explainDialog
        val activity = mContext as LiveActivity
      if(hotExplainGiftDialog == null){
          explainDialog = HotExplainGiftDialog()
          explainDialog.apply {
              this?.setLifeCycleListener(activity)
          }.apply {
              this?.show((mContext as LiveActivity).supportFragmentManager,"HotExplainGiftDialog")
          }?.setDismissListener {explainDialog = null}
      }else{
          hotExplainGiftDialog.show(activity.supportFragmentManager,"HotExplainGiftDialog")
      }

    }

    private var countDownTimer : CountDownTimer?= null
    override fun showHotGifts(
        page: Int,
        data: HotGiftBean,
        datalist: List<HotGiftBean>
    ) {
        // The avatars, names and timer are only updated when user_avatar is non-null; otherwise
        // only the list changes.
        data.user_avatar?.let {
            avatarRight?.setAvatar(it)
            avatarRight?.setOnClickListener { RechargeNavigator.openProfile(mContext, data.user_uid) }
            avatarLeft?.setAvatar(data.vj_avatar)
            // In an audience room, tapping the host avatar offers a jump to that host's room, with
            // room_id used as both stream and roomId; in any other host it opens the user_uid
            // profile, like the right avatar.
            avatarLeft?.setOnClickListener {
                if(mContext is LiveAudienceActivity){
                    val globalRoomInfo = GlobalRoomInfo().apply {
                        stream = data.room_id
                        avatar = data.vj_avatar
                        roomId = data.room_id
                        uid = data.vj_uid
                        userNiceName = data.vj_nickname
                    }
                    val activity = mContext as LiveAudienceActivity
                    activity.confirmJumpToGlobalRoom(globalRoomInfo)
                }else{
                    RechargeNavigator.openProfile(mContext, data.user_uid)
                }

            }
            nameRight?.text = data.user_nickname
            nameLeft?.text = data.vj_nickname

            // Cancelling the previous timer keeps only one countdown running when a new response
            // arrives.
            countDownTimer?.cancel()
            // second is in seconds; for example 90 gives 90000 ms, ticking once a second and shown
            // as whole seconds remaining.
            val totalTime = data.second * 1000L
            countDownTimer = object : CountDownTimer(totalTime,1000L){
            // When the countdown ends, the list is requested again from page 1.
            override fun onFinish() {
                this@HotGiftDialog.page = 1
                requestHotGifts()
            }
            override fun onTick(millisUntilFinished: Long) {
                timeText?.text = TimeFormatter.formatMinuteSecond(millisUntilFinished / 1000)
                }
            }
            countDownTimer?.start()
        }

        // Page 1 replaces the rows and finishes the refresh; any other page appends and
        // finishes the load-more.
        if(page == 1){
            adapter.setNewData(datalist)
            refreshLayout?.finishRefresh()
        }else{
            adapter.addData (datalist)
            refreshLayout?.finishLoadMore()
        }
    }

    /**
     * Stopping the timer keeps onFinish from sending requests after the dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun setWindowAttributes(window: Window?) {
        window?.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val attributes = attributes
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // Integer division happens before the multiply: a 2000 px screen gives 666 * 2 =
                // 1332 px, two thirds of the height rounded down.
                height = DensityUtils2.getScreenHeight(mContext) / 3 * 2
                gravity = Gravity.BOTTOM
            }
        }
    }

    override fun canCancel(): Boolean {
      return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
