/*
 * Shows a bottom-sheet profile card for one user in a live room and lets the viewer act on that
 * user. onActivityCreated reads the anchor and target ids from the arguments and binds the views.
 * computeRelation then decides which bottom buttons show, and loadUserInfo fetches the profile so
 * bindUserInfo can fill every section. The admin role parsed there ("action"), the block flag and
 * the mute end time are kept in fields. The settings menu and optionListener read those fields to
 * decide which moderation calls to offer and how to confirm them. onDestroy cancels pending
 * requests and releases the frame animations.
 */
package com.nornelio.live.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.FamilyStarView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.DeviceUtil;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LiveChatSpanUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.LianghaoView;
import com.nornelio.common.views.UserIconInfoView;
import com.nornelio.live.R;
import com.nornelio.live.activity.AnchorImpressionActivity;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;

import app.imageloader.ImageLoader;
import app.livechat.ConversationUtils;
import io.rong.imlib.model.Conversation;
import api.LiveApi;
import picker.ResultCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * A dialog fragment that is also the click listener for every tappable view it binds. Most actions
 * cast mContext to LiveActivity, so it must be shown from a LiveActivity.
 */
public class LiveUserDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * These values are matched against the integer "action" in the profile response.
     * USER_ACTION_NORMAL shows only the report button. The other four show the settings and report
     * buttons, and showSettingsMenu switches on them to build its option list.
     */
    private static final int USER_ACTION_NORMAL = 30;
    private static final int USER_ACTION_ADMIN = 40;
    private static final int USER_ACTION_ANCHOR = 60;
    private static final int USER_ADMIN_ACTION_FALSE = 501;
    private static final int USER_ADMIN_ACTION_TRUE = 502;

    /**
     * The uid of the user whose card is shown. The moderation, follow, blacklist and home-page
     * calls all target it.
     */
    private String toUid;
    /**
     * The anchor's uid. It is the room key for admin, kick, mute and live-ban calls, and it is
     * compared with toUid and the logged-in uid in computeRelation.
     */
    private String liveUid;
    private String stream;
    /**
     * Room id passed to the blacklist endpoint.
     */
    private String roomId;
    private ViewGroup bottomContainer;
    private FrameAvatar avatar;
    private ImageView anchorLevelIcon;
    private ImageView levelIcon;
    private TextView levelText;
    private TextView levelAnchorText;
    private ImageView sexIcon;
    private TextView nameText;
    private LianghaoView lianghaoView;
    private TextView signText;
    private LinearLayout impressGroup;
    private TextView fansText;
    private TextView consumeText;
    private ImageView tipIcon;
    private TextView followText;
    private TextView chatText;
    private ImageView followIcon;
    private View followButton;
    /**
     * Both flags come from the profile response as "isattention" and "black" equal to 1. isBlack
     * picks the blacklist menu label and is rewritten after each blacklist reply.
     */
    private boolean isAttention;
    private boolean isBlack;
    /**
     * A relation code from 1 to 5 computed by computeRelation. Only its effect on the bottom bar
     * is used here.
     */
    private int dialogMode;
    private String userNiceName;
    /**
     * The last known admin role. It starts as the response's "action" and switches between
     * USER_ADMIN_ACTION_TRUE and USER_ADMIN_ACTION_FALSE after a successful admin toggle, so a
     * reopened menu shows the matching option.
     */
    private int adminAction;
    /**
     * The mute state of the target as a string. "-1" and "0" are special values, and anything else
     * is parsed as epoch seconds. It starts from the profile, is replaced by "endtime" after a
     * mute, and is set to "-1" after granting admin.
     */
    private String shutUpEndTime;
    private CardView signCard;
    private RelativeLayout anchorLabelLayout;
    private TextView anchorNormalText;
    private FlexboxLayout anchorFlexbox;
    /**
     * The raw "isprivate" value. Only 1 switches the chat button label to the private-chat text.
     */
    private int privateFlag;
    private UserBean userBean;
    private View firstLayout;
    private RoundedImageView firstAvatar;
    /**
     * Non-null while the medal dialog opened from this card is showing. The click handler checks
     * it so a second tap cannot stack another medal dialog, and that dialog's dismiss listener
     * clears it.
     */
    private UserMedalDialogFragment medalDialog;//勋章dialog
    private RelativeLayout medalRelativeLayout;//勋章
    private RelativeLayout medalContainer;//勋章容器
    private TextView giftWallNumberText; //礼物墙数字
    private RelativeLayout giftWallLayout; //礼物墙
    private RelativeLayout giftWallContainer;//礼物墙容器
    private UserIconInfoView userIconInfoView;
    private RelativeLayout familyLayout;
    private FrameAvatar familyAvatar;
    private TextView familyNameText;
    private FamilyLevelView familyLevelView;
    private AnimationImageView headAnimView;
    private FamilyStarView familyStarView;
    private ImageView backgroundImage;
    private AnimationImageView topAnimView;
    /**
     * The room's kind ("2" radio station, "1" any other room), passed to the screen-record report
     * started from the report button.
     */
    private String roomIdCopy;
    private FrameLayout nobleLayout;
    private ImageView nobleLevelIcon;
    private TextView nobleLevelText;
    private AnimationImageView backgroundAnimView;
    /**
     * The raw noble level string saved by showNobleInfo and handed to the noble page on tap. It
     * stays null when the profile has no noble data.
     */
    private String nobleLevel;
    private ActionListener actionListener;
    /**
     * Defaults to false and is overwritten only when the response has a "live_invisible" key. When
     * true, tapping the avatar or home-page button does nothing.
     */
    private Boolean liveInvisible = false;


    /**
     * Receives the first-consumer and gift-wall taps. With no listener the first-consumer tap does
     * nothing, while the gift-wall tap still closes the dialog.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The dialog theme passed to the base class when the dialog is built.
     */
    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_user;
    }


    /**
     * Builds the card in a fixed order. It reads the arguments, binds views and listeners,
     * computes the relation, inflates the bottom bar (whose visibility depends on that relation),
     * and only then starts the network load, because bindUserInfo writes into the views bound
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments nothing is bound and no request is made, so the dialog shows only its
        // bare layout.
        if (bundle == null) {
            return;
        }
        liveUid = bundle.getString("liveUid");//主播的uid
        toUid = bundle.getString("toUid");//被点击用户的uid
        roomId = bundle.getString("roomId");
        roomIdCopy = bundle.getString("roomType");
        // Both ids are required. computeRelation and the profile request depend on them, so the
        // method stops here before binding any view when either is missing.
        if (TextUtils.isEmpty(liveUid) || TextUtils.isEmpty(toUid)) {
            return;
        }
        stream = bundle.getString("stream");//直播流地址
        bottomContainer = mRootView.findViewById(R.id.bottom_container);
        avatar = (FrameAvatar) mRootView.findViewById(R.id.avatar);
        anchorLevelIcon = mRootView.findViewById(R.id.anchor_level);
        levelIcon = mRootView.findViewById(R.id.level);
        levelText = mRootView.findViewById(R.id.level_text);
        levelAnchorText = mRootView.findViewById(R.id.level_anchor_text);
        sexIcon = mRootView.findViewById(R.id.sex);
        nameText = mRootView.findViewById(R.id.name);
        lianghaoView = mRootView.findViewById(R.id.lv_lianghao);
        signText = mRootView.findViewById(R.id.sign);
        impressGroup = mRootView.findViewById(R.id.impress_group);
        fansText = mRootView.findViewById(R.id.fans);
        consumeText = mRootView.findViewById(R.id.consume);
        tipIcon = mRootView.findViewById(R.id.iv_tip);
        medalRelativeLayout = mRootView.findViewById(R.id.live_medal_rl);
        medalContainer = mRootView.findViewById(R.id.live_medal_fl);
        giftWallLayout = mRootView.findViewById(R.id.live_gift_wall_rl);
        giftWallContainer = mRootView.findViewById(R.id.live_gift_wall_fl);
        giftWallNumberText = mRootView.findViewById(R.id.tv_gift_wall_number);
        giftWallLayout.setOnClickListener(this);
        medalRelativeLayout.setOnClickListener(this);
        anchorLabelLayout = findViewById(R.id.live_anchor_label);
        anchorNormalText = findViewById(R.id.live_anchor_nomorl);
        anchorFlexbox = findViewById(R.id.live_anchor_fl);
        firstLayout = findViewById(R.id.ll_first);
        firstLayout.setOnClickListener(this);
        firstAvatar = findViewById(R.id.avatar_first);
        userIconInfoView = findViewById(R.id.user_icon_view);
        anchorNormalText.setOnClickListener(this);
        mRootView.findViewById(R.id.btn_close).setOnClickListener(this);
        // Draws a 2dp white oval ring around the avatar before any image is loaded.
        avatar.setRoundedColor(R.color.white);
        avatar.setRoundeWidth(DensityUtils.toPx(2));
        avatar.setRoundeOval(true);
        avatar.setOnClickListener(this);
        familyLayout = findViewById(R.id.live_family_rl);
        familyAvatar = findViewById(R.id.live_family_fa);
        familyNameText = findViewById(R.id.live_family_name);
        familyLevelView = findViewById(R.id.live_family_level);
        headAnimView = findViewById(R.id.iv_head_animationbg);
        familyStarView = findViewById(R.id.iv_level_star);
        backgroundImage = findViewById(R.id.image_bg);
        topAnimView = findViewById(R.id.live_user_top_iv);
        nobleLayout = findViewById(R.id.live_user_noble_rl);
        nobleLevelIcon = findViewById(R.id.noble_level_iv);
        nobleLevelText = findViewById(R.id.level_noble_text);
        backgroundAnimView = findViewById(R.id.image_bg_ani);
        familyLayout.setOnClickListener(this);
        nobleLayout.setOnClickListener(this);
        signCard = findViewById(R.id.cv_sign);

        // Must run before the bottom bar is inflated, since dialogMode decides whether the action
        // row inside it is shown.
        computeRelation();

        //底部布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_live_user_bottom_2, bottomContainer, false);
        View llContaion = view.findViewById(R.id.ll_contain);
        // Modes 1 to 3 show the follow, chat and home-page row. Modes 4 and 5, where the target is
        // the logged-in user, hide it, so nobody sees follow or chat buttons on their own card.
        if (dialogMode == 3) {
            llContaion.setVisibility(View.VISIBLE);
        } else if (dialogMode == 1) {
            llContaion.setVisibility(View.VISIBLE);
        } else if (dialogMode == 2) {
            llContaion.setVisibility(View.VISIBLE);
        } else if (dialogMode == 4 || dialogMode == 5) {
            llContaion.setVisibility(View.GONE);
        }
        bottomContainer.addView(view);
        followText = view.findViewById(R.id.follow_text);
        chatText = view.findViewById(R.id.tv_chat);
        // Looked up in the root view, not in the inflated bottom bar, unlike the neighbouring
        // follow views.
        followIcon = findViewById(R.id.follow_img);
        followButton = view.findViewById(R.id.btn_follow);
        // These buttons are looked up with null checks, so a bottom layout without one of these
        // ids just leaves that action unbound instead of crashing.
        if (followButton != null) {
            followButton.setOnClickListener(this);
        }
        View priMsgBtn = view.findViewById(R.id.btn_pri_msg);
        if (priMsgBtn != null) {
            priMsgBtn.setOnClickListener(this);
        }
        View homePageBtn = view.findViewById(R.id.btn_home_page);
        if (homePageBtn != null) {
            homePageBtn.setOnClickListener(this);
        }


        // The mention button lives in the main layout. Tapping it dismisses the card and opens the
        // input box prefilled with the user's nickname.
        View btn_at = findViewById(R.id.btn_at);
        if (btn_at != null) {
            btn_at.setOnClickListener(this);
        }

        //获取用户信息
        loadUserInfo();
    }

    /**
     * Routes every tap by view id. The home-page, report and impression actions first call
     * setChatEnabled(false) on the hosting LiveActivity and go on only if isChatEnabled() returns
     * true afterwards.
     */
    @Override
    public void onClick(View v) {
        // Taps rejected by canClick() are dropped before any id is checked.
        if (!canClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.btn_close) {
            dismiss();

        } else if (viewId == R.id.btn_follow) {
            followUser();

        } else if (viewId == R.id.btn_pri_msg) {
            openPrivateChat();

        } else if (viewId == R.id.btn_home_page || viewId == R.id.avatar) {
            // The home-page button and the avatar share this branch. The cast requires the host to
            // be a LiveActivity.
            LiveActivity liveActivity = (LiveActivity) mContext;
            liveActivity.setChatEnabled(false);
            if (liveActivity.isChatEnabled()) {
                openUserHomePage();
            }

        } else if (viewId == R.id.btn_setting) {
            showSettingsMenu();

        } else if (viewId == R.id.btn_report) {
            ((LiveActivity) mContext).setChatEnabled(false);
            if (((LiveActivity) mContext).isChatEnabled()) {
                // Reads userBean, which is filled only in bindUserInfo. The report button is made
                // visible only there, so it cannot be tapped before the profile has loaded.
                CommonAppConfig.getInstance().startScreenRecord(getActivity(), toUid, userBean.getUserNiceName(), userBean.getGoodnum(), roomIdCopy);
            }

        } else if (viewId == R.id.btn_at) {
            // The nickname is empty until the profile loads, so the mention tap does nothing
            // before then.
            if (!TextUtils.isEmpty(userNiceName)) {
                dismiss();
                ((LiveActivity) mContext).showInputDialog(userNiceName, mContext instanceof LiveAudienceActivity);
            }

        } else if (viewId == R.id.live_anchor_nomorl) {
            ((LiveActivity) mContext).setChatEnabled(false);
            if (((LiveActivity) mContext).isChatEnabled()) {
                dismiss();
                AnchorImpressionActivity.start(mContext, toUid);
            }

        } else if (viewId == R.id.ll_first) {
            if (actionListener != null) {
                actionListener.onFirstClicked();
            }

        } else if (viewId == R.id.live_medal_rl) {
            // The medal dialog is attached to the parent fragment manager because this card
            // dismisses itself right after showing it. The dismiss listener resets the field so
            // the next tap can open a fresh one.
            if (medalDialog == null) {
                medalDialog = new UserMedalDialogFragment();
                medalDialog.setUserId(toUid);
                medalDialog.show(getFragmentManager(), "userMedalDialogFragment");
                medalDialog.setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        medalDialog = null;
                    }
                });
                dismiss();
            }

        } else if (viewId == R.id.live_family_rl) {
            // The family page opens only after the profile loaded a family; otherwise the tap does
            // nothing.
            if (userBean != null && userBean.getFamily() != null) {
                RechargeNavigator.openFamily(userBean.getFamily().getId());
            }

        } else if (viewId == R.id.live_gift_wall_rl) {
            // The listener is notified before dismissing, so the host can open the gift wall while
            // this card closes.
            if (actionListener != null) {
                actionListener.onGiftWallClicked();
            }
            dismiss();

        } else if (viewId == R.id.live_user_noble_rl) {
            // Passes the level string saved by showNobleInfo. It is null when no noble data
            // arrived.
            RechargeNavigator.openNobleLevel(mContext, nobleLevel, null);
        }
    }


    //获取用户信息
    private void loadUserInfo() {
        // Requests the target's profile as seen in this anchor's room. Only code 0 with at least
        // one element reaches bindUserInfo. Other codes and empty replies leave the card in its
        // default state with no message.
        LiveApi.getLiveUser(toUid, liveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        bindUserInfo(info[0]);
                    }
                }
            }
        });
    }


    //绑定用户信息
    private void bindUserInfo(String userJson) {
        // Fills the whole card from one JSON object: the typed UserBean for nested data and the
        // raw object for flat fields. A JSONException anywhere stops binding at that point and is
        // only logged, so sections after the failing field keep their defaults.
        try {
            JSONObject obj = JSON.parseObject(userJson);
            userBean = JSON.toJavaObject(obj, UserBean.class);
            CommonAppConfig.getInstance();

            lianghaoView.setNormalTextColor(Color.WHITE);
            String noble = obj.getString("noble");
            // Reads the flag only when the key exists, so an absent key keeps the previous value
            // (false at first).
            if (obj.containsKey("live_invisible")) {
                liveInvisible = obj.getBoolean("live_invisible");
            }
            // A noble profile takes over the backgrounds and name colours. Without noble data the
            // user's level picks the card art instead. showNobleInfo itself falls back to the
            // level art when the noble level is not numeric.
            if (!TextUtils.isEmpty(noble)) {
                showNobleInfo(noble);
            } else {
                applyLevelBackground();
            }
            lianghaoView.bindLiang(userBean, 25);
            // The initial mute state. optionListener reads it when granting or removing admin.
            shutUpEndTime = userBean.getIs_shutup();
            // Runs after userBean is set, because it reads badges, family and VIP flags from it.
            trackUserTags();

            userNiceName = obj.getString("user_nicename");
            nameText.setText(userNiceName);
            ImageLoader.loadAvatar(mContext, obj.getString("levelicon"), levelIcon);
            ImageLoader.loadAvatar(mContext, obj.getString("level_anchoricon"), anchorLevelIcon);
            // "header_frame" arrives as a nested JSON string. When it is absent the parsed object
            // is null and the avatar gets an empty frame thumb.
            JSONObject headerFrameInfo = JSON.parseObject(obj.getString("header_frame"));
            if (avatar != null) {
                avatar.setAvatarAndFrame(obj.getString("avatar"), headerFrameInfo != null ? headerFrameInfo.getString("thumb") : "");
                avatar.setSize(22, 22, 0);
                avatar.setSign(obj.getString("identityicon"));
            }
            // getIntValue yields 0 for missing keys, so an absent level displays as "0 ".
            int levelAnchor = obj.getIntValue("level_anchor");
            int level = obj.getIntValue("level");
            if (!TextUtils.isEmpty(obj.getString("signature"))) {
                signCard.setVisibility(View.VISIBLE);
                signText.setMovementMethod(ScrollingMovementMethod.getInstance());
                signText.setText(obj.getString("signature"));
            } else {
                signCard.setVisibility(View.GONE);
            }

            // MessageFormat applies locale number grouping, so a level of 1200 shows as "1,200 "
            // in an English locale.
            levelAnchorText.setText(MessageFormat.format("{0} ", levelAnchor));
            levelText.setText(MessageFormat.format("{0} ", level));
            sexIcon.setImageResource(SexIconUtil.getSexIcon(obj.getIntValue("sex")));
            // The fan count is shortened by formatCount before the label is appended. The coin
            // total shows with the send label in front and a coin icon beside it.
            long fansNum = obj.getLongValue("fans");
            fansText.setText(MessageFormat.format("{0}{1} ", LiveChatSpanUtils.formatCount(fansNum), StringResources.getString(R.string.fans)));
            long consumeNum = obj.getLongValue("consumption");
            consumeText.setText(MessageFormat.format("{0}{1}", StringResources.getString(R.string.live_user_send), StringUtils.formatAmount(consumeNum)));
            tipIcon.setImageResource(R.mipmap.icon_balance_coin);
            tipIcon.setVisibility(View.VISIBLE);

            // Only the exact value 1 counts as true; missing keys read as 0, so both flags default
            // to false.
            isAttention = obj.getIntValue("isattention") == 1;
            isBlack = obj.getIntValue("black") == 1;
            privateFlag = obj.getIntValue("isprivate");
            if (privateFlag == 1) {
                chatText.setText(mContext.getString(R.string.private_chat));
            } else {
                chatText.setText(mContext.getString(R.string.start_chat));
            }

            // The follow button is hidden when the viewer already follows the target.
            // attentionCallback hides it again after a follow.
            if (isAttention) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
            // With no "monthConsume" object the first-consumer row is hidden. When the object
            // exists but yields an empty avatar, the row keeps the visibility it had in the
            // layout.
            JSONObject monthConsume = obj.getJSONObject("monthConsume");
            if (monthConsume == null) {
                firstLayout.setVisibility(View.GONE);
            } else {
                String avatar;
                if (!TextUtils.isEmpty(monthConsume.getString("avatar"))) {
                    avatar = monthConsume.getString("avatar");
                } else {
                    avatar = monthConsume.getString("avatar_thumb");
                }
                if (!TextUtils.isEmpty(avatar)) {
                    firstLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadAvatar(mContext, avatar, firstAvatar);
                }
            }

            // The role drives which header buttons appear. Any value not matched here, such as 0
            // for a missing key, leaves both the report and settings buttons as the layout had
            // them.
            adminAction = obj.getIntValue("action");
            if (adminAction == USER_ACTION_NORMAL) {
                View btn = mRootView.findViewById(R.id.btn_report);
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);

            } else if (adminAction == USER_ACTION_ADMIN ||
                    adminAction == USER_ACTION_ANCHOR ||
                    adminAction == USER_ADMIN_ACTION_FALSE ||
                    adminAction == USER_ADMIN_ACTION_TRUE) {
                // For the four privileged roles both settings and report are shown and wired to
                // this fragment's click handler.
                View btn = mRootView.findViewById(R.id.btn_setting);
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(this);
                View btn_report = mRootView.findViewById(R.id.btn_report);
                if (adminAction != 0) {
                    btn_report.setVisibility(View.VISIBLE);
                    btn_report.setOnClickListener(this);
                } else {
                    btn_report.setVisibility(View.GONE);
                }
            }

            //勋章
            medalContainer.removeAllViews();
            // Sorts the worn medals in place with MedalWearBean's natural order, then stacks them
            // as overlapping 35dp circles. Each one is offset 24dp further right than the one
            // before.
            if (userBean.getWear_medal() != null && userBean.getWear_medal().size() > 0) {
                List<MedalWearBean> medalWearBeanArray = userBean.getWear_medal();
                Collections.sort(medalWearBeanArray);
                for (int i = 0; i < medalWearBeanArray.size(); i++) {
                    MedalWearBean bean = medalWearBeanArray.get(i);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.toPx(35), DensityUtils.toPx(35));
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    RoundedImageView imageView = new RoundedImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setOval(true);
                    // The offset grows by 24dp per index. For three medals the left margins are 0,
                    // 24dp and 48dp, so each circle overlaps the previous one by 11dp.
                    layoutParams.leftMargin = DensityUtils.toPx(24) * i;
                    ImageLoader.loadAvatar(mContext, bean.getImg(), imageView);
                    imageView.setLayoutParams(layoutParams);
                    medalContainer.addView(imageView);
                }
            }

            // The count badge is shown only for a non-empty count other than "0". Otherwise the
            // whole medal row is hidden, even if medals were drawn above.
            if (!TextUtils.isEmpty(userBean.getMedal_count()) && !"0".equals(userBean.getMedal_count())) {
                int childCount = medalContainer.getChildCount();

                TextView tvNumber = new TextView(mContext);
                tvNumber.setTextColor(Color.parseColor("#784900"));
                tvNumber.setTextSize(16);
                tvNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNumber.setText(userBean.getMedal_count());
                tvNumber.setPadding(DensityUtils.toPx(10), DensityUtils.toPx(2), DensityUtils.toPx(10), DensityUtils.toPx(2));
                tvNumber.setBackgroundResource(R.drawable.bg_txt_medal_num);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // The badge is placed after the last medal. With three medals childCount is 3, so
                // its left margin is 72dp. With none it sits at 0.
                params.leftMargin = DensityUtils.toPx(24) * childCount;
                tvNumber.setLayoutParams(params);
                medalContainer.addView(tvNumber);
                medalRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                medalRelativeLayout.setVisibility(View.GONE);
            }

            //家族
            if (userBean.getFamily() == null) {
                familyLayout.setVisibility(View.GONE);
            } else {
                // Shows the family block with avatar, name and level, and picks a looping head
                // animation by level band.
                familyLayout.setVisibility(View.VISIBLE);
                familyAvatar.setAvatar(userBean.getFamily().getAvatar());
                familyNameText.setText(userBean.getFamily().getName());
                familyLevelView.setSize(30, 30);
                familyLevelView.setStroke(12, Color.parseColor("#B727FF"));
                familyLevelView.setLevel(userBean.getFamily().getFamily_level());
                headAnimView.setMDuration(200);
                headAnimView.setMOneshot(-1);

                // The bands are 1–3 bronze, 4–6 silver, 7–9 gold, 10–12 diamonds and anything
                // higher king. For example, level 5 falls through the first test and matches "<=
                // 6", so it uses the silver frames.
                if (userBean.getFamily().getFamily_level() <= 3) {
                    headAnimView.setFrameArray(R.array.family_live_bronze);
                } else if (userBean.getFamily().getFamily_level() <= 6) {
                    headAnimView.setFrameArray(R.array.family_live_silver);
                } else if (userBean.getFamily().getFamily_level() <= 9) {
                    headAnimView.setFrameArray(R.array.family_live_gold);
                } else if (userBean.getFamily().getFamily_level() <= 12) {
                    headAnimView.setFrameArray(R.array.family_live_diamonds);
                } else {
                    headAnimView.setFrameArray(R.array.family_live_king);
                }
                headAnimView.start();

                familyStarView.setLevel(userBean.getFamily().getFamily_level());
            }

            //礼物墙
            giftWallContainer.removeAllViews();
            // The gift wall row is shown only when the profile includes a gift-wall object, and
            // its label is formatted with that object's ratio.
            if (userBean.getGiftWall() != null) {
                giftWallLayout.setVisibility(View.VISIBLE);
                giftWallNumberText.setText(StringResources.getFormattedString(R.string.giftwall_number, userBean.getGiftWall().getRatio()));

            } else {
                giftWallLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Parse failures are only logged; no toast is shown, and the card stays partly filled.
            JsonLog.logException("LiveUserDF:", e);
        }
    }

    //私信
    private void openPrivateChat() {
        CommonAppConfig.getInstance().getUserInfo();
        // Closes this card first and then asks the host to open the chat dialog with the target's
        // id and the lower-cased private conversation type. The id comes from the arguments, so it
        // works before the profile has loaded.
        dismiss();
        ((LiveActivity) mContext).showChatDialog(toUid, Conversation.ConversationType.PRIVATE.getName().toLowerCase());
    }

    /**
     * Shared by the three forbidLive actions. On code 0 it toasts the "msg" field from the first
     * info element. On any other code it toasts the top-level message.
     */
    private HttpCallback closeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                try {
                    if (info != null && info.length > 0 && info[0] != null) {
                        ToastUtil.showToast(JSON.parseObject(info[0]).getString("msg"));
                    }
                } catch (JSONException e) {
                    JsonLog.logException("LiveUserDF:", e);
                }
            } else {
                ToastUtil.showToast(msg);
            }
        }
    };

    //display the administrator list
    private void showAdminList() {
        // A hub dialog for the moderation lists. Tag 0 opens the mute list, 1 the personal shut-up
        // list and any other tag the kick list. Each list's back action calls this method again,
        // so the user can move between lists without returning to the card.
        LiveAdminListDialogFragment dialog = new LiveAdminListDialogFragment();
        dialog.setListener(new LiveAdminListDialogFragment.AdminListItemListener() {
            @Override
            public void onSelected(int tag) {
                if (tag == 0) {
                    showMuteList();
                } else if (tag == 1) {
                    showShutUpList();
                } else {
                    showKickList();
                }
            }
        });
        dialog.show(getChildFragmentManager(), "LiveAdminListDialogFragment");
    }

    //被禁言的用户列表
    private void showMuteList() {
        // The mute list is keyed by the anchor uid and reports its lifecycle to the hosting
        // LiveActivity. Going back reopens the admin hub.
        LiveMuteListDialogFragment dialog = new LiveMuteListDialogFragment();
        dialog.setLiveId(liveUid);
        dialog.setListener(new LiveMuteListDialogFragment.BackListener() {
            @Override
            public void onBack() {
                showAdminList();
            }
        });
        dialog.setLifeCycleListener((LiveActivity) mContext);
        dialog.show(getChildFragmentManager(), "muteListDialogFragment");
    }

    //被踢用户的列表
    private void showKickList() {
        // The kick list is keyed by the anchor uid. Its back action reopens the admin hub.
        LiveKickListDialogFragment dialog = new LiveKickListDialogFragment();
        dialog.setLiveId(liveUid);
        dialog.setCallback(new LiveMuteListDialogFragment.BackListener() {
            @Override
            public void onBack() {
                showAdminList();
            }
        });
        dialog.show(getChildFragmentManager(), "LiveShutUpDialogFragment");
    }

    //个人禁言列表
    private void showShutUpList() {
        // The shut-up list receives the anchor uid as its room id. Its back action reopens the
        // admin hub.
        LiveShutUpDialogFragment dialog = new LiveShutUpDialogFragment();
        dialog.setRoomId(liveUid);
        dialog.setMuteListListener(new LiveMuteListDialogFragment.BackListener() {
            @Override
            public void onBack() {
                showAdminList();
            }
        });
        dialog.show(getChildFragmentManager(), "LiveShutUpDialogFragment");
    }


    //显示设置菜单
    private void showSettingsMenu() {
        // Builds the option list from the current adminAction. USER_ACTION_NORMAL and unknown
        // roles match no case, so an empty list is passed to the option dialog.
        List<Integer> list = new ArrayList<>();
        switch (adminAction) {
            case USER_ACTION_ADMIN:
                list.add(R.string.live_setting_kick);
                list.add(R.string.live_mute);
                break;
            case USER_ADMIN_ACTION_FALSE:
                list.add(R.string.live_setting_admin);
                list.add(R.string.live_setting_admin_list);
                list.add(R.string.live_mute);
                list.add(R.string.live_setting_kick);
                // The label tracks isBlack, so optionListener's blacklist branch accepts either
                // string id.
                list.add(isBlack ? R.string.black_ing : R.string.add_black);
                list.add(R.string.rule_description);
                break;
            case USER_ACTION_ANCHOR:
                list.add(R.string.live_setting_close_live);
                list.add(R.string.live_setting_close_live_2);
                list.add(R.string.live_setting_forbid_account);
                break;
            case USER_ADMIN_ACTION_TRUE:
                list.add(R.string.live_setting_admin_cancel);
                list.add(R.string.live_setting_admin_list);
                list.add(R.string.live_mute);
                list.add(isBlack ? R.string.black_ing : R.string.add_black);
                list.add(R.string.rule_description);
                break;
        }
        DialogHelper.showOptionListDialog(mContext, list.toArray(new Integer[list.size()]), optionListener);
    }


    //选择了菜单时
    private DialogHelper.OnOptionSelectListener optionListener = new DialogHelper.OnOptionSelectListener() {
        // Dispatches by the string resource id of the chosen option, so each menu label doubles as
        // its action key. Both admin labels share one branch that may ask for confirmation based
        // on the mute state.
        @Override
        public void onOptionSelected(String text, int optionId) {
            if (optionId == R.string.live_setting_kick) {
                showKickMenu();
            } else if (optionId == R.string.live_setting_gap) {
                applySpeechGap();
            } else if (optionId == R.string.live_mute) {
                showMuteMenu();
            } else if (optionId == R.string.live_setting_admin || optionId == R.string.live_setting_admin_cancel) {
                // The admin toggle depends on shutUpEndTime. A null value or "-1" toggles at once.
                // "0" always asks for confirmation. Any other value is read as epoch seconds: a
                // future end time asks for confirmation, and a past one is cleared before
                // toggling.
                if (shutUpEndTime != null) {
                    if (shutUpEndTime.equals("-1")) {
                        toggleAdmin();
                    } else if (shutUpEndTime.equals("0")) {
                        // After the user confirms, the admin toggle and the removal notice are
                        // sent as two separate requests, one right after the other.
                        DialogHelper.showContentDialogWithButtons(mContext, StringResources.getString(R.string.set_admin_tips), StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure), false, (dialog, text3) -> {
                            toggleAdmin();
                            notifyAdminRemoved();
                        });

                    } else {
                        // The end time is in seconds and the clock in milliseconds, so it is
                        // multiplied by 1000. For example, an end time of 2000 seconds compares as
                        // 2,000,000 ms.
                        long endTime = StringUtils.parseLong(shutUpEndTime);
                        if (endTime * 1000 > DeviceUtil.getCurrentTimeMillis()) {
                            DialogHelper.showContentDialogWithButtons(mContext, StringResources.getString(R.string.set_admin_tips), StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure), false, (dialog, text1) -> {
                                toggleAdmin();
                                notifyAdminRemoved();
                            });
                        } else {
                            // An expired mute is cleared so the next admin toggle goes straight
                            // through.
                            shutUpEndTime = null;
                            toggleAdmin();
                        }
                    }
                } else {
                    toggleAdmin();
                }
            } else if (optionId == R.string.live_setting_admin_list) {
                showAdminList();
            } else if (optionId == R.string.live_setting_close_live) {
                closeLiveRoom();
            } else if (optionId == R.string.add_black || optionId == R.string.black_ing) {
                toggleBlacklist();
            } else if (optionId == R.string.live_setting_forbid_account) {
                forbidAccount();
            } else if (optionId == R.string.live_setting_close_live_2) {
                freezeLiveRoom();
            } else if (optionId == R.string.rule_description) {
                showRules();
            }
        }
    };


    //设置/取消 管理员
    private void toggleAdmin() {
        // Asks the server to flip the target's admin status in this room. The reply's "isadmin"
        // decides the new role. Failure toasts pick "cancel failed" when the current role is admin
        // and "add failed" otherwise.
        LiveApi.setAdmin(liveUid, toUid, new HttpCallback() {


            @Override
            public void onError() {
                super.onError();
                // A transport error shows a toast only while the target is not an admin; a failed
                // removal shows none here.
                if (adminAction == USER_ADMIN_ACTION_FALSE) {
                    ToastUtil.showToast(StringResources.getString(R.string.add_failed));
                }
            }


            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject object = JSON.parseObject(info[0]);
                            int isAdmin = object.getIntValue("isadmin");
                            if (isAdmin == 1) {//设置管理员
                                adminAction = USER_ADMIN_ACTION_TRUE;
                                ToastUtil.showToast(StringResources.getString(R.string.add_successfully));
                                if (mContext instanceof LiveActivity) {
                                    ((LiveActivity) mContext).showAdminDialog(userNiceName, false);
                                }
                                // A newly granted admin is marked "-1", so a later removal toggles
                                // without the mute confirmation.
                                shutUpEndTime = "-1";
                            } else {//取消管理员
                                ToastUtil.showToast(StringResources.getString(R.string.cancel_successfully));
                                adminAction = USER_ADMIN_ACTION_FALSE;
                                ((LiveActivity) mContext).showAdminDialog(userNiceName, true);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is reported as a failure of the
                            // attempted change, based on the role before the call.
                            ToastUtil.showToast(StringResources.getString(adminAction == USER_ADMIN_ACTION_TRUE ? R.string.cancel_failed : R.string.add_failed));
                            JsonLog.logException("LiveUserDF:", e);
                        }
                    } else {
                        ToastUtil.showToast(StringResources.getString(adminAction == USER_ADMIN_ACTION_TRUE ? R.string.cancel_failed : R.string.add_failed));
                    }
                } else {
                    ToastUtil.showToast(StringResources.getString(adminAction == USER_ADMIN_ACTION_TRUE ? R.string.cancel_failed : R.string.add_failed));
                }
            }
        });
    }

    /**
     * Sends a removal notice to the server and ignores the reply entirely.
     */
    private void notifyAdminRemoved() {
        LiveApi.removeAdmin(liveUid, toUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

            }
        });
    }

    /**
     * Offers two kick durations. live_kick_five is sent as time code 1 and live_kick_hour as 2.
     */
    private void showKickMenu() {
        List<Integer> list = new ArrayList<>();
        list.add(R.string.live_kick_five);
        list.add(R.string.live_kick_hour);
        DialogHelper.showOptionListDialog(mContext, list.toArray(new Integer[list.size()]), new DialogHelper.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String text, int optionId) {
                if (optionId == R.string.live_kick_five) {
                    kickUser(1);
                } else if (optionId == R.string.live_kick_hour) {
                    kickUser(2);
                } else if (optionId == R.string.live_kick_forever) {
                    kickUser(0);
                }
            }
        });


    }

    //踢人
    private void kickUser(int time) {
        // On success the host shows the removed-from-room notice with the target's nickname; any
        // other code toasts the server message.
        LiveApi.kickUser(liveUid, toUid, time, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ((LiveActivity) mContext).showRemoveRoomDialog(userNiceName);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Offers the timed mutes with codes 1 and 2, plus the speech gap as a third option.
     */
    private void showMuteMenu() {
        List<Integer> list = new ArrayList<>();
        list.add(R.string.live_mute_five);
        list.add(R.string.live_mute_hour);
        list.add(R.string.live_setting_gap);
        DialogHelper.showOptionListDialog(mContext, list.toArray(new Integer[list.size()]), new DialogHelper.OnOptionSelectListener() {
            @Override
            public void onOptionSelected(String text, int optionId) {
                if (optionId == R.string.live_mute_five) {
                    muteUserForMinutes(1);
                } else if (optionId == R.string.live_mute_hour) {
                    muteUserForMinutes(2);
                } else if (optionId == R.string.live_setting_gap) {
                    applySpeechGap();
                }
            }
        });
    }

    /**
     * Mutes the target in this stream with the chosen code. On success it stores the returned
     * "endtime" so the admin toggle can see the mute, then has the host announce it. A reply that
     * cannot be parsed still triggers the announcement.
     */
    private void muteUserForMinutes(int time) {
        LiveApi.forbidSpeech(liveUid, stream, time, toUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                        try {
                            JSONObject object = JSON.parseObject(info[0]);
                            shutUpEndTime = object.getString("endtime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    ((LiveActivity) mContext).showForbiddenWords(userNiceName);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as the timed mute but sends "0" as the stream and 0 as the time. The
     * end time is stored and the announcement shown just as for a timed mute.
     */
    private void applySpeechGap() {
        LiveApi.forbidSpeech(liveUid, "0", 0, toUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                        try {
                            JSONObject object = JSON.parseObject(info[0]);
                            shutUpEndTime = object.getString("endtime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ((LiveActivity) mContext).showForbiddenWords(userNiceName);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Each live-ban action closes the card first and then sends forbidLive with its own mode: 0
     * here, 1 in freezeLiveRoom and 2 in forbidAccount. All replies go to closeCallback.
     */
    private void closeLiveRoom() {
        dismiss();
        LiveApi.forbidLive(liveUid, 0, closeCallback);
    }

    private void freezeLiveRoom() {
        dismiss();
        LiveApi.forbidLive(liveUid, 1, closeCallback);
    }

    private void forbidAccount() {
        dismiss();
        LiveApi.forbidLive(liveUid, 2, closeCallback);
    }

    private void showRules() {
        LiveRulesDialogFragment dialog = new LiveRulesDialogFragment();
        dialog.show(getChildFragmentManager(), "LiveRulesDialogFragment");
    }


    //设置/取消 黑名单
    private void toggleBlacklist() {
        // Both branches call the same server toggle with roomId and toUid. A blocked target is
        // toggled at once, while an unblocked one needs confirmation first. The reply's
        // "blacklist" string replaces the locally stored blocked-id list, and "isblack" decides
        // whether the chat-service blacklist gets an add or a removal.
        if (isBlack) {
            Logger.logDebug("roomId ===== " + roomId);
            CommonHttpUtil.setBlackFromLiving(roomId, toUid, new HttpCallback() {


                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        if (info != null && info.length > 0 && info[0] != null) {
                            try {
                                JSONObject object = JSON.parseObject(info[0]);
                                String blacklist = object.getString("blacklist");
                                // The stored list is replaced with the server's list from the
                                // reply, not edited locally.
                                CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                int isblack = object.getIntValue("isblack");
                                if (isblack == 1) {//加入黑名单
                                    ((LiveActivity) mContext).showBlockDialog(userNiceName);
                                    addToBlacklist();
                                } else {

                                    removeFromBlacklistFlow();
                                }
                                // After this branch's reply isBlack is set to false, whatever
                                // "isblack" said.
                                isBlack = false;

                            } catch (JSONException e) {
                                JsonLog.logException("LiveUserDF:", e);
                            }
                        }
                    }
                }
            });

        } else {
            // Adding a block needs confirmation. The server call runs only from the confirm
            // dialog's delete callback.
            String string2 = getString(R.string.im_add_black_tip);
            String string = getString(R.string.add_black);

            HistoryDeleteDialogFragment historyDeleteDialogFragment = new HistoryDeleteDialogFragment(string2, string);
            historyDeleteDialogFragment.setDeleteListener(new HistoryDeleteDialogFragment.DeleteListener() {
                @Override
                public void delete() {
                    CommonHttpUtil.setBlackFromLiving(roomId, toUid, new HttpCallback() {

                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                if (info != null && info.length > 0 && info[0] != null) {
                                    try {
                                        JSONObject object = JSON.parseObject(info[0]);
                                        String blacklist = object.getString("blacklist");
                                        CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist);
                                        int isblack = object.getIntValue("isblack");
                                        if (isblack == 1) {//加入黑名单
                                            ((LiveActivity) mContext).showBlockDialog(userNiceName);
                                            addToBlacklist();
                                        } else {

                                            removeFromBlacklistFlow();
                                        }

                                        // After this branch's reply isBlack is set to true,
                                        // whatever "isblack" said.
                                        isBlack = true;
                                    } catch (JSONException e) {
                                        JsonLog.logException("LiveUserDF:", e);
                                    }
                                }
                            }
                        }
                    });
                }
            });
            historyDeleteDialogFragment.show(this.getChildFragmentManager(), "HistoryDeleteDialogFragment");
        }
    }

    /**
     * Splits toUid on commas, so "12,34" gives two ids and a single uid gives a one-element list.
     * The success callback shows the block toast; the failure callback returns Unit without
     * doing anything.
     */
    private void addToBlacklist() {
        String targetUid = this.toUid;
        String[] ids = targetUid.split(",");
        ConversationUtils.addListToBlacklist(new ArrayList<>(Arrays.asList(ids)),
                () -> this.showBlackToast(),
                () -> Unit.INSTANCE);
    }

    /**
     * Splits the uid the same way and removes it from the chat-service blacklist. Only success
     * shows a toast.
     */
    private void removeFromBlacklistFlow() {
        String[] ids = toUid.split(",");
        ConversationUtils.removeListFromBlacklist(new ArrayList<>(Arrays.asList(ids)),
                () -> showBlackIngToast(),
                () -> Unit.INSTANCE);
    }

    private Unit showBlackIngToast() {
        ToastUtil.showResToast(R.string.black_ing_1);
        return Unit.INSTANCE;
    }

    /**
     * Reads isBlack when the chat-service callback runs, which is after the server reply has
     * already rewritten it.
     */
    private Unit showBlackToast() {
        if (isBlack) {
            ToastUtil.showResToast(R.string.black_1);
        } else {
            ToastUtil.showResToast(R.string.black_ing_1);
        }
        return Unit.INSTANCE;
    }

    //关注用户
    private void followUser() {
        // Toggles the follow state on the server; the outcome arrives in attentionCallback.
        CommonHttpUtil.setAttention(toUid, attentionCallback);
    }

    //关注回调
    private ResultCallback<Integer> attentionCallback = new ResultCallback<Integer>() {
        @Override
        public void callback(Integer type) {
            // type 1 means the viewer now follows the target. Any other value clears the flag.
            isAttention = (type == 1);
            if (followButton != null) {
                // The follow button is hidden whatever type came back.
                followButton.setVisibility(View.GONE);
            }

            // Following the anchor posts a room message made of the viewer's own nickname plus the
            // follow text. Following anyone else posts nothing.
            if (type == 1 && liveUid.equals(toUid)) {
                UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                if (userBean != null && userBean.getUserNiceName() != null) {
                    ((LiveActivity) mContext).onStubAction(CommonAppConfig.getInstance().getUserInfo().getUserNiceName() + StringResources.getString(R.string.live_follow_anchor));
                }
            }

        }
    };


    //跳转到用户主页
    private void openUserHomePage() {
        // An invisible live user keeps the card open and no home page is opened.
        if (liveInvisible) {
            return;
        }
        dismiss();
        RechargeNavigator.openHomePage(mContext, toUid, true, liveUid);
    }

    /**
     * Derives dialogMode from three uids: target, anchor and logged-in user. With anchor "A":
     * target "A" viewed by "A" gives 5 and by "B" gives 3. Target "B" viewed by "A" gives 2, by
     * "B" gives 4 and by "C" gives 1.
     */
    private void computeRelation() {
        String uid = CommonAppConfig.getInstance().getUserId();
        if (toUid.equals(liveUid)) {
            if (liveUid.equals(uid)) {
                dialogMode = 5;
            } else {
                dialogMode = 3;
            }
        } else {
            if (liveUid.equals(uid)) {
                dialogMode = 2;
            } else {
                if (toUid.equals(uid)) {
                    dialogMode = 4;
                } else {
                    dialogMode = 1;
                }
            }
        }
    }

    /**
     * Cancels the tagged requests so no late callback writes into views of a destroyed fragment,
     * and releases the avatar and the three frame animations. The avatar field is nulled
     * afterwards, so bindUserInfo's avatar check skips it.
     */
    @Override
    public void onDestroy() {
        LiveApi.cancelRequest("getLiveUser");
        LiveApi.cancelRequest("getLiveReportList");
        LiveApi.cancelRequest("setReport");
        CommonHttpUtil.cancel("setBlack");
        if (avatar != null) {
            avatar.release();
        }
        if (backgroundAnimView != null) {
            backgroundAnimView.release();
        }
        if (topAnimView != null) {
            topAnimView.release();
        }
        avatar = null;
        if (headAnimView != null) {
            headAnimView.release();
        }
        super.onDestroy();
    }

    /**
     * Makes the dialog a full-width sheet anchored to the bottom. Its height wraps the content and
     * it uses the bottom-to-top animation.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Lets the dialog be cancelled by the usual cancel gestures.
     */
    @Override
    protected boolean canCancel() {
        return true;
    }

    //LEVEl背景
    private void applyLevelBackground() {
        // Applies level card art only from level 100 upward. Levels 100–199 use the 100 set,
        // 200–299 the 200 set and 300 or more the 300 set. For example, level 150 gets the 100
        // background, top image and avatar frame, while level 99 changes nothing.
        if (userBean == null) {
            return;
        }
        int level = userBean.getLevel();
        if (level < 100) {
            return;
        }
        topAnimView.setVisibility(View.VISIBLE);
        if (level < 200) {
            backgroundImage.setImageResource(R.mipmap.ic_user_card_bg_100);
            topAnimView.setBackgroundResource(R.mipmap.bg_user_top_level_100);
            avatar.setFrame(R.mipmap.bg_user_avatar_level_100);


        } else if (level < 300) {
            backgroundImage.setImageResource(R.mipmap.ic_user_card_bg_200);
            topAnimView.setBackgroundResource(R.mipmap.bg_user_top_level_200);
            avatar.setFrame(R.mipmap.bg_user_avatar_level_200);

        } else {
            backgroundImage.setImageResource(R.mipmap.ic_user_card_bg_300);
            topAnimView.setBackgroundResource(R.mipmap.bg_user_top_level_300);
            avatar.setFrame(R.mipmap.bg_user_avatar_level_300);

        }


    }

    //显示贵族信息
    private void showNobleInfo(String nobleStr) {
        // Parses the nested noble JSON, keeps the level string for the noble-page tap, and
        // restyles the card for a positive numeric level. Resource names are built from the level,
        // and a JSON error is only logged.
        try {
            JSONObject object = JSON.parseObject(nobleStr);
            String nobleLevel = object.getString("noble_level");
            String nobleName = object.getString("noble_name");
            this.nobleLevel = nobleLevel;
            // An empty or non-numeric level falls back to the regular level art, so such users
            // still get card art.
            if (TextUtils.isEmpty(nobleLevel) || !StringUtils.isNumeric(nobleLevel)) {
                applyLevelBackground();
                return;
            }
            int level = Integer.parseInt(nobleLevel);
            // A level of zero or below keeps the default styling and skips the level art as well.
            if (level <= 0) {
                return;
            }
            nameText.setTextColor(Color.WHITE);
            fansText.setTextColor(Color.WHITE);
            consumeText.setTextColor(Color.WHITE);
            topAnimView.setVisibility(View.VISIBLE);
            nobleLayout.setVisibility(View.VISIBLE);
            nobleLevelText.setText(nobleName);

            try {
                String personPage = "bg_live_user_noble_level_";
                String nobleIcon = "ic_noble_level_";
                String pagePackName = "bg_noble_live_user_level_small_";
                // Levels above 7 reuse the level-7 images. For example, level 9 builds
                // "ic_noble_level_7".
                if (level <= 7) {
                    personPage += level;
                    nobleIcon += level;
                    pagePackName += level;
                } else {

                    personPage += 7;
                    nobleIcon += 7;
                    pagePackName += 7;
                }
                // Levels 1 to 5 get a static top image named after their own level. Levels 6 and
                // up get looping frame animations for both the top and the background.
                if (level <= 5) {

                    String coverImageName = "bg_noble_user_top_level_";
                    coverImageName += level;
                    // getIdentifier returns 0 when no mipmap has the built name, so a missing
                    // image leaves the view without a background.
                    int backgrounf = mContext.getResources().getIdentifier(coverImageName, "mipmap", mContext.getPackageName());
                    topAnimView.setBackgroundResource(backgrounf);
                } else {
                    // Shifts the animated top image down 5dp. The cast requires topAnimView to sit
                    // in a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topAnimView.getLayoutParams();
                    params.topMargin = DensityUtils.toPx(5);
                    backgroundAnimView.setVisibility(View.VISIBLE);
                    topAnimView.setMOneshot(-1);
                    topAnimView.setMDuration(100);
                    backgroundAnimView.setMOneshot(-1);
                    backgroundAnimView.setMDuration(100);
                    if (level == 6) {
                        backgroundAnimView.setFrameArray(R.array.noble_live_user_bg_level_6);
                        topAnimView.setFrameArray(R.array.noble_live_user_top_level_6);

                    } else {

                        backgroundAnimView.setFrameArray(R.array.noble_live_user_bg_level_7);
                        topAnimView.setFrameArray(R.array.noble_live_user_top_level_7);
                    }

                    topAnimView.start();
                    backgroundAnimView.start();

                }

                int backgrounf = mContext.getResources().getIdentifier(personPage, "mipmap", mContext.getPackageName());
                int nobleIconInt = mContext.getResources().getIdentifier(nobleIcon, "mipmap", mContext.getPackageName());
                int layoutBackgroundInt = mContext.getResources().getIdentifier(pagePackName, "mipmap", mContext.getPackageName());
                backgroundImage.setImageResource(backgrounf);
                nobleLevelIcon.setImageResource(nobleIconInt);
                nobleLayout.setBackgroundResource(layoutBackgroundInt);

            } catch (Exception e) {
                // A failure while looking up or applying images is logged, leaving whatever
                // styling was already applied.
                Logger.logError("LiveUserDialogFragment  showNoble  ", e.toString());
            }

        } catch (JSONException e) {
            JsonLog.logException("LiveUserDF:", e);
        }
    }

    /**
     * Rebuilds the badge row from scratch. It clears the row, then adds anchor auth, auth type and
     * noble badges. A family badge follows only when a family exists, then the pink-VIP and
     * new-user badges.
     */
    private void trackUserTags() {
        userIconInfoView
                .clearViews()
                .addAuthAnchorView(userBean.getAuth_anchor_msg())
                .addAuthView(userBean.getAuth_type())
                .addNobleView(userBean.getNoble());

        if (userBean.getFamily() != null) {
            userIconInfoView.addFamilyLevelView(userBean.getFamily().getFamily_level(), userBean.getFamily().getName());
        }

        userIconInfoView.addPinkVipBadge(userBean.getIs_pink_vip());
        userIconInfoView.addNewUserBadge(userBean.getNew_user());
    }


    /**
     * Callbacks the host passes in through setActionListener, fired from the gift-wall and
     * first-consumer taps.
     */
    public interface ActionListener {
        void onGiftWallClicked();

        void onFirstClicked();
    }
}
