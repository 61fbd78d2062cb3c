/*
 * Binds a mixed feed of posts (text, image carousel, video, voice and a header row) into a
 * RecyclerView. convert picks a binder by item type, and every binder runs initTopAndBottom, which
 * fills the author header, like and comment footer and inline comment box. Voice rows share one
 * lazily built AudioPlayer2 and one playingVoiceLayout, so starting a clip stops the other row;
 * clip files are cached under the music path, named by the md5 of their URL, and downloaded when
 * absent. addComment notifies with the entity as payload, so convertPayloads redraws only the like
 * and comment parts of that row. release stops playback and cancels the tagged like, delete and
 * download requests.
 */
package com.nornelio.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.livechat.ConversationUtils
import api.AnchorApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.custom.ActiveVoiceLayout
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.dialog.ImagePreviewDialog
import com.nornelio.common.utils.AudioPlayer2
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.utils.FileDownloader
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.common.utils.SensitiveWordFilter
import com.nornelio.common.utils.SignUtils
import com.nornelio.common.utils.SpannableFoldTextView
import com.nornelio.common.utils.ToastUtil
import com.nornelio.common.utils.ViewUtils
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R
import com.nornelio.main.bean.DynamicListAdapterEntity
import com.nornelio.main.dialog.VideoPlayDialogFragment
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.Indicator
import java.io.File
import java.security.MessageDigest

/**
 * Each entity's item type selects one of the five layouts registered in init; the list passed in
 * goes straight to the base adapter and may be null.
 */
class DynamicListAdapter(data: MutableList<DynamicListAdapterEntity>?) :
    BaseMultiItemQuickAdapter<DynamicListAdapterEntity, BaseViewHolder>(data) {

    /**
     * Built on first playback in playVoiceFile and shared by every voice row; release nulls it, so
     * the next play builds a fresh player.
     */
    private var audioPlayer: AudioPlayer2? = null
    /**
     * Built on the first voice download and reused; its downloads carry the tag "downloadMusic",
     * which release cancels.
     */
    private var musicDownloader: FileDownloader? = null
    /**
     * The single voice row now playing, or null; used to stop the earlier row when another starts
     * and to stop the row when playback ends.
     */
    private var playingVoiceLayout: ActiveVoiceLayout? = null
    /**
     * When true, every bound row shows the delete icon and hides the chat icon; it is only read
     * during binding, so already visible rows change only once they are rebound.
     */
    private var deleteEnabled: Boolean = false
    /**
     * Fixed at true, so the branch in initTopAndBottom that lifts the line limit to Int.MAX_VALUE
     * never runs and titles keep the fold view's own limit.
     */
    private val titleFoldable: Boolean = true
    /**
     * One listener instance handed to every voice row in bindVoice, so all rows share the same
     * playback state.
     */
    private var voiceListener: ActiveVoiceLayout.VoiceActionListener? = null

    init {
        // These numbers must match each entity's item type and the branches in convert; a new type
        // needs both an addItemType call and a convert branch.
        addItemType(4, R.layout.item_main_dynamic_list_head)
        addItemType(1, R.layout.item_dynamic_new_type_image)
        addItemType(3, R.layout.item_dynamic_new_type_voice)
        addItemType(2, R.layout.item_dynamic_new_type_video)
        addItemType(0, R.layout.item_dynamic_new_type_text)

        voiceListener = object : ActiveVoiceLayout.VoiceActionListener {
            // Stops any playing row first, then plays from the cache file named by the md5 of the
            // URL; e.g. requesting the same URL twice downloads once, and the second request finds
            // the file and starts at once.
            override fun onRequestVoice(voiceLayout: ActiveVoiceLayout, voiceUrl: String) {
                playingVoiceLayout?.stopPlay()
                playingVoiceLayout = null
                val dir = File(CommonAppConfig.MUSIC_PATH)
                // Creates the cache directory on first use so both the exists check and the
                // downloader have a place to look and write.
                if (!dir.exists()) dir.mkdirs()
                val fileName = SignUtils.md5(voiceUrl)
                val voiceFile = File(dir, fileName)
                if (voiceFile.exists()) {
                    voiceLayout.setVoiceFile(voiceFile)
                    voiceLayout.startPlay()
                } else {
                    if (musicDownloader == null) {
                        musicDownloader = FileDownloader()
                    }
                    // The callback is given the requesting layout; the first argument is the tag
                    // that release cancels.
                    musicDownloader?.download("downloadMusic", dir, fileName, voiceUrl,
                        VoiceDownloadCallback(voiceLayout))
                }
            }

            // Clears the tracked row before stopping the shared player, so a later onPlayVoice
            // sees no earlier row to stop.
            override fun onStopVoice() {
                playingVoiceLayout = null
                stopAudio()
            }

            override fun onPlayVoice(voiceLayout: ActiveVoiceLayout, voiceFile: File) {
                // The old row is stopped only when a different row starts; starting the same row
                // again just feeds the new file to the player.
                if (playingVoiceLayout != null && playingVoiceLayout != voiceLayout) {
                    playingVoiceLayout?.stopPlay()
                }
                playingVoiceLayout = voiceLayout
                playVoiceFile(voiceFile)
            }
        }
    }

    /**
     * Does nothing unless the adapter's context is an AppCompatActivity; called from
     * onEditorAction on the IME Done action, and also drops focus from the comment box.
     */
    private fun hideKeyboard(editText: EditText?) {
        if (mContext is AppCompatActivity) {
            val imm: InputMethodManager? = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm?.isActive == true) {
                imm.hideSoftInputFromWindow(editText?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
            }
            editText?.clearFocus()
        }
    }

    /**
     * Header rows get only the shared author and footer binding.
     */
    private fun bindHeader(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        initTopAndBottom(holder, item)
    }

    private fun bindImages(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        item ?: return
        // Banner height is the screen width divided by width/height, capped at dp2px(500); e.g.
        // width "1080", height "1920" on a 1080 px screen gives ratio 0.5625 and 1920 px, so the
        // cap wins. A width or height of "0" skips this and keeps the cap, since the ratio would
        // be zero or infinite.
        var defaultHeight = DensityUtils.dp2px(500)
        if (item.width != null && item.height != null && item.width != "0" && item.height != "0") {
            val aspectRatio = item.width!!.toDouble() / item.height!!.toDouble()
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            if (screenWidth != 0) defaultHeight = Math.min(defaultHeight, (screenWidth / aspectRatio).toInt())
        }

        val bannerView: View = holder.getView<View>(R.id.banner)
        val indicatorView: View = holder.getView<View>(R.id.circleindicator)
        val banner = bannerView as Banner<String, BannerImageAdapter<String>>
        val layoutParams = banner.getLayoutParams()
        layoutParams.height = defaultHeight
        val thumbs = item.thumbs
        banner.setAdapter(object : BannerImageAdapter<String>(thumbs) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                // Each page asks ImageLoader for the thumb URL with a width suffix of 600 and
                // loads it with the placeholder variant.
                val url = ImageLoader.withWidthSuffix(data, 600)
                holder.imageView.let { imageView ->
                    ImageLoader.loadPlainPlaceImage(mContext, url, imageView)
                }
            }
        })
        // The preview dialog takes its page count from thumbs but its images from heads_hd at the
        // same index, so both lists must share length and order or loadImage goes out of range.
        banner.setOnBannerListener { data: Any?, position: Int ->
            // 打开宫格预览页面
            val imagePreviewDialog = ImagePreviewDialog()
            imagePreviewDialog.setImageInfo(item.thumbs!!.size, position, false,
                object : ImagePreviewDialog.ImagePreviewCallback {
                    override fun loadImage(imageView: ImageView, index: Int) {
                        ImageLoader.loadUrl(mContext, item.heads_hd!![index], imageView)
                    }

                    override fun onDeleteClick(index: Int) {
                    }
                })
            // The context must be an AppCompatActivity; the cast throws otherwise.
            imagePreviewDialog.show((mContext as AppCompatActivity).supportFragmentManager, "ImagePreviewDialog")
        }
        // The indicator view comes from the row layout, so it is passed with false instead of
        // being added into the banner.
        banner.setIndicator(indicatorView as Indicator, false)
        banner.isAutoLoop(false)
        // A limit equal to the image count keeps every page built, so swiping back does not reload
        // images; null or empty thumbs are skipped because ViewPager2 rejects a limit of 0.
        if (!item.thumbs.isNullOrEmpty()) {
            banner.viewPager2.setOffscreenPageLimit(item.thumbs!!.size)
        }
        initTopAndBottom(holder, item)

    }

    private fun bindText(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        initTopAndBottom(holder, item)
    }

    private fun initTopAndBottom(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        // Registers these child ids with the base adapter so its item-child click listener
        // receives comment, chat, report, avatar and delete taps.
        holder.addOnClickListener(R.id.iv_comment, R.id.iv_hai, R.id.iv_report, R.id.fa_head, R.id.iv_delete)
        val avatarImg: View = holder.getView<View>(R.id.fa_head)
        val nickNameTv: View = holder.getView<View>(R.id.tv_name)
        val timeTv = holder.getView<View>(R.id.tv_time) as TextView
        val communicateImg = holder.getView<View>(R.id.iv_hai) as ImageView
        val deleteIv = holder.getView<View>(R.id.iv_delete) as ImageView
        // Runs before the null check, so report visibility is set even for a null item; in this
        // holder API the flag means visible, so the report icon shows only on posts whose uid
        // differs from the logged-in user's id.
        holder.setGone(R.id.iv_report, CommonAppConfig.getInstance().userId != item?.uid)
        item ?: return
        item.userinfo?.let { userBean ->
            (nickNameTv as TextView).text = userBean.user_nicename
            val avatarLayout = avatarImg as FrameAvatar
            avatarLayout.setSignSize(15, 15, 0)
            avatarLayout.setSign(userBean.identityicon)
            val avatarUrl = userBean.avatar
            // With no header_frame the frame URL is an empty string; otherwise it is the frame's
            // thumb, which may itself be null.
            val frameUrl: String? = if (userBean.header_frame != null) userBean.header_frame?.thumb else ""
            avatarLayout.loadAvatar(avatarUrl, frameUrl)
            // The live badge shows only when isliving is exactly "1".
            val isLive = !TextUtils.isEmpty(item.isliving) && "1" == item.isliving
            avatarLayout.setLiving(isLive)
        }
        timeTv.text = item.create_time
        // Own posts hide the chat icon with INVISIBLE so the layout keeps its space; for other
        // posts isprivate "1" selects the private-chat icon and any other value the plain one.
        if (item.isSelf) {
            if (communicateImg.visibility == View.VISIBLE) {
                communicateImg.visibility = View.INVISIBLE
            }
        } else {
            communicateImg.visibility = View.VISIBLE
            val communicateIconId = if ("1" != item.isprivate) {
                ContextCompat.getDrawable(mContext, R.mipmap.near_start_chat)
            } else {
                ContextCompat.getDrawable(mContext, R.mipmap.icon_privite_chat)
            }
            communicateImg.setImageDrawable(communicateIconId)
        }
        // Recycled rows get a new listener on every bind, so the click always acts on the item
        // bound now.
        communicateImg.setOnClickListener { onChatClick(this@DynamicListAdapter, item, it) }

        // 标题
        val titleTv = holder.getView<View>(R.id.spannable_tv) as SpannableFoldTextView
        val layoutLike: View = holder.getView<View>(R.id.rv_click_like)
        val likeNumTv = holder.getView<View>(R.id.tv_click_live_num) as TextView
        val likeIconImg = holder.getView<View>(R.id.iv_like) as ImageView
        val commentTv: View = holder.getView<View>(R.id.tv_comment_num)
        val commentRV: View = holder.getView<View>(R.id.rv_comment)
        val editComment: View = holder.getView<View>(R.id.et_comment)
        val sendBtnImg = holder.getView<View>(R.id.iv_comment_right) as ImageView

        // like click listener
        likeIconImg.setOnClickListener { onLikeIconClick(this@DynamicListAdapter, holder, item, it) }

        val editCommentEt = editComment as EditText
        // The previous bind's watcher is kept in the EditText tag; the text is cleared while that
        // old watcher is still attached, and the watcher is then removed so the recycled box stops
        // feeding the earlier entity.
        val existingWatcher = editCommentEt.getTag()
        editCommentEt.text?.clear()
        if (existingWatcher is TextWatcher) {
            editCommentEt.removeTextChangedListener(existingWatcher)
        }
        editCommentEt.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(this@DynamicListAdapter, editCommentEt, v, actionId, event)
        }
        editCommentEt.setOnFocusChangeListener { v: View?, hasFocus: Boolean -> onFocusChange(v, hasFocus) }
        // The new watcher goes into the tag so the next bind of this view can find and remove it.
        val textWatcher: TextWatcher = CommentTextWatcher(item)
        editCommentEt.addTextChangedListener(textWatcher)
        editCommentEt.setTag(textWatcher)
        // sendComment casts this tag back to the entity and reads its commentContent, so the tag
        // must be set before any send click.
        sendBtnImg.setTag(item)
        sendBtnImg.setOnClickListener { onCommentSendClick(this@DynamicListAdapter,
            holder, editComment, it) }

        val title = item.title
        // An empty or null title hides the fold view; the visibility checks only write when the
        // state would change.
        if (TextUtils.isEmpty(title)) {
            if (titleTv.visibility != View.GONE) {
                titleTv.visibility = View.GONE
            }
        } else {
            if (titleTv.visibility != View.VISIBLE) {
                titleTv.visibility = View.VISIBLE
            }
            if (!titleFoldable) {
                titleTv.setShowMaxLine(Int.MAX_VALUE)
            }
            titleTv.text = title
        }

        // Like pop list
        item.likes_list?.user_list?.let {
            // A new horizontal like-list adapter is set on each bind; the decoration is added only
            // when none exists, because a recycled RecyclerView keeps its decorations and spacing
            // would pile up.
            val linearLayoutManager = LinearLayoutManager(mContext)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            val dynamicLikeListAdapter = DynamicListItemLikeListAdapter(it)
            val layoutLikeRv = layoutLike as RecyclerView
            layoutLikeRv.layoutManager = linearLayoutManager
            layoutLikeRv.adapter = dynamicLikeListAdapter
            if (layoutLikeRv.itemDecorationCount == 0) layoutLikeRv.addItemDecoration(LikeItemDecoration())
        }

        // islike "0" selects icon_active_like_0 and any other value icon_active_like_6.
        val hasLiked = item.islike == "0"
        val likeCount = item.likes
        // The text is prefix, count, suffix; the colour span starts right after the prefix and
        // ends one char past the count, e.g. a 2-char prefix and likes "15" colours indices 2 to
        // 4.
        val ss = SpannableString("${ResourceUtils.getString(R.string.activity_etc)}${item.likes}${ResourceUtils.getString(R.string.second_praise)}")
        val likeCountSpan = ForegroundColorSpan(Color.parseColor("#A881FC"))
        ss.setSpan(likeCountSpan,
            ResourceUtils.getString(R.string.activity_etc).length,
            "${ResourceUtils.getString(R.string.activity_etc)}${item.likes}".length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The count is compared as a string, so only exactly "0" blanks the text.
        likeNumTv.text = if (likeCount == "0") "" else ss
        likeIconImg.setImageResource(if (hasLiked) R.mipmap.icon_active_like_0 else R.mipmap.icon_active_like_6)

        // With no comments both the list and the total are hidden; otherwise a fresh comment
        // adapter gets the list, the row position and the entity.
        if (item.comments?.commentlist.isNullOrEmpty()) {
            commentRV.visibility = View.GONE
            commentTv.visibility = View.GONE
        } else {
            commentRV.visibility = View.VISIBLE
            val recyclerView = commentRV as RecyclerView
            item.comments?.commentlist?.let {
                val dynamicCommentListAdapter = DynamicListItemCommentListAdapter(
                    it, holder.bindingAdapterPosition, item)
                val commentText = commentTv as TextView
                commentText.text = ResourceUtils.getFormatString(R.string.comments_in_total, item.comments!!.comments).toString()
                // A count of "0" hides the total with INVISIBLE, keeping its space.
                if (item.comments?.comments.toString() != "0") {
                    commentText.visibility = View.VISIBLE
                } else {
                    commentText.visibility = View.INVISIBLE
                }
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = dynamicCommentListAdapter
            }
        }
        // Runs last so delete mode wins over the chat icon visibility set earlier, for own and
        // others' posts alike.
        deleteIv.visibility = if (deleteEnabled) View.VISIBLE else View.GONE
        if (deleteEnabled) communicateImg.visibility = View.GONE
    }

    /**
     * The annotation silences unused-return warnings from the RequestOptions calls, which change
     * the options object in place.
     */
    @SuppressLint("CheckResult")
    private fun bindVideo(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        // The shared binding runs before the null check here, unlike the image binder.
        initTopAndBottom(holder, item)
        item ?: return
        val videoViewGroup: View = holder.getView<View>(R.id.frameLayout_video)
        // Same height rule as the image carousel: screen width over aspect ratio, capped at
        // dp2px(500).
        var defaultHeight = DensityUtils.dp2px(500)
        if (item.width != null && item.height != null && item.width != "0" && item.height != "0") {
            val aspectRatio = item.width!!.toDouble() / item.height!!.toDouble()
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            if (screenWidth != 0) defaultHeight = Math.min(defaultHeight, (screenWidth / aspectRatio).toInt())
        }
        val frameLayout = videoViewGroup as CardView?
        frameLayout?.let {
            val params = it.layoutParams
            params.height = defaultHeight
            // Records the computed pixel height on the entity as a string.
            item.fixVideoHeight = defaultHeight.toString()
            it.setOnClickListener { view -> openVideoPlayer(item, this@DynamicListAdapter, view) }
        }
        val coverImg: View = holder.getView<View>(R.id.video_cover)
        // Glide's frame time is in microseconds, so this takes the cover frame at one second;
        // OPTION_CLOSEST picks the frame nearest that time rather than the nearest sync frame.
        val options = RequestOptions.frameOf(1000000L)
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
        // The transform returns the bitmap untouched; its only effect is a disk cache key built
        // from the package name plus "RotateTransform", giving covers loaded with these options
        // their own cache entries.
        options.transform(object : BitmapTransformation() {
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    val key = mContext.packageName + "RotateTransform"
                    messageDigest.update(key.toByteArray(charset("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }
        })
        (coverImg as RoundedImageView?)?.let {
            it.visibility = View.VISIBLE
            // Without video_thumb the cover frame is pulled from the video URL in href; otherwise
            // the thumb image is loaded with the same options.
            if (item.video_thumb.isNullOrEmpty()) {
                Glide.with(mContext).asDrawable().placeholder(R.mipmap.default_place_img).load(item.href).apply(options).into(it)
            } else {
                Glide.with(mContext).asDrawable().placeholder(R.mipmap.default_place_img).load(item.video_thumb).apply(options).into(it)
            }
        }
    }

    /**
     * Sets the shared listener, the clip length as the maximum seconds when present and the voice
     * URL (null for a null item), then the shared binding.
     */
    private fun bindVoice(holder: BaseViewHolder, item: DynamicListAdapterEntity?) {
        val voiceLayout = holder.getView<View>(R.id.voice_layout) as ActiveVoiceLayout
        voiceLayout.setActionListener(voiceListener)
        item?.length?.let { voiceLayout.setSecondsMax(it.toInt()) }
        voiceLayout.setVoiceUrl(item?.voice)
        initTopAndBottom(holder, item)
    }

    /**
     * The player is built once, with an end listener that routes to onVoicePlayCompleted to stop
     * the playing row's layout; a null file does nothing.
     */
    private fun playVoiceFile(file: File?) {
        if (file == null) return
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer2(mContext).apply {
                setPlayEndListener { onVoicePlayCompleted(this@DynamicListAdapter) }
            }
        }
        audioPlayer?.play(file.absolutePath)
    }

    private fun sendComment(position: Int, sendBtn: View, editComment: EditText?) {
        val entity = sendBtn.tag as DynamicListAdapterEntity
        val commentContent = entity.commentContent.toString()
        // Hand-written trim: index skips leading chars with code 32 or less, then length backs
        // over trailing ones; e.g. "  hi \n" ends with index 2 and length 3, giving "hi", and an
        // all-blank string leaves an empty result.
        var index = 0
        var length = commentContent.length - 1
        var middle = false
        while (index <= length) {
            val valueByte = if (middle) commentContent[length] else commentContent[index]
            if (!middle) {
                if (valueByte.toInt() <= 32) index++ else middle = true
            } else {
                if (valueByte.toInt() <= 32) length-- else break
            }
        }
        val content = commentContent.subSequence(index, length + 1).toString()
        // Blank input shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.content_empty)
            return
        }
        // The filtered text goes to the server, while the callback gets the trimmed text before
        // filtering.
        val filterContent = SensitiveWordFilter.getInstance().filter(content)
        val commentIt = entity.uid.toString()
        // Sends the post id and the post owner's uid; the callback receives the edit box, entity,
        // adapter, trimmed text and row position.
        AnchorApi.addActiveComment(entity.id.toString(), commentIt, "0", "0",
            filterContent, CommentSendCallback(editComment, entity, this@DynamicListAdapter, content, position))
    }

    private fun stopAudio() {
        audioPlayer?.stop()
    }

    private fun markEntityPrivate(entityId: String?) {
        // An empty list or empty id returns early; otherwise every entity with that id gets
        // isprivate "1", and a full refresh redraws their chat icons with the private icon.
        if (data == null || data.size <= 0 || TextUtils.isEmpty(entityId)) return
        for (i in 0 until data.size) {
            if (!TextUtils.isEmpty(data[i].id) && data[i].id == entityId) data[i].isprivate = "1"
        }
        notifyDataSetChanged()
    }

    /**
     * Item types outside 0 to 4 bind nothing.
     */
    override fun convert(helper: BaseViewHolder, item: DynamicListAdapterEntity?) {
        when (helper.itemViewType) {
            0 -> bindText(helper, item)
            1 -> bindImages(helper, item)
            2 -> bindVideo(helper, item)
            3 -> bindVoice(helper, item)
            4 -> bindHeader(helper, item)
        }
    }

    /**
     * Reads only payloads[0] and casts it to the entity, as addComment supplies; an empty payload
     * list leaves the row untouched here.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: DynamicListAdapterEntity?, payloads: MutableList<Any?>) {
        item ?: return
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as DynamicListAdapterEntity
            val hasLiked = payload.islike == "0"
            val likeCount = payload.likes
            val ss = SpannableString("${ResourceUtils.getString(R.string.activity_etc)}${payload.likes}${ResourceUtils.getString(R.string.second_praise)}")
            val likeCountSpan = ForegroundColorSpan(Color.parseColor("#A881FC"))
            ss.setSpan(likeCountSpan,
                ResourceUtils.getString(R.string.activity_etc).length,
                "${ResourceUtils.getString(R.string.activity_etc)}${payload.likes}".length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            helper.setText(R.id.tv_click_live_num, if (likeCount == "0") "" else ss)
            helper.setImageResource(R.id.iv_like, if (hasLiked) R.mipmap.icon_active_like_0 else R.mipmap.icon_active_like_6)

            val layoutLike: View = helper.getView<View>(R.id.rv_click_like)
            // Uses the like adapter set by a full bind when there is one; without it the like
            // list is left as it is, and a null user_list leaves the old list shown.
            val likeAdapter = (layoutLike as RecyclerView).adapter as? DynamicListItemLikeListAdapter
            payload.likes_list?.user_list?.let { likeAdapter?.setNewData(it) }

            val commentRV: View = helper.getView<View>(R.id.rv_comment)

            if (payload.comments?.commentlist.isNullOrEmpty()) {
                commentRV.visibility = View.GONE
                helper.setVisible(R.id.tv_comment_num, false)
            } else {
                val recyclerView = commentRV as RecyclerView
                recyclerView.visibility = View.VISIBLE
                // Reuses the comment adapter from an earlier bind when one exists; a row that had
                // no comments at full bind gets its adapter built here.
                if (recyclerView.adapter == null) {
                    val dynamicCommentListAdapter = DynamicListItemCommentListAdapter(
                        payload.comments?.commentlist, helper.bindingAdapterPosition, payload)
                    recyclerView.layoutManager = LinearLayoutManager(mContext)
                    recyclerView.adapter = dynamicCommentListAdapter
                } else {
                    (recyclerView.adapter as DynamicListItemCommentListAdapter).setNewData(payload.comments?.commentlist)
                }
                helper.setText(R.id.tv_comment_num, ResourceUtils.getFormatString(R.string.comments_in_total, payload.comments?.comments.toString()).toString())
                if (payload.comments?.comments.toString() != "0") {
                    helper.setVisible(R.id.tv_comment_num, true)
                } else {
                    helper.setVisible(R.id.tv_comment_num, false)
                }
            }
            when (helper.itemViewType) {
                0 -> {}
                1 -> {}
                2 -> {}
                3 -> {}
            }
        }
    }

    /**
     * Stops the playing row, releases and drops the player so a later play builds a new one, and
     * cancels requests by the same tag strings used for like, delete and voice download.
     */
    fun release() {
        playingVoiceLayout?.stopPlay()
        audioPlayer?.release()
        audioPlayer = null
        AnchorApi.cancel("activeAddLike")
        AnchorApi.cancel("activeDelete")
        AnchorApi.cancel("downloadMusic")
    }

    /**
     * Only rows bound after this call pick up the change; nothing is notified here.
     */
    fun setDeleteEnabled(deleteEnabled: Boolean) {
        this.deleteEnabled = deleteEnabled
    }

    /**
     * Adds one to the count string, e.g. "4" becomes "5", leaves a null count alone, appends the
     * comment when the list exists, then notifies with the entity as payload so only the footer
     * redraws.
     */
    fun addComment(position: Int, commentListBean: DynamicListAdapterEntity.Comments.CommentListBean) {
        val ret: Any = data[position]
        val realRet: DynamicListAdapterEntity = ret as DynamicListAdapterEntity
        if (realRet.comments?.comments != null) {
            realRet.comments!!.comments = (realRet.comments!!.comments!!.toInt() + 1).toString()
        }
        realRet.comments?.commentlist?.add(commentListBean)
        notifyItemChanged(position, ret)
    }

    /**
     * Throttled; islike "1" sends "1", any other value sends "0", and the callback is also told
     * whether the post's uid equals the logged-in user's id.
     */
    private fun clickLike(position: Int, item: DynamicListAdapterEntity) {
        ViewUtils.throttle {
            val ownPost = CommonAppConfig.getInstance().userId == item.uid
            if (item.islike == "1") {
                AnchorApi.activeAddLike(CommonAppConfig.getInstance().userId.toString(), item.id!!, "1",
                    ItemLikeCallback(item, this@DynamicListAdapter, position, ownPost))
            } else {
                AnchorApi.activeAddLike(CommonAppConfig.getInstance().userId.toString(), item.id!!, "0",
                    ItemLikeCallback(item, this@DynamicListAdapter, position, ownPost))
            }
        }
    }

    companion object {
        /**
         * Opens the player dialog with href and video_thumb; the context must be an
         * AppCompatActivity or the cast throws.
         */
        private fun openVideoPlayer(item: DynamicListAdapterEntity, adapter: DynamicListAdapter, view: View) {
            val imPlayVideoDialog: AbsDialogFragment = VideoPlayDialogFragment.newInstance(item.href, item.video_thumb)
            imPlayVideoDialog.show((adapter.mContext as AppCompatActivity).supportFragmentManager, "MainNearBySquareViewHolder")
        }

        /**
         * Called by the player's end listener; stops the layout of the row that was playing.
         */
        private fun onVoicePlayCompleted(adapter: DynamicListAdapter) {
            val voiceView = adapter.playingVoiceLayout
            voiceView?.stopPlay()
        }

        /**
         * Throttled; opens the private chat with the post's author. With isprivate "1" the chat
         * is under way and opens as it is; otherwise it opens with a greeting, and the post is
         * marked private so its icon becomes the private-chat one.
         */
        private fun onChatClick(adapter: DynamicListAdapter, item: DynamicListAdapterEntity, v: View?) {
            ViewUtils.throttle {
                val itemId = item.uid
                val itemPrivate = item.isprivate
                if ("1" == itemPrivate) {
                    ConversationUtils.openPrivateChat(adapter.mContext, itemId!!, item.userinfo?.user_nicename, false)
                } else {
                    ConversationUtils.openPrivateChat(adapter.mContext, itemId!!, item.userinfo?.user_nicename, true)
                    adapter.markEntityPrivate(item.id)
                }
            }
        }

        /**
         * Reads the position at click time, so moves since binding are reflected; it is
         * RecyclerView.NO_POSITION (-1) if the row is no longer bound.
         */
        private fun onLikeIconClick(adapter: DynamicListAdapter, holder: BaseViewHolder, item: DynamicListAdapterEntity, v: View?) {
            adapter.clickLike(holder.bindingAdapterPosition, item)
        }

        /**
         * Consumes only the Done action, hiding the keyboard; other actions return false and get
         * default handling.
         */
        private fun onEditorAction(adapter: DynamicListAdapter, editComment: EditText, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                adapter.hideKeyboard(editComment)
                return true
            }
            return false
        }

        /**
         * Passes the tapped send button, whose tag holds the entity, and the position as of click
         * time.
         */
        private fun onCommentSendClick(adapter: DynamicListAdapter, holder: BaseViewHolder, editComment: View, v: View) {
            adapter.sendComment(holder.bindingAdapterPosition, v, editComment as EditText)
        }

        private fun onFocusChange(v: View?, hasFocus: Boolean) {
        }
    }

}
