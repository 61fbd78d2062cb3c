/*
 * Handles replies of the main API. The raw body is parsed into a JsonBean; with ret 200 the inner
 * data.code decides: 700 is a lost login (MQTT is closed and a LoginInvalidEvent posted, unless the
 * subclass handles it itself), any other code goes to onSuccess(code, msg, info) — 0 means success,
 * other codes are the server's errors for the caller to show. A ret other than 200 that has a msg
 * also reaches onSuccess with ret as the code; without a msg it is an error. Network failures show
 * a load-failure toast, are reported, and make HttpClient switch its address on a timeout or an
 * unknown host. The server time is saved from every data part. An optional loading dialog follows
 * onStart, onError and onFinish.
 */
package com.nornelio.common.http;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.mqtt.MyMqttClient;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import event.LoginInvalidEvent;

public abstract class HttpCallback extends AbsCallback<JsonBean> {

    /** The data code of a lost login. */
    public static final int CODE_LOGIN_INVALID = 700;

    /** Created lazily in onStart and dropped in onFinish. */
    private Dialog mLoadingDialog;

    @Override
    public JsonBean convertResponse(okhttp3.Response response) throws Throwable {
        // The body can be read only once, and it is consumed here.
        String body = response.body().string();
        Logger.logDebug("http: " + body);
        return JSON.parseObject(body, JsonBean.class);
    }

    @Override
    public void onStart(Request<JsonBean, ? extends Request> request) {
        onStart();
    }

    /** Shows the loading dialog when the subclass asks for one. */
    public void onStart() {
        try {
            if (showLoadingDialog()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = createLoadingDialog();
                }
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            Logger.logError("HttpCallback", e.toString());
        }
    }

    @Override
    public void onSuccess(Response<JsonBean> response) {
        JsonBean bean = response.getBody();
        if (bean == null) {
            Logger.logDebug("服务器返回值异常--->bean = null");
            onError();
            return;
        }
        if (200 == bean.getRet()) {
            Data data = bean.getData();
            if (data == null) {
                Logger.logDebug("服务器返回值异常--->ret: " + bean.getRet() + " msg: " + bean.getMsg());
                onError();
            } else if (CODE_LOGIN_INVALID == data.getCode()) {
                MyMqttClient.Companion.getInstance().disconnect();
                if (isUseLoginInvalid()) {
                    onLoginInvalid();
                } else {
                    EventBus.getDefault().post(new LoginInvalidEvent());
                    RechargeNavigator.showMessage(data.getMsg());
                }
            } else {
                String[] info = data.getInfo();
                onSuccess(data.getCode(), data.getMsg(), info != null ? info : new String[0]);
            }
        } else {
            Logger.logDebug("服务器返回值异常--->ret: " + bean.getRet() + " msg: " + bean.getMsg());
            if (bean.getMsg() == null) {
                onError();
            } else {
                onSuccess(bean.getRet(), bean.getMsg(), new String[0]);
            }
        }
        if (bean.getData() != null) {
            //保存服务器时间差
            CommonAppConfig.saveServerTimeOffset(bean.getData().getCheck_time());
        }
    }

    @Override
    public void onError(Response<JsonBean> response) {
        Throwable e = response.getException();
        if (e != null) {
            Logger.logDebug("网络请求错误---->" + e.getClass() + " : " + e.getMessage());
            if (e instanceof SocketTimeoutException || e instanceof ConnectException
                    || e instanceof UnknownHostException || e instanceof UnknownServiceException
                    || e instanceof SocketException) {
                // A closed socket (a cancelled request) gets no toast and no report.
                if (!(e instanceof SocketException) || e.getMessage() == null || !e.getMessage().contains("closed")) {
                    ToastUtil.showResToast(R.string.load_failure);
                    sendNetWorkErrorLog(response);
                }
            }
            //访问超时 切换服务器地址
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof ConnectException) {
                HttpClient.getInstance().switchUrl();
            }
        }
        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        onError();
    }

    private void sendNetWorkErrorLog(Response<JsonBean> response) {
        okhttp3.Request request = response.getRawResponse() != null ? response.getRawResponse().request()
                : response.getRawCall() != null ? response.getRawCall().request() : null;
        if (request == null) {
            return;
        }
        String url = request.url().toString();
        // A failed log report never causes another report.
        if (!url.contains("Home.LogPush")) {
            CommonHttpUtil.sendLogRecord(2, "", url + ": " + response.getException().toString(), "5");
        }
    }

    @Override
    public void onFinish() {
        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /** Called for a failed request or a reply that cannot be read. */
    public void onError() {
    }

    /** Called for a lost login when isUseLoginInvalid() is true. */
    public void onLoginInvalid() {
    }

    /** True when the subclass handles a lost login itself (onLoginInvalid). */
    public boolean isUseLoginInvalid() {
        return false;
    }

    /** True to show createLoadingDialog() while the request runs. */
    public boolean showLoadingDialog() {
        return false;
    }

    /** The loading dialog to show while the request runs. */
    public Dialog createLoadingDialog() {
        return null;
    }

    /**
     * 请求成功时都可以调用，包含服务器返回的自定义错误
     *
     * @param code 状态码，0 为成功
     * @param msg  信息
     * @param info 接口数据，一般是 JSON 字符串，常用 info[0]
     */
    public abstract void onSuccess(int code, String msg, String[] info);
}
