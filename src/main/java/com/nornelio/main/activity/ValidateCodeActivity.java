/*
 * Runs the phone-code step of sign-in: it shows the number passed in through start, runs a
 * 60-second resend countdown, asks the server for a code and logs in with the code typed. A
 * finished code entry or the login button calls login, which posts the code through
 * AnchorApi.loginByCode. handleLoginResponse then parses the JSON in info[0], saves the session
 * and calls fetchUserInfo. fetchUserInfo loads the profile and opens RecommendActivity for a new
 * registration or MainActivity otherwise, then closes this screen. isRegister and isAgent are
 * written by handleLoginResponse and read later in fetchUserInfo. The one loadingDialog is shown
 * in the request's onStart and dismissed on every exit path.
 */
package com.nornelio.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.views.VerificationCodeView;
import com.nornelio.live.bean.BagBean;
import com.nornelio.main.R;
import com.nornelio.main.bean.LoginEvent;
import com.nornelio.main.dialog.LoginForbiddenDialogFragment;

import app.live.im.UnreadMessageManager;
import com.nornelio.common.utils.DeviceIdUtils;
import api.AnchorApi;
import picker.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public class ValidateCodeActivity extends AbsActivity implements VerificationCodeView.OnVerificationCodeCompleteListener {
    private String county;
    private String phoneNum;
    private TextView phoneText;
    private VerificationCodeView codeInputView;
    private TextView sendCodeView;
    private TextView loginButton;
    private String verifyCode;

    private boolean isRegister;
    private boolean isAgent;
    private String inviteCode;
    private String nickName;
    /**
     * Seconds left before a resend is allowed. Each handler tick lowers it by one, and it goes
     * back to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;
    private Dialog loadingDialog;
    private String deviceId;
    /**
     * Comes from the "device_new" preference and defaults to "0". After a successful login the
     * preference becomes "1", so later screens on this device read "1". It is sent with the
     * registration and failure analytics events.
     */
    private String newDeviceFlag;
    /**
     * Reset to "phone" on every login attempt, sent with the registration events, and stored under
     * "sp_login_type" when the server answers with code 0.
     */
    private String loginType = "phone";//登录方式
    /**
     * Nothing in this class changes it, so RecommendActivity always gets 0 from here.
     */
    private int inviteType = 0;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_validate_code;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.login));
        deviceId = DeviceIdUtils.getDeviceId(activityContext);
        newDeviceFlag = PreferenceHelper.getInstance().getStringWithDefault("device_new", "0");
        phoneText = findViewById(R.id.validate_phone);
        codeInputView = findViewById(R.id.validate_code);
        sendCodeView = findViewById(R.id.validate_send);
        loginButton = findViewById(R.id.btn_login);

        // The countdown starts as soon as the screen opens, not only after the send button is
        // tapped. Each tick reschedules the next one.
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
        }
        codeInputView.setOnVerificationCodeCompleteListener(this);
        county = getIntent().getStringExtra("county");
        phoneNum = getIntent().getStringExtra("phoneNum");
        // The screen returns early only when both extras are empty. In that case no click
        // listeners are attached, so the send and login views do nothing.
        if (TextUtils.isEmpty(county) && TextUtils.isEmpty(phoneNum)) {
            return;
        }

        // For county "86" and phone "5551234" the label reads "+86 5551234".
        StringBuffer sb = new StringBuffer();
        sb.append("+").append(county).append(" ").append(phoneNum);
        phoneText.setText(sb.toString());

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the last code reported by onComplete. Until the input view reports a full
                // code this is null, so login shows the enter-code toast.
                login(verifyCode);
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Sends the same bundle to Firebase as "register", to the Facebook logger as a completed
     * registration, and to BuriedPointUtils. It is only called when the server marked this login
     * as a new registration.
     */
    private void reportRegisterEvent(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("loginType", loginType);
        bundle.putString("nickName", nickName);
        bundle.putString("uid", uid);
        FirebaseAnalytics.getInstance(activityContext).logEvent("register", bundle);
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
        BuriedPointUtils.Companion.getInstance().sendRegister(uid, loginType, nickName, activityContext);
    }

    /**
     * The extra keys must match the ones afterInit reads, "county" and "phoneNum".
     */
    public static void start(Context context, String county, String phone) {
        Intent intent = new Intent(context, ValidateCodeActivity.class);
        intent.putExtra("county", county);
        intent.putExtra("phoneNum", phone);
        context.startActivity(intent);
    }

    /**
     * Runs only after handleLoginResponse has saved the new session. A non-null bean clears and
     * reloads unread counts, posts LoginEvent, routes the user, stores preferences and finishes. A
     * null bean only logs a failure event and leaves the user on this screen. In both cases
     * onFinish hides the loading dialog.
     */
    private void fetchUserInfo() {
        CommonHttpUtil.getBaseInfo(new ResultCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                if (bean != null) {
                    UnreadMessageManager.getInstance().clearAllUnread();
                    UnreadMessageManager.getInstance().loadUnread();
                    EventBus.getDefault().post(new LoginEvent());
                    CommonAppConfig.debugMode = isRegister;
                    if (isRegister) {
                        reportRegisterEvent(bean.getId());
                        RecommendActivity.start(activityContext, isAgent, inviteCode, nickName, inviteType);
                        BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_registered", deviceId, null);
                    } else {
                        MainActivity.startWithInvite(activityContext, isAgent);
                        BuriedPointUtils.Companion.getInstance().sendWayEvent("4", "", "app_login_click", deviceId, null);
                    }
                    PreferenceHelper.getInstance().putString("login_phonenumber", phoneNum);
                    // Sets "device_new" to "1" so later reads of newDeviceFlag report "1".
                    PreferenceHelper.getInstance().putStringSync("device_new", "1");
                    PreferenceHelper.getInstance().putBoolean("is_login_invalid", false);
                    finish();
                } else {
                    BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_login_fail", deviceId, "请求服务器成功，服务端返回失败");
                }
            }

            @Override
            public void onFinish() {
                ResultCallback.super.onFinish();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void sendVerifyCode() {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showResToast(R.string.reg_input_phone);
            return;
        }
        // Passing true here disables the send view until the request fails or the countdown ends.
        setSendEnabled(true);
        AnchorApi.requestVerifyCode(county, phoneNum, loginCallback);
    }

    /**
     * The flag means "lock the button": true disables the view, false enables it again.
     */
    private void setSendEnabled(boolean enabled) {
        if (enabled) {
            sendCodeView.setEnabled(false);
        } else {
            sendCodeView.setEnabled(true);
        }
    }

    /**
     * Despite its name, this callback handles the verification-code request, not the login. Code 0
     * starts a new countdown. Any other code unlocks the send view and shows the server message. A
     * network error also unlocks it.
     */
    private HttpCallback loginCallback = new HttpCallback() {
        @Override
        public void onError() {
            setSendEnabled(false);
            super.onError();
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                if (countdownHandler != null) {
                    countdownHandler.removeMessages(0);
                    countdownSeconds = 60;
                    countdownHandler.sendEmptyMessage(0);
                }
            } else {
                setSendEnabled(false);
                ToastUtil.showToast(msg);
            }
        }
    };

    /**
     * Each message lowers countdownSeconds. While it stays above zero, the view shows the count,
     * such as "59S", and the next tick is posted 1000 ms later. Starting from 60, the 60th tick
     * brings it to 0; the view then shows the resend text, the counter goes back to 60 and the
     * view is enabled again.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                sendCodeView.setText(countdownSeconds + "S");
                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {
                sendCodeView.setText(ResourceUtils.getString(R.string.resend));
                countdownSeconds = 60;
                if (sendCodeView != null) {
                    sendCodeView.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onCodeChanged(String inputCode) {
        // Any edit disables login. It is enabled again on a validation failure, on a network
        // error, or when the server sends any response.
        loginButton.setEnabled(false);
    }

    @Override
    public void onComplete(String code) {
        // Keeping the code lets the login button send it again if the automatic attempt fails.
        verifyCode = code;
        login(verifyCode);
    }

    /**
     * Checks the phone first and then the code, and re-enables the button on either failure. The
     * loading dialog is created once and reused, and it is shown only when the request's onStart
     * fires.
     */
    private void login(String code) {
        if (TextUtils.isEmpty(phoneNum)) {
            loginButton.setEnabled(true);
            ToastUtil.showResToast(R.string.login_input_phone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            loginButton.setEnabled(true);
            ToastUtil.showResToast(R.string.reg_input_code);
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(activityContext);
        }
        loginType = "phone";
        AnchorApi.loginByCode(phoneNum, code, county, new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_login_fail", deviceId, "请求服务器异常");
                if (loginButton != null) {
                    loginButton.setEnabled(true);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (loginButton != null) {
                    loginButton.setEnabled(true);
                }
                handleLoginResponse(code, msg, info);
            }
        });
    }

    /**
     * Branches on the server code: 0 means success, 1002 means the account is banned, and any
     * other code is a failure with a message. On success the dialog stays up until fetchUserInfo's
     * onFinish; every other path hides it here.
     */
    private void handleLoginResponse(int code, String msg, String[] info) {
        String userId;
        String token;
        if (code == 0) {
            if (info != null && info.length > 0 && info[0] != null) {
                try {
                    JSONObject obj = JSON.parseObject(info[0]);
                    userId = obj.getString("id");
                    token = obj.getString("token");
                    // The flags are true only when the value is 1. fastjson's getIntValue gives 0
                    // for a missing key, which reads as false.
                    isRegister = obj.getIntValue("isreg") == 1;
                    isAgent = obj.getIntValue("isagent") == 1;
                    String userSig = obj.getString("user_sig");

                    // The bag arrives as a nested JSON string. postSticky keeps the last BagBean,
                    // so subscribers that register later still receive it. A null parse result is
                    // skipped.
                    BagBean bagBean = JSON.parseObject(obj.getString("bag"), BagBean.class);
                    if (null != bagBean) {
                        EventBus.getDefault().postSticky(bagBean);
                    }
                    CommonAppConfig.getInstance().setUserSig(userSig);
                    // The user sig and login are saved and the config cache is cleared before
                    // fetchUserInfo runs, so the profile request follows the new session.
                    CommonAppConfig.getInstance().saveLogin(userId, token, true);
                    CommonAppConfig.getInstance().clearConfigCache();
                    PreferenceHelper.getInstance().removeKeys("is_show_black_white");
                    fetchUserInfo();
                } catch (JSONException e) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    JsonLog.logException("LoginA:", e);
                    BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_login_fail", deviceId, "请求成功，服务端返回成功但数据不对解析失败");
                }
            } else {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_login_fail", deviceId, "请求成功，服务端返回成功但数据不对解析失败");
            }
            // Stored for every code-0 answer, even when info[0] was missing or could not be
            // parsed.
            PreferenceHelper.getInstance().putString("sp_login_type", loginType);
        } else if (code == 1002) {
            // login forbidden: show the ban dialog
            if (info != null && info.length > 0 && info[0] != null) {
                // The ban reason is placed under "tip" and the ban tip under "uid" in the dialog
                // arguments.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                try {
                    LoginForbiddenDialogFragment dialogFragment = new LoginForbiddenDialogFragment();
                    JSONObject obj = JSON.parseObject(info[0]);
                    Bundle bundle = new Bundle();
                    bundle.putString("tip", obj.getString("ban_reason"));
                    bundle.putString("uid", obj.getString("ban_tip"));
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(getSupportFragmentManager(), "LoginForbiddenDialogFragment");
                } catch (JSONException e) {
                    JsonLog.logException("LoginA:", e);
                }
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtil.showToast(msg);
            BuriedPointUtils.Companion.getInstance().sendWayEvent("4", newDeviceFlag, "app_login_fail", deviceId, "请求服务器成功，服务端返回失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by these tags, then removes queued countdown ticks so the
        // handler stops touching this screen's views. The dialog is dismissed so its window does
        // not outlive the activity.
        AnchorApi.cancelRequest("setLoginInfo");
        AnchorApi.cancelRequest("getRegisterCode");
        AnchorApi.cancelRequest("getBaseInfo");
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
