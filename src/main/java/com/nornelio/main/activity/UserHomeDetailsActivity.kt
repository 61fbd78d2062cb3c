/*
 * Shows a user's profile page. handleIntent reads the target uid and flags, switches the layout
 * between own-profile and other-user modes, asks UserHomeDetailsPresenter for data and starts a
 * NearbySquareView in the dynamic area. The presenter answers through the UserHomeDetailsView
 * callbacks, chiefly showUserInfo, which stores the bean that the click handlers, banner and
 * dialogs later read. Follow and blacklist state live in isAttention and isBlack and are kept in
 * step by presenter callbacks, EventBus events and the chat action dialog. EventBus registration
 * in afterInit is paired with unregistration in onDestroy, and onOffsetChanged blends the toolbar
 * colours as the app bar collapses.
 */
package com.nornelio.main.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.bean.UserDetailsBean
import com.nornelio.common.databinding.OpenNobleItemLayoutBinding
import com.nornelio.common.dialog.ChatActionListDialogFragment
import com.nornelio.common.dialog.HistoryDeleteDialogFragment
import com.nornelio.common.dialog.ImagePreviewDialog
import com.nornelio.common.event.GuardEvent
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.PreferenceHelper
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.StringUtils
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R as LiveR
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.activity.LiveContributeActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.live.bean.UpdateUserHome
import com.nornelio.live.dialog.AgreementWebDialog
import com.nornelio.live.dialog.GuardLiveDialogFragment
import com.nornelio.live.dialog.OpenGuardDialogFragment
import com.nornelio.live.presenter.LiveEnterPresenter
import com.nornelio.main.R
import com.nornelio.main.activity.family.FamilyDetailsActivity
import com.nornelio.main.activity.family.FamilySquareActivity
import com.nornelio.main.adapter.UserHomeContributorAdapter
import com.nornelio.main.adapter.UserHomeGuardAdapter
import com.nornelio.main.adapter.UserHomeMedalAdapter
import com.nornelio.main.databinding.ActivityUserHomeDetailsBinding
import com.nornelio.main.presenter.UserHomeDetailsPresenter
import com.nornelio.main.views.NearbySquareView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.imageloader.ImageLoader
import listview.UserHomeDetailsView
import io.rong.imlib.model.Conversation
import liveevent.ConversationEvent
import event.LiveInfoEvent
import event.FollowEvent
import event.UpdateFieldEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.livechat.ConversationUtils
import java.util.ArrayList

@Route(path = "/main/UserHomeDetailsActivity")
class UserHomeDetailsActivity : AbsActivityVB<ActivityUserHomeDetailsBinding>(), UserHomeDetailsView,
    AppBarLayout.OnOffsetChangedListener, View.OnClickListener,
    ChatActionListDialogFragment.ChatActionListener {
    /**
     * Binding of the noble card included in the main layout; taken from binding in afterInit,
     * so it is null before that.
     */
    private var nobleBinding: OpenNobleItemLayoutBinding? = null
    /**
     * True only when toUid equals the signed-in user's id; set in handleIntent and read by
     * showUserInfo, onResume and the click handlers to pick between own-profile and visitor
     * behaviour.
     */
    private var isSelf = false
    private var toUid: String? = null
    /**
     * Nullable flags read from the intent extras with a false default, so they are non-null
     * whenever handleIntent got a non-null intent.
     */
    private var fromLiveRoom: Boolean? = null
    private var liveUid: String? = null
    /**
     * Mirrors the server's isblack field ("1" means true) and is updated by setBlackState
     * and updateAttention; onBlack uses it to choose between an immediate call and a
     * confirmation dialog.
     */
    private var isBlack = false
    private var isAttention = false
    /**
     * Set by onUpdateFieldEvent on the user's own page and consumed by onResume, which refetches
     * the profile once after a pause.
     */
    private var needRefresh = false
    /**
     * Lets onResume tell a return from the background apart from the first resume after creation.
     */
    private var wasPaused = false
    private var fromChat: Boolean? = null
    private var showGuard: Boolean? = null
    /**
     * Loader for the user's feed inside dynamicFl; replaced on every handleIntent, and the old one
     * is stopped first.
     */
    private var homeHelper: NearbySquareView? = null
    /**
     * Last profile received in showUserInfo; null until the first response, which is why several
     * click branches return early.
     */
    private var userDetails: UserDetailsBean? = null
    /**
     * Last applied toolbar blend factor in the 0..1 range; onOffsetChanged skips all work when the
     * new value equals it.
     */
    private var lastAlpha = 0f
    /**
     * Open chat action dialog, or null when none is shown; this keeps showChatActionDialog from
     * stacking duplicates.
     */
    private var chatActionDialog: ChatActionListDialogFragment? = null
    /**
     * Created on the first showLiveInfo call and reused afterwards; its callback routes a chosen
     * room to jumpToLive.
     */
    private var liveCardHelper: LiveEnterPresenter? = null

    /**
     * Lazy holders so the presenter and adapters are built on first use; the getters below unwrap
     * them.
     */
    private val presenterLazy = lazy { UserHomeDetailsPresenter() }
    private val contributorAdapterLazy = lazy { UserHomeContributorAdapter() }
    private val guardAdapterLazy = lazy { UserHomeGuardAdapter() }
    private val myGuardAdapterLazy = lazy { UserHomeGuardAdapter() }
    private val medalAdapterLazy = lazy { UserHomeMedalAdapter() }
    /**
     * Colour components as [alpha, red, green, blue], the start and end points that
     * onOffsetChanged blends between.
     */
    private val startArgb: IntArray = splitArgb(Color.WHITE)
    private val endArgb: IntArray = splitArgb(-0xcdcdce)
    /**
     * Main-thread handler for the delayed scroll in showUserInfo.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    private var maxWidth = 0

    /**
     * Splits a packed colour into an [alpha, red, green, blue] array so each channel can be
     * interpolated on its own.
     */
    private fun splitArgb(color: Int): IntArray {
        return intArrayOf(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
    }

    private val mPresenter: UserHomeDetailsPresenter
        get() = presenterLazy.value
    private val contributorAdapter: UserHomeContributorAdapter
        get() = contributorAdapterLazy.value
    private val guardMyAdapter: UserHomeGuardAdapter
        get() = guardAdapterLazy.value
    private val myGuardAdapter: UserHomeGuardAdapter
        get() = myGuardAdapterLazy.value
    private val medalAdapter: UserHomeMedalAdapter
        get() = medalAdapterLazy.value

    /**
     * Builds the live-entry helper once and passes it the room to show; a later entry choice comes
     * back through jumpToLive with position, page type and data mode.
     */
    override fun showLiveInfo(liveBean: LiveBean) {
        if (liveCardHelper == null) {
            liveCardHelper = LiveEnterPresenter(activityContext) { liveBean1, position, pageType, dataMode -> jumpToLive(liveBean1, position, pageType, dataMode) }
        }
        liveCardHelper?.showCard(liveBean)
    }

    override fun onReport() {
        // Passes the loaded profile's id, nickname and number to the app-wide screen record flow
        // with the source tag "4"; each value is null if no profile has arrived yet.
        CommonAppConfig.getInstance().startScreenRecord(this, userDetails?.id, userDetails?.userNiceName, userDetails?.getGoodnum(), "4")
    }

    override fun onFollow() {
        // Does nothing when the page was opened without a toUid.
        toUid?.let { mPresenter.setAttention(it) }
    }

    override fun getPresenter(): UserHomeDetailsPresenter {
        return mPresenter
    }

    /**
     * Adds toUid to the IM blacklist; the toast is chosen from isBlack inside the success
     * callback, and failure shows nothing.
     */
    private fun addInBlack() {
        ConversationUtils.addToBlacklist2(toUid, {
            if (isBlack) {
                ToastUtil.showResToast(R.string.black_1)
            } else {
                ToastUtil.showResToast(R.string.black_ing_1)
            }
        }, { })
    }

    /**
     * Removes toUid from the IM blacklist and shows the same toast text on success; failure is
     * silent.
     */
    private fun deleteBlack() {
        ConversationUtils.removeFromBlacklist2(toUid, {
            ToastUtil.showResToast(R.string.black_ing_1)
        }, { })
    }

    override fun createBinding(): ActivityUserHomeDetailsBinding {
        return ActivityUserHomeDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Registers for EventBus first so events posted while the profile loads are received, wires
     * every clickable view to onClick, then calls handleIntent last so it runs against a fully
     * bound layout.
     */
    override fun afterInit() {
        super.afterInit()
        EventBus.getDefault().register(this)
        // Screen width capped at 720; for example a 1080-wide screen gives 720 and a 600-wide one
        // gives 600.
        maxWidth = if (DensityUtils2.getScreenWidth(this) <= 720) {
            DensityUtils2.getScreenWidth(this)
        } else {
            720
        }
        nobleBinding = binding.nobleView
        binding.appBar.addOnOffsetChangedListener(this)
        binding.back.setOnClickListener(this)
        binding.moreIv.setOnClickListener(this)
        binding.faGuard.setOnClickListener(this)
        binding.copy.setOnClickListener(this)
        binding.livingIv.setOnClickListener(this)
        binding.dynamicSendView.setOnClickListener(this)
        binding.chatView.setOnClickListener(this)
        binding.followView.setOnClickListener(this)
        binding.controlLine.setOnClickListener(this)
        binding.guardingMeBg.setOnClickListener(this)
        binding.myGuardingBg.setOnClickListener(this)
        binding.medalClickView.setOnClickListener(this)

        binding.familyView.setOnClickListener(this)
        binding.faGuard.setDefault(R.mipmap.icon_guard_head)
        binding.faGuard.setFrame(R.mipmap.icon_guard_star)

        // The noble card opens noble recharge, passing the user's current noble level when the
        // profile carries one, else null.
        if (nobleBinding != null) {
            nobleBinding!!.nobleHintView.visibility = View.GONE
            if (nobleBinding!!.nobleLayout != null) {
                nobleBinding!!.nobleLayout.setOnClickListener { v: View? ->
                    RechargeNavigator.openNobleRecharge(this, if (userDetails?.getNoble() != null) userDetails?.getNoble()?.noble_level else null, null)
                }
            }
            nobleBinding!!.nobleLayout.background = ContextCompat.getDrawable(this, R.mipmap.bg_user_details_noble)
        }
        handleIntent(intent)
    }

    /**
     * Runs when the block state changes. When blocked, following is dropped and the follow button
     * is shown again; isBlack is set before addInBlack so its toast reflects the new state. When
     * unblocked, the IM blacklist entry is removed.
     */
    override fun setBlackState(blacked: Boolean) {
        if (blacked) {
            isAttention = false
            isBlack = true
            binding.followGroup.visibility = View.VISIBLE
            addInBlack()
        } else {
            isBlack = false
            deleteBlack()
        }
    }

    /**
     * Builds the banner list with the avatar first and then every non-empty background; for ["a",
     * "", "b"] the list is [avatar, "a", "b"], and null or empty backgrounds leave just the
     * avatar.
     */
    private fun showBanner(banners: List<String?>?) {
        // The avatar comes first, followed by the non-empty background images
        val images: MutableList<String?> = ArrayList<String?>()
        if (banners != null && !banners.isEmpty()) {

            images.add(userDetails?.avatar!!)

            for (i in banners.indices) {
                if (!TextUtils.isEmpty(banners[i])) {
                    images.add(banners[i])
                }
            }
        } else {
            images.add(userDetails?.avatar!!)
        }
        // 已有图片数据，清除背景色
        if (images.size > 0) {
            // Clearing the placeholder image and painting the top area white keeps it from showing
            // through behind the banner pages.
            binding.topIv.setImageDrawable(null)
            binding.topIv.setBackgroundColor(Color.WHITE)
        }
        binding.banner.setAdapter(object : BannerImageAdapter<String?>(images) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                if (data != null) {
                    // Each page asks ImageLoader for a 600-sized URL before loading it as a large
                    // avatar.
                    val url = ImageLoader.withWidthSuffix(data, 600)
                    ImageLoader.loadBigAvatar(this@UserHomeDetailsActivity.activityContext, url, holder?.imageView)
                    Logger.logError("hot----", "我的头像:" + url)
                }
            }
        })
        // Tapping a page opens the preview dialog on the same list, starting at the tapped
        // position, with deletion turned off.
        binding.banner.setOnBannerListener { data: Any?, position: Int ->

            val imagePreviewDialog = ImagePreviewDialog()
            imagePreviewDialog.setup(images.size, position, false, object : ImagePreviewDialog.ImageLoaderCallback {
                override fun loadImage(imageView: ImageView, index: Int) {
                    images.get(index)?.let {
                        val url = ImageLoader.withWidthSuffix(it, 600)
                        ImageLoader.loadBigAvatar(this@UserHomeDetailsActivity.activityContext, url, imageView)
                        Logger.logError("hot----", "预览头像:" + url)
                    }
                }

                override fun onDeleteClick(index: Int) {
                    // 暂不支持删除
                }
            })
            imagePreviewDialog.show(supportFragmentManager, "ImagePreviewDialog")
        }
        binding.banner.setIndicator(CircleIndicator(activityContext))
        binding.banner.start()
    }

    /**
     * Fills the icon row under the name from the stored profile; clearViews clears earlier badges so a
     * refresh does not keep stale ones, and the family badge is added only when family info
     * exists.
     */
    private fun setupUserInfoView() {
        val user: UserDetailsBean? = userDetails
        if (user != null) {
            binding.userView.clearViews()
            binding.userView.clearViews().addSexAgeView(user.getSex(), user.getUser_age())
                .addAuthAnchorView(user.getAuth_anchor_msg()).addAuthView(user.getAuth_msg())
                .addNobleView(user.getNoble())
            if (user.getFamily_info() != null) {
                binding.userView.addFamilyLevelView(
                    user.getFamily_info().getFamily_level(),
                    user.getFamily_info().getName()
                )
            }
            binding.userView.addPinkVipBadge(user.getIs_pink_vip()).addNewUserBadge(user.getNew_user())
        }
    }

    /**
     * Main presenter callback. It stores the bean, derives isAttention and isBlack from the "1"
     * string flags, then fills every section of the page; each list section switches between its
     * RecyclerView and its empty text depending on whether data came back.
     */
    override fun showUserInfo(user: UserDetailsBean) {
        userDetails = user
        isAttention = user.getIsattention() == "1"
        isBlack = user.getIsblack() == "1"
        hideChatIfSpecial(user.getId())
        binding.title.text = user.getUserNiceName()
        binding.name.text = user.getUserNiceName()
        binding.lianghaoView.bindLiang(user, 25)
        binding.followNum.text = user.getFollows().toString()
        binding.fansNum.text = user.getFans().toString()
        binding.userLevelTv.text = "LV" + user.getLevel()
        binding.anchorLevelTv.text = "LV" + user.getAnchor_level()
        binding.sign.text = user.getSignature()
        // Visitor-only styling: isprivate == 1 gives the grey private-message look, anything else
        // the highlighted start-chat look; the follow row hides once attention is "1".
        if (!isSelf) {
            if (user.getIsprivate() == 1) {
                binding.chatView.background = ContextCompat.getDrawable(activityContext, R.drawable.bg_shape_white_shadown_radius_20)
                binding.chatIv.setImageResource(R.mipmap.icon_user_bottom_msg)
                binding.chatTv.text = StringResources.getString(R.string.pri_msg)
                binding.chatTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_gray_666
                    )
                )
            } else {
                binding.chatView.background = ContextCompat.getDrawable(activityContext, R.drawable.btn_main_bg)
                binding.chatIv.setImageResource(R.mipmap.icon_user_bottom_chat_star)
                binding.chatTv.text = StringResources.getString(R.string.start_chat)
                binding.chatTv.setTextColor(Color.WHITE)
            }
            binding.followGroup.visibility =
                if (user.getIsattention() == "1") View.GONE else View.VISIBLE
        }

        // Any non-empty isliving value other than "0" counts as live and starts the looping living
        // animation.
        if (!TextUtils.isEmpty(user.getIsliving()) && user.getIsliving() != "0") {
            binding.livingIv.visibility = View.VISIBLE
            binding.livingIv.mDuration = 100L
            binding.livingIv.mOneshot = -1
            binding.livingIv.start()
        } else {
            binding.livingIv.visibility = View.GONE
        }
        if (user.getContribute() != null && user.getContribute().isNotEmpty()) {
            binding.contributeCount.visibility = View.VISIBLE
            binding.contributorEmptyTv.visibility = View.GONE
            binding.contributorRv.visibility = View.VISIBLE
            binding.contributorRv.adapter = contributorAdapter
            contributorAdapter.setNewData(user.getContribute())
            binding.contributeCount.text = user.getToday_coin()
        } else {
            binding.contributeCount.visibility = View.GONE
            binding.contributorRv.visibility = View.GONE
            binding.contributorEmptyTv.visibility = View.VISIBLE
        }
        if (user.getGuard_info() != null && user.getGuard_info().getTopGuardInfo() != null) {
            binding.faGuard.setAvatar(user.getGuard_info().getTopGuardInfo().getAvatar())
        }
        if (user.getGuard_info() != null && user.getGuard_info().getGuard_my() != null && user.getGuard_info().getGuard_my().getList() != null
            && user.getGuard_info().getGuard_my().getList().isNotEmpty()
        ) {
            binding.guardingMeEmptyTv.visibility = View.GONE
            binding.guardingMeRv.visibility = View.VISIBLE
            binding.guardingMeRv.adapter = guardMyAdapter
            guardMyAdapter.setNewData(user.getGuard_info().getGuard_my().getList())
        } else {
            binding.guardingMeRv.visibility = View.GONE
            binding.guardingMeEmptyTv.visibility = View.VISIBLE
        }
        if (user.getGuard_info() != null && user.getGuard_info().getMy_guard() != null && user.getGuard_info().getMy_guard().getList() != null
            && user.getGuard_info().getMy_guard().getList().isNotEmpty()
        ) {
            binding.myGuardingEmptyTv.visibility = View.GONE
            binding.myGuardingRv.visibility = View.VISIBLE
            binding.myGuardingRv.adapter = myGuardAdapter
            myGuardAdapter.setNewData(user.getGuard_info().getMy_guard().getList())
        } else {
            binding.myGuardingRv.visibility = View.GONE
            binding.myGuardingEmptyTv.visibility = View.VISIBLE
        }
        // The medal list is hidden, and its empty text shown, when no medals are worn; otherwise
        // the list shows the worn medals.
        if (user.getWear_medal() == null || user.getWear_medal().size <= 0) {
            binding.medalRv.visibility = View.GONE
            binding.medalEmptyTv.visibility = View.VISIBLE
        } else {
            binding.medalEmptyTv.visibility = View.GONE
            binding.medalRv.visibility = View.VISIBLE
            binding.medalRv.adapter = medalAdapter
            medalAdapter.setNewData(user.getWear_medal())
        }
        if (user.getFamily_info() != null) {
            binding.familyGroup.visibility = View.VISIBLE
            ImageLoader.loadUrl(activityContext, user.getFamily_info().getAvatar(), binding.familyIv)
            binding.familyName.text = user.getFamily_info().getName()
            binding.familyStar.setLevel(user.getFamily_info().getFamily_level())
            binding.familyLevel.setLevel(user.getFamily_info().getFamily_level())
            binding.familyLevel.setIconSize(30, 30)
            binding.familyLevel.setTextStyle(12, Color.parseColor("#B727FF"))

            binding.familyAniIv.mDuration = 200L
            binding.familyAniIv.mOneshot = -1
            // Picks the family frame animation by level band: 1 to 3 bronze, 4 to 6 silver, 7 to 9
            // gold, 10 to 12 diamonds, and anything higher king; level 5, for example, falls in
            // the silver band.
            if (user.getFamily_info().getFamily_level() <= 3) {
                binding.familyAniIv.setFrameArray(LiveR.array.family_live_bronze)
            } else if (user.getFamily_info().getFamily_level() <= 6) {
                binding.familyAniIv.setFrameArray(LiveR.array.family_live_silver)
            } else if (user.getFamily_info().getFamily_level() <= 9) {
                binding.familyAniIv.setFrameArray(LiveR.array.family_live_gold)
            } else if (user.getFamily_info().getFamily_level() <= 12) {
                binding.familyAniIv.setFrameArray(LiveR.array.family_live_diamonds)
            } else {
                binding.familyAniIv.setFrameArray(LiveR.array.family_live_king)
            }
            binding.familyAniIv.start()
        } else {
            binding.familyGroup.visibility = View.GONE
        }
        // The noble card is shown only for a numeric noble_level above zero. Levels 1 to 5 get
        // their own icon and any higher value reuses the level 5 icon, so "7" shows the level 5
        // icon. Without a valid level, visitors get the card hidden, while on the user's own page
        // it keeps the visibility set in handleIntent.
        if (user.getNoble() != null && !TextUtils.isEmpty(user.getNoble().getNoble_level()) && StringUtils.isNumeric(user.getNoble().getNoble_level())
            && user.getNoble().getNoble_level().toInt() > 0
        ) {
            binding.nobleGroup.visibility = View.VISIBLE
            if (nobleBinding != null) {
                when (user.getNoble().getNoble_level().toInt()) {
                    1 -> nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_1)
                    2 -> nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_2)
                    3 -> nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_3)
                    4 -> {
                        nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_4)
                    }

                    5 -> nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_5)
                    else -> nobleBinding?.nobleLevelIv?.setImageResource(R.mipmap.ic_noble_level_5)
                }

                // On the user's own page the card offers renewal and shows the expiry date when
                // one is given, falling back to the noble name.
                if (isSelf) {
                    nobleBinding?.nobleRenewTv?.visibility = View.VISIBLE
                    nobleBinding?.nobleRenewTv?.text = StringResources.getString(R.string.renew_now)
                    if (!TextUtils.isEmpty(user.getNoble().getExpire_time())) {
                        nobleBinding?.nobleNameTv?.text = StringResources.getFormattedString(R.string.noble_due_date, user.getNoble().getExpire_time())
                    } else {
                        nobleBinding?.nobleNameTv?.text = user.getNoble().getNoble_name()
                    }
                } else {
                    nobleBinding?.nobleRenewTv?.visibility = View.GONE
                    nobleBinding?.nobleNameTv?.text = user.getNoble().getNoble_name()
                }
            }
        } else if (!isSelf) {
            binding.nobleGroup.visibility = View.GONE
        }
        ImageLoader.loadUrl(this, user.getLevelicon(), binding.userLevelIv)
        ImageLoader.loadUrl(this, user.getLevel_anchor_icon(), binding.anchorLevelIv)
        // 轮播图
        showBanner(user.getBackground())
        // 头像图标
        setupUserInfoView()
        // When opened from chat, the app bar is collapsed by the y of dynamicFl, so a y of 800
        // gives offset -800. Half a second later, after layout has settled, the scroll view is
        // moved to that same y so the feed comes into view.
        if (fromChat != null) {
            if (fromChat == true) {
                val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                if (behavior is AppBarLayout.Behavior) {
                    val dynamicY = binding.dynamicFl.y
                    behavior.setTopAndBottomOffset(-dynamicY.toInt())
                    scrollHandler.postDelayed({
                        val posTarget = binding.dynamicFl.y.toInt()
                        binding.scroll.scrollTo(0, posTarget)

                    }, 500)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the app-wide handler, which receives them alongside this activity's
        // own context.
        CommonAppConfig.getInstance().onActivityResult(activityContext, requestCode, resultCode, data)
    }

    /**
     * Dispatches every click by view id; several branches return early when no profile has loaded
     * yet.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.user_home_details_back) {
            finish()
        } else if (viewId == R.id.user_home_details_more) {
            if (isSelf) {
                // Own page: edit the profile, or do nothing when the profile is still missing.
                // Visitors get the chat action sheet instead.
                UserInformationEditorActivity.startWithUser(activityContext, userDetails ?: return)
            } else {
                showChatActionDialog()
            }
        } else if (viewId == R.id.user_home_details_fa_guard) {
            showGuardLiveDialog()
        } else if (viewId == R.id.user_home_details_copy) {
            val cmb = activityContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the liang name when it is present and not "0", otherwise the goodnum; nothing
            // is copied and no toast is shown when both are null.
            val copy = if (userDetails?.getLiang() != null && userDetails?.getLiang()?.getName() != null && "0" != userDetails?.getLiang()?.getName()) {
                userDetails?.getLiang()?.getName()
            } else {
                userDetails?.getGoodnum()
            }
            if (copy != null) {
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        "message",
                        copy
                    )
                )
                ToastUtil.showResToast(R.string.copy_success)
            }
        } else if (viewId == R.id.user_home_details_living_iv) { // 观看直播
            // When the page was opened from a live room whose host is this user, closing the page
            // returns to that room instead of entering it again.
            if (fromLiveRoom != null) {
                if (fromLiveRoom == true && !TextUtils.isEmpty(liveUid)) {
                    if (toUid == liveUid) {
                        finish()
                        return
                    }
                }
            }
            if (userDetails == null) {
                return
            }
            // Requests the user's live info from the presenter; a room found this way is shown
            // through showLiveInfo.
            userDetails?.getId()?.let { mPresenter.getLiveInfo(it) }
        } else if (viewId == R.id.user_home_details_dynamic_send_view) { //活动发布
            // Publishing opens directly once the agreement flag is stored or when there is no
            // agreement URL; otherwise the agreement dialog is shown first and opens publishing
            // from its listener.
            val level = PreferenceHelper.getInstance().getBooleanWithDefault("pub_agreement", false)
            val agreementUrl = PreferenceHelper.getInstance().getString("url_agreement")
            if (level || TextUtils.isEmpty(agreementUrl)) {
                startActivity(
                    Intent(
                        activityContext,
                        ActivePubActivity::class.java
                    ).apply {
                        putExtra("needToHome", false)
                    })
            } else {
                AgreementWebDialog().apply {
                    setUrl(agreementUrl)
                    setListener {
                        this@UserHomeDetailsActivity.openActivePub()
                    }
                    show(supportFragmentManager, "agreementWebDialog")
                }
            }
        } else if (viewId == R.id.user_home_details_chat_view) {
            if (userDetails == null) {
                return
            }
            CommonAppConfig.getInstance().userInfo.level
            // Inside a live room, the room is told to open a private conversation with toUid,
            // using the lowercased PRIVATE type name, and this page closes.
            if (fromLiveRoom != null) {
                if (fromLiveRoom == true) {
                    EventBus.getDefault().post(ConversationEvent(toUid, Conversation.ConversationType.PRIVATE.getName().lowercase()))
                    finish()
                    return
                }
            }
            // Opens the private chat; the callback switches the button to the grey private-message
            // style used in showUserInfo.
            ConversationUtils.openPrivateChatOpposite(activityContext, userDetails!!.id, userDetails!!.userNiceName, userDetails!!.getIsprivate() == 1) {
                binding.chatView.background = ContextCompat.getDrawable(activityContext, R.drawable.bg_shape_white_shadown_radius_20)
                binding.chatIv.setImageResource(R.mipmap.icon_user_bottom_msg)
                binding.chatTv.text = StringResources.getString(R.string.pri_msg)
                binding.chatTv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_gray_666
                    )
                )
            }

        } else if (viewId == R.id.user_home_details_follow_view) {
            onFollow()
        } else if (viewId == R.id.control_line) {
            if (userDetails == null) {
                return
            }
            // Opens the full contribution list for this user with the three list tags given here.
            LiveContributeActivity.start(
                activityContext,
                userDetails!!.getId(),
                "contributeAll",
                "contributeRich",
                "contributeFromUserHome"
            )

        } else if (viewId == R.id.user_home_details_guarding_me_bg || viewId == R.id.user_home_details_my_guarding_bg) {
            if (userDetails == null) {
                return
            }
            // 我的守护,为我守护
            val guardUrl = userDetails!!.getGuardUrl()
            if (!TextUtils.isEmpty(guardUrl)) {
                val separated =
                    if (!guardUrl.contains("?")) StringUtils.appendSeparator(guardUrl, "?")
                    else StringUtils.appendSeparator(guardUrl, "&")
                val url = if (separated.endsWith("?&")) {
                    separated.substring(0, separated.length - 1)
                } else separated
                val resultUrl = if (!url.contains("touid=")) {
                    StringUtils.appendQueryParam(url, "touid=", toUid)
                } else url

                WebViewActivity.open(activityContext, resultUrl)
            }
        } else if (viewId == R.id.user_home_details_medal_click_v) {
            startActivity(Intent(activityContext, UserMedalActivity::class.java).apply {
                putExtra("toUid", toUid)
            })

        } else if (viewId == R.id.user_home_details_family_view) {
            // With family info the family's details open with type 2; without it the family square
            // opens instead.
            if (userDetails != null && userDetails?.getFamily_info() != null) {
                val intent = Intent(
                    activityContext,
                    FamilyDetailsActivity::class.java
                )
                intent.putExtra("familyId", userDetails!!.getFamily_info().getId())
                intent.putExtra("type", 2)
                startActivity(intent)
            } else {
                startActivity(Intent(activityContext, FamilySquareActivity::class.java))
            }
        }
    }

    private fun openActivePub() {
        val intent = Intent(activityContext, ActivePubActivity::class.java)
        intent.putExtra("needToHome", false)
        startActivity(intent)
    }

    /**
     * Unregisters from EventBus to match afterInit and releases the living animation's resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.livingIv.release()
        homeHelper?.onDestroy()
        homeHelper = null
    }

    /**
     * Keeps the page in step with follow changes made elsewhere; only events for the shown uid
     * count, and attention 1 means followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(e: FollowEvent) {
        if (e.uid == toUid) {
            val attention = e.attention
            userDetails?.setIsattention(attention.toString())
            updateFollowState(attention)
        }
    }

    private fun updateFollowState(state: Int) {
        isAttention = state == 1
        binding.followGroup.visibility = if (isAttention) View.GONE else View.VISIBLE
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Blend factor = -verticalOffset / totalScrollRange * 2, capped at 1, so the bar reaches its
     * end colours halfway through the collapse. With a range of 400 an offset of -100 gives 0.5,
     * every channel halfway between start and end, and -300 gives 1.5, capped to 1.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val alpha = (verticalOffset * -1).toFloat() / appBarLayout!!.totalScrollRange * 2
        var al = alpha
        if (al >= 1) {
            al = 1f
        }
        if (lastAlpha == al) {
            return
        }
        lastAlpha = al
        binding.topBg.setAlpha(al)
        val blendedColor = Color.argb(
            (startArgb[0] * (1 - al) + endArgb[0] * (al)).toInt(),
            (startArgb[1] * (1 - al) + endArgb[1] * al).toInt(),
            (startArgb[2] * (1 - al) + endArgb[2] * al).toInt(),
            (startArgb[3] * (1 - al) + endArgb[3] * al).toInt()
        )
        binding.moreIv.setColorFilter(blendedColor)
        // Fully expanded, the title and back arrow are forced to white rather than the blended
        // colour.
        if (verticalOffset == 0) {
            binding.title.setTextColor(Color.WHITE)
            binding.back.setColorFilter(Color.WHITE)
        } else {
            binding.title.setTextColor(blendedColor)
            binding.back.setColorFilter(blendedColor)
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when returning from a pause on the user's own page after an
        // UpdateFieldEvent; needRefresh is cleared first so the fetch happens once.
        if (isSelf && wasPaused && needRefresh) {
            needRefresh = false
            // 更新用户信息
            toUid?.let { mPresenter.getUserInfo(it) }
        }
        wasPaused = false
    }

    /**
     * The event's content is not read; it only marks the own page as needing a refetch on the next
     * resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFieldEvent(event: UpdateFieldEvent?) {
        if (isSelf) {
            // 只有是自己的个人资料页面,才需要刷新
            needRefresh = true
        }
    }

    /**
     * An already blocked user is sent straight to the presenter; otherwise the user must confirm
     * in a dialog before confirmAddBlack runs.
     */
    override fun onBlack() {
        toUid ?: return
        if (isBlack == true) {
            mPresenter.setBlack(toUid!!)
        } else {
            HistoryDeleteDialogFragment(activityContext.getString(R.string.im_add_black_tip), activityContext.getString(R.string.add_black)).apply {
                setDeleteListener {
                    confirmAddBlack()
                }
            }.show(supportFragmentManager, "HistoryDeleteDialogFragment")
        }
    }

    private fun confirmAddBlack() {
        mPresenter.setBlack(toUid!!)
    }

    /**
     * Presenter callback after a follow toggle: state 1 means followed and also clears isBlack,
     * any other value shows the follow button again.
     */
    override fun updateAttention(state: Int) {
        if (state == 1) {
            isBlack = false
            isAttention = true
            binding.followView.visibility = View.GONE
        } else {
            isAttention = false
            binding.followView.visibility = View.VISIBLE
        }
    }

    /**
     * Inside a live room, the user confirms first; the page then backs out and posts LiveInfoEvent
     * so the room switches to the chosen stream. Elsewhere the audience screen is launched
     * directly.
     */
    private fun jumpToLive(liveBean: LiveBean?, position: Int, pageType: Int, dataMode: Int) {
        if (liveBean == null) {
            return
        }
        if (fromLiveRoom != null && fromLiveRoom == true) {
            DialogUtils.showStyledContentDialog(
                activityContext,
                getString(LiveR.string.jump_live_room),
                getString(LiveR.string.cancel),
                getString(LiveR.string.sure),
                true
            ) { _, _ ->
                (activityContext as UserHomeDetailsActivity).onBackPressed()
                EventBus.getDefault().post(LiveInfoEvent(liveBean, position, pageType))
            }
        } else {
            LiveAudienceActivity.launch(activityContext, liveBean, position, pageType, "", 0, dataMode)
        }
    }

    /**
     * 监听更新用户资料的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(home: UpdateUserHome?) {
        toUid?.let { mPresenter.getUserInfo(it) }
    }

    /**
     * Shows the action sheet seeded with the current follow and block state; the dismiss listener
     * clears the field so the next tap can open a new sheet.
     */
    private fun showChatActionDialog() {
        if (chatActionDialog == null) {
            chatActionDialog = ChatActionListDialogFragment().apply {
                setUserId(toUid)
                setFollowed(isAttention)
                setBlacklisted(isBlack)
                setHideHome(true)
                setListener(this@UserHomeDetailsActivity)
                setDismissListener { chatActionDialog = null }
            }
            chatActionDialog?.show(supportFragmentManager, "ChatActionListDialogFragment")
        }
    }

    /**
     * Opens the guard purchase dialog for toUid. On a result of type 0 it refetches the profile,
     * posts GuardEvent with the chosen guard, and reopens the guard list.
     */
    private fun showOpenGuardDialog() {
        if (TextUtils.isEmpty(toUid)) {
            return
        }
        OpenGuardDialogFragment().apply {
            setLiveUid(toUid)
            setAvatarUrl(userDetails?.avatar)
            setListener { type, guardType, guardName ->
                if (type == 0) {
                    toUid?.let { mPresenter.getUserInfo(it) }
                    EventBus.getDefault().post(GuardEvent(guardType, toUid, guardName))
                    showGuardLiveDialog()
                }
            }
        }.show(supportFragmentManager, "openGuardDialogFragment")
    }

    /**
     * Shows the guard list for toUid; type 0 from its listener opens the purchase dialog, so the
     * two dialogs can hand off to each other repeatedly.
     */
    private fun showGuardLiveDialog() {
        if (TextUtils.isEmpty(toUid)) {
            return
        }
        GuardLiveDialogFragment().apply {
            setLiveUid(toUid)
            setSource(0)
            setListener { type ->
                if (type == 0) {
                    showOpenGuardDialog()
                }
            }
        }.show(supportFragmentManager, "guardLiveDialogFragment")
    }

    /**
     * Called from afterInit and onNewIntent, so it must fully reset the page for a possibly
     * different uid. It reads the extras, applies the own or visitor layout, requests the profile,
     * stops and replaces the feed loader, and opens the guard list at once when showGuard is set.
     */
    fun handleIntent(intent: Intent?) {
        toUid = intent?.getStringExtra("toUid")
        fromLiveRoom = intent?.getBooleanExtra("fromLiveRoom", false)
        liveUid = intent?.getStringExtra("liveUid")
        fromChat = intent?.getBooleanExtra("fromChat", false)
        showGuard = intent?.getBooleanExtra("showGuard", false)
        isSelf = !TextUtils.isEmpty(toUid) && toUid.equals(CommonAppConfig.getInstance().getUserId())
        if (isSelf) {
            binding.moreIv.setImageResource(R.mipmap.icon_user_home_share)
            binding.guardingMeTitle.text = StringResources.getString(R.string.my_guard)
            binding.myGuardingTitle.text = StringResources.getString(R.string.my_guard2)
            binding.dynamicSendGroup.visibility = View.VISIBLE
            binding.chatGroup.visibility = View.GONE
            binding.followGroup.visibility = View.GONE
            binding.nobleGroup.visibility = View.VISIBLE
        } else {
            binding.moreIv.setImageResource(R.mipmap.icon_user_more)
            binding.guardingMeTitle.text = StringResources.getString(R.string.live_guard_ta)
            binding.myGuardingTitle.text = StringResources.getString(R.string.live_guard_ta2)
            binding.dynamicSendGroup.visibility = View.GONE
            binding.chatGroup.visibility = View.VISIBLE
            binding.followGroup.visibility = View.VISIBLE
            binding.nobleGroup.visibility = View.GONE
        }
        toUid?.let { mPresenter.getUserInfo(it) }
        homeHelper?.onDestroy()
        homeHelper = null
        homeHelper = NearbySquareView(this, binding.dynamicFl, toUid, 1).apply {
            init()
            start()
        }
        if (showGuard != null && showGuard == true) {
            showGuardLiveDialog()
        }
    }

    /**
     * Hides the chat entry for ids that CommonAppConfig marks as special; called from
     * showUserInfo before visitor styling.
     */
    private fun hideChatIfSpecial(uid: String) {
        if (CommonAppConfig.isSpecialUserId(uid)) {
            binding.chatGroup.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Opens the profile of toUid with only that extra, so every flag read in handleIntent
         * falls back to false.
         */
        fun start(activityContext: Context, toUid: String) {
            val intent = Intent(activityContext, UserHomeDetailsActivity::class.java)
            intent.putExtra("toUid", toUid)
            activityContext.startActivity(intent)
        }
    }
}
