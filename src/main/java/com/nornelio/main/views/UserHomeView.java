/*
 * Builds and drives a user profile screen inside a view holder. bindArguments stores the target
 * user id, the live-room flag and the source uid, and isSelf is derived from them. initViews then
 * binds every widget, picks owner-only or visitor-only controls, and registers with EventBus.
 * loadUserInfo fetches the profile JSON and fills the banner, stats, labels, detail rows, voice
 * intro, contributors and bottom action bar, and it sets userHomeBean, which onClick needs before
 * it handles anything but back. Follow, block, guard, share, report and live-room actions each
 * call the server and update the shared isAttention and isBlack flags. EventBus subscribers and
 * onResume trigger reloads, and releaseResources and onDestroy undo the registration, requests,
 * player and animations.
 */
package com.nornelio.main.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.ImagePreviewAdapter;
import com.nornelio.common.bean.AnchorLabelBean;
import com.nornelio.common.bean.ImpressBean;
import com.nornelio.common.bean.ReportBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.MyTextView;
import com.nornelio.common.dialog.ChatActionListDialogFragment;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.dialog.ImagePreviewDialog;
import com.nornelio.common.dialog.ReportListDialogFragment;
import com.nornelio.common.event.GuardEvent;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ResourceArrayUtil;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.VoiceManager;
import com.nornelio.common.views.BaseViewHolder2;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.LabelView;
import com.nornelio.common.views.LianghaoView;
import com.nornelio.live.activity.AnchorImpressionActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.activity.LiveContributeActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.UpdateUserHome;
import com.nornelio.live.dialog.GuardLiveDialogFragment;
import com.nornelio.live.dialog.LiveShareDialogFragment;
import com.nornelio.live.dialog.OpenGuardDialogFragment;
import com.nornelio.live.presenter.LiveEnterPresenter;
import com.nornelio.live.presenter.SharePresenter;
import com.nornelio.main.R;
import com.nornelio.main.activity.AddInstagramActivity;
import com.nornelio.main.activity.ContactsActivity;
import com.nornelio.main.activity.MyActiveActivity;
import com.nornelio.main.activity.UserHomeActivity;
import com.nornelio.main.activity.UserInfoEditorVoiceActivity;
import com.nornelio.main.activity.UserMedalActivity;
import com.nornelio.main.bean.UserHomeBean;
import com.nornelio.main.bean.UserHomeConBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.FollowEvent;
import event.UpdateFieldEvent;

import api.LiveApi;
import event.LiveInfoEvent;
import api.AnchorApi;
import app.livechat.ConversationUtils;
import app.imageloader.ImageLoader;
import picker.ResultCallback;
import anim.WinAnimator;
import anim.WinAnimatorFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

/**
 * 首页-个人资料页面
 */
public class UserHomeView extends BaseViewHolder2 implements AppBarLayout.OnOffsetChangedListener,
        LiveShareDialogFragment.ShareCallback, ChatActionListDialogFragment.ChatActionListener, View.OnClickListener {

    // UI Elements
    private ImageView backButton;
    /**
     * Shows the share icon on the owner's profile and a "more" icon on other profiles; tapping it
     * opens the chat action dialog only on other users' profiles.
     */
    private ImageView shareButton;
    private ImageView sexImage;
    private ImageView instagramImage;
    private ImageView userGradeImage;
    private ImageView liveGradeImage;
    private View informationImageView;
    private ImageView identityIcon;
    private ImageView topBackgroundImage;
    /**
     * Carousel whose first slide is always the avatar, followed by any non-empty background image
     * URLs from the profile response.
     */
    private Banner<String, BannerImageAdapter<String>> bannerView;
    private GradeView anchorGradeView;
    private FlexboxLayout impressGroup;
    private FlexboxLayout labelGroup;
    private LianghaoView lianghaoView;
    /**
     * Shows the top guard's avatar over a fixed default head and star frame; tapping it opens the
     * guard list dialog.
     */
    private FrameAvatar guardAvatar;
    private CoordinatorLayout rootCoordinatorLayout;
    private AppBarLayout appBarLayout;

    private TextView titleText;
    private TextView signText;
    private TextView likeText;
    private TextView fansButtonText;
    private TextView followButtonText;
    private TextView autoAuthText;
    private TextView signRightText;
    private TextView contributeText;
    private TextView constellationText;
    private TextView heightWeightText;
    private TextView liveNowText;
    private TextView professionText;
    private TextView idealTypeText;
    /**
     * Displays the nickname, and its right drawable is cleared when the profile has no auth type.
     */
    private DrawableTextView nameText;
    private TextView onlineText;
    private TextView liveGradeText;
    private TextView gradeText;
    private TextView instagramText;
    /**
     * Impression-section header text; its compound drawables are removed on other users' profiles.
     */
    private TextView signRightTextView;
    /**
     * Guard count; how zero or empty is shown depends on the device language (see loadUserInfo).
     */
    private TextView guardNumText;
    /**
     * Voice intro length from the server, shown with a trailing apostrophe, for example 12 becomes
     * 12'.
     */
    private TextView voiceDurationText;
    private TextView labelRightText;
    private TextView dynamicNumText;
    private TextView medalText;

    /**
     * Wraps the owner-only bottom buttons and is hidden entirely on other users' profiles.
     */
    private LinearLayout bottomEditorVoiceLayout;
    private LinearLayout contributeListLayout;
    private LinearLayout labelMainLayout;
    private LinearLayout medalLayout;
    /**
     * Tappable voice intro bubble that toggles playback; it is hidden when the response has no
     * voice_duration.
     */
    private RelativeLayout voiceLayout;

    private View bottomEditorView;
    /**
     * Bottom private chat button, shown instead of the chat-up button when the server reports
     * isprivate as 1, and also shown after chat-up is tapped.
     */
    private View privateChatView;
    private View recordVoiceView;
    /**
     * Bottom chat-up button for other users' profiles; tapping it swaps it out for the private
     * chat button.
     */
    private View bottomChatUpView;
    private View improveInfoView;
    private View signEmptyView;
    /**
     * Bottom follow button, visible only while the viewer does not follow this user.
     */
    private View bottomFollowView;

    private ImageView livingImage;
    private ImageView voiceAnimImageControl;

    private RecyclerView dynamicRecycler;
    /**
     * Created once on the first load that has dynamic posts; later reloads keep this adapter and
     * the list it captured.
     */
    private ImagePreviewAdapter dynamicAdapter;

    // Helpers & Logic
    private UserHomeBean userHomeBean;
    /**
     * Created lazily on the first tap on the living badge and reused afterwards.
     */
    private LiveEnterPresenter liveRoomPresenter;
    /**
     * Holds the uid, nickname, avatar thumb and fan count that loadUserInfo feeds in, so share and
     * copy-link use the loaded profile; it is reset and nulled on release.
     */
    private SharePresenter userHomePresenter;

    // Data
    private String userId;
    /**
     * Anchor uid of the live room that opened this page; used to tell whether the living badge
     * belongs to that same room.
     */
    private String fromUid;
    private String avatarUrl;
    /**
     * Guard page URL from the profile; a guard-row tap rewrites this field in place to add the
     * touid query parameter.
     */
    private String guardUrl;
    private String voiceUrl; // Audio file URL

    /**
     * Whether the viewer follows this user; set from the profile response and changed by the
     * follow and block calls and by FollowEvent.
     */
    private boolean isAttention;
    /**
     * Whether this user is blocked according to the last profile load; onBlack reads it to choose
     * between unblocking directly and confirming a new block.
     */
    private boolean isBlack;
    /**
     * True when the shown user id equals the logged-in user's id; it switches between owner
     * editing controls and visitor actions.
     */
    private boolean isSelf;
    /**
     * True when this page was opened from inside a live room, so entering a room goes back and
     * posts an event instead of launching a new screen.
     */
    private boolean fromLiveRoom;

    private LayoutInflater layoutInflater;
    /**
     * Created on the first tap on the voice bubble; paused and resumed with the screen and
     * released in releaseResources.
     */
    private VoiceManager voicePlayer;
    /**
     * The living badge background, started when the profile reports the user is live and stopped
     * in onDestroy.
     */
    private AnimationDrawable livingAnimation;
    /**
     * Frame animation for the voice icon, created on the first playback start and stopped with
     * playback.
     */
    private WinAnimator voiceAnimator;
    /**
     * Non-null only while the action dialog is showing, which stops repeated taps from stacking
     * dialogs; the dismiss listener clears it.
     */
    private ChatActionListDialogFragment chatActionDialog;

    private int screenWidth;

    // Colors
    private int[] whiteArgb;
    /**
     * Channels of the collapsed-state icon tint, in the same {alpha, red, green, blue} order as
     * whiteArgb.
     */
    private int[] solidArgb;
    /**
     * Last applied collapse ratio (0 to 1); onOffsetChanged skips repainting when the ratio has
     * not changed.
     */
    private float scrollOffsetRatio;

    /**
     * Set in onPause and cleared at the end of onResume, so the refresh check only runs on a
     * resume that follows a pause.
     */
    private boolean isPaused;
    /**
     * Set by UpdateFieldEvent on the owner's profile and consumed by the next resume, which
     * reloads the profile once.
     */
    private boolean isNeedRefresh;
    /**
     * Tracks whether the voice intro is playing, so a tap on the bubble either starts playback or
     * stops it.
     */
    private boolean isVoicePlaying = false;

    /**
     * Forwards the target uid, the live-room flag and the source uid to the base holder, which
     * passes them on to bindArguments.
     */
    public UserHomeView(Context context, ViewGroup parentView, String toUid, boolean fromLive, String liveUid) {
        super(context, parentView, toUid, fromLive, liveUid);
        screenWidth = DensityUtils2.getScreenWidth(context);
        if (screenWidth > 720) {
            screenWidth = 720;
        }
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.view_live_user_home;
    }

    @Override
    public void initViews() {
        super.initViews();

        layoutInflater = LayoutInflater.from(mContext);

        // Initialize UI Components
        titleText = findViewById(R.id.title_view);
        livingImage = findViewById(R.id.image_living);
        backButton = findViewById(R.id.btn_back);
        shareButton = findViewById(R.id.btn_share);
        bannerView = (Banner) findViewById(R.id.banner);
        appBarLayout = findViewById(R.id.appBarLayout);

        // Lets onOffsetChanged fade the title and tint the toolbar icons while the header
        // collapses.
        appBarLayout.addOnOffsetChangedListener(this);

        // Color init
        whiteArgb = splitArgb(0xFFFFFFFF);
        solidArgb = splitArgb(0xFF323232);

        // Bottom Action Views
        bottomChatUpView = findViewById(R.id.ll_bottom_chat_up);
        privateChatView = findViewById(R.id.ll_bottom_private_chat);
        bottomFollowView = findViewById(R.id.ll_bottom_follow);
        bottomEditorView = findViewById(R.id.ll_bottom_editor);
        recordVoiceView = findViewById(R.id.ll_record_voice);
        bottomEditorVoiceLayout = findViewById(R.id.ll_bottom_editor_voice);

        // Info Views
        dynamicNumText = findViewById(R.id.tv_dynamic_num);
        likeText = findViewById(R.id.btn_like);
        signText = findViewById(R.id.sign);
        nameText = findViewById(R.id.name);
        sexImage = findViewById(R.id.sex);
        anchorGradeView = findViewById(R.id.level_anchor);
        lianghaoView = findViewById(R.id.lv_lianghao);

        impressGroup = findViewById(R.id.impress_group);
        signEmptyView = findViewById(R.id.ll_sign_empty);

        contributeText = findViewById(R.id.tv_contribute);
        contributeListLayout = findViewById(R.id.ll_contribute_list);

        constellationText = findViewById(R.id.tv_constellation);
        heightWeightText = findViewById(R.id.tv_h_weight);
        liveNowText = findViewById(R.id.tv_live_now);
        professionText = findViewById(R.id.tv_profession);
        idealTypeText = findViewById(R.id.tv_ideal_type);
        onlineText = findViewById(R.id.tv_online);
        signRightTextView = findViewById(R.id.tv_sign_right);
        gradeText = findViewById(R.id.tv_grade);
        liveGradeText = findViewById(R.id.tv_live_grade);
        instagramImage = findViewById(R.id.image_instagram);
        instagramText = findViewById(R.id.tv_instagram);

        fansButtonText = findViewById(R.id.btn_fans);
        followButtonText = findViewById(R.id.btn_follow);
        fansButtonText.setOnClickListener(this);
        followButtonText.setOnClickListener(this);
        autoAuthText = findViewById(R.id.tv_auto);
        signRightText = findViewById(R.id.tv_guard);
        identityIcon = findViewById(R.id.identityicon);
        rootCoordinatorLayout = findViewById(R.id.cl_all);

        findViewById(R.id.image_living).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        improveInfoView = findViewById(R.id.ll_improve_information);
        dynamicRecycler = findViewById(R.id.recycler_dynamic);
        userGradeImage = findViewById(R.id.img_grade_user);
        liveGradeImage = findViewById(R.id.img_grade_live);
        voiceAnimImageControl = findViewById(R.id.iv_record_time);

        labelMainLayout = findViewById(R.id.ll_label_main);
        labelGroup = findViewById(R.id.label_group);
        labelRightText = findViewById(R.id.tv_label_right);

        guardNumText = findViewById(R.id.tv_guard_num);
        topBackgroundImage = findViewById(R.id.user_home_top_iv);

        informationImageView = findViewById(R.id.img_information);

        guardAvatar = findViewById(R.id.fa_guard);
        guardAvatar.setDefault(com.nornelio.live.R.mipmap.icon_guard_head);
        guardAvatar.setFrame(com.nornelio.live.R.mipmap.icon_guard_star);

        // Click Listeners wrapper
        guardAvatar.setOnClickListener(this);
        improveInfoView.setOnClickListener(this);
        findViewById(R.id.ll_sign).setOnClickListener(this);
        findViewById(R.id.tv_add_label).setOnClickListener(this);
        findViewById(R.id.ll_me).setOnClickListener(this);
        findViewById(R.id.ll_information).setOnClickListener(this);
        findViewById(R.id.ll_guard).setOnClickListener(this);
        findViewById(R.id.ll_contribute).setOnClickListener(this);
        findViewById(R.id.ll_recently_dynamic).setOnClickListener(this);
        shareButton.setOnClickListener(this);
        bottomChatUpView.setOnClickListener(this);
        bottomFollowView.setOnClickListener(this);
        bottomEditorView.setOnClickListener(this);
        privateChatView.setOnClickListener(this);
        recordVoiceView.setOnClickListener(this);

        voiceDurationText = findViewById(R.id.tv_record_time);
        voiceLayout = findViewById(R.id.rl_record_time);
        voiceLayout.setOnClickListener(this);

        medalLayout = findViewById(R.id.ll_medal);
        medalText = findViewById(R.id.tv_medal);
        medalLayout.setOnClickListener(this);

        // UI Logic for User vs Guest
        userHomePresenter = new SharePresenter(mContext);
        if (isSelf) {
            shareButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_user_home_share));
            bottomEditorView.setVisibility(View.VISIBLE);
            improveInfoView.setVisibility(View.VISIBLE);
            recordVoiceView.setVisibility(View.VISIBLE);
            informationImageView.setVisibility(View.VISIBLE);
        } else {
            bottomEditorVoiceLayout.setVisibility(View.GONE);
            improveInfoView.setVisibility(View.GONE);
            shareButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_user_more));
            recordVoiceView.setVisibility(View.GONE);
            informationImageView.setVisibility(View.GONE);
        }

        // Picks the guard header wording for the owner's own profile versus someone else's.
        if (userId.equals(CommonAppConfig.getInstance().getUserId())) {
            signRightText.setText(StringResources.getString(R.string.my_guard));
        } else {
            signRightText.setText(StringResources.getString(R.string.live_guard_ta));
        }

        // Subscribes onFollowEvent, onUpdateFieldEvent and updateData; releaseResources
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindArguments(Object... objects) {
        userId = (String) objects[0];
        if (objects.length > 1) {
            fromLiveRoom = (Boolean) objects[1];
        }
        if (objects.length > 2) {
            fromUid = (String) objects[2];
        }

        if (!TextUtils.isEmpty(userId)) {
            isSelf = userId.equals(CommonAppConfig.getInstance().getUserId());
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBus.getDefault().unregister(this);
        if (userHomePresenter != null) {
            userHomePresenter.reset();
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        userHomePresenter = null;
    }

    /**
     * Shows the dialog for buying a guard on this user. A zero guardNum reported back reloads the
     * profile, broadcasts a GuardEvent with the days and avatar, and returns to the guard list
     * dialog.
     */
    public void openGuardDialog() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        OpenGuardDialogFragment fragment = new OpenGuardDialogFragment();
        fragment.setLiveUid(userId);
        fragment.setAvatarUrl(avatarUrl);
        fragment.setListener(new OpenGuardDialogFragment.OnGuardOpenListener() {
            @Override
            public void onGuardOpened(int guardNum, int days, String avatarUrl) {
                if (guardNum == 0) {
                    loadUserInfo();
                    EventBus.getDefault().post(new GuardEvent(days, userId, avatarUrl));
                    showGuardLiveDialog();
                }
            }
        });
        fragment.show(((AbsActivity) mContext).getSupportFragmentManager(), "openGuardDialogFragment");
    }

    /**
     * Shows the guard list dialog for this user. A state change of type 0 opens the purchase
     * dialog, so the two dialogs can lead into each other.
     */
    public void showGuardLiveDialog() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        GuardLiveDialogFragment fragment = new GuardLiveDialogFragment();
        fragment.setLiveUid(userId);
        fragment.setSource(0);
        fragment.setListener(new GuardLiveDialogFragment.GuardStateListener() {
            @Override
            public void onStateChanged(int type) {
                if (type == 0) {
                    openGuardDialog();
                }
            }
        });
        fragment.show(((AbsActivity) mContext).getSupportFragmentManager(), "guardLiveDialogFragment");
    }

    @Override
    public void onReport() {
        CommonHttpUtil.getReportChat(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the returned strings as "[a, b, ...]", which
                        // parses as a JSON array only when each element is a JSON object string.
                        List<ReportBean> reportList = com.alibaba.fastjson.JSON.parseArray(Arrays.toString(info), ReportBean.class);
                        ReportListDialogFragment fragment = new ReportListDialogFragment(reportList);
                        // The cast requires this view to be hosted by UserHomeActivity.
                        fragment.show(((UserHomeActivity) mContext).getSupportFragmentManager(), "ReportListDialogFragment");
                        fragment.setListener(new ReportListDialogFragment.OnReportSelectedListener() {
                            @Override
                            public void onReportSelected(int checkedPosition, ReportBean selectedItem) {
                                CommonHttpUtil.reportChat(userId, selectedItem.getId(), selectedItem.getName(), new HttpCallback() {
                                    @Override
                                    public void onSuccess(int code, String msg, String[] info) {
                                        if (code == 0) {
                                            ToastUtil.showResToast(R.string.video_report_tip_4);
                                        }
                                    }
                                });
                            }
                        });
                    } catch (JSONException e) {
                        JsonLog.logException("UserHomeVH3:", e);
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 拉取用户资料数据
     */
    public void loadUserInfo() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        AnchorApi.getUserHome(userId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        // The root stays hidden until a usable response arrives, so an empty or
                        // failed load never shows an empty shell.
                        rootCoordinatorLayout.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        UserHomeBean userBean = JSON.toJavaObject(jsonObject, UserHomeBean.class);

                        Logger.logDebug("UserHomeBean = " + info[0]);

                        guardUrl = userBean.getGuardUrl();
                        // guard_info is read as a nested object holding the guard count (nums) and
                        // the top guard's info.
                        JSONObject guardJson = JSON.parseObject(jsonObject.getString("guard_info"));
                        String nums = guardJson.getString("nums");

                        // For a Chinese locale an empty or "0" count shows the no-data string;
                        // every other locale shows nothing in those cases. Any other value, for
                        // example "3", is shown as is.
                        if (mContext.getResources().getConfiguration().locale.getLanguage().equals("zh")) {
                            if (!TextUtils.isEmpty(nums)) {
                                if ("0".equals(nums)) {
                                    guardNumText.setText(mContext.getResources().getString(R.string.main_list_no_data));
                                } else {
                                    guardNumText.setText(nums);
                                }
                            } else {
                                guardNumText.setText(mContext.getResources().getString(R.string.main_list_no_data));
                            }
                        } else {
                            if (!TextUtils.isEmpty(nums)) {
                                if ("0".equals(nums)) {
                                    guardNumText.setText("");
                                } else {
                                    guardNumText.setText(nums);
                                }
                            } else {
                                guardNumText.setText("");
                            }
                        }

                        TopGuardBean topGuardBean = JSON.parseObject(guardJson.getString("topGuardInfo"), TopGuardBean.class);
                        if (topGuardBean != null) {
                            guardAvatar.setAvatar(topGuardBean.getAvatar());
                        }
                        avatarUrl = userBean.getAvatar();

                        // Update Banner
                        userHomeBean = userBean;
                        List<String> newImage = JSON.parseArray(jsonObject.getString("background"), String.class);
                        setupBanner(newImage);

                        // 是否正在直播
                        int liveStatus = jsonObject.getIntValue("isliving");
                        // isliving as 0 hides the badge; any other value shows it and starts its
                        // frame animation.
                        livingImage.setVisibility(liveStatus == 0 ? View.GONE : View.VISIBLE);
                        if (liveStatus != 0) {
                            startLivingAnimation();
                        }

                        String tempName = userBean.getUserNiceName();
                        nameText.setText(tempName);
                        titleText.setText(tempName);

                        if (jsonObject.getString("voice_duration") != null) {
                            voiceDurationText.setText(jsonObject.getString("voice_duration") + "'");
                            voiceLayout.setVisibility(View.VISIBLE);
                        } else {
                            voiceLayout.setVisibility(View.GONE);
                        }

                        String urlIcon = jsonObject.getString("identityicon");
                        ImageLoader.loadUrl(mContext, urlIcon, identityIcon);

                        // On another user's profile a voice URL triggers a simulated tap on the
                        // bubble, which runs the rl_record_time branch of onClick and starts
                        // playback at once.
                        if (jsonObject.getString("voice_url") != null) {
                            voiceUrl = jsonObject.getString("voice_url");
                            if (!isSelf) {
                                voiceLayout.performClick(); // auto play
                            }
                        }

                        String medalCount = jsonObject.getString("medal_count");
                        // A missing or "0" medal count leaves the badge text blank rather than
                        // showing 0.
                        if (TextUtils.isEmpty(medalCount) || "0".equals(medalCount)) {
                            medalText.setText("");
                        } else {
                            medalText.setText(medalCount);
                        }

                        String authtype = userBean.getAuth_type();
                        // With an auth type, identType 0 shows it on the regular badge background
                        // and 1 on the gold one. Other identType values leave the badge as it was;
                        // without an auth type the badge is hidden.
                        if (!TextUtils.isEmpty(authtype)) {
                            // Auth logic
                            if (userBean.getIdentType() == 0) {
                                autoAuthText.setVisibility(View.VISIBLE);
                                autoAuthText.setText(authtype);
                                autoAuthText.setBackgroundResource(R.mipmap.bg_auth);
                            } else if (userBean.getIdentType() == 1) {
                                autoAuthText.setVisibility(View.VISIBLE);
                                autoAuthText.setText(authtype);
                                autoAuthText.setBackgroundResource(R.mipmap.bg_auth_gold);
                            }
                        } else {
                            autoAuthText.setVisibility(View.GONE);
                            nameText.setRightDrawable(null);
                        }

                        String anchorLabelStatus = jsonObject.getString("anchor_label_status");
                        // The anchor label section appears only when anchor_label_status is
                        // exactly "show"; setupAnchorLabels can still hide it on the owner's
                        // profile when there are no labels.
                        if (!TextUtils.isEmpty(anchorLabelStatus) && anchorLabelStatus.equals("show")) {
                            labelMainLayout.setVisibility(View.VISIBLE);
                            String anchor_label_info = jsonObject.getString("anchor_label_info");
                            setupAnchorLabels(anchor_label_info);
                        } else {
                            labelMainLayout.setVisibility(View.GONE);
                        }

                        sexImage.setImageResource(SexIconUtil.getSexIcon(userBean.getSex()));
                        anchorGradeView.setUserGrade(userBean.getLevel());

                        // MessageFormat.format with "{0}" turns the counts into text; numbers get
                        // locale grouping, for example 12345 becomes "12,345".
                        followButtonText.setText(MessageFormat.format("{0}", userBean.getFollows()));
                        fansButtonText.setText(MessageFormat.format("{0}", userBean.getFans()));

                        // 靓号
                        lianghaoView.bindLiang(userBean, 25);

                        // With dynamic posts present, the count shows the server's dynamic_num
                        // when a background string exists, and otherwise the size of the returned
                        // list.
                        if (userBean.getDynamic() != null) {
                            if (!TextUtils.isEmpty(jsonObject.getString("background"))) {
                                dynamicNumText.setText(MessageFormat.format("{0}", jsonObject.getString("dynamic_num")));
                            } else {
                                dynamicNumText.setText(MessageFormat.format("{0}", userBean.getDynamic().size()));
                            }
                        }

                        setupDynamicList(userBean.getDynamic());

                        // The fan count is shortened by StringUtils.formatCount for the like field
                        // and is also reused as the share description below.
                        String tempFans = StringUtils.formatCount(userBean.getFans());
                        likeText.setText(MessageFormat.format("{0}", tempFans));
                        // Both flags are replaced on every load; the action dialog and onBlack
                        // read them later.
                        isAttention = (jsonObject.getIntValue("isattention") == 1);
                        isBlack = (jsonObject.getIntValue("isblack") == 1);

                        showImpressLabels(jsonObject.getString("label"));

                        // Each detail row is HTML with the label in the default color and the
                        // value in a font tag. An empty bean field shows the "unfilled" string
                        // instead, while the value itself is taken from the raw JSON.
                        String constellation = MessageFormat.format("{0}: <font color='#333333'>{1}</font>",
                                StringResources.getString(R.string.constellation),
                                TextUtils.isEmpty(userBean.getConstellation()) ? StringResources.getString(R.string.unfilled) : jsonObject.getString("constellation"));
                        constellationText.setText(Html.fromHtml(constellation));

                        // Height counts as unfilled when it is empty or "0"; otherwise the row
                        // shows height and weight as "height/weight".
                        String height = (TextUtils.isEmpty(userBean.getHeight()) || userBean.getHeight().equals("0")) ?
                                MessageFormat.format("{0}: <font color='#333333'>{1}</font>", StringResources.getString(R.string.height_weight), StringResources.getString(R.string.unfilled))
                                : MessageFormat.format("{0}: <font color='#333333'>{1}/{2}</font>", StringResources.getString(R.string.height_weight), jsonObject.getString("height"), jsonObject.getString("weight"));
                        heightWeightText.setText(Html.fromHtml(height));

                        String livenow = MessageFormat.format("{0}: <font color='#333333'>{1}</font>", StringResources.getString(R.string.living_now),
                                TextUtils.isEmpty(userBean.getCity()) ? StringResources.getString(R.string.unfilled) : userBean.getCity());
                        liveNowText.setText(Html.fromHtml(livenow));

                        String profession = MessageFormat.format("{0}: <font color='#333333'>{1}</font>", StringResources.getString(R.string.profession),
                                TextUtils.isEmpty(userBean.getProfession()) ? StringResources.getString(R.string.unfilled) : jsonObject.getString("profession"));
                        professionText.setText(Html.fromHtml(profession));

                        String idealType = MessageFormat.format("{0}: <font color='#333333'>{1}</font>", StringResources.getString(R.string.ideal_type),
                                TextUtils.isEmpty(userBean.getLike_f()) ? StringResources.getString(R.string.unfilled) : jsonObject.getString("like_f"));
                        idealTypeText.setText(Html.fromHtml(idealType));

                        // Prefixes the raw level values, for example a level of "12" gives "LV12".
                        gradeText.setText(MessageFormat.format("{0}{1}", "LV", jsonObject.getString("level")));
                        liveGradeText.setText(MessageFormat.format("{0}{1}", "LV", jsonObject.getString("anchor_level")));
                        signText.setText(userBean.getSignature());
                        onlineText.setText(jsonObject.getString("timeword"));

                        // 用户等级与主播等级的图标
                        if (!TextUtils.isEmpty(jsonObject.getString("level_thumb"))) {
                            ImageLoader.loadUrl(mContext, jsonObject.getString("level_thumb"), userGradeImage);
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("level_anchor_thumb"))) {
                            ImageLoader.loadUrl(mContext, jsonObject.getString("level_anchor_thumb"), liveGradeImage);
                        }

                        onlineText.setText(jsonObject.getString("timeword"));

                        // Feeds the share presenter with this profile so later share or copy-link
                        // calls use the loaded uid, name, thumb and formatted fans.
                        userHomePresenter.setShareCode(userId).setShareTitle(tempName).setImageUrl(userBean.getAvatarThumb()).setShareDesc(tempFans);

                        showContributeList(jsonObject.getString("contribute"));

                        // Bottom actions apply only to visitors: isprivate 1 shows the private
                        // chat button and anything else shows chat-up. The follow button shows
                        // only while the viewer does not follow.
                        if (!isSelf) {
                            if (jsonObject.getIntValue("isprivate") == 1) {
                                privateChatView.setVisibility(View.VISIBLE);
                            } else {
                                bottomChatUpView.setVisibility(View.VISIBLE);
                            }

                            if (!isAttention) {
                                bottomFollowView.setVisibility(View.VISIBLE);
                            } else {
                                bottomFollowView.setVisibility(View.GONE);
                            }
                        }

                        // An empty user_homepage shows the Instagram entry greyed out; a set
                        // handle shows the active icon and color.
                        if (TextUtils.isEmpty(jsonObject.getString("user_homepage"))) {
                            instagramImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_user_instagram_press));
                            instagramText.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_999));
                        } else {
                            instagramText.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_657));
                            instagramImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_user_instagram));
                        }

                        // Runs last so it can hide chat buttons that the steps above just made
                        // visible.
                        hideBottomIfBlocked(userBean.getId());
                    } catch (JSONException e) {
                        JsonLog.logException("UserHomeVH:", e);
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    @Override
    public void onFollow() {
        CommonHttpUtil.setAttention(userId, new ResultCallback<Integer>() {
            @Override
            public void callback(Integer isAttention) {
                if (isAttention == 1) {
                    isBlack = false;
                    UserHomeView.this.isAttention = true;
                    bottomFollowView.setVisibility(View.GONE);
                } else {
                    UserHomeView.this.isAttention = false;
                    bottomFollowView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onShareSelected(String platform) {
        if ("copy_link".equals(platform)) {
            copyShareLink();
        } else {
            shareToPlatform(platform);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btn_back && userHomeBean == null) {
            return;
        }

        if (id == R.id.btn_back) {
            goBack();
        } else if (id == R.id.tv_copy) {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return;
            }
            // Liang / Goodnum logic
            String tempGoodnum = (userHomeBean.getLiang() != null && userHomeBean.getLiang().getName() != null && !"0".equals(userHomeBean.getLiang().getName())) ?
                    userHomeBean.getLiang().getName() : userHomeBean.getGoodnum();

            ClipData clipData = ClipData.newPlainText("message", tempGoodnum);
            cm.setPrimaryClip(clipData);
            ToastUtil.showResToast(R.string.copy_success);
        } else if (id == R.id.btn_share) {
            if (!isSelf) {
                showChatActionDialog();
            }
        } else if (id == R.id.btn_fans) {
            openFans();
        } else if (id == R.id.btn_follow) {
            openFollow();
        } else if (id == R.id.image_living) {
            openLiveRoom();
        } else if (id == R.id.ll_bottom_chat_up) {
            chatUpClicked();
        } else if (id == R.id.ll_bottom_private_chat) {
            openPrivateChat();
        } else if (id == R.id.ll_bottom_follow) {
            onFollow();
        } else if (id == R.id.ll_guard) {
            // Appends "?" or "&" to the guard URL depending on whether it already has a query,
            // reduces a resulting "?&" back to "?", then adds touid once. For example "h/g"
            // becomes "h/g?touid=ID" and "h/g?a=1" becomes "h/g?a=1&touid=ID".
            if (guardUrl == null) return;
            if (!guardUrl.contains("touid=")) {
                if (!guardUrl.contains("?")) {
                    guardUrl = StringUtils.concat(guardUrl, "?");
                } else {
                    guardUrl = StringUtils.concat(guardUrl, "&");
                }
                if (guardUrl.endsWith("?&")) {
                    guardUrl = guardUrl.substring(0, guardUrl.length() - 1);
                }
                guardUrl = StringUtils.concat(guardUrl, "touid=", userId);
            }
            WebViewActivity.open(mContext, guardUrl);
        } else if (id == R.id.ll_contribute) {
            if (userHomeBean != null) {
                LiveContributeActivity.start(mContext, userHomeBean.getId(), "", "contributeAnchor", "contributeFromUserHome");
            }
        } else if (id == R.id.ll_me) {
            // The owner edits their Instagram handle. A visitor opens the handle's profile in the
            // Instagram app, and if starting that intent throws (for example when the app is
            // missing) the same profile opens as a web link.
            if (isSelf) {
                AddInstagramActivity.launch(mContext, userHomeBean.getUser_homepage());
            } else {
                String homepage = userHomeBean.getUser_homepage();
                if (TextUtils.isEmpty(homepage)) return;
                Uri uri = Uri.parse("http://instagram.com/_u/" + homepage);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                instagramIntent.setPackage("com.instagram.android");
                try {
                    mContext.startActivity(instagramIntent);
                } catch (Exception e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + homepage)));
                }
            }
        } else if (id == R.id.ll_sign || id == R.id.tv_add_label) {
            if (isSelf) {
                openHomeProfile();
            }
        } else if (id == R.id.ll_recently_dynamic) {
            if (isSelf) {
                mContext.startActivity(new Intent(mContext, MyActiveActivity.class));
            } else if (userHomeBean != null) {
                MyActiveActivity.forward(mContext, userHomeBean.getId());
            }
        } else if (id == R.id.ll_improve_information || id == R.id.ll_information || id == R.id.ll_bottom_editor) {
            if (userHomeBean == null) {
                loadUserInfo();
                return;
            }
        } else if (id == R.id.ll_record_voice) {
            UserInfoEditorVoiceActivity.startWithUser(mContext, userHomeBean);
        } else if (id == R.id.rl_record_time) {
            // The player is created on first use. A tap with no voice URL does nothing, otherwise
            // it either starts playback or stops the current one.
            if (voicePlayer == null) {
                voicePlayer = new VoiceManager(mContext);
            }
            if (voiceUrl == null) return;
            if (!isVoicePlaying) {
                voicePlayer.playMusic(voiceUrl, new VoiceManager.PlayCallback() {
                    // Runs once playback starts: swaps in the stop icon, marks the voice as
                    // playing, and starts the voice icon animation, which is built here only the
                    // first time.
                    @Override
                    public void onPlay() {
                        voiceDurationText.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_record_stop), null, null, null);
                        isVoicePlaying = true;
                        if (voiceAnimator == null) {
                            voiceAnimator = WinAnimatorFactory.getInstance().create(voiceAnimImageControl, ResourceArrayUtil.getResourceIds(mContext, R.array.user_voice_play), 200);
                        }
                        voiceAnimator.start();
                    }

                    @Override
                    public void playEnd() {
                        stopVoicePlayback();
                        Logger.logError("voiceEnd", "playEnd");
                    }
                });
            } else {
                stopVoicePlayback();
                Logger.logError("voiceEnd", "else");
            }
        } else if (id == R.id.fa_guard) {
            showGuardLiveDialog();
        } else if (id == R.id.ll_medal) {
            Intent intent = new Intent(mContext, UserMedalActivity.class);
            intent.putExtra("toUid", userId);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnchorApi.cancel("getUserHome");
        CommonHttpUtil.cancel("setAttention");
        AnchorApi.cancel("setBlack");
        if (livingAnimation != null) {
            livingAnimation.stop();
        }
        if (voiceAnimator != null) {
            voiceAnimator.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (e.getToUid().equals(userId)) {
            int isAttention = e.getIsAttention();
            if (userHomeBean != null) {
                userHomeBean.setAttention(isAttention);
            }
            updateAttentionState(isAttention);
        }
    }

    // Fade the title in and tint the toolbar icons as the app bar collapses
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.logDebug("verticalOffset" + verticalOffset);
        float ratio = ((float) (verticalOffset * -1) / (float) appBarLayout.getTotalScrollRange()) * 2;
        if (ratio >= 1) {
            ratio = 1;
        }

        if (scrollOffsetRatio != ratio) {
            scrollOffsetRatio = ratio;
            titleText.setAlpha(ratio);
            // Blends each channel linearly. At ratio 0.5 the red channel is 0.5×255 + 0.5×0x32
            // (50) = 152.5, cast to 152.
            int a = (int) (((1 - ratio) * this.whiteArgb[0]) + (ratio * this.solidArgb[0]));
            int r = (int) (((1 - ratio) * this.whiteArgb[1]) + (ratio * this.solidArgb[1]));
            int g = (int) (((1 - ratio) * this.whiteArgb[2]) + (ratio * this.solidArgb[2]));
            int b = (int) (((1 - ratio) * this.whiteArgb[3]) + (ratio * this.solidArgb[3]));

            int argb = Color.argb(a, r, g, b);
            shareButton.setColorFilter(argb);

            // Fully expanded, the back icon is drawn black instead of the blended tint, while the
            // share icon keeps the blend.
            if (verticalOffset == 0) {
                backButton.setColorFilter(Color.parseColor("#000000"));
            } else {
                backButton.setColorFilter(argb);
            }
        }
    }

    @Override
    public void onPause() {
        isPaused = true;
        if (voicePlayer != null) {
            voicePlayer.pause();
        }
        super.onPause();
    }

    // 重启刷新
    @Override
    public void onResume() {
        super.onResume();
        if (voicePlayer != null) {
            voicePlayer.resume();
        }
        if (isSelf && isPaused && isNeedRefresh) {
            isNeedRefresh = false;
            loadUserInfo();
        }
        isPaused = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFieldEvent(UpdateFieldEvent e) {
        // Only the owner's profile flags a refresh; it happens on the next resume, not
        // immediately.
        if (isSelf) {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onBlack() {
        if (isBlack) {
            CommonHttpUtil.setBlack(userId, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(info[0]);
                            String blacklist = jsonObject.getString("blacklist");
                            CommonAppConfig.getInstance().setBlacklist(blacklist);
                            if (jsonObject.getIntValue("isblack") == 1) {
                                showBlockedState();
                            } else {
                                showUnblockedState();
                            }
                            isBlack = false;
                        } catch (JSONException e) {
                            JsonLog.logException("UserHomeVH3:", e);
                        } catch (Exception e) {
                            Logger.logDebug(e.getMessage());
                        }
                    }
                }
            });
        } else {
            String tip = mContext.getString(R.string.im_add_black_tip);
            String confirmText = mContext.getString(R.string.add_black);
            HistoryDeleteDialogFragment fragment = new HistoryDeleteDialogFragment(tip, confirmText);
            fragment.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                @Override
                public void delete() {
                    CommonHttpUtil.setBlack(userId, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                                try {
                                    JSONObject jsonObject = JSON.parseObject(info[0]);
                                    String blacklist = jsonObject.getString("blacklist");
                                    CommonAppConfig.getInstance().setBlacklist(blacklist);
                                    // A new block also drops the local follow state and shows the
                                    // follow button again.
                                    if (jsonObject.getIntValue("isblack") == 1) {
                                        isAttention = false;
                                        bottomFollowView.setVisibility(View.VISIBLE);
                                        showBlockedState();
                                    } else {
                                        showUnblockedState();
                                    }
                                    isBlack = true;
                                } catch (JSONException e) {
                                    JsonLog.logException("UserHomeVH3:", e);
                                } catch (Exception e) {
                                    Logger.logDebug(e.getMessage());
                                }
                            }
                        }
                    });
                }
            });
            fragment.show(((UserHomeActivity) mContext).getSupportFragmentManager(), "HistoryDeleteDialogFragment");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateUserHome event) {
        loadUserInfo();
    }

    // -------------------------- Private Helpers ---------------------------

    private void showUnblockedState() {
        List<String> userIdList = new ArrayList<>();
        userIdList.add(userId);
        ConversationUtils.removeListFromBlacklist(userIdList, UserHomeView::showBlackingToast, UserHomeView::returnUnitAgain);
    }

    private static Unit returnUnitAgain() {
        return Unit.INSTANCE;
    }

    private static Unit showBlackingToast() {
        ToastUtil.showResToast(R.string.black_ing_1);
        return Unit.INSTANCE;
    }

    /**
     * Adds this user to the chat layer's blacklist; the success callback toasts according to
     * isBlack when it runs.
     */
    private void showBlockedState() {
        List<String> userIdList = new ArrayList<>();
        userIdList.add(userId);
        ConversationUtils.addListToBlacklist(userIdList, this::showBlackToast, UserHomeView::returnUnit);
    }

    private static Unit returnUnit() {
        return Unit.INSTANCE;
    }

    /**
     * Reads isBlack at callback time, so the toast depends on the flag value when the chat layer
     * answers.
     */
    private Unit showBlackToast() {
        if (isBlack) {
            ToastUtil.showResToast(R.string.black_1);
        } else {
            ToastUtil.showResToast(R.string.black_ing_1);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the banner list with the avatar first, then each non-empty background URL. For
     * example backgrounds ["a", "", "b"] give [avatar, a, b], and a null or empty list gives just
     * [avatar].
     */
    private void setupBanner(List<String> images) {
        List<String> imgUrls = new ArrayList<>();
        if (images == null || images.size() == 0) {
            imgUrls.add(userHomeBean.getAvatar());
        } else {
            imgUrls.add(userHomeBean.getAvatar());
            for (int i = 0; i < images.size(); i++) {
                if (!TextUtils.isEmpty(images.get(i))) {
                    imgUrls.add(images.get(i));
                }
            }
        }
        // The list always holds at least the avatar, so the top placeholder image is always
        // replaced by a white background.
        if (imgUrls.size() > 0) {
            topBackgroundImage.setImageDrawable(null);
            topBackgroundImage.setBackgroundColor(Color.WHITE);
        }

        bannerView.setAdapter(new BannerImageAdapter<String>(imgUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                if (data != null) {
                    // Both the banner and the preview request the image with a 600 width suffix
                    // from ImageLoader.withWidthSuffix.
                    String url = ImageLoader.withWidthSuffix(data, 600);
                    ImageLoader.loadBigAvatar(mContext, url, holder.imageView);
                    Logger.logError("hot----", "我的头像:" + url);
                }
            }
        });

        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                // The preview dialog shares the banner's list, so the clicked position opens the
                // same image and paging follows the banner order.
                previewDialog.setImageInfo(imgUrls.size(), position, false, new ImagePreviewDialog.ActionListener() {
                    @Override
                    public void loadImage(ImageView imageView, int position) {
                        String data = imgUrls.get(position);
                        if (data != null) {
                            String url = ImageLoader.withWidthSuffix(data, 600);
                            ImageLoader.loadBigAvatar(mContext, url, imageView);
                            Logger.logError("hot----", "预览头像:" + url);
                        }
                    }

                    @Override
                    public void onDeleteClick(int position) {
                    }
                });
                previewDialog.show(((AbsActivity) mContext).getSupportFragmentManager(), "ImagePreviewDialog");
            }
        });

        bannerView.setIndicator(new CircleIndicator(mContext));
        bannerView.start();
    }

    /**
     * Clears the row first so a reload does not stack avatars, then shows at most the first three
     * contributors. An empty string or an empty list leaves the row empty.
     */
    private void showContributeList(String jsonArrayString) {
        contributeListLayout.removeAllViews();
        if (TextUtils.isEmpty(jsonArrayString)) {
            return;
        }
        try {
            List<UserHomeConBean> conList = JSON.parseArray(jsonArrayString, UserHomeConBean.class);
            if (conList.size() == 0) {
                return;
            }
            if (conList.size() > 3) {
                conList = conList.subList(0, 3);
            }
            for (int i = 0, size = conList.size(); i < size; i++) {
                ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.view_user_home_con, contributeListLayout, false);
                ImageLoader.loadAvatar(mContext, conList.get(i).getAvatar(), imageView);
                contributeListLayout.addView(imageView);
            }
        } catch (JSONException e) {
            JsonLog.logException("UserHomeVH3:", e);
        }
    }

    /**
     * Rebuilds the impression tags, capped at the first ten. Visitors lose the header drawable and
     * never see the empty hint. On the owner's profile an empty list shows the empty hint and adds
     * nothing.
     */
    private void showImpressLabels(String impreeData) {
        impressGroup.removeAllViews();
        try {
            List<ImpressBean> arrayList = JSON.parseArray(impreeData, ImpressBean.class);
            if (arrayList.size() > 10) {
                arrayList = arrayList.subList(0, 10);
            }
            if (!isSelf) {
                signRightTextView.setCompoundDrawables(null, null, null, null);
                signEmptyView.setVisibility(View.GONE);
            } else {
                if (arrayList.size() == 0) {
                    signEmptyView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    signEmptyView.setVisibility(View.GONE);
                }
            }
            for (int i = 0, size = arrayList.size(); i < size; i++) {
                MyTextView tv = (MyTextView) layoutInflater.inflate(R.layout.view_impress_item_3, impressGroup, false);
                tv.setNewBean(arrayList.get(i));
                impressGroup.addView(tv);
            }
        } catch (JSONException e) {
            JsonLog.logException("UserHomeVH3:", e);
        }
    }

    /**
     * Maps the attention value (1 means followed) onto isAttention and the follow button's
     * visibility.
     */
    private void updateAttentionState(int state) {
        isAttention = state == 1;
        if (isAttention) {
            bottomFollowView.setVisibility(View.GONE);
        } else {
            bottomFollowView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the share presenter and does nothing once release has nulled it; the cast
     * requires a UserHomeActivity host.
     */
    private void shareToPlatform(String platform) {
        if (userHomePresenter != null) {
            userHomePresenter.shareToPlatform((UserHomeActivity) mContext, platform);
        }
    }

    private void copyShareLink() {
        if (userHomePresenter != null) {
            userHomePresenter.copyShareLink();
        }
    }

    /**
     * Opens the chat action dialog with the current follow and block flags. Taps while it is
     * already showing are ignored until dismissal clears the reference, and the flags are captured
     * only when the dialog is created.
     */
    private void showChatActionDialog() {
        if (chatActionDialog == null) {
            chatActionDialog = new ChatActionListDialogFragment();
            chatActionDialog.setUserId(userId);
            chatActionDialog.setFollowed(isAttention);
            chatActionDialog.setBlacklisted(isBlack);
            chatActionDialog.setHideHome(true);
            chatActionDialog.setListener(this);
            chatActionDialog.setDismissListener(this::clearChatActionDialog);
            chatActionDialog.show(((UserHomeActivity) mContext).getSupportFragmentManager(), "ChatActionListDialogFragment");
        }
    }

    private void clearChatActionDialog() {
        chatActionDialog = null;
    }

    /**
     * Rebuilds the anchor label chips from anchor_label_info's top_labels. On the owner's profile
     * the header drawable is removed, and the header always opens the impression page.
     */
    private void setupAnchorLabels(String labelsJson) {
        if (labelGroup != null) {
            labelGroup.removeAllViews();
        }
        if (userId.equals(CommonAppConfig.getInstance().getUserId())) {
            labelRightText.setCompoundDrawables(null, null, null, null);
        }
        labelRightText.setOnClickListener(this::openImpressionPage);
        if (TextUtils.isEmpty(labelsJson)) {
            return;
        }
        try {
            JSONObject object = JSONObject.parseObject(labelsJson);
            String topLabels = object.getString("top_labels");
            if (TextUtils.isEmpty(topLabels)) return;
            List<AnchorLabelBean> arrayList = JSON.parseArray(topLabels, AnchorLabelBean.class);

            // Create Add Button
            ImageView img = new ImageView(mContext);
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(DensityUtils2.dp2px(60), DensityUtils2.dp2px(30));
            layoutParams.leftMargin = DensityUtils2.dp2px(5);
            layoutParams.rightMargin = DensityUtils2.dp2px(5);
            layoutParams.topMargin = DensityUtils2.dp2px(5);
            layoutParams.bottomMargin = DensityUtils2.dp2px(5);
            img.setLayoutParams(layoutParams);
            img.setImageResource(R.mipmap.icon_vjlabel_add);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnchorImpressionActivity.start(mContext, userId);
                }
            });

            // Each label becomes a chip with its name and count. With no labels, the owner's
            // section is hidden, while visitors still get the add button alone.
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    LabelView labelView = new LabelView(mContext);
                    labelView.setNameAndNum(arrayList.get(i).getName(), arrayList.get(i).getNums());
                    labelView.setRootPadding(18, 5, 18, 5);
                    labelView.setNameTVColor(mContext.getResources().getColor(R.color.label_tv_color));
                    labelView.setNumTVColor(mContext.getResources().getColor(R.color.label_tv_num_color));
                    labelView.setRootBackground(R.drawable.bg_label);
                    labelView.setGravity(Gravity.CENTER);
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DensityUtils2.dp2px(5);
                    lp.rightMargin = DensityUtils2.dp2px(5);
                    lp.topMargin = DensityUtils2.dp2px(5);
                    lp.bottomMargin = DensityUtils2.dp2px(5);
                    labelView.setLayoutParams(lp);
                    labelGroup.addView(labelView);
                }

                if (!userId.equals(CommonAppConfig.getInstance().getUserId())) {
                    labelGroup.addView(img);
                }

            } else {
                if (userId.equals(CommonAppConfig.getInstance().getUserId())) {
                    labelMainLayout.setVisibility(View.GONE);
                } else {
                    labelGroup.addView(img);
                }
            }
        } catch (JSONException e) {
            JsonLog.logException("UserHomeVH3:", e);
        }
    }

    /**
     * Creates the dynamic image strip once, when the first load brings posts. Later calls, and
     * calls with a null or empty list, return without changes.
     */
    private void setupDynamicList(List<UserHomeBean.Dynamic> dynamics) {
        if (dynamics == null || dynamics.size() == 0 || dynamicAdapter != null) {
            return;
        }
        dynamicAdapter = new ImagePreviewAdapter(mContext, dynamics.size(), R.layout.item_dynamic_img);
        dynamicRecycler.setAdapter(dynamicAdapter);
        // Nested scrolling is turned off so the strip does not take scroll gestures from the
        // collapsing layout around it.
        dynamicRecycler.setNestedScrollingEnabled(false);
        dynamicAdapter.setListener(new ImagePreviewAdapter.PreviewListener() {
            @Override
            public void onPageChanged(int position) {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void loadImage(ImageView imageView, int position) {
                ImageLoader.loadPlainPlaceImage(mContext, dynamics.get(position).getDynamic_img(), imageView);
            }
        });
    }

    /**
     * The living badge's background drawable must be an AnimationDrawable, because it is cast
     * before starting.
     */
    private void startLivingAnimation() {
        livingAnimation = (AnimationDrawable) livingImage.getBackground();
        livingAnimation.start();
    }

    /**
     * Restores the play icon and stops the player, the animation and the playing flag. It relies
     * on voicePlayer and voiceAnimator existing, which holds once playback has started.
     */
    private void stopVoicePlayback() {
        voiceDurationText.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_record_play), null, null, null);
        voicePlayer.stop();
        voiceAnimator.stop();
        isVoicePlaying = false;
    }

    // -------------------------- Logic / Navigation ---------------------------

    private void openImpressionPage(View v) {
        AnchorImpressionActivity.start(mContext, userId);
    }

    private void openHomeProfile() {
        if (mContext instanceof UserHomeActivity) {
            ((UserHomeActivity) mContext).openLabelEditor(userId);
        }
    }

    private void goBack() {
        if (mContext instanceof UserHomeActivity) {
            ((UserHomeActivity) mContext).onBackPressed();
        }
    }

    private void openFans() {
        ContactsActivity.forward(mContext, userId, 3);
    }

    private void openFollow() {
        ContactsActivity.forward(mContext, userId, 2);
    }

    /**
     * When opened from the live room of this same user, going back returns to that room. Otherwise
     * it fetches the live info and enters the room through the lazily created presenter.
     */
    private void openLiveRoom() {
        if (fromLiveRoom && !TextUtils.isEmpty(fromUid) && userId.equals(fromUid)) {
            ((UserHomeActivity) mContext).onBackPressed();
            return;
        }
        if (userHomeBean == null) return;

        LiveApi.getLiveInfo(userHomeBean.getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        final LiveBean liveBean = JSON.parseObject(info[0], LiveBean.class);
                        if (liveRoomPresenter == null) {
                            liveRoomPresenter = new LiveEnterPresenter(mContext, new LiveEnterPresenter.LiveEnterCallback() {
                                @Override
                                public void onEnterRoom(final LiveBean bean, final int stream, int type, final int liveType) {
                                    if (bean == null) return;
                                    if (fromLiveRoom) {
                                        ((UserHomeActivity) mContext).onBackPressed();
                                        EventBus.getDefault().post(new LiveInfoEvent(bean, stream, type));
                                    } else {
                                        LiveAudienceActivity.launch(mContext, bean, stream, type, "", 0, liveType);
                                    }
                                }
                            });
                        }
                        liveRoomPresenter.enterRoom(liveBean);
                    } catch (JSONException e) {
                        JsonLog.logException("UserHomeVH3:", e);
                    } catch (Exception e) {
                        Logger.logDebug(e.getMessage());
                    }
                } else {
                    // A failed lookup toasts the server message only when it is non-empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Requires a logged-in user, then switches to the private chat state.
     */
    private void chatUpClicked() {
        if (!checkLogin()) return;
        if (userHomeBean != null) {
            showPrivateChatState();
        }
    }

    private void openPrivateChat() {
        if (userHomeBean != null) {
            ConversationUtils.openPrivateChat(mContext, userHomeBean.getId(), userHomeBean.getUserNiceName(), false);
        }
    }

    /**
     * Replaces the chat-up button with the private chat button and opens the conversation with the
     * flag set to true, unlike the plain private chat button, which passes false.
     */
    private void showPrivateChatState() {
        bottomChatUpView.setVisibility(View.GONE);
        privateChatView.setVisibility(View.VISIBLE);
        ConversationUtils.openPrivateChat(mContext, userHomeBean.getId(), userHomeBean.getUserNiceName(), true);
    }

    // -----------------------------------------------------------------------

    private int[] splitArgb(int argb) {
        int a = Color.alpha(argb);
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        return new int[]{a, r, g, b};
    }

    private void hideBottomIfBlocked(String userId) {
        // Hide both chat actions for ids the app config marks as special
        if (CommonAppConfig.isSpecialUserId(userId)) {
            bottomChatUpView.setVisibility(View.GONE);
            privateChatView.setVisibility(View.GONE);
        }
    }
}
