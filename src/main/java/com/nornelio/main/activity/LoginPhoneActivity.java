/*
 * Phone login screen: the user picks a country code and enters a number, and tapping login or the
 * code button asks AnchorApi.getRegisterCode for a verification code; on success
 * ValidateCodeActivity takes over with the digits and the number. The submitting flag blocks
 * repeated login taps while a request is pending; failure, error and every onResume reset it. The
 * country list is loaded once in afterInit to fill in the default flag and code, loaded again on
 * demand for the picker, and CountyActivity's result under request 123 sets the chosen country.
 * Any LoginEvent posted on EventBus closes the screen.
 */
package com.nornelio.main.activity;

import com.lzy.okgo.model.Response;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.login.share.mob.MobBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.bean.CountyComparator;
import com.nornelio.main.bean.LoginCounty;
import com.nornelio.main.bean.LoginEvent;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.AnchorApi;
import app.imageloader.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import picker.OnItemClickListener;

@Route(path = "/main/LoginPhoneActivity")
public class LoginPhoneActivity extends AbsActivity implements OnItemClickListener<MobBean> {
    private EditText phoneInput;
    private EditText passwordInput;
    private View loginButton;
    private TextView codeButton;
    private View clearButton;
    /**
     * Overwritten by onItemClick with the picked MobBean's type.
     */
    private String loginType = "phone";
    /**
     * Seconds left in the resend countdown; countdownHandler counts it down and puts it back to
     * 60.
     */
    private int countdownSeconds = 60;
    private String getCodeLabel;
    private String resendCodeLabel;
    private Handler countdownHandler;
    /**
     * True from a login tap until a failure, an error or the next onResume; while true,
     * submitLogin does nothing.
     */
    private boolean submitting = false;
    /**
     * While true, the text watcher stops re-enabling the code button; it goes back to false when
     * the countdown ends.
     */
    private boolean codeSent = false;
    /**
     * Time of the last code request; 0 means there is no pending measurement, see the text
     * watcher.
     */
    private long codeRequestTime;
    /**
     * Null until getLoginCounty succeeds; it is kept sorted by CountyComparator for the picker.
     */
    private List<LoginCounty> countyList;
    /** The country code and number the last code request was sent with. */
    private String requestedCode;
    private String requestedPhone;
    private ImageView countyFlag;
    private TextView countyCode;
    private Dialog loadingDialog;


    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(MobBean bean, int position) {
        // Stores the picked login type in loginType.
        loginType = bean.getType();

    }

    /**
     * Guard against double taps; the flag is reset by requestCode on empty input and by
     * codeCallback on failure.
     */
    private void submitLogin() {
        if (submitting) {
            return;
        }
        submitting = true;
        requestCode();
    }


    /**
     * Shared by the login button (through submitLogin) and the code button, which calls it
     * directly without the submitting guard.
     */
    private void requestCode() {
        String phoneNumber = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showResToast(R.string.reg_input_phone);
            phoneInput.requestFocus();
            // Releases the guard so the user can try again after entering a number.
            submitting = false;
            return;
        }
        codeRequestTime = System.currentTimeMillis();
        // Turns the displayed code, e.g. "+44", into "44" for the request.
        String code = countyCode.getText().toString().trim().replace("+", "");
        requestedCode = code;
        requestedPhone = phoneNumber;
        passwordInput.requestFocus();
        // The argument true disables the button; see setCodeButtonEnabled.
        setCodeButtonEnabled(true);
        AnchorApi.getRegisterCode(code, phoneNumber, codeCallback);
    }

    private HttpCallback codeCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                // codeSent keeps the text watcher from re-enabling the code button; submitting
                // stays true until onResume resets it.
                codeSent = true;
                countdownHandler.removeMessages(0);
                countdownHandler.sendEmptyMessage(0);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(msg);
                }
                // The code and number are the ones sent with the request, so edits made while the
                // request was in flight do not change them.
                ValidateCodeActivity.start(activityContext, requestedCode, requestedPhone);
            } else {
                // Failure releases the guard and re-enables the code button so the user can retry.
                submitting = false;
                setCodeButtonEnabled(false);
                ToastUtil.showToast(msg);
            }
        }

        @Override
        public void onError() {
            setCodeButtonEnabled(false);
            submitting = false;
            super.onError();
        }
    };

    /**
     * Dispatches by view id; btn_code goes straight to requestCode, bypassing submitLogin's guard.
     */
    public void loginClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            submitLogin();
        } else if (id == R.id.image_clear) {
            phoneInput.setText("");
        } else if (id == R.id.image_county || id == R.id.tv_county) {
            showCountyPicker();
        } else if (id == R.id.btn_code) {
            requestCode();
        }
    }

    /**
     * Subscribed in afterInit and unregistered in onDestroy; any LoginEvent closes the screen.
     */
    @Subscribe
    public void loginEvent(LoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        // Cancels any pending requests tagged with these names.
        AnchorApi.cancel("getRegisterCode");
        AnchorApi.cancel("getLoginCounty");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here lets the user log in again after coming back from ValidateCodeActivity.
        submitting = false;
    }

    /**
     * Opens the picker if the list is loaded; otherwise loads it with show=true, and the success
     * path calls this method again.
     */
    private void showCountyPicker() {
        if (countyList != null) {
            Intent intent=new Intent(this, CountyActivity.class);
            // The cast relies on the list returned by JSON.parseArray being serializable.
            intent.putExtra("beans",(Serializable)countyList);
            startActivityForResult(intent, 123);
        } else {
            loadCountyList(true);
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_login;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void afterInit() {
        phoneInput = findViewById(R.id.edit_phone);
        passwordInput = findViewById(R.id.edit_pwd);
        loginButton = findViewById(R.id.btn_login);
        codeButton = findViewById(R.id.btn_code);
        clearButton = findViewById(R.id.image_clear);
        countyFlag = findViewById(R.id.image_county);
        countyCode = findViewById(R.id.tv_county);
        setTitleText(ResourceUtils.getString(R.string.login));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String phoneText = phoneInput.getText().toString();
                if (!codeSent) {
                    // The code button becomes usable at 9 characters, e.g. "12345678" keeps it
                    // disabled and a ninth digit enables it, unless a code has already been sent.
                    codeButton.setEnabled(phoneText.length() >= 9);
                }
                String pwdText = passwordInput.getText().toString();
                // Login depends only on the phone field; the password field is not checked.
                loginButton.setEnabled(!TextUtils.isEmpty(phoneText));
                clearButton.setVisibility(TextUtils.isEmpty(phoneText) ? View.INVISIBLE : View.VISIBLE);
                // Fires only the first time the password field is non-empty after a code request;
                // resetting to 0 stops it from measuring twice.
                if (codeRequestTime > 0 && !TextUtils.isEmpty(pwdText)) {
                    long delay = System.currentTimeMillis() - codeRequestTime;
                    onTypingDelay( delay);
                    codeRequestTime = 0;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher on both fields means an edit to either one re-evaluates every button.
        phoneInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        // setText runs the watcher, so the buttons match the saved number straight away; the
        // cursor is then moved to the end.
        phoneInput.setText(PreferenceHelper.getInstance().getString("login_phonenumber"));
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            phoneInput.setSelection(phoneInput.getText().toString().length());
        }
        String tip = getIntent().getStringExtra("tip");
        if (!TextUtils.isEmpty(tip)) {
            DialogUtils.showTipDialog(activityContext, tip);
        }
        EventBus.getDefault().register(this);
        getCodeLabel = ResourceUtils.getString(R.string.reg_get_code);
        resendCodeLabel = ResourceUtils.getString(R.string.reg_get_code_again);
        // Each message decrements the countdown. Starting at 60, the first message shows "(59s)"
        // and reposts after 1000 ms. The message that brings it to 0 restores the label, resets
        // the count to 60, re-enables the button and clears codeSent. The no-argument Handler
        // binds to the looper of the thread running afterInit.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    codeButton.setText(resendCodeLabel + "(" + countdownSeconds + "s)");
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    codeButton.setText(getCodeLabel);
                    countdownSeconds = 60;
                    if (codeButton != null) {
                        codeButton.setEnabled(true);
                        codeSent = false;
                    }
                }
            }
        };
        // Silent load (show=false) that only fills in the default flag and code.
        loadCountyList(false);
    }

    private void onTypingDelay( long delay) {
    }

    /**
     * With show=true it shows a loading dialog, then dismisses it and opens the picker once the
     * list arrives; with show=false it only sets the default country.
     */
    private void loadCountyList(boolean show) {
        if (show) {
            if (loadingDialog != null) {
                loadingDialog=null;
            }
            loadingDialog = DialogUtils.createLoadingDialog(activityContext);
            loadingDialog.show();
        }
        AnchorApi.getLoginCounty(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Ignores responses that arrive after the screen is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        countyList = JSON.parseArray(Arrays.toString(info), LoginCounty.class);
                        LoginCounty currentCounty = null;
                        if (countyList != null && countyList.size() > 0) {
                            // The default is taken before sorting, so it is the server's first
                            // entry, not the first entry after CountyComparator's sort.
                            currentCounty = countyList.get(0);
                        }
                        Collections.sort(countyList, new CountyComparator());
                        if (show) {
                            dismissLoadingDialog();
                            showCountyPicker();
                        } else {
                            if (currentCounty != null) {
                                ImageLoader.loadUrl(activityContext, currentCounty.getFlag(), countyFlag);
                                countyCode.setText(MessageFormat.format("+{0}", currentCounty.getCode()));
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LoginA:", e);
                        if (show) {
                            dismissLoadingDialog();
                        }
                    }
                } else {
                    // A non-zero code or empty info shows the server message and closes the dialog
                    // if one was opened.
                    ToastUtil.showToast(msg);
                    if (show) {
                        dismissLoadingDialog();
                    }
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                // Shows the error message only when there is one; the dialog is closed either way
                // when show is true.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                }
                if (show) {
                    dismissLoadingDialog();
                }
            }
        });
    }

    private void dismissLoadingDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * The meaning is inverted: true disables the code button and false enables it.
     */
    private void setCodeButtonEnabled(boolean enable) {
        if (enable) {
            codeButton.setEnabled(false);
        } else {
            codeButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used by showCountyPicker; the result carries the chosen
        // LoginCounty under "bean", and code 44, for example, is shown as "+44".
        if(requestCode==123&&resultCode== RESULT_OK){
            LoginCounty county = (LoginCounty)data.getSerializableExtra("bean");
            ImageLoader.loadUrl(activityContext, county.getFlag(), countyFlag);
            countyCode.setText(MessageFormat.format("+{0}", county.getCode()));
        }
    }
}
