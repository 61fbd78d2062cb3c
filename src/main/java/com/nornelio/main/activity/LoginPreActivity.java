/*
 * Shows the pre-login screen and turns a Facebook, Google or returned WeChat-style sign-in into a
 * server login for this app. onCreate resets leftover session state (IM disabled, MQTT stopped,
 * gift downloads cancelled, Facebook logged out, Zego room left), wires the buttons and fetches a
 * clickable agreement banner. Each provider flow builds a LoginData and passes it to
 * loginWithThirdParty, which calls AnchorApi.thirdPartyLogin. handleLoginResponse then stores uid
 * and token, and loadUserInfo routes new registrations to RecommendActivity and returning users to
 * MainActivity before finishing. The fields loginType, nickName, avatar, registered and agent
 * carry state across these asynchronous steps, and the enabled flags of the buttons keep two
 * provider flows from starting at once.
 */
package com.nornelio.main.activity;

import android.Manifest;
import android.accounts.Account;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.login.share.mob.LoginData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoginStatusCallback;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.DeviceIdUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LocationUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.mqtt.MqttLoginUtil;
import com.nornelio.live.bean.BagBean;
import com.nornelio.main.R;
import com.nornelio.main.bean.LoginEvent;
import com.nornelio.main.dialog.LoginForbiddenDialogFragment;

import app.live.im.UnreadMessageManager;

import app.voice.ZegoConfigHelper;

import api.AnchorApi;

import im.zego.zegoexpress.ZegoExpressEngine;

import java.util.Arrays;

import event.DisableUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.ResultCallback;
public class LoginPreActivity extends AppCompatActivity {

    private TXCloudVideoView videoView;
    private ViewGroup container;
    private View facebookLayout;
    private TXVodPlayer player;
    /**
     * Set in onPause so that onResume knows the player was interrupted by this activity and should
     * be unmuted or resumed.
     */
    private boolean paused;
    protected Context context;
    /**
     * Stays empty until initAfterPermission runs from the permission callback, so a login started
     * before then sends an empty device token to thirdPartyLogin.
     */
    private String deviceToken = "";

    private ProcessFragmentHelper permissionHelper;
    /**
     * Makes onResume request permissions only once per activity instance, even though onResume
     * runs after every return to this screen.
     */
    private boolean permissionRequested;

    /**
     * nickName and avatar are captured in loginWithThirdParty and read later by
     * reportRegisterEvent and RecommendActivity.start once the server reply arrives.
     */
    private String nickName;
    private String avatar;
    /**
     * Filled by initDeviceInfo and appended to every reportLoginEvent call.
     */
    private String deviceId;

    /**
     * Time of the last accepted loginWithThirdParty call; starts at 0, so the first call always
     * passes the 1500 ms debounce.
     */
    private long lastLoginTime;
    private View mobileLoginLayout;
    private Dialog loadingDialog;
    private String tag = LoginPreActivity.class.getCanonicalName();
    /**
     * registered and agent come from the isreg and isagent fields of a successful login reply and
     * choose the screen loadUserInfo opens.
     */
    private boolean registered;
    private boolean agent;
    private GoogleSignInClient googleSignInClient;
    /**
     * Copy of the device_new preference ("0" when absent), sent as the second reportLoginEvent
     * argument.
     */
    private String deviceNew;
    /**
     * Created for each Facebook attempt and set back to null by unregisterFacebookCallback;
     * onActivityResult forwards Facebook results only while it is non-null.
     */
    private CallbackManager callbackManager;
    /**
     * Counts Facebook login results within one attempt: loginWithFacebook resets it to 0 and
     * onActivityResult increments it before forwarding. The first result therefore arrives with 1
     * and triggers a second login for public_profile, and only a result seen with 2 continues to
     * the server login.
     */
    private int facebookType;
    /**
     * Starts as "phone" and is overwritten by the Facebook and Google click handlers; it becomes
     * the login type sent to the server and the value stored as sp_login_type.
     */
    private String loginType = "phone";
    private View googleLoginButton;
    private View facebookLoginButton;
    private TextView loginTipView;
    /**
     * Only assigned at its declaration here, so RecommendActivity.start always receives 0 from
     * this class.
     */
    private int recommendType = 0;

    private View lastPhoneView;
    private View lastGoogleView;
    private View lastFacebookView;
    private View loginMoreView;

    /**
     * Reports the screen view as a first-open event with an empty first argument.
     */
    private void reportLoginPageView() {
        BuriedPointUtils.Companion.getInstance().sendFirstOpen("", context);
    }

    /**
     * Sends one bundle (login type, nickname, uid and device id) to Firebase, to Facebook app
     * events and to the in-house tracker; it is only reached for freshly registered users after
     * their base info loads.
     */
    private void reportRegisterEvent(String uid) {
        String fid = DeviceIdUtils.getDeviceId(context);
        Bundle bundle = new Bundle();
        bundle.putString("loginType", loginType);
        bundle.putString("nickName", nickName);
        bundle.putString("uid", uid);
        bundle.putString("fid", fid);
        FirebaseAnalytics.getInstance(context).logEvent("register", bundle);
        AppEventsLogger.newLogger(this).logEvent("fb_mobile_complete_registration", bundle);
        BuriedPointUtils.Companion.getInstance().sendRegister(uid, loginType, nickName, context);
    }

    /**
     * Unlike dismissLoading, this re-enables both Facebook controls and dismisses the dialog
     * without checking whether the activity is finishing.
     */
    private void dismissLoginLoading() {
        facebookLayout.setEnabled(true);
        facebookLoginButton.setEnabled(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Re-enables only the two Facebook views; callers that also need the Google button enable it
     * separately.
     */
    private void enableLoginButtons() {
        facebookLayout.setEnabled(true);
        facebookLoginButton.setEnabled(true);
    }

    /**
     * Clearing the field stops onActivityResult from forwarding later Facebook results into a
     * finished attempt.
     */
    private void unregisterFacebookCallback() {
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
        callbackManager = null;
    }

    /**
     * getEngine can return null when no Zego engine exists, so leaving the room is skipped in that
     * case.
     */
    private void logoutZegoRoom() {
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) {
            engine.logoutRoom();
        }

    }

    /**
     * Starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also
     * empties the task so Back cannot return to screens of the previous session.
     */
    public static void start() {
        Intent intent = new Intent(BaseAppContext.instance, LoginPreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseAppContext.instance.startActivity(intent);
    }

    /**
     * Runs after handleLoginResponse has saved uid and token. A non-null user refreshes unread
     * counts, reports the outcome, opens the next screen and finishes this one; a null user only
     * reports a failure and leaves the screen open.
     */
    private void loadUserInfo() {
        CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
            @Override
            public void callback(UserBean user) {
                if(user != null){
                    UnreadMessageManager.getInstance().clearAllUnread();
                    UnreadMessageManager.getInstance().loadUnread();
                    CommonAppConfig.debugMode = registered;
                    if (registered) {
                        reportRegisterEvent(user.getId());
                        RecommendActivity.start(context, agent, avatar, nickName, recommendType);
                        // Registration is reported with the device_new flag, while a plain login
                        // passes an empty string in that position.
                        reportLoginEvent(getLoginTypeCode(loginType), deviceNew, "app_registered", null);
                    } else {
                        MainActivity.startWithInvite(context, agent);
                        reportLoginEvent(getLoginTypeCode(loginType), "", "app_login_click", null);
                    }
                    // The device_new flag becomes "1" only once the days counted by
                    // DateUtils.daysBetween, from the stored branchFirstTime to now, exceed zero.
                    // When branchFirstTime is missing, its default is the current time itself, so
                    // both ends of the gap are the same moment.
                    final String oldDeviceNew = PreferenceHelper.getInstance().getStringWithDefault("device_new", "0");
                    if (oldDeviceNew.equals("0")) {
                        long currentTime = System.currentTimeMillis();
                        long branchFirstTime = PreferenceHelper.getInstance().getLong("branchFirstTime", currentTime);
                        long gapDay = DateUtils.daysBetween(branchFirstTime, currentTime);
                        if (gapDay > 0) {
                            PreferenceHelper.getInstance().putStringSync("device_new", "1");
                        }
                    }
                    // Clears the stale-login marker before finish so later screens see a valid
                    // session.
                    PreferenceHelper.getInstance().putBoolean("is_login_invalid", false);
                    finish();
                }else{
                    reportLoginEvent(getLoginTypeCode(loginType), "", "app_login_fail", "请求服务器成功，服务端返回失败");
                }


            }
        });
    }

    /**
     * Maps a provider name to the event code used in reports: "facebook" gives "1", "google" gives
     * "2" and "wechat" gives "3". Any other value, including the default "phone", returns an empty
     * string, which is why the phone button passes "4" directly.
     */
    private String getLoginTypeCode(String type) {
        String eventType = "";
        switch (type) {
            case "facebook":  //类别1-fb  类别2-google 类别3-wechat 类别4-phone
                eventType = "1";
                break;
            case "google":
                eventType = "2";
                break;
            case "wechat":
                eventType = "3";
                break;
        }
        return eventType;

    }


    /**
     * Runs in onCreate before context is assigned, so it uses this for the device token; deviceId
     * must be set before the view event is reported because reportLoginEvent appends it.
     */
    private void initDeviceInfo() {
        deviceId = ZegoConfigHelper.getDeviceToken(this);
        deviceNew = PreferenceHelper.getInstance().getStringWithDefault("device_new", "0");
        reportLoginEvent("", deviceNew, "app_login_view", null);
    }

    /**
     * Callback of FacebookSdk.sdkInitialize; it only re-enables the Facebook controls.
     */
    private void onFacebookSdkInitialized() {
        enableLoginButtons();
    }


    private void onLogoClick(View view) {
    }

    /**
     * Bound to facebookLayout. It refuses to start while a Google flow has disabled the Google
     * button, and disabling facebookLayout in turn blocks onGoogleLoginClick.
     */
    private void onFacebookButtonClick(View view) {
        if (!(googleLoginButton.isEnabled())) return;
        facebookLayout.setEnabled(false);
        loginType = "facebook";
        loginWithFacebook();
    }

    /**
     * Bound to facebookLoginButton and mirrors the handler above, disabling the button that was
     * tapped instead.
     */
    private void onFacebookLayoutClick(View view) {
        if (!(googleLoginButton.isEnabled())) return;
        facebookLoginButton.setEnabled(false);
        loginType = "facebook";
        loginWithFacebook();
    }


    /**
     * The layout stays disabled until onResume re-enables it, so repeated taps cannot open the
     * phone login screen twice.
     */
    private void onMobileLoginClick(View view) {
        mobileLoginLayout.setEnabled(false);
        reportLoginEvent("4", deviceNew, "app_login_button", null);
        LoginPhoneActivity.launch(context);
    }

    private void onLoginMoreClick(View view) {
        loginMoreView.setVisibility(View.GONE);
    }

    /**
     * Refuses to start unless both Facebook views are enabled, meaning no Facebook flow is
     * running.
     */
    private void onGoogleLoginClick(View view) {
        if (!facebookLayout.isEnabled() || !facebookLoginButton.isEnabled()) return;
        googleLoginButton.setEnabled(false);
        loginType = "google";
        loginWithGoogle();
    }

    /**
     * Permission callback: fetches the device token used for server logins and starts location
     * updates, which onStop stops again.
     */
    private void initAfterPermission() {
        deviceToken = ZegoConfigHelper.getDeviceToken(context);
        LocationUtil.getInstance().startLocation(this);
    }


    /**
     * Shared final step of every provider. Calls less than 1500 ms apart are dropped: an accepted
     * call at t=1000 followed by one at t=2000 gives a gap of 1000, so the second call returns.
     * The loading dialog is created lazily, and the chosen provider is written into the request
     * and into sp_login_type before the server replies.
     */
    private void loginWithThirdParty(LoginData loginResponse) {
        long gap = System.currentTimeMillis() - this.lastLoginTime;
        if (gap < 1500L) return;
        this.lastLoginTime = System.currentTimeMillis();
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoginLoadingDialog(context);
        }
        Logger.logError("loginBuyThird", "三方登录成功...开始登录接口调用");
        loadingDialog.show();
        // Overwrites whatever type the provider flow set, so the server always receives the
        // provider chosen by the last click.
        loginResponse.setType(loginType);
        nickName = loginResponse.getNickName();
        avatar = loginResponse.getAvatar();
        //记录最后一次登录的类型
        PreferenceHelper.getInstance().putString("sp_login_type", loginType);
        AnchorApi.thirdPartyLogin(
                CommonAppConfig.getInstance().getCountry2(), deviceToken,
                loginResponse.getOpenID(), loginResponse.getNickName(), loginResponse.getAvatar(), loginResponse.getType(), new HttpCallback() {
                    // A transport failure re-enables every provider button so the user can retry.
                    @Override
                    public void onError() {
                        super.onError();
                        dismissLoading();
                        enableLoginButtons();
                        googleLoginButton.setEnabled(true);
                        reportLoginEvent(getLoginTypeCode(loginType), deviceNew, "app_login_fail", "请求服务器异常");
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] infoList) {
                        LoginPreActivity.this.handleLoginResponse(code, msg, infoList);
                    }
                });
    }

    /**
     * Replaces the loading dialog on each attempt. When the SDK is not ready it initializes it
     * with a callback that re-enables the buttons. A valid cached token goes straight to
     * checkFacebookLoginStatus; otherwise a new callback is registered around a data-access
     * reauthorization.
     */
    private void loginWithFacebook() {
        reportLoginEvent("1", deviceNew, "app_login_button", null);
        facebookType = 0;
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoginLoadingDialog(context);
        loadingDialog.show();

        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(BaseAppContext.instance, () ->
                    LoginPreActivity.this.onFacebookSdkInitialized());
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            checkFacebookLoginStatus();
            return;
        }
        LoginManager.getInstance().reauthorizeDataAccess(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Logger.logError("login_fb", "onSuccess   facebookType=" + facebookType);
                // First-round success (see facebookType): the flow asks again for public_profile
                // and keeps the callback registered for the second result.
                if (facebookType == 1) {
                    LoginManager.getInstance().logInWithReadPermissions(LoginPreActivity.this, Arrays.asList("public_profile"));
                } else {
                    dismissLoading();
                    unregisterFacebookCallback();
                    AccessToken accessToken = result.getAccessToken();
                    LoginData loginResponse = new LoginData();
                    loginResponse.setOpenID(accessToken.getUserId());
                    // The avatar is a Graph picture address built from the Facebook user id, so no
                    // extra request is needed for it.
                    loginResponse.setAvatar(String.format("https://graph.facebook.com/%s/picture?type=large", accessToken.getUserId()));
                    // The nickname comes from the name field of the Graph "me" request, or an
                    // empty string when no object is returned; the server login starts only inside
                    // this asynchronous callback.
                    GraphRequest.newMeRequest(accessToken, (object, response) -> {
                        loginResponse.setNickName(object != null ? object.optString("name") : "");
                        loginWithThirdParty(loginResponse);
                    }).executeAsync();
                }
            }

            @Override
            public void onCancel() {
                dismissLoading();
                // Cancelling the first round resets the counter but keeps the callback; cancelling
                // any later round unregisters it.
                if (facebookType == 1) {
                    facebookType = 0;
                } else {
                    unregisterFacebookCallback();
                }
                ToastUtil.showResToast(R.string.login_auth_failure);
                reportLoginEvent("1", "", "app_login_fail", "请求三方渠道的服务器异常");
                Logger.logError("login_fb", "取消授权   facebookType=" + facebookType);
                dismissLoginLoading();
            }

            @Override
            public void onError(FacebookException e) {
                reportLoginEvent("1", "", "app_login_fail", "请求三方渠道的服务器异常");
                if (facebookType == 1) {
                    facebookType = 0;
                } else {
                    unregisterFacebookCallback();
                }
                Logger.logError("login_fb_onError:", facebookType + "      " + e.getMessage());
                // On error, a still-present access token is tried through retrieveLoginStatus
                // before the attempt is reported to the user as failed.
                if (AccessToken.getCurrentAccessToken() != null) {
                    checkFacebookLoginStatus();
                } else {
                    dismissLoading();
                    ToastUtil.showResToast(R.string.login_auth_failure);
                }
                dismissLoginLoading();
            }

        });
    }

    /**
     * Logs in silently with an existing Facebook session. This path sets only the open id and
     * nickname and leaves the avatar unset before calling loginWithThirdParty.
     */
    private void checkFacebookLoginStatus() {
        LoginManager.getInstance().retrieveLoginStatus(this, new LoginStatusCallback() {
            @Override
            public void onCompleted(AccessToken accessToken) {
                dismissLoading();
                LoginData loginResponse = new LoginData();
                loginResponse.setOpenID(accessToken.getUserId());
                GraphRequest.newMeRequest(accessToken, (object, response) -> {
                    loginResponse.setNickName(object != null ? object.optString("name") : "");
                    loginWithThirdParty(loginResponse);
                }).executeAsync();
            }

            @Override
            public void onFailure() {
                dismissLoading();
                ToastUtil.showResToast(R.string.login_auth_failure);
                Logger.logError("login_fb_onFailure", "  onFailure");
                dismissLoginLoading();
            }

            @Override
            public void onError(Exception exception) {
                dismissLoading();
                ToastUtil.showResToast(R.string.login_auth_failure);
                Logger.logError("login_fb_onError :", exception.getMessage());
                dismissLoginLoading();
            }
        });
    }

    /**
     * Requests an ID token for the configured Google client id; request code 9001 is matched in
     * onActivityResult to read the chosen account.
     */
    private void loginWithGoogle() {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoginLoadingDialog(context);
        loadingDialog.show();
        reportLoginEvent("2", deviceNew, "app_login_button", null);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(CommonAppConfig.getGoogleLoginId())
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
    }

    /**
     * Skips dismissal once the activity is finishing or destroyed, when the dialog's window may
     * already be gone.
     */
    private void dismissLoading() {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Handles the server reply. Code 0 parses infoArray[0] for id, token, isreg, isagent, user_sig
     * and bag; code 1002 shows the ban dialog; every other code reports a failure and shows the
     * server message. Any non-zero code first re-enables all provider buttons.
     */
    private void handleLoginResponse(int code, String msg, String[] infoArray) {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (code != 0) {
            enableLoginButtons();
            googleLoginButton.setEnabled(true);
        }
        if (code == 0) {
            if (infoArray != null && infoArray.length > 0 && infoArray[0] != null) {
                try {
                    JSONObject jsonObject = JSON.parseObject(infoArray[0]);
                    String uid = jsonObject.getString("id");
                    String token = jsonObject.getString("token");
                    // fastjson's getIntValue yields 0 for a missing field, so an absent isreg or
                    // isagent counts as false.
                    this.registered = jsonObject.getIntValue("isreg") == 1;
                    this.agent = jsonObject.getIntValue("isagent") == 1;
                    String user_sig = jsonObject.getString("user_sig");

                    BagBean bagBean = JSON.parseObject(jsonObject.getString("bag"), BagBean.class);
                    if (bagBean != null) {
                        // Posted as sticky so a subscriber that registers after this activity
                        // finishes still receives the bag.
                        EventBus.getDefault().postSticky(bagBean);
                    }

                    CommonAppConfig.getInstance().setUserSig(user_sig);
                    // saveLogin runs before loadUserInfo so the stored uid and token exist when
                    // base info is requested.
                    CommonAppConfig.getInstance().saveLogin(uid, token, true);
                    loadUserInfo();

                } catch (JSONException e) {
                    reportLoginEvent(getLoginTypeCode(loginType), deviceNew, "app_login_fail", "请求成功，服务端返回成功但数据不对解析失败");
                    JsonLog.logException("LoginA:", e);
                }
            }
        } else if (code == 1002) {
            if (infoArray != null && infoArray.length > 0 && infoArray[0] != null) {
                try {
                    LoginForbiddenDialogFragment fragment = new LoginForbiddenDialogFragment();
                    JSONObject obj = JSON.parseObject(infoArray[0]);
                    Bundle bundle = new Bundle();
                    // The dialog receives ban_reason under the key "tip" and ban_tip under the key
                    // "uid".
                    bundle.putString("tip", obj.getString("ban_reason"));
                    bundle.putString("uid", obj.getString("ban_tip"));
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "LoginForbiddenDialogFragment");
                } catch (JSONException e) {
                    JsonLog.logException("LoginA:", e);
                }
            }
        } else {
            reportLoginEvent(getLoginTypeCode(loginType), deviceNew, "app_login_fail", "请求服务器成功，服务端返回失败");
            ToastUtil.showToast(msg);
        }
    }


    /**
     * Stops playback and detaches the listener, then removes the video view and clears the
     * container.
     */
    private void releasePlayer() {
        if (this.player != null) {
            this.player.stopPlay(false);
            this.player.setPlayListener(null);
        }
        if (this.videoView != null) {
            this.videoView.removeVideoView();
            this.player = null;
            this.container.removeAllViews();
        }
    }


    /**
     * The parameters go to the tracker in the order type, device_new flag or empty string, event
     * name, then deviceId, then an optional failure description.
     */
    private void reportLoginEvent(@NonNull String type, @NonNull String today, @NonNull String event, String desc) {
        BuriedPointUtils.Companion.getInstance().sendWayEvent(type, today, event, deviceId, desc);

    }

    /**
     * On API 21 and later, the layout is drawn under a transparent status bar with light-bar
     * flags, replacing the translucent flag that would otherwise tint it.
     */
    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Hides all three last-login markers whatever type is stored.
     */
    private void initLastLoginViews() {
        String lastLoginType = PreferenceHelper.getInstance().getString("sp_login_type");
        final boolean hasLastLoginType = !TextUtils.isEmpty(lastLoginType);
        lastGoogleView.setVisibility(View.GONE);
        lastPhoneView.setVisibility(View.GONE);
        lastFacebookView.setVisibility(View.GONE);
    }

    /**
     * Sticky, so an event posted before this screen existed is delivered when onCreate registers.
     * It is removed so it shows only once, and the tip dialog is posted 100 ms later through
     * facebookLayout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disableUserGoLoginEvent(DisableUserEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        facebookLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showTipDialog(context, StringResources.getString(com.nornelio.live.R.string.live_disable_user));
            }
        }, 100L);
    }

    /**
     * Any LoginEvent closes this screen, such as a login finished from another screen.
     */
    @Subscribe
    public void loginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google result: success builds LoginData from the account id, display name and optional
        // photo and signs the client out again, so the next attempt shows the account picker. An
        // ApiException re-enables the Google button and dismisses the loading dialog.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Account androidAccount = account.getAccount();
                Log.w("LoginActivity_Success", androidAccount + " -- " + account);
                LoginData loginResponse = new LoginData();
                loginResponse.setOpenID(account.getId());
                loginResponse.setNickName(account.getDisplayName());
                if (account.getPhotoUrl() != null) {
                    loginResponse.setAvatar(account.getPhotoUrl().toString());
                }

                loginWithThirdParty(loginResponse);

                if (googleSignInClient != null) {
                    googleSignInClient.signOut();
                }
            } catch (ApiException e) {
                ToastUtil.showResToast(R.string.login_auth_failure);
                reportLoginEvent("2", "", "app_login_fail", "请求三方渠道的服务器异常");
                Log.w("LoginActivity_OnError", "signInResult:failed code=" + e.getStatusCode());
                googleLoginButton.setEnabled(true);
                if (googleSignInClient != null) {
                    googleSignInClient.signOut();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        } else if (requestCode == 9002) {
            if (data != null && data.hasExtra("openid")) {
                String openId = data.getStringExtra("openid");
                if (!TextUtils.isEmpty(openId)) {
                    String nickName = data.getStringExtra("nickname");
                    String iconUrl = data.getStringExtra("headimgurl");
                    LoginData loginResponse = new LoginData();
                    loginResponse.setOpenID(openId);
                    loginResponse.setNickName(nickName);
                    if (!TextUtils.isEmpty(iconUrl)) {
                        // Replaces the last path segment of the avatar address with "0":
                        // ".../abc/132" becomes ".../abc/0".
                        int index = iconUrl.lastIndexOf("/");
                        iconUrl = iconUrl.substring(0, index) + "/0";
                        loginResponse.setAvatar(iconUrl);
                    }
                    loginWithThirdParty(loginResponse);
                } else {
                    ToastUtil.showResToast(R.string.login_auth_failure);
                    reportLoginEvent("3", "", "app_login_fail", "请求三方渠道的服务器异常");
                }

            } else {
                ToastUtil.showResToast(R.string.login_auth_failure);
                reportLoginEvent("3", "", "app_login_fail", "请求三方渠道的服务器异常");
            }

        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            if (callbackManager != null) {
                facebookType++;
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }

        }
        // Called last so the superclass can still pass the result on to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        // The last-login markers are looked up before initLastLoginViews uses them.
        this.setContentView(R.layout.activity_welcome);
        initDeviceInfo();
        this.container = this.findViewById(R.id.container);
        this.findViewById(R.id.iv_logo).setOnClickListener((v) -> LoginPreActivity.this.onLogoClick(v));
        lastPhoneView = findViewById(R.id.view_last_phone);
        lastFacebookView = findViewById(R.id.view_last_facebook);
        lastGoogleView = findViewById(R.id.view_last_google);
        // Shows the device id and copies it to the clipboard on tap; the view keeps its layout
        // default when the id is empty.
        String fid = DeviceIdUtils.getDeviceId(BaseAppContext.instance);
        if (!TextUtils.isEmpty(fid)) {
            TextView tvFid = this.findViewById(R.id.tv_fid);
            tvFid.setText(fid);
            tvFid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", fid));
                    ToastUtil.showResToast(R.string.copy_success);
                }
            });
        }

        // Disables IM and removes cached session keys so nothing from a previous login carries
        // over.
        CommonAppConfig.getInstance().setImEnabled(false);
        PreferenceHelper.getInstance().removeKeys("cloud_token", "isNeedShowGuide", "isNeedGuideAnimator");
        facebookLayout = this.findViewById(R.id.ll_login_facebook);
        mobileLoginLayout = this.findViewById(R.id.ll_login_mobile);
        loginMoreView = this.findViewById(R.id.login_more);
        this.googleLoginButton = this.findViewById(R.id.btn_login_google);
        loginTipView = this.findViewById(R.id.login_tip);

        facebookLoginButton = this.findViewById(R.id.btn_login_facebook);
        initLastLoginViews();

        // Registered only after facebookLayout is assigned, because a pending sticky
        // DisableUserEvent is delivered during registration and posts through that view.
        EventBus.getDefault().register(this);

        UnreadMessageManager.getInstance().syncUnread();
        MqttLoginUtil.Companion.get(BaseAppContext.instance).stop();
        GiftDownloadManager.getInstance().cancelAll();
        // Logs out of Facebook so a stale session is not reused by the next login attempt.
        LoginManager.getInstance().logOut();
        facebookLayout.setOnClickListener((v) -> LoginPreActivity.this.onFacebookButtonClick(v));
        facebookLoginButton.setOnClickListener((v) -> LoginPreActivity.this.onFacebookLayoutClick(v));
        mobileLoginLayout.setOnClickListener((v) -> LoginPreActivity.this.onMobileLoginClick(v));
        loginMoreView.setOnClickListener((v) -> LoginPreActivity.this.onLoginMoreClick(v));
        googleLoginButton.setOnClickListener((v) -> LoginPreActivity.this.onGoogleLoginClick(v));
        // context is assigned only here, so reportLoginPageView comes after it; the click
        // listeners that read context fire only after onCreate returns.
        this.context = this;
        reportLoginPageView();
        // Builds the agreement banner from login_title and marks each message title found in it as
        // a link. With the tip "Agree to Terms" and the title "Terms", indexOf gives 9 and the
        // span covers 9 to 14; only the first occurrence is linked.
        AnchorApi.loginAlert(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] infoArray) {
                if (code == 0) {
                    if (infoArray != null && infoArray.length > 0 && infoArray[0] != null) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(infoArray[0]);

                            if (loginTipView != null) {
                                JSONObject alertObject = jsonObject.getJSONObject("login_alert");
                                String tipInfo = alertObject.getString("login_title");
                                if (!TextUtils.isEmpty(tipInfo)) {
                                    SpannableString spannable = new SpannableString(tipInfo);
                                    JSONArray alerts = JSON.parseArray(alertObject.getString("message"));
                                    for (int i = 0, size = alerts.size(); i < size; i++) {
                                        JSONObject alert = alerts.getJSONObject(i);
                                        String title = alert.getString("title");
                                        int start = tipInfo.indexOf(title);
                                        final String url = alert.getString("url");
                                        // Stored for every message before the match check, so the
                                        // url of the last message is the one left in
                                        // url_agreement.
                                        PreferenceHelper.getInstance().putStringSync("url_agreement", url);
                                        if (start >= 0) {
                                            spannable.setSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    WebViewActivity.openWithOptions(LoginPreActivity.this, url, false);
                                                }

                                                @Override
                                                public void updateDrawState(@NonNull TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(0xff20d3d1);
                                                    ds.setUnderlineText(false);
                                                }
                                            }, start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }

                                    loginTipView.setText(spannable);
                                    // LinkMovementMethod is needed for the ClickableSpans to
                                    // receive taps, and a highlight colour of 0 hides the press
                                    // highlight.
                                    loginTipView.setMovementMethod(LinkMovementMethod.getInstance());
                                    loginTipView.setHighlightColor(0);
                                }
                            }
                        } catch (JSONException e) {
                            JsonLog.logException("LoginA:", e);
                        }
                    }
                }
            }
        });
        // Created in onCreate because onResume uses it for the one-time permission request.
        permissionHelper = new ProcessFragmentHelper(this);
        logoutZegoRoom();
    }


    /**
     * Dismisses a showing dialog and unregisters from EventBus so no events reach the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        releasePlayer();
    }

    @Override
    protected void onPause() {
        this.paused = true;
        if (this.player != null && this.player.isPlaying()) {
            this.player.setMute(true);
            this.player.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause, a player that is still playing is only unmuted, and one that stopped is
        // resumed.
        if (this.paused && this.player != null) {
            if (this.player.isPlaying()) {
                this.player.setMute(false);
            } else {
                this.player.resume();
            }
        }
        this.paused = false;
        if (!permissionRequested) {
            permissionHelper.requestPermissions(new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            }, () -> LoginPreActivity.this.initAfterPermission());
            permissionRequested = true;
        }
        // Re-enables the phone button that onMobileLoginClick disabled before opening the phone
        // login screen.
        mobileLoginLayout.setEnabled(true);
    }

    @Override
    protected void onStop() {
        // Stops the location updates started in initAfterPermission.
        super.onStop();
        LocationUtil.getInstance().stopLocation();
    }
}
