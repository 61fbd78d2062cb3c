/*
 * Lists missions vertically and, when the user taps an unfinished one, performs the action chosen
 * by its redirect code. The factory stores type and the mission list in arguments. initView copies
 * them into missionItems, and onActivityCreated then builds the adapter over that list together
 * with the permission helper, so clicks work only after both steps. Most redirects call into a
 * hosting LiveAudienceActivity and then fire onFinishListener, while others open screens through
 * AppNavigator. Redirect 8 picks a random game room from LiveBeanCache, first fetching and
 * filtering the room list when the cache is empty.
 */
package com.nornelio.main.fragment

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AnchorApi
import app.livechat.LiveBeanCache
import app.ui.helper.AppNavigator
import com.alibaba.fastjson.JSON
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.base.BaseFragment
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.ProcessFragmentHelper
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.adapter.MissionItemAdapter
import com.nornelio.main.bean.MissionItem
import java.io.Serializable
import java.util.Random

class TaskFragment : BaseFragment() {
    /**
     * Read from the "type" argument in initView, defaulting to 0.
     */
    private var type = 0

    /**
     * Filled once from the "list" argument, and the adapter is built over this same list.
     * updateMissionItems hands new items to the adapter and does not write here.
     */
    private val missionItems: MutableList<MissionItem> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var adapter: MissionItemAdapter? = null
    private var permissionHelper: ProcessFragmentHelper? = null

    /**
     * Called after actions that pass control to LiveAudienceActivity, and before a room change. It
     * defaults to a no-op.
     */
    private var onFinishListener: () -> Unit = { }

    companion object Factory {
        /**
         * The keys "type" and "list" must match those read in initView. The cast to Serializable
         * throws at runtime if the passed list type is not serializable.
         */
        fun create(type: Int, missionItems: MutableList<MissionItem>): TaskFragment {
            val args = Bundle().apply {
                putInt("type", type)
                putSerializable("list", missionItems as Serializable)
            }
            return TaskFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task
    }

    override fun initView(view: View) {
        // The !! throws if the fragment was created without arguments. create always sets them.
        type = arguments?.getInt("type", 0)!!
        // An unchecked cast: a missing "list" argument makes the cast of null fail.
        missionItems.clear()
        missionItems.addAll(arguments?.getSerializable("list") as List<MissionItem>)
        recyclerView = view.findViewById(R.id.task_rv)
    }

    /**
     * Missions arrive through arguments, so nothing is fetched here.
     */
    override fun lazyLoad() {

    }

    /**
     * Does nothing until onActivityCreated has created the adapter.
     */
    fun updateMissionItems(items: MutableList<MissionItem>) {
        adapter?.setItems(items)
    }

    fun setOnFinishListener(impl: () -> Unit) {
        this.onFinishListener = impl
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clicks on items with status 1 are ignored, so only unfinished missions trigger
        // handleMissionClick.
        adapter = MissionItemAdapter(context, missionItems)
        adapter!!.setOnItemClickListener { missionItem, _ ->
            // Status 1 means the mission is already done
            if (missionItem.status != 1) {
                handleMissionClick(missionItem)
            }
        }
        recyclerView?.let { rvi ->
            rvi.layoutManager = LinearLayoutManager(
                rvi.context,
                LinearLayoutManager.VERTICAL, false
            )
            rvi.adapter = adapter
        }

        // Needed by redirect 3. Because it is created after the adapter, it already exists by the
        // time any click can arrive.
        permissionHelper = ProcessFragmentHelper(activity)
    }

    private fun handleMissionClick(item: MissionItem) {
        // Redirect codes not listed here do nothing. Cases that need LiveAudienceActivity also do
        // nothing, and skip the finish listener, when the fragment is hosted elsewhere.
        when (item.redirect) {
            // Redirects 1 and 4 behave the same: each passes the mission's taskId to the live
            // activity.
            1 -> {
                if (context is LiveAudienceActivity) {
                    (context as LiveAudienceActivity).handleGuideType(item.taskId)
                    if (onFinishListener != null) {
                        onFinishListener!!.invoke()
                    }
                }
            }

            2 -> {
                AppNavigator.openActivePub(context)
            }

            3 -> {
                // From Android 13 (TIRAMISU) the media-audio permission replaces the storage pair,
                // and RECORD_AUDIO is still requested. Video recording opens only from the helper's
                // callback.
                val permissionArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.RECORD_AUDIO
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                }
                permissionHelper?.requestPermissions(
                    permissionArray
                ) {
                    AppNavigator.openVideoRecord(context)
                }
            }

            4 -> {
                if (context is LiveAudienceActivity) {
                    (context as LiveAudienceActivity).handleGuideType(item.taskId)
                    if (onFinishListener != null) {
                        onFinishListener!!.invoke()
                    }
                }
            }

            5 -> {
                // Opens the coin purchase dialog, passing the cached user's coin balance and
                // level.
                if (context is LiveAudienceActivity) {
                    val userBean = CommonAppConfig.getInstance().userInfo
                    val recharge = userBean.coin

                    (context as LiveAudienceActivity).showBuyCoinDialog(
                        2, recharge, "1",
                        "", userBean.level, 0
                    )

                    if (onFinishListener != null) {
                        onFinishListener!!.invoke()
                    }
                }
            }

            6 -> {
                AppNavigator.openProfileEditor(context)
            }

            7 -> {
                AppNavigator.shareApp(context)
            }

            8 -> {
                // Joins a game room chosen at random from the cached or freshly loaded list.
                joinGameLive(item.liveuid)
            }

            9 -> {
                if (context is LiveAudienceActivity) {
                    (context as LiveAudienceActivity).showGameEgg()
                    if (onFinishListener != null) {
                        onFinishListener!!.invoke()
                    }
                }
            }

            10 -> {
                if (context is LiveAudienceActivity) {
                    (context as LiveAudienceActivity).openGameUrl(item.url)
                    if (onFinishListener != null) {
                        onFinishListener!!.invoke()
                    }
                }
            }
        }
    }

    private fun joinGameLive(liveuid: String) {
        // A non-empty cached list skips the network and picks a room at once.
        var liveBeanList =
            LiveBeanCache.getInstance().getLiveList("liveMainPlayCenterGame")
        if (liveBeanList != null && liveBeanList.size > 0) {
            pickRandomGame()
            return
        }

        // No cached game rooms yet: load them, drop blocked users, cache and pick one
        AnchorApi.requestGameLives(1, object :
            HttpCallback() {
            // A loading dialog shows while the request runs. Network errors show the "no game
            // live" toast.
            override fun createLoadingDialog(): Dialog {
                return DialogUtils.createLoadingDialogFull(context, null, false)
            }

            override fun showLoadingDialog(): Boolean {
                return true
            }

            override fun onError() {
                super.onError()
                ToastUtil.showResToast(R.string.no_game_live)
            }

            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                // The room list sits under "list" in the first response string. Rooms whose uid is
                // blocked are removed through the iterator, because removing from a list while
                // looping over it by other means would throw.
                if (code == 0 && info.size != 0 && !TextUtils.isEmpty(info[0])) {
                    val obj = JSON.parseObject(info[0])
                    var liveBeanList = JSON.parseArray(obj.getString("list"), LiveBean::class.java)
                    if (liveBeanList != null && liveBeanList.isNotEmpty()) {
                        val iterator = liveBeanList.iterator()
                        while (iterator.hasNext()) {
                            val liveBean = iterator.next()
                            if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.uid)) {
                                iterator.remove()
                            }
                        }
                    }

                    // Only a non-empty filtered list is cached, under the same key pickRandomGame
                    // reads, so later calls skip the request. If every room was blocked, the toast
                    // is shown instead.
                    if (liveBeanList != null && liveBeanList.isNotEmpty()) {
                        LiveBeanCache.getInstance()
                            .putLiveList("liveMainPlayCenterGame", liveBeanList)
                        pickRandomGame()
                    } else {
                        ToastUtil.showResToast(R.string.no_game_live)
                    }
                } else {
                    ToastUtil.showResToast(R.string.no_game_live)
                }
            }
        })
    }

    /**
     * Runs only inside LiveAudienceActivity and returns if the cache is empty or missing.
     */
    private fun pickRandomGame() {
        if (context is LiveAudienceActivity) {
            var liveBeanList =
                LiveBeanCache.getInstance().getLiveList("liveMainPlayCenterGame") ?: return

            if (liveBeanList.size > 0) {
                // Pick among at most the first 20 rooms
                val randomNum: Int = if (liveBeanList.size >= 20) {
                    Random().nextInt(20)
                } else {
                    Random().nextInt(liveBeanList.size)
                }

                // The finish listener fires before the room change, not after it.
                if (onFinishListener != null) {
                    onFinishListener!!.invoke()
                }

                val liveBean = liveBeanList[randomNum]

                (context as LiveAudienceActivity).changeRoomBean(liveBean)
            }
        }
    }
}
