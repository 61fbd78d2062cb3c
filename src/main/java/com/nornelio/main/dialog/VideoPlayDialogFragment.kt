/*
 * Shows a full-screen dialog that plays one video on a loop, with an optional cover image shown
 * until the first frame arrives. Setup in onActivityCreated wires the close button, the root tap
 * handler and the player, then loads the cover and starts playback. Player events hide the cover,
 * resize the view and restart at the end. Two flags keep apart a pause made by the user tapping
 * (isPaused) and one caused by the fragment going to the background (pausedInBackground), so
 * leaving and returning never overrides the user's own pause.
 */
package com.nornelio.main.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.live.R
import app.imageloader.ImageLoader

@SuppressLint("ObjectAnimatorBinding")
class VideoPlayDialogFragment : AbsDialogFragment(), ITXLivePlayListener, View.OnClickListener {
    
    private var videoView: TXCloudVideoView? = null
    private var coverView: ImageView? = null
    private var playButton: View? = null
    private var audioManager: AudioManager? = null
    private var player: com.tencent.rtmp.TXVodPlayer? = null
    /**
     * Set only by togglePlay; onPause and onResume read it so they leave a user-paused video
     * paused.
     */
    private var isPaused = false
    private var pausedInBackground = false
    /**
     * True only after startPlay returned 0; togglePlay and replay do nothing until then.
     */
    private var started = false
    private var playAnimator: ObjectAnimator? = null
    /**
     * Taken from the cover drawable's intrinsic size, not from the video stream; stays 0 if no
     * cover loads.
     */
    private var videoHeight = 0f
    private var videoWidth = 0f

    override fun getDialogStyle(): Int = R.style.dialog

    override fun getLayoutId(): Int = R.layout.fragment_video_play

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        
        val mRoot: View = findViewById(R.id.root)
        mRoot.setOnClickListener(this)
        
        coverView = findViewById(R.id.video_cover)
        playButton = findViewById(R.id.btn_play)
        
        // Pop-in effect for the play button: it shrinks from 4x through 0.8x to 1x while fading
        // in, over 150 ms.
        playAnimator = ObjectAnimator.ofPropertyValuesHolder(
            playButton,
            PropertyValuesHolder.ofFloat("scaleX", 4f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 4f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f)
        ).apply {
            setDuration(150)
            interpolator = AccelerateInterpolator()
        }
        
        videoView = findViewById(R.id.video_view)
        videoView!!.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
        videoView!!.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
        
        player = com.tencent.rtmp.TXVodPlayer(mContext)
        val config = TXVodPlayConfig().apply {
            setMaxCacheItems(15)
            setProgressInterval(200)
            setHeaders(CommonAppConfig.requestHeaders)
        }
        player?.setConfig(config)
        player?.setAutoPlay(true)
        player?.setPlayListener(this)
        player?.setPlayerView(videoView)
        
        // Keys must match those written by newInstance; a missing bundle throws here, while a
        // missing or empty path just skips playback.
        val videoPath = arguments!!.getString("videoPath")
        val coverUrl = arguments!!.getString("url")
        
        if (!coverUrl.isNullOrEmpty()) {
            loadCover(coverUrl)
        }
        if (!videoPath.isNullOrEmpty()) {
            startPlayback(videoPath)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.root -> togglePlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.stopPlay(false)
            it.setPlayListener(null)
        }
        player = null
        dialog?.cancel()
    }

    override fun onPause() {
        pausedInBackground = true
        if (!isPaused) {
            player?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (pausedInBackground && !isPaused) {
            player?.resume()
        }
        pausedInBackground = false
    }

    override fun setWindowAttributes(window: Window?) {
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        attributes.windowAnimations = R.style.dialogFragmentCenterAnim
        window.attributes = attributes
    }

    override fun canCancel(): Boolean = true

    private fun startPlayback(videoPath: String) {
        // The cover is made visible before playback so it masks the view until the first I-frame
        // event hides it.
        if (coverView?.visibility != View.VISIBLE) {
            coverView?.visibility = View.VISIBLE
        }
        val result = player!!.startPlay(videoPath)
        if (result == 0) {
            started = true
        }
    }

    private fun loadCover(coverUrl: String) {
        ImageLoader.loadDrawableCallback(mContext, coverUrl, object : ImageLoader.DrawableCallback {
            override fun onReady(drawable: Drawable) {
                // Applies only while the cover is still showing, so a cover arriving after the
                // first frame is ignored.
                if (coverView != null && coverView?.visibility == View.VISIBLE) {
                    val width = drawable.intrinsicWidth.toFloat()
                    val height = drawable.intrinsicHeight.toFloat()
                    videoWidth = width
                    videoHeight = height
                    val layoutParams = coverView!!.layoutParams as FrameLayout.LayoutParams
                    // Wider than 9:16: scale the cover's height to its width
                    val adjustedHeight = if (width / height > 0.5625f) {
                        ((coverView!!.width / width) * height).toInt()
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Changes the layout only when the height differs, avoiding a relayout on
                    // every call. E.g. a 1920x1080 cover in a 1080-wide view gives 1080/1920*1080
                    // = 607.5, truncated to 607.
                    if (adjustedHeight != layoutParams.height) {
                        layoutParams.height = adjustedHeight
                        layoutParams.gravity = Gravity.CENTER
                        coverView!!.requestLayout()
                    }
                    coverView!!.setImageDrawable(drawable)
                }
            }

            override fun onFailed() {}
        })
    }

    private fun adjustVideoLayout(width: Float, height: Float) {
        // Bails out until a cover has supplied positive dimensions, which also avoids dividing by
        // zero.
        if (videoView == null || width <= 0 || height <= 0) return
        
        val layoutParams = videoView!!.layoutParams as FrameLayout.LayoutParams
        // Wider than 9:16: scale the video's height to its width
        val adjustedHeight = if (width / height > 0.5625f) {
            ((videoView!!.width / width) * height).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        
        if (adjustedHeight != layoutParams.height) {
            layoutParams.height = adjustedHeight
            layoutParams.gravity = Gravity.CENTER
            videoView!!.requestLayout()
        }
    }

    override fun onPlayEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                if (coverView?.visibility == View.VISIBLE) {
                    coverView?.visibility = View.INVISIBLE
                }
            }
            TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION -> {
                // Uses the cover's dimensions stored by loadCover as the aspect ratio for the
                // video view.
                adjustVideoLayout(videoWidth, videoHeight)
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // Loops the video by seeking to the start and resuming.
                replay()
            }
        }
    }

    override fun onNetStatus(bundle: Bundle?) {}

    private fun togglePlay() {
        if (!started) return

        player?.let {
            if (isPaused) {
                it.resume()
            } else {
                it.pause()
            }
        }
        
        // The flag flips even if the player is null, so the button still reflects the tap.
        isPaused = !isPaused
        
        if (isPaused) {
            showPlayButton()
            playAnimator?.start()
        } else {
            hidePlayButton()
        }
    }

    private fun showPlayButton() {
        val button = playButton
        if (button != null && button.visibility != View.VISIBLE) {
            button.visibility = View.VISIBLE
        }
    }

    private fun hidePlayButton() {
        val button = playButton
        if (button != null && button.visibility == View.VISIBLE) {
            button.visibility = View.INVISIBLE
        }
    }

    private fun replay() {
        if (started) {
            player?.seek(0)
            player?.resume()
        }
    }
    
    companion object {
        /**
         * Builds the fragment with the argument keys that onActivityCreated reads; either value
         * may be null, which skips that step.
         */
        fun newInstance(videoUrl: String?, coverImgUrl: String?): VideoPlayDialogFragment {
            return VideoPlayDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("videoPath", videoUrl)
                    putString("url", coverImgUrl)
                }
            }
        }
    }
}
