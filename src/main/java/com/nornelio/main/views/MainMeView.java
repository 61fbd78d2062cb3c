/*
 * Builds the user's own profile page: header details, counters, coin balances and a four-column
 * grid of feature entries. onShow first renders the cached user and item list from
 * CommonAppConfig, then requests fresh base info, and userCallback feeds that result back through
 * updateUserInfo. updateUserInfo stores the user in the shared userBean field, which the click
 * handlers and fillUserInfoView read later, so those handlers assume at least one update has
 * already run. Grid taps and the two bottom entries both go to onItemClick. That method routes an
 * item by its id, or by its href when it has one.
 */
package com.nornelio.main.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.bean.UserItemBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.UrlSigner;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.LianghaoView;
import com.nornelio.common.views.UserIconInfoView;
import com.nornelio.live.activity.LiveContributeActivity;
import com.nornelio.live.activity.PinkVipActivity2;
import com.nornelio.live.activity.RoomManageActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.AnchorCenterActivity;
import com.nornelio.main.activity.ContactsActivity;
import com.nornelio.main.activity.EquipageCenterActivity;
import com.nornelio.main.activity.GameNewCenterActivity;
import com.nornelio.main.activity.GradePrivilegeActivity;
import com.nornelio.main.activity.LiveAuthActivity;
import com.nornelio.main.activity.LiveRecentlyVisitorsActivity;
import com.nornelio.main.activity.MyActiveActivity;
import com.nornelio.main.activity.MyVideoActivity;
import com.nornelio.main.activity.NewAnchorCenterActivity;
import com.nornelio.main.activity.NoblePrivilegeSettingsActivity;
import com.nornelio.main.activity.OpenNobleActivity;
import com.nornelio.main.activity.SettingActivity;
import com.nornelio.main.activity.ShoppingPreActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;
import com.nornelio.main.activity.family.FamilyDetailsActivity;
import com.nornelio.main.activity.family.FamilySquareActivity;
import com.nornelio.main.activity.me.PrivateChatAssistantActivity;
import com.nornelio.main.adapter.MainMeAdapter;
import app.imageloader.ImageLoader;
import api.AnchorApi;
import picker.OnItemClickListener;
import picker.ResultCallback;

import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

public class MainMeView extends LiveEnterView implements OnItemClickListener<UserItemBean>, View.OnClickListener {

    private ConstraintLayout openNobleLayout;
    private TextView openNobleText;
    private TextView talentsVerifyText;
    private FrameAvatar avatarView;
    private TextView nameText;
    private UserIconInfoView userIconInfoView;
    private LianghaoView goodNumView;
    private TextView followText;
    private TextView fansText;
    private TextView friendText;
    private TextView visitorText;
    private TextView coinText;
    private TextView againText;
    private TextView visitorNumText;

    private ImageView bottomLeftIcon;
    private TextView bottomLeftText;

    private ImageView bottomRightIcon;
    private TextView bottomRightText;

    private ConstraintLayout bottomLayout;
    private RecyclerView recyclerView;

    private MainMeAdapter adapter;
    /**
     * Set in onPause and read by onResume, so the page refreshes only after a real pause.
     */
    private boolean paused;
    private ClipboardManager clipboardManager;
    /**
     * Number offered by the copy button. It is filled by updateUserInfo and is null until then.
     */
    private String goodNum;
    /**
     * Most recent profile, shared by the click handlers and fillUserInfoView.
     */
    private UserBean userBean;

    private UserItemBean bottomLeftItem;
    private UserItemBean bottomRightItem;

    private int scrollY = 0;
    private final int headerHeight = DensityUtils2.dp(88);


    public MainMeView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_main_me;
    }

    @Override
    public void init() {
        openNobleLayout = findViewById(R.id.cl_open_nocle);
        openNobleText = findViewById(R.id.tv_open_noble);
        talentsVerifyText = findViewById(R.id.tv_talents_verification);
        avatarView = findViewById(R.id.avatar);
        nameText = findViewById(R.id.name);
        userIconInfoView = findViewById(R.id.usericoninfo);
        goodNumView = findViewById(R.id.lv_lianghao);
        followText = findViewById(R.id.btn_follow);
        fansText = findViewById(R.id.btn_fans);
        friendText = findViewById(R.id.tv_friend);
        visitorText = findViewById(R.id.tv_visitor);
        coinText = findViewById(R.id.tv_coin);
        againText = findViewById(R.id.tv_again);
        visitorNumText = findViewById(R.id.tv_visitor_num);

        bottomLeftIcon = findViewById(R.id.iv_bottom_left);
        bottomLeftText = findViewById(R.id.tv_bottom_left);

        bottomRightIcon = findViewById(R.id.iv_bottom_right);
        bottomRightText = findViewById(R.id.tv_bottom_right);

        bottomLayout = findViewById(R.id.cl_bottom);
        avatarView.setRoundedColor(R.color.white);
        avatarView.setRoundeWidth(DensityUtils2.dp(2));
        avatarView.setRoundeOval(true);
        avatarView.setOnClickListener(this);
        findViewById(R.id.ll_game).setOnClickListener(this);
        findViewById(R.id.ll_bottom_left).setOnClickListener(this);
        findViewById(R.id.ll_bottom_right).setOnClickListener(this);
        findViewById(R.id.ll_user_top).setOnClickListener(this);
        findViewById(R.id.btn_wallet).setOnClickListener(this);
        findViewById(R.id.btn_detail).setOnClickListener(this);
        findViewById(R.id.ll_recently_visitor).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.btn_grade).setOnClickListener(this);
        findViewById(R.id.ll_noble).setOnClickListener(this);
        findViewById(R.id.ll_mall).setOnClickListener(this);
        findViewById(R.id.ll_guard).setOnClickListener(this);
        findViewById(R.id.ll_rank).setOnClickListener(this);
        findViewById(R.id.ll_follow).setOnClickListener(this);
        findViewById(R.id.ll_friend).setOnClickListener(this);
        findViewById(R.id.ll_fans).setOnClickListener(this);
        talentsVerifyText.setOnClickListener(this);
        openNobleText.setOnClickListener(this);
        openNobleLayout.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        // The grid of feature items has four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        Logger.logDebug("" + mContext.getResources().getConfiguration().locale.getLanguage());
    }

    /**
     * Sellers and buyers get different mall pages. An isOpenShop of 0 goes to the buyer route and
     * any other value to the seller route. Nothing happens when no user is cached.
     */
    private void openMall() {
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if (userBean != null) {
            if (userBean.getIsOpenShop() == 0) {
                RechargeNavigator.navigate("/mall/BuyerActivity");
            } else {
                RechargeNavigator.navigate("/mall/SellerActivity");
            }
        }
    }

    private void openMyVideo() {
        mContext.startActivity(new Intent(mContext, MyVideoActivity.class));
    }

    private void openRoomManage() {
        mContext.startActivity(new Intent(mContext, RoomManageActivity.class));
    }

    private void openSettings() {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }

    @Override
    public void onShow() {
        // On the first-load pass the cached profile is drawn immediately, and only when both the
        // user and the item list are cached.
        if (consumeFirstLoad()) {
            //从本地拿出来，先展示，再刷新
            CommonAppConfig appConfig = CommonAppConfig.getInstance();
            UserBean user = appConfig.getUserInfo();
            List<UserItemBean> list = appConfig.getUserItems();
            if (user != null && list != null) {
                Log.e("list",list.toString());
                updateUserInfo(user, list);
            }
        }
        // The profile is always requested again, so the header is refreshed on every show. The
        // result arrives in userCallback.
        CommonHttpUtil.getBaseInfo(userCallback);
        ConfigBean configBean = CommonAppConfig.getInstance().getConfig();
        if (configBean != null) {
            // The game entry is hidden when AppVersionUtil reports the installed version as older
            // than the configured latest Android version. It is not made visible again here.
            if (AppVersionUtil.isVersionOlder(configBean.getLatestandroidVer())) {
                findViewById(R.id.ll_game).setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onHide() {
        // Sets firstLoad back to true and then runs onShow immediately, so the cached render and
        // the base-info request happen again.
        firstLoad = true;
        onShow();
    }

    private void updateUserInfo(UserBean user, List<UserItemBean> list) {
        this.userBean = user;
        // Noble visibility is read from the cached user in CommonAppConfig, not from user. The
        // noble banner shows only while that cached user has no open noble.
        openNobleLayout.setVisibility(CommonAppConfig.getInstance().getUserInfo().getIsOpenNoble() ? View.GONE : View.VISIBLE);

        // A special number takes priority over the plain goodnum, unless its name is null or the
        // string "0".
        if (user.getLiang() != null && user.getLiang().getName() != null && !"0".equals(user.getLiang().getName())) {
            goodNum = user.getLiang().getName();
        } else {
            goodNum = user.getGoodnum();
        }
        // Shows the new-visitor badge only for positive counts and caps its text. For example, 7
        // shows "7", 150 shows "99+" and 0 hides the badge.
        if (userBean.getNew_visite_nums() > 0) {
            visitorNumText.setVisibility(View.VISIBLE);
            if (userBean.getNew_visite_nums() > 99) {
                visitorNumText.setText("99+");
            } else {
                visitorNumText.setText(String.valueOf(userBean.getNew_visite_nums()));
            }
        } else {
            visitorNumText.setVisibility(View.GONE);
        }
        String avatarUrl = user.getAvatar() == null ? "" : user.getAvatar();
        avatarUrl = ImageLoader.withWidthSuffix(avatarUrl, 100);
        Logger.logError("hot----", "头像:" + avatarUrl);

        // With no header frame, an empty frame URL is passed so that only the avatar is drawn.
        String frameUrl = user.getHeader_frame() != null ? user.getHeader_frame().getThumb() : "";
        avatarView.loadAvatar(avatarUrl, frameUrl);
        nameText.setText(user.getUserNiceName());
        fillUserInfoView();

        goodNumView.setNormalTextColor(0xffa4acb2);
        goodNumView.bindLiang(user, 20);
        followText.setText(StringUtils.join(StringUtils.formatCount(user.getFollows())," "));
        fansText.setText(StringUtils.join(StringUtils.formatCount(user.getFans())," "));
        friendText.setText(StringUtils.join(StringUtils.formatCount(user.getFriend())," "));
        visitorText.setText(StringUtils.join(StringUtils.formatCount(user.getVisit())," "));

        // The font is loaded from assets again on every update and applied to both balance labels.
        Typeface tf = Typeface.createFromAsset(BaseAppContext.instance.getAssets(), "Ubuntu-BI.ttf");
        coinText.setTypeface(tf);
        againText.setTypeface(tf);

        coinText.setText(MessageFormat.format("{0} ", StringUtils.formatCoin(user.getCoin())));
        againText.setText(MessageFormat.format("{0} ", StringUtils.formatCoin(user.getVotes())));


        // An empty or null item list stops here, so the grid keeps any items it already shows.
        if (list == null || list.size() <= 0) {
            return;
        }
        // INVISIBLE hides the bottom row but keeps the space it takes in the layout.
        bottomLayout.setVisibility(View.INVISIBLE);
        // The adapter is created once and attached with this view as the click listener. Later
        // updates only replace its items.
        if (adapter == null) {
            adapter = new MainMeAdapter(mContext, list);
            adapter.setItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(list);
        }
    }


    /**
     * Reads the userBean field rather than a parameter, so it must run after updateUserInfo has
     * assigned it. The badges are added in the order of this chain, starting from clearViews. The
     * family badge is added only when the user has a family.
     */
    private void fillUserInfoView() {
        userIconInfoView.clearViews()
                .addSexAgeView(userBean.getSex(), userBean.getUser_age())
                .addAuthAnchorView(userBean.getAuth_anchor_msg())
                .addAuthView(userBean.getAuth_type())
                .addNobleView(userBean.getNoble());
        if(userBean.getFamily() != null){
            userIconInfoView.addFamilyLevelView(userBean.getFamily().getFamily_level(), userBean.getFamily().getName());
        }
        userIconInfoView.addPinkVipBadge(userBean.getIs_pink_vip())
                .addNewUserBadge(userBean.getNew_user())
                .addGradeView(userBean.getIs_anchor(), userBean.getIs_radio_anchor(), userBean.getLevelAnchor(), userBean.getLevel());
    }

    /**
     * Receives the fresh profile from getBaseInfo and redraws it with the item list cached in
     * CommonAppConfig. A null result is ignored, so the previous display stays. The
     * talent-verification entry is shown only when isEntryRealName is 1.
     */
    private final ResultCallback<UserBean> userCallback = new ResultCallback<UserBean>() {
        @Override
        public void callback(UserBean bean) {
            CommonAppConfig appConfig = CommonAppConfig.getInstance();
            List<UserItemBean> list = appConfig.getUserItems();
            if (bean != null) {
                updateUserInfo(bean, list);
                talentsVerifyText.setVisibility(bean.getIsEntryRealName() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    };


    /**
     * Does nothing until updateUserInfo has set goodNum. The clipboard service is looked up on
     * first use and then reused.
     */
    public void copyGoodNum() {
        if (goodNum == null) {
            return;
        }
        if (clipboardManager == null) {
            clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clipData = ClipData.newPlainText("text", goodNum);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.showResToast(R.string.copy_success);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_user_top) {
            UserInformationEditorActivity.start(mContext);
        } else if (id == R.id.avatar) {
            RechargeNavigator.forwardUserHome(mContext, CommonAppConfig.getInstance().getUserId());
        } else if (id == R.id.ll_friend) {
            // ContactsActivity is opened with 1 for friends, 2 for follows and 3 for fans.
            ContactsActivity.launch(mContext, 1);
        } else if (id == R.id.ll_follow) {
            ContactsActivity.launch(mContext, 2);
        } else if (id == R.id.ll_fans) {
            ContactsActivity.launch(mContext, 3);
        } else if (id == R.id.btn_wallet) {
            if (userBean != null) {
                RechargeNavigator.forwardWallet(mContext, userBean.getGoodnum());
            }
        } else if (id == R.id.btn_detail) {
            // Opens the signed income page only when the user has an income URL, and records the
            // change_coin preference synchronously as it does so.
            if (!TextUtils.isEmpty(userBean.getIncome())) {
                WebViewActivity.open(mContext, UrlSigner.signUrl(userBean.getIncome()));
                PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
            }
        } else if (id == R.id.ll_recently_visitor) {
            LiveRecentlyVisitorsActivity.launch(mContext);
        } else if (id == R.id.tv_copy) {
            copyGoodNum();
        } else if (id == R.id.btn_grade) {
            if (userBean != null) {
                GradePrivilegeActivity.Companion.start(mContext, userBean);
            }
        } else if (id == R.id.ll_mall) {
            ShoppingPreActivity.start(mContext);
        } else if (id == R.id.ll_noble || id == R.id.tv_open_noble || id == R.id.cl_open_nocle) {
            mContext.startActivity(new Intent(mContext, OpenNobleActivity.class));
        } else if (id == R.id.ll_guard) {
            WebViewActivity.open(mContext, userBean.getGuardUrl());
        } else if (id == R.id.ll_rank) {
            // Users with a family id open that family's details with type 2. Everyone else goes to
            // the family square.
            if (userBean != null && userBean.getFamily() != null && userBean.getFamily().getId() != null) {
                Intent intent = new Intent(mContext, FamilyDetailsActivity.class);
                intent.putExtra("familyId", userBean.getFamily().getId());
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            } else {
                mContext.startActivity(new Intent(mContext, FamilySquareActivity.class));
            }
        } else if (id == R.id.ll_game) {
            mContext.startActivity(new Intent(mContext, GameNewCenterActivity.class));
        } else if (id == R.id.ll_bottom_left || id == R.id.ll_bottom_right) {
            // Both bottom entries reuse the grid routing, with position 0.
            UserItemBean item = id == R.id.ll_bottom_left ? bottomLeftItem : bottomRightItem;
            if (item != null) {
                onItemClick(item, 0);
            }
        } else if (id == R.id.tv_talents_verification) {
            // An empty avatar, or one whose URL contains "default" or "yaya.png", blocks
            // verification. A confirm dialog then offers the profile editor instead.
            if (TextUtils.isEmpty(userBean.getAvatar()) || userBean.getAvatar().contains("default") || userBean.getAvatar().contains("yaya.png")) {
                DialogUtils.showConfirmMessageDialog(mContext,mContext.getString(R.string.verification_avatar_tip),(dialog, title) ->{UserInformationEditorActivity.start(mContext);});
                return;
            }
            mContext.startActivity(new Intent(mContext, LiveAuthActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests by their tags when the view is destroyed.
        CommonHttpUtil.cancel("getBaseInfo");
        CommonHttpUtil.cancel("notifyOrder");

        AnchorApi.cancel("requestBonus");
        AnchorApi.cancel("getBonus");
    }


    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only if the page is visible and was actually paused. The paused flag is
        // cleared either way.
        if (isShown() && paused) {
            onShow();
        }
        paused = false;
    }

    @Override
    public void onItemClick(UserItemBean bean, int position) {
        // Ids 22 and 24 are handled before the href check, so a link on those items is never
        // opened.
        if (bean.getId() == 22) {
            this.openMall();
            return;
        }
        if (bean.getId() == 24){
            placeholder();
            return;
        }
        // Any other item with an href opens in the web view, and a "?" is appended when the URL
        // has none. For example, "/page" becomes "/page?", while "/page?a=1" is unchanged.
        String url = bean.getHref();
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("?")) {
                url = StringUtils.join(url, "?");
            }
            WebViewActivity.open(mContext, url);
            return;
        }
        // Items without an href are routed by id. Ids 3, 4, 11, 14 and 15 only show a toast, and
        // ids with no case here do nothing.
        switch (bean.getId()) {
            case 1:
                mContext.startActivity(new Intent(mContext, MyActiveActivity.class));
                break;
            case 2:
                this.openMyVideo();
                break;
            case 3:
                ToastUtil.showResToast(R.string.function_not_open);
                break;
            case 11:
                ToastUtil.showResToast(R.string.function_not_open);
                break;
            case 4:
                ToastUtil.showResToast(R.string.function_not_open);
                break;
            case 5:
                this.openSettings();
                break;
            case 6:
                mContext.startActivity(new Intent(mContext, EquipageCenterActivity.class));
                break;
            case 7: {
                UserBean parInfo = CommonAppConfig.getInstance().getUserInfo();

                Intent intent;
                // Users marked "1" as either an anchor or a radio anchor get the new anchor
                // center. Everyone else gets the older one.
                if (Objects.equals(parInfo.getIs_anchor(), "1") || Objects.equals(parInfo.getIs_radio_anchor(), "1")) {
                    intent = new Intent(mContext, NewAnchorCenterActivity.class);
                } else {
                    intent = new Intent(mContext, AnchorCenterActivity.class);
                }

                mContext.startActivity(intent);
            }
            break;
            case 8: {
                Intent intent = new Intent(mContext, GameNewCenterActivity.class);
                mContext.startActivity(intent);
            }
            break;
            case 10:
                PinkVipActivity2.Companion.start(mContext);
                break;
            case 12:
                LiveContributeActivity.start(mContext, userBean.getId(),"","contributeAnchor","contributeFromUserCenter");
                break;
            case 14:
                ToastUtil.showResToast(R.string.function_not_open);
                break;
            case 15:
                ToastUtil.showResToast(R.string.function_not_open);
                break;
            case 16:
                NoblePrivilegeSettingsActivity.Companion.start(mContext);
                break;
            case 17:
                PrivateChatAssistantActivity.Launcher.start(mContext);
                break;
            case 20:
                this.openRoomManage();
                break;
        }

    }

    private void placeholder() {
    }

}
