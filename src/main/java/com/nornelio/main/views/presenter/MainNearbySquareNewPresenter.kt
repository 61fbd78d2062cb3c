/*
 * Drives a scrolling feed of posts: it fetches pages of posts over HTTP and hands the parsed
 * entities to the attached view, and it autoplays one inline video at a time as the list scrolls.
 * The scroll listener set up by initRefreshView picks the first visible item whose video frame
 * starts unclipped. It builds a fresh TXVodPlayer bound to that item's views and stores the player
 * and the item's play-button animator in the presenter's fields. applyPlayback, muteVideo and
 * releasePlayer act on whatever was bound last, so they only have an effect after a scroll has
 * come to rest on a video.
 */
package com.nornelio.main.views.presenter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.LogHelper
import com.nornelio.main.R
import com.nornelio.main.bean.DynamicListAdapterEntity
import com.nornelio.main.dialog.VideoPlayDialogFragment
import api.AnchorApi
import callbacks.DynamicListCallback
import env.AppEnv
import java.util.ArrayList
import java.util.Arrays

/**
 * mContext must be an AbsActivity when an item's video frame is tapped, because that click casts
 * it to reach supportFragmentManager for the dialog.
 */
class MainNearbySquareNewPresenter(val mContext: Context) : BasePresenter<DynamicListCallback>() {
    /**
     * Player for the currently bound item; a new instance replaces it each time a different item
     * is chosen, and releasePlayer sets it to null.
     */
    private var player: TXVodPlayer? = null
    /**
     * Sound toggle of the bound item; muteVideo and the frame click reset it to the mute image.
     */
    private var voiceIcon: ImageView? = null

    /**
     * Mirrors the sound toggle; cleared on every new binding because each new player starts muted.
     */
    private var voiceOn = false

    /**
     * Set to true only when startPlay returns 0; applyPlayback and the end-of-playback loop do
     * nothing until then.
     */
    private var playReady = false

    /**
     * Pop-in animation of the bound item's play button, started whenever playback gets paused.
     */
    private var animator: ObjectAnimator? = null
    /**
     * True means the last applyPlayback call paused the player.
     */
    private var paused = false

    /**
     * Toggles between pause and resume. Example: paused is false, so the player is paused, paused
     * becomes true, the play button becomes visible and the pop-in runs. The next tap resumes
     * playback and hides the button with INVISIBLE, so its layout space is kept.
     */
    private fun applyPlayback(play: ImageView?) {
        if (!playReady) {
            return
        }
        player?.run {
            if (paused) {
                resume()
            } else {
                pause()
            }
        }
        // Flipped even when player is null, so it counts taps rather than reading the player's
        // state.
        paused = !paused
        if (paused) {
            if (play != null && play.visibility != View.VISIBLE) {
                play.visibility = View.VISIBLE
            }
            animator?.start()
        } else {
            if (play != null && play.visibility == View.VISIBLE) {
                play.visibility = View.INVISIBLE
            }
        }
    }

    fun muteVideo() {
        player?.setMute(true)
        voiceIcon?.setBackgroundResource(R.mipmap.icon_mute)
    }

    /**
     * Requests one page of posts, and a non-empty cityName selects the city-filtered endpoint. The
     * whole body runs inside view?.let, so nothing is requested while no view is attached.
     */
    fun getDynamicList(page: Int, cityName: String?) {
        getView()?.let {
            val callback = object : HttpCallback() {
                override fun onError() {
                    it.showError("")
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    LogHelper.logDebug("info$info")
                    try {
                        // info holds JSON object strings; Arrays.toString joins them as "[a, b]",
                        // which fastjson parses as one JSON array of DynamicListAdapterEntity.
                        // Parse errors are caught below and shown as an error.
                        handleResultWithInfo(code, info, success = {
                            val list = ArrayList<DynamicListAdapterEntity>()
                            val result = JSON.parseArray(
                                Arrays.toString(info),
                                DynamicListAdapterEntity::class.java
                            )
                            list.addAll(result)
                            it.onDynamicListUpdated(list)
                        }, error = {
                            if (info == null) {
                                // A missing info array is always reported as an error, whatever
                                // the page.
                                it.showError("$msg")
                            } else {
                                // An empty first page is shown as an error with the server
                                // message, while an empty later page is delivered as an empty list
                                // instead of an error.
                                if (page == 1) {
                                    it.showError("$msg")
                                } else {
                                    it.onDynamicListUpdated(ArrayList())
                                }
                            }
                        })
                    } catch (e: Exception) {
                        // Also catches exceptions thrown by the view callbacks inside the lambdas.
                        it.showError("${e.message}")
                    }
                }
            }
            // isNotEmpty checks length only, so a name made of spaces still picks the city
            // endpoint.
            if (cityName != null && cityName.isNotEmpty()) {
                AnchorApi.getDynamicListByCity(cityName, page, callback)
            } else {
                AnchorApi.getDynamicList(page, callback)
            }
        }
    }

    /**
     * Kept so searchVisibleVideo can look up view holders; until initRefreshView runs it is null
     * and the search always returns -1.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * mList must be the list the adapter shows, because positions from the layout manager index
     * straight into it.
     */
    fun initRefreshView(recyclerView: RecyclerView, mList: List<DynamicListAdapterEntity>) {
        this.recyclerView = recyclerView

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Cover image of the bound item, hidden when playback starts and shown again when
            // scrolling stops playback.
            private var videoCover: ImageView? = null
            // Adapter position of the bound item, or -1 when none is bound.
            private var currentPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Binding happens only once scrolling comes to rest, so a fling does not
                    // create a player for every item it passes.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        layoutManager?.let {
                            val firstItemPotion = it.findFirstVisibleItemPosition()
                            val lastItemPosition = it.findLastVisibleItemPosition()

                            // Example: positions 2 to 5 are visible, the video frame of 2 is
                            // clipped at the top and 3 shows its top edge, so j is 3.
                            val j = searchVisibleVideo(firstItemPotion, lastItemPosition, mList)

                            if (j == -1) {
                                return
                            }
                            // The item is already bound, so its running player is left untouched.
                            if (j == currentPosition) {
                                return
                            }
                            val bean = if (j < 0 || j >= mList.size) null else mList[j]
                            bean?.let {
                                this@MainNearbySquareNewPresenter.recyclerView?.let {
                                    // let is inline, so this return leaves onScrollStateChanged;
                                    // an item with no laid-out holder waits for the next idle
                                    // state.
                                    val holder = it.findViewHolderForLayoutPosition(j) ?: return
                                    val itemView = holder.itemView ?: return
                                    val videoView: TXCloudVideoView? = itemView.findViewById(R.id.video_view)
                                    videoCover = itemView.findViewById(R.id.video_cover)
                                    voiceIcon = itemView.findViewById(R.id.iv_voice)
                                    voiceIcon?.setBackgroundResource(R.mipmap.icon_mute)
                                    // Each tap flips voiceOn and sets both the image and the mute
                                    // state of the player bound at tap time.
                                    voiceIcon?.setOnClickListener {
                                        voiceOn = !voiceOn
                                        if (voiceOn) {
                                            voiceIcon?.setBackgroundResource(R.mipmap.icon_voice)
                                            player?.setMute(false)
                                        } else {
                                            voiceIcon?.setBackgroundResource(R.mipmap.icon_mute)
                                            player?.setMute(true)
                                        }
                                    }
                                    // Reset after the listener is attached, so the first tap on
                                    // the new item turns sound on.
                                    voiceOn = false
                                    paused = false
                                    playReady = false
                                    val ivPlay: ImageView? = itemView.findViewById(R.id.btn_play)
                                    // Set before playback starts, so even when href turns out
                                    // empty this item is not rebound on the next idle scroll.
                                    currentPosition = j
                                    val frameLayoutVideo: CardView? = itemView.findViewById(R.id.frameLayout_video)

                                    // The play button shrinks in from four times its size,
                                    // undershoots to 0.8 and settles at 1 while fading in over 150
                                    // ms.
                                    val animator = ObjectAnimator.ofPropertyValuesHolder(ivPlay,
                                        PropertyValuesHolder.ofFloat("scaleX", 4.0F, 0.8F, 1.0F),
                                        PropertyValuesHolder.ofFloat("scaleY", 4.0F, 0.8F, 1.0F),
                                        PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F))
                                    animator.duration = 150
                                    animator.interpolator = AccelerateInterpolator()

                                    // Stored in the presenter so applyPlayback can replay it on
                                    // pause and releasePlayer can cancel it.
                                    animator.also { anim ->
                                        this@MainNearbySquareNewPresenter.animator = anim
                                    }

                                    player?.stopPlay(true)
                                    player = TXVodPlayer(mContext)
                                    player?.apply {
                                        setConfig(TXVodPlayConfig().apply {
                                            //设置缓存个数
                                            setMaxCacheItems(15)
                                            setProgressInterval(200)
                                            // Every video request carries the shared request
                                            // headers from CommonAppConfig.
                                            setHeaders(CommonAppConfig.requestHeaders)
                                        })
                                        setAutoPlay(true)
                                        // Starts muted, matching the mute image and the cleared
                                        // voiceOn above.
                                        setMute(true)
                                        setVodListener(object : ITXVodPlayListener {
                                            override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
                                                when (event) {
                                                    2004 -> { //  点播播放开始
                                                        videoCover?.visibility = View.GONE
                                                    }
                                                    2006 -> { // 视频播放结束
                                                        // The clip loops from the start only after a
                                                        // successful startPlay and while the player has not
                                                        // been released.
                                                        if (!playReady || this@MainNearbySquareNewPresenter.player == null) {
                                                            return
                                                        }
                                                        this@MainNearbySquareNewPresenter.player!!.seek(0)
                                                        this@MainNearbySquareNewPresenter.player!!.resume()
                                                    }
                                                }
                                            }

                                            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

                                            }
                                        })
                                        // 填充VideoView
                                        setPlayerView(videoView?.apply {
                                            this.setRenderMode(0) // 设置填充模式
                                            this.setRenderRotation(0) // 设置图像渲染方向
                                        })
                                    }
                                    this@MainNearbySquareNewPresenter.player = player
                                    val itemPlayer = player
                                    // When autoplay is not allowed, the play button is shown
                                    // instead and startPlay is not called until it is tapped.
                                    if (AppEnv.canAutoPlay(mContext)) {
                                        // An empty href returns before the click listeners below
                                        // are attached, so on this pass the item's play button and
                                        // frame get no handlers.
                                        if (TextUtils.isEmpty(bean.href)) {
                                            return
                                        }
                                        val res = this@MainNearbySquareNewPresenter.player!!.startPlay(bean.href)
                                        if (res == 0) {
                                            playReady = true
                                        }
                                    } else {
                                        ivPlay?.visibility = View.VISIBLE
                                    }
                                    ivPlay?.setOnClickListener {
                                        if (!playReady && player === itemPlayer && !TextUtils.isEmpty(bean.href)) {
                                            playReady = itemPlayer?.startPlay(bean.href) == 0
                                            if (playReady) {
                                                ivPlay?.visibility = View.INVISIBLE
                                            }
                                            return@setOnClickListener
                                        }
                                        applyPlayback(ivPlay)
                                    }
                                    // Tapping the frame silences the inline player and opens
                                    // VideoPlayDialogFragment with the same href and thumbnail.
                                    frameLayoutVideo?.setOnClickListener {
                                        voiceIcon?.setBackgroundResource(R.mipmap.icon_mute)
                                        player?.setMute(true)
                                        VideoPlayDialogFragment.newInstance(bean.href, bean.video_thumb).show(
                                            (mContext as AbsActivity).supportFragmentManager, "MainNearBySquareViewHolder"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Playback stops once the first visible position is past the bound item, that
                    // is, once the item has scrolled off the top. Example: currentPosition is 3
                    // and the first visible position becomes 4, so the player is muted and
                    // stopped, the cover returns and currentPosition goes back to -1.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        layoutManager?.let {
                            val firstItemPosition = it.findFirstVisibleItemPosition()
                            if (firstItemPosition > currentPosition) {
                                player?.let {
                                    it.setMute(true)
                                    it.stopPlay(true)
                                    videoCover?.visibility = View.VISIBLE
                                    // Going back to -1 lets the same item be bound again if it
                                    // scrolls back into view.
                                    currentPosition = -1
                                }
                            }
                        }
                    }
                    // Uses the same rule as dragging, so a fling that carries the item off the top
                    // stops it before the list comes to rest.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        layoutManager?.let {
                            val firstItemPosition = it.findFirstVisibleItemPosition()
                            if (firstItemPosition > currentPosition) {
                                player?.let {
                                    it.setMute(true)
                                    it.stopPlay(true)
                                    videoCover?.visibility = View.VISIBLE
                                    currentPosition = -1
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    // Returns the first position in the range whose video frame is shown from its top edge, or -1
    private fun searchVisibleVideo(
        fIndex: Int,
        lastIndex: Int,
        mList: List<DynamicListAdapterEntity>
    ): Int {
        // Scans the visible positions in order and returns at the first match, so earlier items
        // win over later ones.
        var index = fIndex
        while (index <= lastIndex) {

            recyclerView?.let { it ->
                val holder = it.findViewHolderForLayoutPosition(index)
                // Positions without a laid-out holder or without a video frame are skipped.
                val itemView = holder?.itemView
                itemView?.let {
                    val frameLayoutVideos: View? = it.findViewById(R.id.frameLayout_video)
                    frameLayoutVideos?.let {
                        val r = Rect()
                        // r.top is 0 when the frame's top edge is not clipped, even if its bottom
                        // is cut off.
                        it.getLocalVisibleRect(r)

                        if (index >= 0 && index < mList.size) {
                            // Only entries with a fixVideoHeight count as video posts.
                            if (mList[index].fixVideoHeight != null) {
                                if (r.top == 0) {
                                    LogHelper.logDebug("frameLayoutVideos 完全展示:${r.bottom}");
                                    return index
                                }
                            }
                        }
                    }
                }
            }
            index++
        }
        return -1
    }

    /**
     * Stops and drops the player and cancels the animator; playback calls then do nothing until a
     * scroll binds a new video.
     */
    fun releasePlayer() {
        player?.let {
            it.stopPlay(true)
            player = null
        }
        animator?.let {
            it.cancel()
            animator = null
        }
    }
}
