/*
 * Shows the purchasable noble levels as swipeable pages with a tab strip, and lets the user buy or
 * renew the selected level. The presenter loads the level list, and setupPager builds one fragment
 * per level plus matching titles. Selecting a tab sets selectedNoble, which drives the price
 * views, the confirm dialog and the car video preview. The car video plays right away when its
 * download is already finished; otherwise it plays when giftListener reports that download
 * finishing. onDestroy cancels the download request, detaches the listener and releases the
 * player.
 */
package com.nornelio.main.activity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.GiftDownloadManager
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.bean.RefreshDanmuFreeCountEvent
import com.nornelio.main.R
import com.nornelio.main.bean.CommonInfo
import com.nornelio.main.bean.NobleLevelListBean
import com.nornelio.main.databinding.ActivityOpenNobleBinding
import com.nornelio.main.presenter.OpenNoblePresenter
import com.nornelio.main.views.OpenNobleItemFragment
import app.listview.OpenNobleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import java.io.File

@Route(path = "/main/OpenNobleActivity")
class OpenNobleActivity : AbsActivityVB<ActivityOpenNobleBinding>(), OpenNobleView {

    /**
     * Created on first access, so getPresenter and the calls in afterInit share one instance.
     */
    private val mPresenter: OpenNoblePresenter by lazy { OpenNoblePresenter() }

    override fun getPresenter(): OpenNoblePresenter {
        return mPresenter
    }

    /**
     * Kept index-aligned with the level list and the pager positions; onOpenNobleSuccess reads
     * fragments[currentItem] on that assumption.
     */
    private val fragments = mutableListOf<OpenNobleItemFragment>()
    /**
     * Set only by the title listener when a tab becomes selected; stays null until the list has
     * loaded and a tab is chosen.
     */
    private var selectedNoble: NobleLevelListBean? = null
    /**
     * Optional level passed in the intent, compared as a string against each bean's
     * nobleLevel.toString() to pick the first page.
     */
    private var nobleLevel: String? = null
    private var liveUid: String? = null

    override fun createBinding(): ActivityOpenNobleBinding {
        return ActivityOpenNobleBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonHttpUtil.cancel("downloadGif")
        GiftDownloadManager.getInstance().resetCarFlags()
        GiftDownloadManager.getInstance().removeCarListener(giftListener)
        binding.videoGiftView.releasePlayerController()
    }

    override fun afterInit() {
        // An absent extra leaves the field null, so setupPager falls back to the user's own level
        // or the first page.
        nobleLevel = intent.getStringExtra("noble_level")
        liveUid = intent.getStringExtra("live_uid")
        binding.layoutContent.setOnClickListener(::onNoOpClick)
        binding.ivBack.setOnClickListener(::onCloseClick)
        binding.tvOpen.setOnClickListener(::onOpenClick)
        // The player must be initialised here before playCarVideo can attach and start it.
        binding.videoGiftView.initPlayerController(
            this,
            this,
            PlayerActionListener(),
            PlayerMonitorListener()
        )
        loadNobleList()
        // Registered after the list request is sent; downloads for any car other than the
        // currently selected one are ignored, so a late finish after a tab switch does not play
        // the wrong video.
        giftListener = object : GiftDownloadManager.GiftDownloadListener {
            override fun onSuccess2(giftUrl: String, filePath: String) {
                if (giftUrl == selectedNoble?.nobleCar) {
                    playCarVideo(giftUrl, filePath)
                }
            }

            override fun onError2(giftUrl: String, msg: String) {
            }

            override fun onProgress(giftUrl: String, progress: Int) {
            }
        }
        GiftDownloadManager.getInstance().addCarListener(giftListener)
    }

    override fun onOpenNobleSuccess(level: Int, expireTime: String, nobleNames: String, freeCount: Int) {
        ToastUtil.showToast(StringResources.getString(R.string.buy_success))
        EventBus.getDefault().post(RefreshDanmuFreeCountEvent(freeCount))
        // Both the level bean and the cached user info are updated only when a level is selected;
        // the saved user info then reflects the new level, name and expiry.
        selectedNoble?.apply {
            this.nobleExpireTime = expireTime
            this.nobleOpenStatus = true
            val config = CommonAppConfig.getInstance()
            val userInfo = CommonAppConfig.getInstance().userInfo
            userInfo.noble.apply {
                this.expire_time = expireTime
                this.noble_level = level.toString()
                this.noble_name = nobleNames
            }
            config.setUserInfo(userInfo)
        }
        // Pushes the updated bean into the visible page, and refreshPriceViews then changes the
        // button text to the renew wording because nobleOpenStatus is now true.
        val fragment = fragments[binding.viewPager.currentItem]
        fragment.setNobleData(selectedNoble)
        refreshPriceViews()
    }

    override fun showNobleLevelList(nobleLevelListBean: List<NobleLevelListBean>, commonInfo: CommonInfo) {
        setupPager(nobleLevelListBean, commonInfo)
    }

    class TitleAdapter(
        private val beans: List<NobleLevelListBean>,
        private val activity: OpenNobleActivity
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = beans.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val categoryView = CommonPagerTitleView(activity.activityContext)
            categoryView.setContentView(R.layout.open_noble_pager_title_layout)
            val iv_select = categoryView.findViewById<View>(R.id.iv_select)
            val tv_title = categoryView.findViewById<TextView>(R.id.tv_title)
            tv_title.text = beans[index].nobleName
            tv_title.textSize = 15f
            val view_line = categoryView.findViewById<View>(R.id.view_line)
            categoryView.setOnPagerTitleChangeListener(
                PagerTitleChangeListener(
                    iv_select,
                    view_line,
                    tv_title,
                    activity,
                    beans
                )
            )
            categoryView.setOnClickListener {
                activity.binding.viewPager.currentItem = index
            }
            return categoryView
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }

        class PagerTitleChangeListener(
            private val iv_select: View,
            private val view_line: View,
            private val tv_title: TextView,
            private val activity: OpenNobleActivity,
            private val beans: List<NobleLevelListBean>
        ) : CommonPagerTitleView.OnPagerTitleChangeListener {
            // Selected tab: highlight it and show the matching noble level
            override fun onSelected(index: Int, total: Int) {
                iv_select.visibility = View.VISIBLE
                view_line.visibility = View.VISIBLE
                tv_title.setTextColor(ContextCompat.getColor(activity.activityContext, R.color.color_FFC66E))
                activity.selectedNoble = beans[index]
                activity.refreshPriceViews()
            }

            // Deselected tab: hide the highlight
            override fun onDeselected(index: Int, total: Int) {
                iv_select.visibility = View.INVISIBLE
                view_line.visibility = View.INVISIBLE
                tv_title.setTextColor(ContextCompat.getColor(activity.activityContext, R.color.white_60))
            }

            // Scales the title from 0.8 up to 1.1
            override fun onEnter(index: Int, total: Int, percent: Float, leftToRight: Boolean) {
                // For example, percent 0.5 gives 0.8 + 0.15 = 0.95.
                val n = 0.8f + percent * 0.3f
                tv_title.scaleX = n
                tv_title.scaleY = n
            }

            // Scales the title from 1.1 down to 0.8
            override fun onLeave(index: Int, total: Int, percent: Float, leftToRight: Boolean) {
                // For example, percent 0.25 gives 1.1 - 0.075 = 1.025.
                val n = 1.1f - 0.3f * percent
                tv_title.scaleX = n
                tv_title.scaleY = n
            }


        }
    }


    private fun setupPager(beans: List<NobleLevelListBean>, info: CommonInfo) {
        // Rebuilding from scratch keeps fragments aligned with beans if the list is loaded again.
        fragments.clear()
        beans.forEach {
            fragments.add(OpenNobleItemFragment.newInstance(it, info))
        }
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getPageTitle(position: Int): CharSequence? {
                return beans[position].nobleName
            }
        }
        // Keeps every other page alive, so switching tabs does not recreate fragments; with three
        // levels the limit is 2.
        binding.viewPager.offscreenPageLimit = beans.size - 1
        val commonNavigator = CommonNavigator(activityContext).apply {
            adapter = TitleAdapter(beans, this@OpenNobleActivity)
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // Start page priority: the intent's level, then the user's current level if a noble is
        // open, then page 0; if no bean matches, the pager keeps its default position.
        if (!nobleLevel.isNullOrEmpty()) {
            val index = beans.indexOfFirst { it.nobleLevel.toString() == nobleLevel }
            if (index != -1) {
                binding.viewPager.currentItem = index
            }
        } else {
            if (CommonAppConfig.getInstance().userInfo.isOpenNoble) {
                val index = beans.indexOfFirst { it.nobleLevel.toString() == CommonAppConfig.getInstance().userInfo.noble.noble_level }
                if (index != -1) {
                    binding.viewPager.currentItem = index
                }
            } else {
                binding.viewPager.currentItem = 0
            }
        }
    }


    private fun loadNobleList() {
        mPresenter.loadNobleLevelList()
    }

    /**
     * Ensures attachView runs only once, before the first video start.
     */
    private var playerStarted = false

    private var giftListener: GiftDownloadManager.GiftDownloadListener? = null

    override fun isFullScreenMode(): Boolean {
        return true
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }


    private fun onCloseClick(v: View) {
        finish()
    }

    private fun playNobleCarIfCached() {
        val noble = selectedNoble ?: return
        // Only a task with state 3 plays immediately; otherwise playback is left to giftListener's
        // onSuccess2 for the same URL.
        val task = GiftDownloadManager.getInstance().downloadWithCar(noble.nobleCar, true)
        // State 3: the file at filePath is ready to play
        if (task != null && task.state == 3) {
            playCarVideo(noble.nobleCar, task.filePath)
        }
    }


    private fun onOpenClick(v: View) {
        showOpenConfirm()
    }


    /**
     * Does nothing until a level is selected, then also tries to play that level's car video.
     */
    private fun refreshPriceViews() {
        val noble = selectedNoble ?: return
        binding.tvNeedCoin.text = noble.needCoin.toString()
        binding.tvOpenUnit.text = "/" + noble.openUnit
        binding.tvOpenTips.text = StringResources.getFormattedString(R.string.noble_open_tips, noble.nobleName)
        // A null or false open status shows the open wording; only true shows renew.
        binding.tvOpen.text = StringResources.getString(if (noble.nobleOpenStatus == true) R.string.renew_now else R.string.open_now)
        playNobleCarIfCached()

    }

    private fun showOpenConfirm() {
        val noble = selectedNoble ?: return
        val priceStr = noble.needCoin.toString()
        val nobleName = noble.nobleName.toString()
        // Uses the price and name captured when the dialog opens.
        val msg = String.format(StringResources.getString(com.nornelio.live.R.string.noble_open_confirm), priceStr, nobleName)
        DialogUtils.showContentDialogWithButtons(activityContext, msg, StringResources.getString(R.string.cancel), StringResources.getString(R.string.confirm), false, object : DialogUtils.OnConfirmListener {
            override fun onConfirmClick(dialog: Dialog, content: String) {
                // The purchase request sends the selected level, price, unit and the liveUid taken
                // from the intent, which may be null.
                if (selectedNoble != null) {
                    mPresenter.openNoble(selectedNoble!!.nobleLevel.toString(), selectedNoble!!.needCoin.toString(), selectedNoble!!.openUnit.toString(), liveUid)
                }
            }
        })
    }


    // Consumes clicks on this view
    private fun onNoOpClick(v: View) {

    }

    override fun onOpenNobleFailed(requestCode: Int) {
        // Only request code 1001 leads to the recharge screen; any other code is ignored.
        if(requestCode==1001){
            RechargeNavigator.openRecharge(this)
        }
    }

    class PlayerMonitorListener : IMonitor {
        override fun monitor(
            isSuccess: Boolean,
            playType: String,
            errorCode: Int,
            subErrorCode: Int,
            errorInfo: String
        ) {
        }

    }

    class PlayerActionListener : IPlayerAction {
        override fun startAction() {
        }

        override fun endAction() {
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
        }
    }

    /**
     * dirPath is the full path of the downloaded file, not a directory; it must exist, be
     * non-empty, and carFileName must end in .mp4, or nothing plays. The path is split into parent
     * folder and file name for startVideoGift.
     */
    private fun playCarVideo(carFileName: String?, dirPath: String) {
        val dir = File(dirPath)
        if (dir.exists() && dir.isFile && dir.length() > 0 && carFileName != null && carFileName.endsWith(".mp4")) {
            if (!playerStarted) {
                binding.videoGiftView.attachView()
                playerStarted = true
            }
            binding.videoGiftView.startVideoGift(dir.parent, dir.name, true)
        }
    }
}
