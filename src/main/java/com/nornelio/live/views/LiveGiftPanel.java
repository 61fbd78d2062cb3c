/*
 * Runs the gift panel of a live room: it builds one ViewPager page per gift class that
 * LiveGiftPresenter loads, plus a trailing backpack page, and tracks the chosen gift and count. It
 * checks the sender's privileges, sends the gift through LiveApi and applies the server reply to
 * the balance, level bar, backpack and a per-user send history. The pages array, selectedGift,
 * giftCount, tabType and animState are shared by the click handlers, the pager listener and the
 * HTTP callbacks. Expected order: construction registers the download listener, initViews
 * registers EventBus, onResume loads gifts and builds pages, openPanel slides the panel in, and
 * onDestroy undoes the registrations.
 */
package com.nornelio.live.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.GiftClass;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveGiftCountAdapter;
import com.nornelio.live.adapter.LiveGiftLuckNumberAdapter;
import com.nornelio.live.bean.BackPackGiftBean;
import com.nornelio.live.bean.GiftPageBean;
import com.nornelio.live.presenter.LiveGiftPresenter;

import app.imageloader.ImageLoader;

import api.LiveApi;

import event.ClearSendGiftEvent;

import game.bean.RefreshBalanceRubyToGame;

import gift.GiftDialog;
import gift.GiftSendListener;
import listener.PanelVisibilityListener;

import event.JackpotEvent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.OnItemClickListener;

import widget.TextViewHelper;

public class LiveGiftPanel extends BaseView implements View.OnClickListener
        , LiveGiftPanelView.GiftSelectListener, OnItemClickListener<String>, LiveGiftPanelView.OnGiftPageSelectedListener {

    private final String TAG = LiveGiftPanel.class.getSimpleName();
    /**
     * Set by showGiftPanel and cleared by hideGiftPanel, so repeated sends during one combo only
     * restart the rotation and do not swap the buttons again.
     */
    private boolean isPanelShown;        //连送按钮是否已显示
    private RecyclerView luckNumberList;
    private RelativeLayout luckyLayout;
    private RelativeLayout privilegeLayout;
    private RelativeLayout headlineLayout;
    private TextView headlineGiftText;
    private RelativeLayout globalLayout;
    private RelativeLayout levelLayout;
    private RelativeLayout nobleLayout;
    private RelativeLayout stickerLayout;
    private LinearLayout namingGiftTop;
    private TextView namingTitle;
    private LinearLayout luckyGiftTop;
    private View firstChargeView;
    private ViewPager giftPager;
    private TextView privilegeText;
    private TextView gradeStarText;
    private TextView gradeEndText;
    private DrawableTextView coinText;
    private View arrowView;
    private View sendButton;
    private View sendGroup;
    private ImageView pkHeadImage;
    private TextView chooseButton;
    private TextView expText;
    private View sendLianButton;
    private TextView gradeUpText;
    private ImageView lianImage;
    private ProgressBar progressBar;
    private ProgressBar preProgressBar;
    private TextView chargeText;
    private TextView luckyTitleText;
    private TextView luckTipButton;
    private TextView luckyExplainText;
    private TextView pkNameText;
    private LinearLayout pkLayout;
    /**
     * Filled by updateLevel; with expForUpgrade it is the base that updateExpProgress adds the
     * previewed experience to.
     */
    private long currentExp;          // 当前等级经验值
    private long expForUpgrade;       // 升级所需的总经验值
    /**
     * The "exp_last" value from the level data, shown as the text for experience still needed
     * whenever no gift preview is active.
     */
    private long lastExp;
    /**
     * Time of the last send that throttleSend let through; sends closer than 300 ms after it are
     * dropped.
     */
    private long lastClickTime = 0;
    private long nowClickTime = 0;
    private PopupWindow giftCountPopup;  // 礼物数量选择弹窗
    private GiftDialog giftDialog;
    private View bgView;
    private GiftSendListener sendListener;
    /** Told when the panel opens and when it is hidden. */
    private PanelVisibilityListener panelListener;

    /**
     * One FrameLayout per pager item. The matching slot in pages stays null until showPage first
     * builds a view into that container.
     */
    private List<FrameLayout> pageLayouts;
    /**
     * Indexed like giftPager items. Index getGiftClasses().size() is the backpack page when the
     * tip button made initPages add that extra slot.
     */
    private LiveGiftPanelView[] pages;
    private LiveGiftPresenter giftDataManager;
    /**
     * Written by the page change listener and read by callPageEnter and refreshLuckPage to find
     * the visible page.
     */
    private int currentPage = 0;

    private FrameLayout liveGiftRoot;
    private RelativeLayout holderLayout;

    private LiveGiftLuckNumberAdapter luckNumberAdapter;
    /**
     * The backpack page, kept so that send replies and panel openings can refresh its counts
     * without looking it up in pages.
     */
    private LiveGiftPackageView luckPage;

    private String liveUid;
    private String liveStream;
    /**
     * Read only when isPk is true; sendGiftRequest then addresses the gift to this anchor and
     * stream instead of liveUid/liveStream.
     */
    private String pkLiveUid, pkStream; // 对方主播信息
    /**
     * Set when showLuckPage runs before the gift list has loaded; loadGiftList checks it after
     * building pages and opens the backpack then. Hiding the panel clears it.
     */
    private boolean isPendingShow;

    private String roomId;  //当前房间id
    /**
     * 0 makes sendSelectedGift require both uid and stream inside LiveActivity; any other value
     * only requires liveUid. 1 also suppresses the lucky digit strip.
     */
    private int sourceType = 0;
    private LiveRoomType roomType = LiveRoomType.NORMAL;//房间类型

    /**
     * Last gold coin text shown, kept so that switching back from a silver class can restore it
     * without a request.
     */
    private String coinBalance;
    private String silverCoin;

    public boolean isPk = false;
    /**
     * Kept between sends: if the current page reports no selection, the previous gift is sent
     * again.
     */
    private LiveGiftBean selectedGift;
    /**
     * Kept as text and parsed only where needed; backpack gifts and type 1 gifts force it back to
     * "1".
     */
    private String giftCount = "1";
    /**
     * Experience per unit of the selected gift. 0 means no preview is active, which lets
     * updateLevel and resetPages write the upgrade text.
     */
    private double expRate;

    /**
     * Registers the download listener right away so progress for downloads started on earlier
     * panels still reaches the pages; onDestroy removes it.
     */
    public LiveGiftPanel(Context context, ViewGroup parentView) {
        super(context, parentView);
        registerDownloadListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_holder_live_gift;
    }

    /**
     * Updates both the coin label and the cached coinBalance. refreshCoin and loadGiftList call it
     * with the plain coin string even though the name suggests a selection event.
     */
    @Override
    public void onGiftIdSelected(String countString) {
        Logger.logDebug("lucky coin-->:更新coin "+countString);
        if (coinText != null) {
            coinText.setText(countString);
            coinBalance = countString;
        }
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        holderLayout = findViewById(R.id.rl_holder);
        bgView = findViewById(R.id.v_bg);

        giftPager = findViewById(R.id.viewPager);
        coinText = findViewById(R.id.coin);
        arrowView = findViewById(R.id.arrow);
        sendButton = findViewById(R.id.btn_send);
        sendGroup = findViewById(R.id.btn_send_group);
        chooseButton = findViewById(R.id.btn_choose);

        gradeStarText = findViewById(R.id.tv_grade_star);
        LinearLayout llLevelLayout = findViewById(R.id.ll_level);
        gradeEndText = findViewById(R.id.tv_grade_end);
        expText = findViewById(R.id.tv_exp);
        gradeUpText = findViewById(R.id.tv_grade_up);
        progressBar = findViewById(R.id.progressBar);
        preProgressBar = findViewById(R.id.preProgressBar);
        levelLayout = findViewById(R.id.rl_level);
        globalLayout = findViewById(R.id.rl_global);
        luckyLayout = findViewById(R.id.rl_lucky);
        privilegeLayout = findViewById(R.id.rl_privilege);
        nobleLayout = findViewById(R.id.rl_noble);
        stickerLayout = findViewById(R.id.rl_sticker);
        luckTipButton = findViewById(R.id.btn_luck_gift_tip);
        privilegeText = findViewById(R.id.tv_privilege);
        chargeText = findViewById(R.id.tv_charge);
        chargeText.setOnClickListener(this);
        coinText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        sendGroup.setOnClickListener(this);
        firstChargeView = findViewById(R.id.iv_first_charge);
        firstChargeView.setOnClickListener(this);
        giftDataManager = new LiveGiftPresenter();
        headlineLayout = findViewById(R.id.rl_headline_gift);
        headlineGiftText = findViewById(R.id.tv_headline_gift);
        pkLayout = findViewById(R.id.llPK);
        pkHeadImage = findViewById(R.id.ivPKHead);
        pkNameText = findViewById(R.id.tvPKName);

        llLevelLayout.setOnClickListener(this);
        if (chooseButton != null) {
            chooseButton.setOnClickListener(this);
        }
        luckyExplainText = findViewById(R.id.tv_lucky_explain);
        luckyTitleText = findViewById(R.id.tv_lucky_title);
        TextViewHelper.enableMarquee(luckyExplainText);
        TextViewHelper.enableMarquee((TextView) findViewById(R.id.tv_lucky_explain));

        // Tapping the dimmed background outside the sheet closes the panel.
        bgView.setOnClickListener(this::onLuckyClick);
        findViewById(R.id.iv_lucky).setOnClickListener(this);
        findViewById(R.id.tv_lucky).setOnClickListener(this);
        luckyExplainText.setOnClickListener(this);
        luckyTitleText.setOnClickListener(this);
        findViewById(R.id.iv_rule).setOnClickListener(this);

        liveGiftRoot = findViewById(R.id.live_gift_root);

        // A 5 second spin on the combo image. showGiftPanel restarts it on every send, and when it
        // finally ends the combo button is replaced by the normal send group, so the combo window
        // lasts 5 s after the last send.
        giftRotateAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        giftRotateAnim.setDuration(5000);
        giftRotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (lianImage != null) {
                    lianImage.clearAnimation();
                }
                hideGiftPanel();
            }
        });


        //初始化礼物面板高度。
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) giftPager.getLayoutParams();
        // Pager height is half the screen width plus 60 dp; for example 1080 px wide at density 3
        // gives 540 + 180 = 720 px.
        int height = ScreenUtils.getInstance().getScreenWidth() / 2 + DensityUtils2.dp2px(60);
        layoutParams.height = height;
        giftPager.requestLayout();

        // Both views start hidden to match the initial animState of 2 (hidden), which openPanel
        // checks before sliding in.
        bgView.setVisibility(View.GONE);
        holderLayout.setVisibility(View.GONE);
        luckyGiftTop = findViewById(R.id.ll_lucky_gift_top);

        luckNumberList = findViewById(R.id.rv_lucky_number);
        luckNumberList.setOnClickListener(this);
        luckyGiftTop.setOnClickListener(this);

        namingGiftTop = findViewById(R.id.ll_naming_gift_top);
        namingTitle = findViewById(R.id.tv_naming_title);
        TextViewHelper.enableMarquee(namingTitle);

        // The first-recharge icon appears only for audience screens and only while the user's
        // is_first_recharge flag is non-zero.
        if (firstChargeView != null) {
            if (mContext instanceof LiveAudienceActivity) {
                if (CommonAppConfig.getInstance().getUserInfo().getIs_first_recharge() != 0) {
                    firstChargeView.setVisibility(View.VISIBLE);
                } else
                    firstChargeView.setVisibility(View.GONE);
            } else {
                firstChargeView.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Slides the sheet down only from the shown state (1), passing through state 4 and landing in
     * state 2. When already hidden the callback runs at once. In states 3 and 4 nothing happens
     * and the callback is not called.
     */
    private void startHideAnimation(OnGiftFinishListener hideAnim) {
        isPendingShow = false;
        if (animState == 1) {
            animState = 4;

            // The Y offset goes from 0 to 1 times the sheet's own height, so it slides fully below
            // its start position.
            TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0
                    , TranslateAnimation.RELATIVE_TO_SELF, 0
                    , TranslateAnimation.RELATIVE_TO_SELF, 0
                    , TranslateAnimation.RELATIVE_TO_SELF, 1);
            translate.setDuration(200);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animState = 2;
                    bgView.setVisibility(View.GONE);
                    holderLayout.setVisibility(View.GONE);
                    holderLayout.clearAnimation();
                    if (luckPage != null) {
                        // Hidden panel lets the backpack page know it may accept its next refresh.
                        luckPage.markReady();
                    }
                    if (hideAnim != null) {
                        hideAnim.onFinish();
                    }
                }
            });
            holderLayout.startAnimation(translate);
        } else if (animState == 2) {
            if (hideAnim != null) {
                hideAnim.onFinish();
            }
        }


    }

    /**
     * Callback run once the hide animation has finished, or at once if the panel was already
     * hidden.
     */
    private interface OnGiftFinishListener {
        void onFinish();
    }

    @Override
    public void release() {
        super.release();
    }


    /**
     * Selection from the count popup: it stores the count, shows it on the chooser, closes the
     * popup and recalculates the experience preview for the new count.
     */
    @Override
    public void onItemClick(String count, int index) {
        //设置送出数量
        giftCount = count;
        chooseButton.setText(count);
        dismissPopup();
        onGiftTypeChanged(count);
    }

    /**
     * Recomputes the previewed experience as expRate times the count, truncated, for example 2.5 ×
     * 3 gives 7. Nothing changes when no gift experience is set or the count does not parse.
     */
    @Override
    public void onGiftTypeChanged(String s) {
        Logger.logDebug("gift--> send gift count:"+s);
        try {
            double count = Double.parseDouble(s);
            if (expRate > 0) {
                long totalExp = (long) (expRate * count);
                expText.setText(String.format(mContext.getString(R.string.live_gift_exp), "" + totalExp));
                updateExpProgress(totalExp);
            }
        } catch (Exception e) {
            Logger.logError(TAG,"经验转换为int类型失败");
        }
    }

    /**
     * The backpack page sits at the index equal to the number of gift classes. If classes, the
     * pager or its pages are not ready yet, the request is remembered and loadGiftList replays it
     * after each load until the panel hides (a panel built as its room opens loads twice: once
     * built, once on the room's resume).
     */
    public void showLuckPage() {
        if (giftDataManager.getGiftClasses() == null || giftPager == null || pages == null) {
            isPendingShow = true;
            return;
        }

        showPage(giftDataManager.getGiftClasses().size(), true);
        giftPager.setCurrentItem(giftDataManager.getGiftClasses().size());
    }

    /**
     * When set, loadGiftList keeps only the classes whose id appears here, in the order of the
     * loaded list.
     */
    private List<String> filterIds;

    public void setFilterIds(List<String> filterIds) {
        this.filterIds = filterIds;
    }

    /**
     * findGiftPageById yields x as the pager index and y as the flat position in that class. Each
     * sub-page holds 8 gifts, so y = 19 selects sub-page 2, slot 3. Any exception, including a
     * page not built yet, is caught and the jump is skipped.
     */
    public void jumpToGift(String id) {
        try {
            GiftPageBean jumpToGiftPage = giftDataManager.findGiftPageById(id, giftDataManager.getGiftClasses());
            if (jumpToGiftPage != null) {
                giftPager.setCurrentItem(jumpToGiftPage.getX());
                LiveGiftGiftViewHolder page = (LiveGiftGiftViewHolder) pages[jumpToGiftPage.getX()];
                page.selectPage(jumpToGiftPage.getY() / 8, jumpToGiftPage.getY() % 8);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Same x/y decoding as jumpToGift, but the target comes from findGiftPageWithMark.
     */
    public void jumpToLastGift() {
        try {
            GiftPageBean lastGiftPage = giftDataManager.findGiftPageWithMark(giftDataManager.getGiftClasses());
            if (lastGiftPage != null) {
                giftPager.setCurrentItem(lastGiftPage.getX());
                LiveGiftGiftViewHolder page = (LiveGiftGiftViewHolder) pages[lastGiftPage.getX()];
                page.selectPage(lastGiftPage.getY() / 8, lastGiftPage.getY() % 8);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Validates and sends the current gift. It takes the selection from the visible page, checks
     * room info, guard (mark 2), level (mark 5) and noble (mark 9) requirements, shows the combo
     * button for type 0 gifts, and for type 1 gifts with an animation file sends only once that
     * file has downloaded.
     */
    public void sendSelectedGift() {
        if (pages == null) {
            return;
        }

        LiveGiftPanelView giftPage = pages[giftPager.getCurrentItem()];


        if (giftPage == null) {
            return;
        }
        if (giftPage.getSelectedGift() != null) {
            selectedGift = giftPage.getSelectedGift();
        }
        // With sourceType 0 a missing uid or stream blocks sending only inside LiveActivity; other
        // source types need just liveUid.
        if (sourceType==0) {
            if (((TextUtils.isEmpty(liveUid) || TextUtils.isEmpty(liveStream)) && mContext instanceof LiveActivity) || selectedGift == null) {
                return;
            }
        }else {
            if (TextUtils.isEmpty(liveUid) || selectedGift == null) {
                return;
            }
        }


        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();

        //判断守护等级
        if (selectedGift.getMark() == 2) {
            //判断是否守护 已经 等级
            if (userBean == null) {
                return;
            }
            // Guard level 0 means the user has no guard at all: audiences get the guard tip and
            // the panel closes. A lower guard than the gift needs only shows a toast.
            if (userBean.getGuardLevel() == 0) {
                if (mContext instanceof LiveAudienceActivity) {
                    LiveAudienceActivity liveActivity = (LiveAudienceActivity) mContext;
                    liveActivity.showGuardTip();
                    hideGiftView();
                }
                return;
            } else if (selectedGift.getMineGuardLevel() > userBean.getGuardLevel()) {
                ToastUtil.showResToast(R.string.guard_level_title);
                return;
            }
        }

        // 判断 vip 等级
        if (selectedGift.getMark() == 5) {
            if (userBean == null) {
                return;
            }
            if (selectedGift.getSendLevel() > userBean.getLevel()) {
                ToastUtil.showResToast(R.string.privilege_low);
                return;
            }
        }

        if (selectedGift.getMark() == 9) {
            if (userBean == null) {
                return;
            }
            // Noble gifts need noble mode on; otherwise a dialog offers to open the noble page,
            // and the send stops either way.
            if (!CommonAppConfig.getInstance().getUserInfo().getIsOpenNoble()) {//未开启贵族模式
                DialogUtils.showContentDialogWithButtons(mContext, StringResources.getString(R.string.you_not_noble), StringResources.getString(R.string.cancel), StringResources.getString(R.string.confirm), false, new DialogUtils.OnApplyListener() {
                    @Override
                    public void onApply() {

                    }

                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        RechargeNavigator.openNoble(mContext, null, null);
                    }
                });
                return;
            }
        }


        boolean isNormalGift;
        // Marks 3 and 4 (lucky and global in onGiftSelected) count as not normal. The flag goes to
        // the callback and is also passed as the luck argument of sendGiftRequest.
        isNormalGift = !(selectedGift.getMark() == 4) && !(selectedGift.getMark() == 3);

        if (selectedGift != null && selectedGift.getType() == 0) {
            // Only type 0 gifts get the combo button, and it appears before the request so quick
            // repeat taps land on it.
            showGiftPanel();
        }

        GiftSendCallback httpCallback = new GiftSendCallback(selectedGift, giftCount, isNormalGift, roomId);
        String swf = selectedGift.getSwf();

        if (selectedGift.getType() == 1 && !TextUtils.isEmpty(swf) && (swf.endsWith(".gif") || swf.endsWith(".svga") || swf.endsWith(".mp4"))) {
            // Asks the download manager for the animation file. Per the existing note, state 3
            // means ready and state 2 means downloading. Any other state only shows the wait
            // toast.
            GiftDownloadManager.GiftDownloadTask task = GiftDownloadManager.getInstance().downloadWithGeneral(swf,true);
            // 3: 已下载完成，2: 下载中
            if (task.getState() == 3) {
                sendGiftRequest(httpCallback, isNormalGift);
            } else {
                ToastUtil.showToast(StringResources.getString(R.string.please_wait));
                if (task.getState() == 2) {
                    // Copies the current percentage into the gift's own progress view so the cell
                    // shows the download without waiting for the next listener callback.
                    int progress = task.getProgress();
                    if (selectedGift != null) {
                        selectedGift.getProgress().setCurProgress(progress);
                        selectedGift.getProgress().setVisibility(View.VISIBLE);
                    }
                }
            }

        } else {
            sendGiftRequest(httpCallback, isNormalGift);
        }
    }

    /**
     * Swiping between sub-pages of one class clears every page's selection and the preview state.
     */
    @Override
    public void onGiftPageChanged() {
        //同一个栏目多条滑动
        Logger.logDebug("gift-->同一个栏目多条滑动");
        resetPages();

    }

    /**
     * Hiding the tip button before initPages runs also removes the backpack page, since initPages
     * counts that button's visibility.
     */
    public void hideLuckTip() {
        mContentView.findViewById(R.id.btn_luck_gift_tip).setVisibility(View.GONE);
    }

    /**
     * Highest rate accepted so far by updateCoinIfNewer; the shown code only ever raises it.
     */
    private double maxCoinValue;

    /**
     * Drops balance updates whose rate is below the best one seen, so an older reply cannot
     * overwrite a newer one. With max 2.0, a rate of 1.5 is ignored and 2.0 is accepted.
     */
    public void updateCoinIfNewer(String countString, double curRate) {
        Logger.logDebug("lucky coin-->:更新coin:" + countString+","+curRate + ",是否更新 " + (curRate >= maxCoinValue));
        if (coinText != null && curRate >= maxCoinValue) {
            maxCoinValue = curRate;
            coinText.setText(countString);
            coinBalance = countString;
        }
    }

    public void setPanelListener(PanelVisibilityListener panelListener) {
        this.panelListener = panelListener;
    }

    public void setSendListener(GiftSendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Builds the pager from scratch for the given classes: empty FrameLayout holders, the adapter,
     * the page listener, the tab strip and the combo button handles. Pages fill in lazily through
     * showPage, starting with page 0.
     */
    @SuppressLint("HandlerLeak")
    private void initPages(final List<GiftClass> gifts) {
        int pageCount = gifts.size();
        // One extra slot is added for the backpack page only while its tip button is visible.
        if (mContentView.findViewById(R.id.btn_luck_gift_tip).getVisibility() == View.VISIBLE) {
            pageCount += 1;
        }

        if (pageCount > 1) {
            // Keeps every page alive off screen so each class keeps its built view and selection
            // while swiping.
            giftPager.setOffscreenPageLimit(pageCount - 1);
        }

        pages = new LiveGiftPanelView[pageCount];
        pageLayouts = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            FrameLayout view = new FrameLayout(mContext);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(view);
        }
        PagerAdapter pagerAdapter = new ViewPagerAdapter(pageLayouts);
        giftPager.setAdapter(pagerAdapter);

        final String[] titles;
        MagicIndicator indicator = findViewById(R.id.indicator);

        giftPager.clearOnPageChangeListeners();
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                resetPages();
                sendButton.setEnabled(false);
                if (position < giftDataManager.getGiftClasses().size()) {
                    updateBalanceIcon(giftDataManager.getGiftClasses().get(position).getClassType());
                } else {
                    showCoinBalance();
                }
                showPage(position, false);
                hideGiftPanel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This branch runs when filterIds matched no class. The fixed titles depend on the beauty
        // setting, and the trailing empty title stands for the backpack tab.
        if (gifts.size() <= 0) {
            titles = CommonAppConfig.getInstance().isBeautyEnabled() ? new String[]{StringResources.getString(R.string.live_send_gift), StringResources.getString(R.string.live_send_gift_5),
                    StringResources.getString(R.string.live_send_gift_4), ""}
                    : new String[]{StringResources.getString(R.string.live_send_gift), StringResources.getString(R.string.live_send_gift_4), ""};
        } else {
            List<String> s = new ArrayList<>(gifts.size());
            for (int i = 0; i < gifts.size(); i++) {
                s.add(gifts.get(i).getName());
            }
            s.add("");
            // toArray returns a fresh array with room for the extra empty title, so the tab count
            // is the number of classes plus one.
            titles = s.toArray(new String[gifts.size()]);
        }
        CommonNavigator commonNavigator = new CommonNavigator(mContext);


        // Tabs use color transition only, with no indicator line; tapping a tab moves the pager,
        // and ViewPagerHelper keeps the strip in step with swipes.
        CommonNavigatorAdapter giftNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LiveGiftPanel.this.mContext, R.color.white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LiveGiftPanel.this.mContext, R.color.recharge_select));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setOnClickListener(view -> selectItem(index, view));
                return simplePagerTitleView;
            }

            private void selectItem(int position, View view) {
                if (giftPager != null) {
                    giftPager.setCurrentItem(position);
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        };
        commonNavigator.setAdapter(giftNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, giftPager);


        // The combo views are found here rather than in initViews, so before the first initPages
        // showGiftPanel and hideGiftPanel skip them as null.
        sendLianButton = mContentView.findViewById(R.id.btn_send_lian);
        lianImage = mContentView.findViewById(R.id.iv_lian);
        sendLianButton.setOnClickListener(this);
        mContentView.findViewById(R.id.btn_luck_gift_tip).setOnClickListener(this);
        showPage(0, false);


    }

    /**
     * Inside LiveActivity sending needs a live IM connection; in any other context it is allowed.
     */
    private boolean canSendGift() {
        return mContext instanceof LiveActivity && ((LiveActivity) mContext).isImConnected() || !(mContext instanceof LiveActivity);
    }

    /**
     * Background tap handler from initViews; it closes the panel the same way as hideGiftView.
     */
    private void onLuckyClick(View v) {
        hideGiftView();
    }

    private int tabType = 0;
    private final int tabGlobal = 1;
    private final int tabLucky = 2;
    private final int tabPrivilege = 3;
    private final int tabHeadline = 4;
    /**
     * Starts at 2 because initViews hides the sheet; openPanel and startHideAnimation only act
     * from the states their checks expect.
     */
    private int animState = 2;//状态1已显示2已隐藏3显示动画中4隐藏动画中


    /**
     * Called when the count popup closes, turning the arrow back to 180 degrees after
     * showGiftCountPopup set it to 0.
     */
    private void downArrow() {
        arrowView.setRotation(180);
    }

    /**
     * Shows pager item index, building its view on first use. The index equal to the class count,
     * or luck = true, makes the backpack page. Every call refreshes the page's gifts; the backpack
     * also forces the count to 1 and hides the chooser.
     */
    private void showPage(int index, boolean luck) {
        if (pages == null) {
            return;
        }
        luck = luck || index == giftDataManager.getGiftClasses().size();
        LiveGiftPanelView pageView = pages[index];
        if (pageView == null) {
            if (pageLayouts != null && index < pageLayouts.size()) {
                FrameLayout pageContainer = pageLayouts.get(index);
                if (pageContainer == null) {
                    return;
                }
                if (luck || index == giftDataManager.getGiftClasses().size()) {
                    luckPage = new LiveGiftPackageView(mContext, pageContainer, liveUid, liveStream);
                    luckPage.setGiftSelectListener(this);
                    pageView = luckPage;
                } else {
                    GiftClass giftClass = giftDataManager.getGiftClasses().get(index);
                    LiveGiftGiftViewHolder page = new LiveGiftGiftViewHolder(mContext, pageContainer, liveUid, liveStream, String.valueOf(giftClass.getId()));
                    page.setGiftSelectListener(this);
                    pageView = page;
                }

                if (pageView == null) {
                    return;
                }
                pageView.setPageSelectListener(this);
                // Stored before addToParent so later calls reuse this view and only refresh it.
                pages[index] = pageView;
                pageView.addToParent();
            }
        }
        if (pageView != null) {
            pageView.refreshGifts();
            if (pageView instanceof LiveGiftPackageView) {
                // 卡包单独处理
                if (chooseButton != null && chooseButton.getVisibility() == View.VISIBLE) {
                    chooseButton.setVisibility(View.INVISIBLE);
                    arrowView.setVisibility(View.INVISIBLE);
                    sendButton.setBackgroundResource(R.drawable.bg_btn_gift_select);
                    giftCount = "1";
                    chooseButton.setText("1");
                }
            }
        }
        setSendTextColor(luck);
    }

    /**
     * Highlights the backpack tip button while the backpack page is showing and returns it to
     * white otherwise.
     */
    private void setSendTextColor(boolean luck) {
        if (luck) {
            luckTipButton.setTextColor(ContextCompat.getColor(mContext, R.color.recharge_select));
        } else {
            luckTipButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * 显示连送按钮
     */
    private void showGiftPanel() {
        if (lianImage != null) {
            giftRotateAnim.reset();
            lianImage.startAnimation(giftRotateAnim);
        }
        if (isPanelShown) {
            return;
        }
        isPanelShown = true;
        setSendGroupVisible(false);
        if (sendLianButton != null && sendLianButton.getVisibility() != View.VISIBLE) {
            sendLianButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏连送按钮
     */
    private void hideGiftPanel() {
        isPanelShown = false;
        if (sendLianButton != null && sendLianButton.getVisibility() == View.VISIBLE) {
            sendLianButton.setVisibility(View.INVISIBLE);
        }

        setSendGroupVisible(true);
    }

    /**
     * In PK mode the gift goes to the opposing anchor's uid and stream, and a missing PK uid or
     * stream stops the send. Backpack, sticker and PK are sent as 1/0 flags next to the count and
     * room type.
     */
    private void sendGiftRequest(GiftSendCallback httpCallback, boolean luck) {

        if (isPk && (TextUtils.isEmpty(pkLiveUid) || TextUtils.isEmpty(pkStream))) {
            Logger.logError(TAG, "是pk间，但是pk信息错误了");
            return;
        }
        Logger.logError("sendGift===", "|| isPk" + isPk +
                "|| mPKLiveUid = " + pkLiveUid +
                "|| mLiveUid =" + liveUid +
                "|| mPKStream =" + pkStream +
                "|| mStream =" + liveStream);
        LiveApi.sendGift(isPk ? pkLiveUid : liveUid, isPk ? pkStream : liveStream, selectedGift.getId(), giftCount,
                roomType.getValue(), selectedGift instanceof BackPackGiftBean ? 1 : 0, selectedGift.isSticker() ? 1 : 0, luck, sourceType,isPk?1:0, httpCallback);
    }

    /**
     * Fetches the balance; on code 0 it reads coin and silverCoin from the first info entry. A
     * non-empty coin clears the "change_coin" preference, updates the label, and on a class page
     * reapplies the silver or gold icon for that class.
     */
    private void refreshCoin() {
        LiveApi.getCoin(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        //更新余额
                        Logger.logDebug("live_gift-->onResume更新金币数:"+info[0]);
                        JSONObject json = JSON.parseObject(info[0]);
                        if (json == null) {
                            JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据错误:信息为空");
                        } else {
                            String coin = json.getString("coin");
                            silverCoin = json.getString("silverCoin");
                            if (TextUtils.isEmpty(coin)) {
                                JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据错误:coin为空");
                            } else {
                                PreferenceHelper.getInstance().putBooleanSync("change_coin", false);
                                onGiftIdSelected(coin);
                                if (giftDataManager.getGiftClasses() != null && giftPager.getCurrentItem() < giftDataManager.getGiftClasses().size()) {
                                    updateBalanceIcon(giftDataManager.getGiftClasses().get(giftPager.getCurrentItem()).getClassType());
                                }
                                Logger.logDebug("coin--> 重新请求礼物并设置金币数，金币状态更改清除");
                            }
                        }
                    } catch (JSONException e) {
                        JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据转换失败:" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Class type "1" is paid in silver: the label gets the silver icon and, if known, the
     * silverCoin amount. Any other type falls back to the gold balance.
     */
    private void updateBalanceIcon(String classType) {
        //1是银币余额
        if ("1".equals(classType)) {
            coinText.setLeftDrawableAndDraw(ContextCompat.getDrawable(mContext, R.mipmap.icon_balance_silver));
            if (!TextUtils.isEmpty(silverCoin)) {
                coinText.setText(String.valueOf(silverCoin));
            }
        } else {
            showCoinBalance();
        }


    }

    private void showCoinBalance() {
        coinText.setLeftDrawableAndDraw(ContextCompat.getDrawable(mContext, R.mipmap.icon_balance_coin));
        if (!TextUtils.isEmpty(coinBalance)) {
            coinText.setText(String.valueOf(coinBalance));
        }
    }

    /**
     * Asynchronous; updateLevel runs when the presenter delivers the level JSON.
     */
    public void refreshUserLevel() {
        giftDataManager.loadUserLevel(new LiveGiftPresenter.UserLevelCallback() {
            @Override
            public void onLevelLoaded(JSONObject info) {
                updateLevel(info);
            }
        });
    }

    /**
     * Last level seen; a higher level later triggers callPageEnter, and the value is also passed
     * to the buy-coin dialog.
     */
    private int userLevel;

    /**
     * Applies level JSON, which comes from refreshUserLevel or from a send reply. Both bars get
     * 100 × exp / level_up, for example 350 / 1000 gives 35. A level_up of 0 is treated as 1 to
     * avoid dividing by zero. A level rise refreshes the visible page.
     */
    private void updateLevel(JSONObject info) {
        try {
            int level = info.getIntValue("level");
            if (level > userLevel) {
                callPageEnter();
            }
            userLevel = level;
            long curExp = info.getLongValue("exp");
            long levelUp = info.getLongValue("level_up");
            lastExp = info.getLongValue("exp_last");
            // The upgrade text is written only while no gift preview is active, so a selected
            // gift's experience text is not overwritten.
            if (expRate == 0) {
                if (lastExp > 0) {
                    expText.setText(String.format("%s EXP required for upgrade", lastExp));
                } else {
                    expText.setText("");
                }
            } else {
                Logger.logError(TAG,"不设置升级经验，已经选择:"+expRate);
            }

            if (levelUp == 0) {
                levelUp = 1;
            }
            long rate = (100 * curExp / levelUp);
            currentExp = curExp;
            expForUpgrade = levelUp;
            progressBar.setProgress((int) rate);
            preProgressBar.setProgress((int) rate);
            gradeStarText.setText(MessageFormat.format("Lv.{0}", level));
            gradeEndText.setText(MessageFormat.format("Lv.{0}", level + 1));
        } catch (Exception ex) {
            Logger.logError(TAG, ex.toString());
        }
    }

    /**
     * 送礼物结果回调
     */
    private class GiftSendCallback extends HttpCallback {
        private final LiveGiftBean gift;
        private final String count;
        private final boolean isNormalGift;
        private final String msgRoomId;

        public GiftSendCallback(LiveGiftBean gift, String count, boolean isNormalGift, String msgRoomId) {
            this.gift = gift;
            this.count = count;
            this.isNormalGift = isNormalGift;
            this.msgRoomId = msgRoomId;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // Code 0 path: notify the listener, store the new level and coin on the user, update
            // the shown balance, level bar, backpack, score, jackpot and local history.
            if (code == 0) {
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject json = JSON.parseObject(info[0]);
                        if (sendListener != null) {
                            sendListener.onGiftSendResult(gift, count);
                        }
                        String coin = json.getString("coin");
                        //更新等级
                        UserBean mine = CommonAppConfig.getInstance().getUserInfo();
                        if (mine != null && coin != null) {
                            try {
                                mine.setLevel(json.getIntValue("level"));
                                mine.setCoin(coin);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        double luckyRate = json.getDouble("time");
                        Logger.logDebug("lucky coin-->:礼物发送返回更新:"+coin+","+luckyRate);
                        // On the backpack page, or before classes load, the gold coin is preferred
                        // and ruby_coin is used only when coin is absent. On a class page
                        // ruby_coin wins and the icon is reapplied.
                        if (giftDataManager.getGiftClasses() == null || giftPager.getCurrentItem() >= giftDataManager.getGiftClasses().size()) {
                            if (coin != null) {
                                updateCoinIfNewer(coin, luckyRate);
                            }else {
                                if (json.containsKey("ruby_coin")){
                                    silverCoin = String.valueOf(json.getInteger("ruby_coin"));
                                    //发送银币到游戏
                                    EventBus.getDefault().post(new RefreshBalanceRubyToGame(Long.parseLong(silverCoin)));
                                    CommonAppConfig.getInstance().setUserLevel(json.getInteger("ruby_coin"));
                                }

                            }


                        } else {
                            if (json.containsKey("ruby_coin")) {
                                silverCoin = String.valueOf(json.getInteger("ruby_coin"));
                                //发送银币到游戏
                                EventBus.getDefault().post(new RefreshBalanceRubyToGame(Long.parseLong(silverCoin)));
                                CommonAppConfig.getInstance().setUserLevel(json.getInteger("ruby_coin"));
                                updateBalanceIcon(giftDataManager.getGiftClasses().get(giftPager.getCurrentItem()).getClassType());
                            } else if (coin != null) {
                                updateCoinIfNewer(coin, luckyRate);
                            }

                        }

                        // The send reply carries the same level, exp, level_up and exp_last fields
                        // that updateLevel reads.
                        updateLevel(json);
                        if (mContext instanceof LiveActivity && gift!=null && gift.isSticker()) {
                            ((LiveActivity) mContext).sendChatMessage(String.format(StringResources.getString(R.string.live_gift_dao_tip), gift.getName()));
                        }
                        // Backpack gifts lower the stored quantity on the backpack page by the
                        // count sent.
                        if (gift!=null&&gift instanceof BackPackGiftBean){
                            if (luckPage != null) {
                                luckPage.onGiftUsed(gift.getId(),Integer.parseInt(count));//更新卡包里的礼物数据
                            }
                        }
                        // 是否是普通礼物
                        if ("1".equals(json.getString("isapp")) && mContext instanceof LiveActivity
                                && roomId != null && roomId.equals(msgRoomId)) {
                            ((LiveActivity) mContext).onGiftSent(info[0]);
                        } else {
                            // Reached when isapp is not "1", outside a live room, or when roomId no
                            // longer equals msgRoomId, for example after switching rooms while the
                            // request was in flight; isNormalGift is only logged.
                            Logger.logDebug("gift-->:不是普通礼物，或者直播间已切换:normal "+isNormalGift +",current room ID "+roomId+",消息roomId "+msgRoomId);
                        }
                        // Adds price × count to the room score, for example "10" × "66" gives 660.
                        // Non-integer text is caught and only logged.
                        if (mContext instanceof LiveActivity && gift != null) {
                            try {
                                int price = Integer.parseInt(gift.getPrice());
                                int giftNum = Integer.parseInt(count);
                                Logger.logDebug("operator-->发送结果:" + gift.getPrice() + "," + count);
                                ((LiveActivity) mContext).changeScore(price * giftNum);
                            } catch (Exception ex) {
                                Logger.logDebug("operator-->changeScore error:" + ex.getMessage());
                            }
                        }
                        // Only with the diamond balance setting "1": posts a JackpotEvent from the
                        // reply's jackpot and the value CommonAppConfig holds as coin balance,
                        // which onJackpotEvent overwrites with each new jackpot.
                        if (json.containsKey("jackpot")&&CommonAppConfig.getInstance().getDiamondBalance().equals("1")) {
                            long jackpot = json.getLongValue("jackpot");
                            EventBus.getDefault().post(new JackpotEvent(jackpot, CommonAppConfig.getInstance().getCoinBalance(), 0));
                        }

                        // Keeps a per-user map of gift id to total count sent. Gson reads stored
                        // numbers back as Double, hence the Number cast: stored {"12": 3.0} plus a
                        // send of 5 becomes 8. The whole map is rewritten each time.
                        String userId = CommonAppConfig.getInstance().getUserInfo().getId();
                        String preferenceKey = "Local_Cache_Gift" + userId;
                        String history = PreferenceHelper.getInstance().getString(preferenceKey);
                        Map<String,Object> giftHistory = new HashMap<>();
                        Gson gson = new Gson();
                        String giftid = Integer.toString(gift.getId());
                        if (history != null && !history.isEmpty()) {
                            giftHistory = gson.fromJson(history, Map.class);
                            if (giftHistory.containsKey(giftid)) {
                                int sentCount = ((Number) giftHistory.get(giftid)).intValue();
                                giftHistory.put(giftid, sentCount+Integer.parseInt(count));
                            } else {
                                giftHistory.put(giftid, Integer.parseInt(count));
                            }
                        } else {
                            giftHistory.put(giftid, Integer.parseInt(count));
                        }
                        Logger.logDebug("giftCache" + gson.toJson(giftHistory)+"count="+Integer.parseInt(count));
                        PreferenceHelper.getInstance().putString(preferenceKey, gson.toJson(giftHistory));


                    } catch (JSONException e) {
                        JsonLog.logException("LiveGiftListDF:", e);
                    }
                }
            } else if (code == 1001) {
                // Code 1001 leads to recharge: attribute type "1" gifts open the ruby recharge;
                // others open the buy-coin dialog for audiences or the coin recharge elsewhere,
                // then the panel closes with a toast.
                hideGiftPanel();

                if (selectedGift != null && "1".equals(selectedGift.getAttributeType())) {
                    RechargeNavigator.openRubyRecharge(mContext, true);
                    hideGiftView();
                } else {
                    if (mContext instanceof LiveAudienceActivity) {
                        LiveAudienceActivity liveActivity = (LiveAudienceActivity) mContext;
                        liveActivity.showBuyCoinDialog(0, coinText.getText().toString(), count, gift.getPrice(), userLevel, sourceType);
                    } else {
                        RechargeNavigator.openCoinRecharge(mContext);
                    }
                    hideGiftView();
                    ToastUtil.showToast(mContext.getString(R.string.coin_need_to_pay));
                }
            } else {
                // Any other code ends the combo, shows the server message and still reports the
                // gift to the listener.
                hideGiftPanel();
                ToastUtil.showToast(msg);
                if (sendListener != null) {
                    sendListener.onGiftSendResult(gift, count);
                }
            }
        }
    }

    /**
     * 调整显示的标题栏   1全站 2幸运 3特权 4头条 5贵族 6贴纸 其他为等级
     */
    private void switchTab(int tab, String display) {
        //判断是否 LuckyTop
        if (!TextUtils.isEmpty(display)) {
            // A non-empty display string shows the naming header and always hides the lucky digit
            // strip, whatever tab is chosen.
            namingGiftTop.setVisibility(View.VISIBLE);
            namingTitle.setText(display);
            luckyGiftTop.setVisibility(View.GONE);
        } else {
            namingGiftTop.setVisibility(View.GONE);
        }
        View hideLayout;
        View showLayout = null;
        // The layout to hide comes from the previous tabType and the one to show from tab, both
        // with the same mapping; unknown values mean the level layout.
        switch (tabType) {
            case 1:
                hideLayout = globalLayout;
                break;
            case 2:
                hideLayout = luckyLayout;
                break;
            case 3:
                hideLayout = privilegeLayout;
                break;
            case 4:
                hideLayout = headlineLayout;
                break;
            case 5:
                hideLayout = nobleLayout;
                break;
            case 6:
                hideLayout = stickerLayout;
                break;
            default:
                hideLayout = levelLayout;
                break;
        }

        switch (tab) {
            case 1:
                showLayout = globalLayout;
                break;
            case 2:
                showLayout = luckyLayout;
                break;
            case 3:
                showLayout = privilegeLayout;
                break;
            case 4:
                showLayout = headlineLayout;
                break;
            case 5:
                showLayout = nobleLayout;
                break;
            case 6:
                showLayout = stickerLayout;
                break;
            default:
                showLayout = levelLayout;
                break;
        }
        //处理 luckyTop
        if (showLayout == luckyLayout) {
            if (namingGiftTop.getVisibility() == View.VISIBLE) {
                luckyGiftTop.setVisibility(View.GONE);
            } else {
                if (CommonAppConfig.getInstance().getConfig() != null && CommonAppConfig.getInstance().getDiamondBalance().equals("1")) {
                    if (sourceType!=1){
                        luckyGiftTop.setVisibility(View.VISIBLE);
                        initLuckNumbers();
                    }

                }
            }

            giftDataManager.loadLuckyRecords(new LiveGiftPresenter.LuckyRecordCallback() {
                @Override
                public void onLuckyRecordsLoaded(SpannableString records, String content) {
                    luckyExplainText.setText(records);
                    luckyExplainText.setVisibility(View.VISIBLE);
                    luckyTitleText.setVisibility(View.GONE);
                    // The raw record content is kept as the view's tag so showTipDialog can pass
                    // it to the lucky record screen.
                    luckyExplainText.setTag(content);
                }
            });
        } else {
            luckyGiftTop.setVisibility(View.GONE);
        }
        // Placed after the lucky strip handling so re-selecting the same tab still refreshes that
        // strip but does not replay the swap animation.
        if (tabType == tab) {
            Logger.logError(TAG,"标题类型切换：未变化，不切换");
            return;
        }
        tabType = tab;
        // The old header slides up by its own height while fading out, and the new one slides in
        // from below while fading in, both over 200 ms.
        AnimationSet outAnimationSet = new AnimationSet(false);
        TranslateAnimation outTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        outTranslateAnimation.setDuration(200);
        View finalHideLayout = hideLayout;
        View finalShowLayout = showLayout;
        outTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.logDebug(TAG + "动画执行开始");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.logDebug(TAG + "动画执行结束");
                finalHideLayout.setVisibility(View.GONE);
                // Resets alpha so the incoming layout is fully opaque once the animations no
                // longer apply.
                finalShowLayout.setAlpha(1);

            }
        });
        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1, 0);
        outAlphaAnimation.setDuration(200);

        outAnimationSet.addAnimation(outTranslateAnimation);
        outAnimationSet.addAnimation(outAlphaAnimation);


        finalShowLayout.setVisibility(View.VISIBLE);
        AnimationSet inAnimationSet = new AnimationSet(false);
        TranslateAnimation inTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        inTranslateAnimation.setDuration(200);
        AlphaAnimation inAlphaAnimation = new AlphaAnimation(0, 1);
        inAlphaAnimation.setDuration(200);

        inAnimationSet.addAnimation(inTranslateAnimation);
        inAnimationSet.addAnimation(inAlphaAnimation);

        finalHideLayout.startAnimation(outAnimationSet);
        finalShowLayout.startAnimation(inAnimationSet);

        Logger.logDebug("hide:==" + finalHideLayout + "   show:==" + finalShowLayout);

    }

    /**
     * Clears selections on every built page, drops the experience preview, restores the upgrade
     * text and empties the preview bar. It then returns the header to the level tab.
     */
    private void resetPages() {
        if (pages == null || pages.length <= 0) {
            return;
        }

        for (LiveGiftPanelView pageView : pages) {
            if (pageView != null) {
                pageView.reset();
            }
        }
        expRate = 0;
        if (lastExp > 0) {
            expText.setText(String.format("%s EXP required for upgrade", "" + lastExp));
        } else {
            expText.setText("");
        }
        updateExpProgress(0);
        switchTab(0, "");
    }

    /**
     * Notifies only the visible page, and only if it has been built; the loop amounts to a direct
     * check of pages[currentPage].
     */
    private void callPageEnter() {
        if (pages == null || pages.length <= 0) {
            return;
        }
        for (int i = 0; i < pages.length; i++) {
            if (i == currentPage && pages[i] != null) {
                LiveGiftPanelView pageView = pages[i];
                if (pageView != null) {
                    pageView.selectPage(currentPage);
                }
                return;
            }
        }
    }

    /**
     * Drops taps within 300 ms of the last accepted send; nowClickTime moves on every tap, but
     * lastClickTime only on accepted ones. With sends at 0 ms, a tap at 250 ms is ignored and one
     * at 320 ms goes through.
     */
    private void throttleSend() {
        nowClickTime = System.currentTimeMillis();
        // 300ms 内的重复点击忽略
        if (nowClickTime - lastClickTime < 300) {
            return;
        }
        sendSelectedGift();
        lastClickTime = nowClickTime;
    }

    /**
     * Hides the panel first, then for audiences opens the lucky records with the tag stored by
     * switchTab. Nothing opens if records never loaded or the panel is still animating.
     */
    private void showTipDialog() {
        startHideAnimation(new OnGiftFinishListener() {
            @Override
            public void onFinish() {
                if (mContext instanceof LiveAudienceActivity) {
                    Object tag = luckyExplainText.getTag();
                    if (tag != null) {
                        ((LiveAudienceActivity) mContext).showLuckyRecord(tag.toString());
                    }
                }
            }
        });

    }


    /**
     * Builds a new count popup on each call. A reversed vertical list grows upward from the
     * bottom. It is anchored bottom-right, 80 dp in from the right and raised by the send group's
     * height so it sits above the send controls.
     */
    @SuppressLint("RtlHardcoded")
    private void showGiftCountPopup() {
        //弹窗
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.view_gift_count, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        arrowView.setRotation(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
        LiveGiftCountAdapter giftCountAdapter = new LiveGiftCountAdapter(mContext);
        giftCountAdapter.setOnCountSelectListener(this);
        recyclerView.setAdapter(giftCountAdapter);
        giftCountPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        giftCountPopup.setBackgroundDrawable(new ColorDrawable());
        giftCountPopup.setOutsideTouchable(true);
        giftCountPopup.setFocusable(true);
        giftCountPopup.showAtLocation(sendGroup, Gravity.BOTTOM | Gravity.RIGHT, DensityUtils2.dp2px(80),
                sendGroup.getHeight());
        giftCountPopup.setOnDismissListener(() -> LiveGiftPanel.this.downArrow());

    }

    /**
     * Also clears the reference, so a later dismiss does nothing on an already closed popup.
     */
    private void dismissPopup() {
        if (giftCountPopup != null) {
            giftCountPopup.dismiss();
        }
        giftCountPopup = null;
    }

    public void hideFirstCharge() {
        if (firstChargeView != null) {
            firstChargeView.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the constructor and initViews registrations, stops the combo spin and cancels the
     * presenter's pending requests.
     */
    @Override
    public void onDestroy() {
        //礼物下载回调销毁
        Logger.logDebug("gift_download:onDestroy");
        GiftDownloadManager.getInstance().removeListener(downloadListener);
        if (lianImage != null) {
            lianImage.clearAnimation();
        }

        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        giftDataManager.cancelRequests();
        Logger.logError(TAG,"onDestroy");
        super.onDestroy();
    }

    /**
     * Reloads the gift list on every resume; a non-empty result rebuilds all pages through
     * initPages.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadGiftList(false);
    }

    /**
     * Adds number to the shown gold amount, for example "1200" plus "50" shows 1250. It changes
     * only the label, not coinBalance, and skips empty or non-numeric text.
     */
    public void addIconCount(String number) {
        try {
            int level = Integer.parseInt(number);
            String oldCountText = coinText.getText().toString().trim();
            if (!TextUtils.isEmpty(oldCountText)) {
                long oldIconCount = Long.parseLong(oldCountText);
                long newIconCount = oldIconCount + level;
                coinText.setText(String.valueOf(newIconCount));
            }
        } catch (Exception ex) {
            Logger.logDebug("gift icon error:" + ex.getMessage());
        }

    }

    /**
     * Forgets the current room and PK target so a late send cannot reach the old room, then closes
     * the panel.
     */
    public void clearRoom() {
        liveUid = null;
        liveStream = null;
        roomId = null;
        pkLiveUid = null;
        pkStream = null;
        isPk = false;
        Logger.logError(TAG,"clearRoom");
        hideGiftView();
    }


    /**
     * Hides the host dialog at once while the sheet slides out separately.
     */
    public void hideGiftView() {
        if (panelListener != null) {
            panelListener.hide();
        }
        if (giftDialog != null) {
            giftDialog.hide();
        }
        startHideAnimation(null);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // On a silver class page, recharge opens the ruby screen; audiences need
        // isRubyRechargeEnabled for it, yet the panel closes either way. Other pages go to
        // chargeOrRecharge.
        if (i == R.id.coin || i == R.id.tv_charge) {//充值
            if (giftPager.getCurrentItem() < giftDataManager.getGiftClasses().size() && "1".equals(giftDataManager.getGiftClasses().get(giftPager.getCurrentItem()).getClassType())) {
                if (mContext instanceof LiveAudienceActivity){
                    if (((LiveAudienceActivity)mContext).isRubyRechargeEnabled()) RechargeNavigator.openRubyRecharge(mContext,true);
                }else {
                    RechargeNavigator.openRubyRecharge(mContext,true);
                }
                hideGiftView();
            } else {
                chargeOrRecharge();
            }
        } else if (i == R.id.btn_send_lian) {
            if (canSendGift()) {
                throttleSend();
            } else {
                ToastUtil.showResToast(R.string.im_disconnected);
            }
        } else if (i == R.id.btn_luck_gift_tip) {
            showPage(giftDataManager.getGiftClasses().size(), true);
            giftPager.setCurrentItem(giftDataManager.getGiftClasses().size());
        } else if (i == R.id.btn_send) {
            if (canSendGift()) {
                throttleSend();
            } else {
                ToastUtil.showResToast(R.string.im_disconnected);
            }
        } else if (i == R.id.btn_choose) {
            showGiftCountPopup();
        } else if (i == R.id.iv_first_charge) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showFirstChargeDialog(2);
            }
        } else if (i == R.id.ll_level) {
            UserBean u = CommonAppConfig.getInstance().getUserInfo();
            if (u != null) {
                RechargeNavigator.openLevelDetail(u);
            }
        } else if (i == R.id.iv_lucky || i == R.id.tv_lucky || i == R.id.iv_rule) {
            showTipDialog();
        } else if (i == R.id.ll_lucky_gift_top || i == R.id.tv_lucky_explain || i == R.id.rv_lucky_number) {
            if (mContext instanceof LiveActivity) {
                ((LiveActivity) mContext).showJackpotDialog();
            }
        }
    }

    /**
     * 充值
     */
    private void chargeOrRecharge() {
        hideGiftView();
        if (mContext instanceof LiveAudienceActivity) {
            LiveAudienceActivity liveActivity = (LiveAudienceActivity) mContext;
            liveActivity.showBuyCoinDialog(1, coinText.getText().toString(), "1", "", userLevel, sourceType);
        } else {
            RechargeNavigator.openCoinRecharge(mContext);
        }
    }

    //礼物选中回调
    @Override
    public void onGiftSelected(LiveGiftBean gift) {
        hideGiftPanel();
        sendButton.setEnabled(true);
        if (gift.getType() == 1 || gift instanceof BackPackGiftBean) {
            //固定1个
            if (chooseButton != null && chooseButton.getVisibility() == View.VISIBLE) {
                chooseButton.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.INVISIBLE);
                sendButton.setBackgroundResource(R.drawable.bg_btn_gift_select);
                giftCount = "1";
                chooseButton.setText("1");
            }
        } else {
            if (chooseButton != null && chooseButton.getVisibility() != View.VISIBLE) {
                chooseButton.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                sendButton.setBackgroundResource(R.drawable.btn_main_bg_right_half);
            }
        }
        Logger.logError(TAG, "礼物类型:" + gift.getMark());
        // Mark to tab: 2 guard and 5 level use the privilege tab (3), 3 lucky (2), 4 global (1), 8
        // headline (4), 9 noble (5), 10 sticker (6), and any other mark the level tab.
        switch (gift.getMark()) {
            case 2:
                // 守护
                privilegeText.setText(String.format(mContext.getString(R.string.guard_send_gift_title), gift.getMineGuardLevel()));
                switchTab(3, gift.getContent());
                break;
            case 3:
                // 幸运
                switchTab(2, gift.getContent());
                break;
            case 4:
                switchTab(1, gift.getContent());
                // 全站
                break;
            case 5:
                // 等级
                privilegeText.setText(String.format(mContext.getString(R.string.gift_privilege_desp), gift.getSendLevel()));
                switchTab(3, gift.getContent());
                break;
            case 8:
                // 头条
                switchTab(4, gift.getContent());
                break;
            case 9:
                //贵族
                switchTab(5, gift.getContent());
                break;
            case 10:
                switchTab(6, gift.getContent());
                break;
            default:
                switchTab(0, gift.getContent());
                break;
        }
        Logger.logDebug("gift--> gift changed:");
        if (!TextUtils.isEmpty(gift.getExp())) {
            // Both values default to 1 and are parsed in order, so if the count fails the gift's
            // exp still applies. For example exp "20" and count "10" give 200.
            double count = 1;
            double curExp = 1;
            try {
                curExp = Double.parseDouble(gift.getExp());
                count = Double.parseDouble(giftCount);
            } catch (Exception ex) {
                Logger.logError(TAG,"经验转换为int类型失败");
            }
            long totalExp = (long) (count * curExp);
            expRate = curExp;
            expText.setText(String.format(mContext.getString(R.string.live_gift_exp), "" + totalExp));
            updateExpProgress(totalExp);
        }

        String swf = gift.getSwf();
        if (gift.getType() == 1 && !TextUtils.isEmpty(swf) && (swf.endsWith(".gif") || swf.endsWith(".svga") || swf.endsWith(".mp4"))) {
            // Starts the download early so the file is likely ready by the time send checks its
            // state.
            GiftDownloadManager.getInstance().downloadWithGeneral(swf,true);
        }
    }


    /**
     * Preview bar = 100 × (preview + current) / needed, capped at 100: current 350, needed 1000
     * and preview 200 give 55. It drops to 0 when any of the three is 0, including a user with no
     * experience yet.
     */
    private void updateExpProgress(long preExp) {
        if (currentExp > 0 && expForUpgrade > 0 && preExp > 0) {
            long proRate = 100 * (preExp + currentExp) / expForUpgrade;
            if (proRate > 100) {
                proRate = 100;
            }
            preProgressBar.setProgress((int) proRate);
        } else {
            preProgressBar.setProgress(0);
        }
    }

    /**
     * openPanel only shows the dialog and refreshes the level when this has been set.
     */
    public void setGiftDialog(GiftDialog dialog) {
        giftDialog = dialog;
    }

    /**
     * Created in initViews; showGiftPanel restarts it and its end listener closes the combo.
     */
    private RotateAnimation giftRotateAnim;


    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * roomId is the value GiftSendCallback compares against to detect a room switch during a send.
     */
    public void setLiveInfo(String liveUid, String stream, String roomId, LiveRoomType roomType) {
        this.liveUid = liveUid;
        this.liveStream = stream;
        this.roomId = roomId;
        this.roomType = roomType;
        Logger.logError(TAG, "setLiveInfo mRoomId = " + roomId);
    }

    /**
     * Download events are matched by URL only against gifts on the visible page. Cells on other
     * pages are not updated and show their state only on a later refresh.
     */
    private final GiftDownloadManager.DownloadListener downloadListener = new GiftDownloadManager.DownloadListener() {
        @Override
        public void onProgress(String url, int progress) {
            Logger.logDebug("gift_download:"+url + "   " + progress);
            if (pages == null || giftPager == null || pages.length <= giftPager.getCurrentItem()) {
                return;
            }

            LiveGiftPanelView giftPage = pages[giftPager.getCurrentItem()];
            if (giftPage == null) {
                return;
            }

            LiveGiftBean targetGift = giftPage.getGiftById(url);

            if (targetGift != null && targetGift.getProgress() != null) {
                targetGift.getProgress().setCurProgress(progress);
                targetGift.getProgress().setVisibility(View.VISIBLE);

                Logger.logDebug("gift_download:设置gift进度");
            } else {
                Logger.logDebug("gift_download:未找到对应的gift");
            }

        }

        @Override
        public void onSuccess2(String url, String filePath) {
            if (pages == null || giftPager == null || pages.length <= giftPager.getCurrentItem()) {
                return;
            }

            LiveGiftPanelView giftPage = pages[giftPager.getCurrentItem()];
            if (giftPage == null) {
                return;
            }

            LiveGiftBean targetGift = giftPage.getGiftById(url);

            if (targetGift != null && targetGift.getProgress() != null) {
                targetGift.getProgress().setVisibility(View.GONE);
                ToastUtil.showResToast(R.string.gift_ready);
            }
        }

        @Override
        public void onError2(String url, String error) {
            if (pages == null || giftPager == null || pages.length <= giftPager.getCurrentItem()) {
                return;
            }

            LiveGiftPanelView giftPage = pages[giftPager.getCurrentItem()];
            if (giftPage == null) {
                return;
            }

            LiveGiftBean targetGift = giftPage.getGiftById(url);

            if (targetGift != null) {
                if (targetGift.getProgress() != null) {
                    targetGift.getProgress().setVisibility(View.GONE);
                }
                ToastUtil.showResToast(R.string.download_fail);
            }
        }
    };

    private void registerDownloadListener() {
        GiftDownloadManager.getInstance().addListener(downloadListener);

    }

    /**
     * Splits the stored balance into seven digits, most significant first, so 4521 gives
     * [0,0,0,4,5,2,1]. Highlighting starts at 7 minus the digit count (3 here), and 0 maps to 7,
     * past the last cell. Only the lowest seven digits appear.
     */
    private void initLuckNumbers() {
        if (luckNumberAdapter == null) {
            luckNumberAdapter = new LiveGiftLuckNumberAdapter(null, false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        luckNumberList.setLayoutManager(layoutManager);
        luckNumberList.setAdapter(luckNumberAdapter);
        luckNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mContext instanceof LiveActivity) {
                    ((LiveActivity) mContext).showJackpotDialog();
                }
            }
        });

        Long balance = CommonAppConfig.getInstance().getCoinBalance();
        List<Long> nums = Arrays.asList(
                (balance / 1000000) % 10,
                (balance / 100000) % 10,
                (balance / 10000) % 10,
                (balance / 1000) % 10,
                (balance / 100) % 10,
                (balance / 10) % 10,
                (balance % 10));
        int luckStartLoc = 7 - String.valueOf(balance).length();
        luckNumberAdapter.setHighlightPosition(balance == 0 ? 7 : luckStartLoc);
        luckNumberAdapter.setNewData(nums);

    }

    /**
     * openPanel resets isPk and hides this layout, so this must be called after openPanel for the
     * PK target to take effect.
     */
    public void setPkInfo(boolean isPk, String liveUid, String stream, String avatarUrl, String name) {
        this.isPk = isPk;
        this.pkLiveUid = liveUid;
        this.pkStream = stream;
        pkLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadSmall(mContext, avatarUrl, pkHeadImage);
        pkNameText.setText(name);

    }

    /**
     * Posted from elsewhere to clear the selection: all pages reset, send is disabled and the
     * combo ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearSendGiftEvent(ClearSendGiftEvent event) {
        //重置数据
        resetPages();
        sendButton.setEnabled(false);
        hideGiftPanel();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJackpotEvent(JackpotEvent event) {
        // When the lucky tab is not showing the value is only stored, and it becomes the previous
        // jackpot for the next event.
        if (tabType != 2) {
            CommonAppConfig.getInstance().setCoinBalance(event.getJackpot());
            return;
        }
        long lastJackpot = event.getLastJackpot();
        long jackpot = event.getJackpot();
        int luckStartLoc = 7 - String.valueOf(jackpot).length();
        List<Long> oldNums = Arrays.asList(
                (lastJackpot / 1000000) % 10,
                (lastJackpot / 100000) % 10,
                (lastJackpot / 10000) % 10,
                (lastJackpot / 1000) % 10,
                (lastJackpot / 100) % 10,
                (lastJackpot / 10) % 10,
                (lastJackpot % 10));
        // From the first differing digit onward every later cell is refreshed, with the new digit
        // as a payload. 1205 to 1213 compares [...,1,2,0,5] with [...,1,2,1,3] and updates the
        // last two cells.
        List<Long> newNums = Arrays.asList(
                (jackpot / 1000000) % 10,
                (jackpot / 100000) % 10,
                (jackpot / 10000) % 10,
                (jackpot / 1000) % 10,
                (jackpot / 100) % 10,
                (jackpot / 10) % 10,
                (jackpot % 10));
        // 从第一位变化的数字开始，之后的位全部刷新
        List<Integer> changedPositions = new ArrayList<>();
        boolean changed = false;
        for (int index = 0; index < oldNums.size(); index++) {
            if (!changed) {
                if (oldNums.get(index) != newNums.get(index)) {
                    changedPositions.add(index);
                    changed = true;
                }
            } else {
                changedPositions.add(index);
            }
        }
        for (int index = 0; index < changedPositions.size(); index++) {
            if (luckNumberAdapter != null) {
                luckNumberAdapter.setHighlightPosition(event.getJackpot() == 0 ? 7 : luckStartLoc);
                luckNumberAdapter.notifyItemChanged(changedPositions.get(index),
                        newNums.get(changedPositions.get(index)).toString());
            }
        }
        CommonAppConfig.getInstance().setCoinBalance(event.getJackpot());
    }

    /**
     * INVISIBLE, not GONE, keeps the group's space so the combo button in the same place does not
     * shift the layout.
     */
    public void setSendGroupVisible(boolean visible) {
        if (sendGroup != null) {
            if (visible) {
                if (sendGroup.getVisibility() != View.VISIBLE) sendGroup.setVisibility(View.VISIBLE);
            } else {
                if (sendGroup.getVisibility() == View.VISIBLE) sendGroup.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Clears PK mode, shows the dialog, reloads the level and asks the marquee texts for focus.
     * From the hidden state it slides the sheet up; when that ends it refreshes coins, the
     * backpack and the visible page.
     */
    public void openPanel() {
        if (panelListener != null) {
            panelListener.show();
        }
        isPk = false;
        pkLayout.setVisibility(View.GONE);
        if (giftDialog != null) {
            giftDialog.show();
            refreshUserLevel();
            namingTitle.requestFocus();
            luckyExplainText.requestFocus();
        }
        if (animState == 2) {//显示
            animState = 3;
            bgView.setVisibility(View.VISIBLE);
            holderLayout.setVisibility(View.VISIBLE);
            TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0
                    , Animation.RELATIVE_TO_SELF, 0
                    , Animation.RELATIVE_TO_SELF, 1
                    , Animation.RELATIVE_TO_SELF, 0);
            translate.setDuration(200);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animState = 1;
                    holderLayout.clearAnimation();
                    refreshCoin();//打开页面后刷新金币数
                    refreshLuckPage();//打开面板后刷新卡包礼物数据
                    callPageEnter();
                }
            });
            holderLayout.startAnimation(translate);
        }


    }

    /**
     * Refreshes the backpack only when it is the visible page, that is, when currentPage equals
     * the number of gift classes.
     */
    public void refreshLuckPage(){
        if (giftDataManager!=null&&giftDataManager.getGiftClasses()!=null&&currentPage==giftDataManager.getGiftClasses().size()){
            if (luckPage != null) {
                luckPage.refreshGifts();
            }
        }
    }

    /**
     * Shows the returned coin first, then rebuilds pages from the list, filtered by filterIds if
     * set. An empty list keeps the old pages. A deferred showLuckPage runs last, once the pages
     * exist.
     */
    public void loadGiftList(boolean refresh) {
        giftDataManager.loadGifts(refresh, liveUid, new LiveGiftPresenter.GiftListCallback() {
            @Override
            public void onGiftsLoaded(String coin, List<GiftClass> list) {
                onGiftIdSelected(coin);
                if (list != null && !list.isEmpty()) {
                    if (filterIds != null) {
                        List<GiftClass> filtered = new ArrayList<>();
                        for (GiftClass giftClass : list) {
                            for (String id : filterIds) {
                                if (String.valueOf(giftClass.getId()).equals(id)) {
                                    filtered.add(giftClass);
                                }
                            }
                        }
                        initPages(filtered);
                    } else {
                        initPages(list);
                    }
                }
                if (isPendingShow) {
                    showLuckPage();
                }
            }
        });
    }


}
