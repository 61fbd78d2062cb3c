/*
 * Opens the app's screens from anywhere, so the common layer and every package reach the screens
 * of the others without depending on them: the recharge and wallet screens, user home pages,
 * noble, guard, share, family, task, level and report screens go through their ARouter paths; the
 * chat contacts through its class name (from a live room, the room's task and message sheets show
 * over the room instead); an anchor's live room is entered as the home cards enter
 * it (the anchor's live info, then the audience screen). The show* methods report a lost login or a ban on the login
 * screen (LoginInvalidActivity with the server's text). A call without a context starts the
 * screen from the application.
 */
package com.nornelio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.DefaultConstants;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.dialog.IRouteShowPopService;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.presenter.LiveEnterPresenter;

import api.LiveApi;

public class RechargeNavigator {

    private static final String PATH_COIN = "/main/MyCoinActivity";
    private static final String PATH_USER_HOME = "/main/UserHomeDetailsActivity";
    private static final String PATH_NOBLE = "/main/OpenNobleActivity";
    private static final String PATH_GUARD = "/main/OpenGuardActivity";
    private static final String PATH_SHARE = "/main/ShareActivity";
    private static final String PATH_LOGIN_INVALID = "/main/LoginInvalidActivity";
    private static final String PATH_TASK = "/main/MissionCenterActivity";
    private static final String PATH_TASK_SHEET = "/main/dialog/MissionCenterDialogFragment";
    private static final String PATH_GRADE = "/main/GradeActivity";
    private static final String PATH_EDIT_INFO = "/main/activity/UserInformationEditorActivity";
    private static final String PATH_AUTH = "/main/activity/LiveAuthActivity";
    private static final String PATH_FAMILY = "/main/family/FamilyDetailsActivity";
    private static final String PATH_FAMILY_SQUARE = "/main/family/FamilySquareActivity";
    private static final String PATH_ACTIVE_DETAIL = "/main/ActiveDetailActivity";
    private static final String PATH_VIDEO_RECORD = "/main/ActiveVideoRecordActivity";
    private static final String PATH_REPORT = "/main/ReportTypeListActivity";
    private static final String CLASS_CONTACTS = "com.nornelio.main.activity.ContactsActivity";

    private static void go(Context context, Postcard postcard) {
        postcard.navigation(context != null ? context : BaseAppContext.instance);
    }

    private static void start(Context context, Intent intent) {
        Context c = context != null ? context : BaseAppContext.instance;
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    /** Opens the screen of an ARouter path. */
    public static void navigate(String path) {
        go(null, ARouter.getInstance().build(path));
    }

    /** Same as {@link #navigate(String)}. */
    public static void openRoute(String path) {
        navigate(path);
    }

    // ==================== recharge and wallet ====================

    private static void openCoin(Context context, String toUid, String flag, boolean value) {
        Postcard p = ARouter.getInstance().build(PATH_COIN);
        if (!TextUtils.isEmpty(toUid)) {
            p.withString("toUid", toUid);
        }
        if (flag != null) {
            p.withBoolean(flag, value);
        }
        go(context, p);
    }

    /** Opens the recharge screen. */
    public static void openRecharge(Context context) {
        openCoin(context, null, null, false);
    }

    /** Opens the recharge screen to recharge for the user (toUid; empty: the logged-in user). */
    public static void open(Context context, String toUid) {
        openCoin(context, toUid, null, false);
    }

    /** Opens the recharge screen (from a live room or game, for the given user). */
    public static void openRecharge(Context context, String toUid) {
        openCoin(context, toUid, "isFromLive", context != null && !TextUtils.isEmpty(toUid));
    }

    /** Opens the recharge screen from the app. */
    public static void openRecharge() {
        openCoin(null, null, null, false);
    }

    /** Opens the recharge screen from a web page: on its silver page when silver, else on the coins. */
    public static void openRecharge(boolean silver) {
        go(null, ARouter.getInstance().build(PATH_COIN).withBoolean("isFromWeb", true).withBoolean("coinIsSilver", silver));
    }

    /** Same as {@link #openRecharge(Context)}. */
    public static void toRecharge(Context context) {
        openRecharge(context);
    }

    /** Same as {@link #openRecharge(Context)}. */
    public static void openRechargePage(Context context) {
        openRecharge(context);
    }

    /** Same as {@link #openRecharge(Context)}. */
    public static void openCoinRecharge(Context context) {
        openRecharge(context);
    }

    /** Opens the ruby recharge page of the recharge screen. */
    public static void openRubyRecharge(Context context, boolean ruby) {
        openCoin(context, null, "COIN_RUBY", ruby);
    }

    /** Opens the silver coin page of the recharge screen. */
    public static void openSilverRecharge(Context context, boolean silver) {
        openCoin(context, null, "coinIsSilver", silver);
    }

    /** Opens the wallet of the logged-in user. */
    public static void openWallet() {
        openRecharge();
    }

    /** Same as {@link #openWallet()}. */
    public static void openDiamond() {
        openRecharge();
    }

    /** Opens the wallet (the recharge screen) of the user's pretty number. */
    public static void forwardWallet(Context context, String goodnum) {
        openRecharge(context);
    }

    // ==================== user pages ====================

    private static void userHome(Context context, String uid, boolean fromLive, String liveUid, boolean fromChat) {
        Postcard p = ARouter.getInstance().build(PATH_USER_HOME)
                .withString("toUid", uid)
                .withBoolean("fromLiveRoom", fromLive)
                .withBoolean("fromChat", fromChat);
        if (!TextUtils.isEmpty(liveUid)) {
            p.withString("liveUid", liveUid);
        }
        go(context, p);
    }

    /** Opens the home page of the user. */
    public static void openUserHome(Context context, String uid) {
        userHome(context, uid, false, null, false);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void forwardUserHome(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void openUserPage(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void openProfile(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void openUserProfile(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void navigateToUser(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void showUserCard(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Same as {@link #openUserHome(Context, String)}. */
    public static void openUserCard(Context context, String uid) {
        openUserHome(context, uid);
    }

    /** Opens the home page of the user, from the app. */
    public static void openProfile(String uid) {
        openUserHome(null, uid);
    }

    /** Opens the home page of the user, from the app. */
    public static void openProfile(UserBean user) {
        if (user != null) {
            openUserHome(null, user.getId());
        }
    }

    /** Same as {@link #openProfile(String)}. */
    public static void openUserProfile(String uid) {
        openProfile(uid);
    }

    /** Opens the home page of the user from a live room of the anchor liveUid. */
    public static void openHomePage(Context context, String uid, boolean fromLive, String liveUid) {
        userHome(context, uid, fromLive, liveUid, false);
    }

    /** Same as {@link #openHomePage(Context, String, boolean, String)}. */
    public static void openFromLive(Context context, String uid, boolean fromLive, String liveUid) {
        openHomePage(context, uid, fromLive, liveUid);
    }

    /** Same as {@link #openHomePage(Context, String, boolean, String)}. */
    public static void openUserHomeInLive(Context context, String uid, boolean fromLive, String liveUid) {
        openHomePage(context, uid, fromLive, liveUid);
    }

    /** Same as {@link #openHomePage(Context, String, boolean, String)}. */
    public static void forwardUserHomeFromLive(Context context, String uid, boolean fromLive, String liveUid) {
        openHomePage(context, uid, fromLive, liveUid);
    }

    /** Same as {@link #openHomePage(Context, String, boolean, String)}. */
    public static void openUserCard(Context context, String uid, boolean fromLive, String liveUid) {
        openHomePage(context, uid, fromLive, liveUid);
    }

    /** Opens the home page of the user from the app, from a live room or a chat. */
    public static void openUserDetail(String uid, boolean fromLive, boolean fromChat, String liveUid) {
        userHome(null, uid, fromLive, liveUid, fromChat);
    }

    /** Opens the profile editor of the logged-in user. */
    public static void openEditInfo() {
        go(null, ARouter.getInstance().build(PATH_EDIT_INFO).withBoolean("normal", true));
    }

    /** Opens the anchor verification screen. */
    public static void openVerification() {
        go(null, ARouter.getInstance().build(PATH_AUTH));
    }

    /** Opens the level screen of the user. */
    public static void openLevelDetail(UserBean user) {
        go(null, ARouter.getInstance().build(PATH_GRADE).withParcelable("user", user));
    }

    /** Opens the dynamic (post) of a chat or push message. */
    public static void openActiveDynamic(ActiveBean activeBean, String from) {
        go(null, ARouter.getInstance().build(PATH_ACTIVE_DETAIL)
                .withString("activeId", activeBean == null ? null : activeBean.getId())
                .withString("from", from));
    }

    // ==================== noble, guard, family, tasks, share ====================

    /** Opens the noble screen at the noble level (may be null), from the live room of liveUid. */
    public static void openNoble(Context context, String nobleLevel, String liveUid) {
        Postcard p = ARouter.getInstance().build(PATH_NOBLE);
        if (!TextUtils.isEmpty(nobleLevel)) {
            p.withString("noble_level", nobleLevel);
        }
        if (!TextUtils.isEmpty(liveUid)) {
            p.withString("live_uid", liveUid);
        }
        go(context, p);
    }

    /** Same as {@link #openNoble(Context, String, String)}. */
    public static void forwardNoble(Context context, String nobleLevel, String liveUid) {
        openNoble(context, nobleLevel, liveUid);
    }

    /** Same as {@link #openNoble(Context, String, String)}. */
    public static void openNobleLevel(Context context, String nobleLevel, String liveUid) {
        openNoble(context, nobleLevel, liveUid);
    }

    /** Same as {@link #openNoble(Context, String, String)}. */
    public static void openNobleRecharge(Context context, String nobleLevel, String liveUid) {
        openNoble(context, nobleLevel, liveUid);
    }

    /** Opens the guard screen of the anchor. */
    public static void openPayGuard(Context context, String liveUid, String liveAvatar) {
        go(context, ARouter.getInstance().build(PATH_GUARD)
                .withString("mLiveUid", liveUid)
                .withString("liveAvatar", liveAvatar));
    }

    /** Opens the family of the id. */
    public static void openFamily(String familyId) {
        go(null, ARouter.getInstance().build(PATH_FAMILY).withString("familyId", familyId));
    }

    /** Opens the family square. */
    public static void forwardKingdom() {
        go(null, ARouter.getInstance().build(PATH_FAMILY_SQUARE));
    }

    /** Opens the task centre; from a live room (of the type), the room's task sheet over the room. */
    public static void openTask(Context context, int liveType) {
        if (context instanceof LiveActivity) {
            ((DialogFragment) ARouter.getInstance().build(PATH_TASK_SHEET).withInt("liveType", liveType).navigation())
                    .show(((LiveActivity) context).getSupportFragmentManager(), "MissionCenterDialogFragment");
            return;
        }
        go(context, ARouter.getInstance().build(PATH_TASK).withInt("liveType", liveType));
    }

    /**
     * Opens the share screen with the share link of a code (the user id of the app's share): the
     * share page's address followed by the code, as a user's page builds its share link.
     */
    public static void openShare(Context context, String shareCode) {
        go(context, ARouter.getInstance().build(PATH_SHARE).withString("shareUrl", DefaultConstants.webBaseUrl + shareCode));
    }

    /**
     * Opens an app page named by a web page or a pop-up: "recharge", "task", "noble", "family",
     * "editinfo"; any other name is a user id whose home page opens.
     */
    public static void openPage(Context context, String page) {
        if (page == null) {
            return;
        }
        switch (page) {
            case "recharge":
                openRecharge(context);
                break;
            case "task":
                go(context, ARouter.getInstance().build(PATH_TASK));
                break;
            case "noble":
                openNoble(context, null, null);
                break;
            case "family":
                forwardKingdom();
                break;
            case "editinfo":
                openEditInfo();
                break;
            default:
                openUserHome(context, page);
                break;
        }
    }

    /** Opens an app page by its number in the app's menus (3: the recharge page). */
    public static void openPage(String targetId, int page) {
        if (page == 3) {
            openRecharge();
        } else {
            openUserHome(null, targetId);
        }
    }

    // ==================== live rooms and media ====================

    /**
     * Enters the live room of the anchor as a home card does: asks for the anchor's live and opens
     * the audience screen on it; an anchor not on air opens the anchor's home page.
     */
    public static void openLive(Context context, String liveUid) {
        Context c = context != null ? context : new ContextWrapper(BaseAppContext.instance) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
        LiveApi.getLiveInfo(liveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                    new LiveEnterPresenter(c, (bean, liveType, liveTypeVal, liveSdk) -> LiveAudienceActivity.launch(c, bean,
                            liveType, liveTypeVal, "", 0, liveSdk)).enterRoom(JSON.parseObject(info[0], LiveBean.class));
                } else {
                    openUserHome(context, liveUid);
                }
            }
        });
    }

    /** Enters the live room of the anchor from the app (a chat's link). */
    public static void openLiveRoom(String liveUid, boolean fromChat) {
        openLive(null, liveUid);
    }

    /**
     * Opens the report screen (its route) for a user: the user's id, name and good number, and
     * the report type (a room's type for a report from a room), as the report screen reads them.
     */
    public static void openLiveSetup(Context context, String toUid, String userName, String goodNum, String reportType) {
        go(context, ARouter.getInstance().build(PATH_REPORT).withString("toUid", toUid).withString("userName", userName)
                .withString("goodNum", goodNum).withString("reportType", reportType));
    }

    /** Opens the chat contacts; from a live room, the room's message sheet (the IRouteShowPopService) over the room. */
    public static void openMessages(Context context) {
        if (context instanceof LiveActivity) {
            ARouter.getInstance().navigation(IRouteShowPopService.class).showPop((LiveActivity) context);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context != null ? context : BaseAppContext.instance, CLASS_CONTACTS);
        start(context, intent);
    }

    /** Opens the video recorder for a result. */
    public static void startVideoRecord(Activity activity, int requestCode) {
        ARouter.getInstance().build(PATH_VIDEO_RECORD).navigation(activity, requestCode);
    }

    // ==================== lost login and bans ====================

    /** Shows the server's text on the login screen after a lost login. */
    public static void showMessage(String tip) {
        go(null, ARouter.getInstance().build(PATH_LOGIN_INVALID).withString("tip", tip));
    }

    /** Same as {@link #showMessage(String)}. */
    public static void show(String tip) {
        showMessage(tip);
    }

    /** Same as {@link #showMessage(String)}. */
    public static void showLoginPrompt(String tip) {
        showMessage(tip);
    }

    /** Same as {@link #showMessage(String)}: a ban ends the session with the notice. */
    public static void showIllegalNotice(String tip) {
        showMessage(tip);
    }
}
