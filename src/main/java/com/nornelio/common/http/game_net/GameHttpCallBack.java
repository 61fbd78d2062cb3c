/*
 * Handles responses from the game API. The raw body is parsed into a JsonGameBean, and the outer
 * ret and inner data.code decide which subclass hook is called. Selected network failures are
 * reported, and a timeout, unknown host or connect failure makes HttpClient switch its server
 * address. An optional loading dialog is shown in onStart and dismissed on error or finish.
 * Subclasses turn on the dialog through showLoadingDialog and createLoadingDialog, and choose
 * per-callback login-expiry handling through isUseLoginInvalid.
 */
package com.nornelio.common.http.game_net;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.mqtt.MyMqttClient;
import com.nornelio.common.utils.Logger;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import event.LoginInvalidEvent;


import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.callback.AbsCallback;

import com.lzy.okgo.model.Response;

import env.AppEnv;

public abstract class GameHttpCallBack extends AbsCallback<JsonGameBean> {
    /**
     * Created lazily in onStart and set back to null in onFinish, so each request gets a dialog
     * from createLoadingDialog.
     */
    private Dialog mLoadingDialog;

    /**
     * The request is the raw response's, or the failed call's when no answer came; without one
     * nothing is reported.
     */
    private void sendNetWorkErrorLog(Response<JsonGameBean> response) {
        okhttp3.Request request = response.getRawResponse() != null ? response.getRawResponse().request()
                : response.getRawCall() != null ? response.getRawCall().request() : null;
        if (request == null)
            return;

        if (request.url() == null)
            return;
        final String url = request.url().toString();
        Log.e("httpCallBack", "sendNetWrokErrorLog: " + url);
        // A failed request whose url contains "appLog" never causes another log report.
        if (url != null && !url.contains("appLog")) {
            CommonHttpUtil.sendLogRecord(2, "", url + ": " + response.getException().toString(), "5");
        }
    }


    @Override
    public void onError(Response<JsonGameBean> response) {
        Throwable e = response.getException();

        Logger.logDebug("网络请求错误---->" + e.getClass() + " : " + e.getMessage());

        // ConnectException is a subclass of SocketException, so it is reported through that check
        // too.
        if (e instanceof SocketTimeoutException
            || e instanceof UnknownHostException
            || e instanceof UnknownServiceException
            || e instanceof SocketException
            ) {
            // A SocketException whose message contains "closed" (for example "Socket closed") is
            // not reported; other socket errors, and errors with a null message, are reported.
            if ((!(e instanceof SocketException) ||
                    e.getMessage() == null
                            || !e.getMessage().contains("closed"))) {
                if (AppEnv.isFormalEnv()) {       //只有在正式环境下才会上报异常日志
                    sendNetWorkErrorLog(response);
                }
            }
        }

        if (showLoadingDialog()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }

        //访问超时 切换服务器地址
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof ConnectException) {
            HttpClient.getInstance().switchUrl();
        }
        // The subclass hook runs last, after reporting, dialog dismissal and the address switch.
        onError();
    }

    @Override
    public void onFinish() {
        if (showLoadingDialog()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
        if (mLoadingDialog != null) {
            mLoadingDialog = null;
        }
    }

    @Override
    public JsonGameBean convertResponse(okhttp3.Response response) throws Throwable {
        // The body can be read only once, and it is consumed here.
        String body = response.body().string();
        Logger.logError("Game http======>", body);
        return JSON.parseObject(body, JsonGameBean.class);
    }

    @Override
    public void onCacheSuccess(Response<JsonGameBean> response) {

    }

    @Override
    public void onStart(Request<JsonGameBean, ? extends Request> request) {
        onStart();
    }

    /**
     * A subclass that returns true from showLoadingDialog must also override createLoadingDialog;
     * otherwise show() is called on null and the catch swallows the error.
     */
    public void onStart() {
        try {
            if (showLoadingDialog()) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = createLoadingDialog();
                }
                mLoadingDialog.show();
            }
        } catch (Exception e) {

        }

    }

    public Dialog createLoadingDialog() {
        return null;
    }

    public boolean isUseLoginInvalid() {
        return false;
    }

    @Override
    public void onSuccess(Response<JsonGameBean> response) {
        JsonGameBean bean = response.getBody();


        if (bean != null) {
            // ret 200 only means the outer envelope is valid; the result that counts is data.code.
            if (200 == bean.getRet()) {     //成功
                GameData data = bean.getData();
                if (data != null) {
                    if (700 == data.getCode()) {            //登录失效
                        // The MQTT connection is closed before either login-expiry path runs.
                        MyMqttClient.Companion.getInstance().disconnect();

                        if (isUseLoginInvalid()) {
                            onLoginInvalid();
                        } else {
                            EventBus.getDefault().post(new LoginInvalidEvent());
                            RechargeNavigator.showMessage(data.getMsg());
                        }
                    } else {
                        onSuccess(data.getCode(), data.getMsg(), data.getData());
                    }
                } else {
                    Logger.logDebug("服务器返回值异常--->ret: " + bean.getRet() + " msg: " + bean.getMsg());
                    onError();
                }
            } else {
                Logger.logDebug("服务器返回值异常--->ret: " + bean.getRet() + " msg: " + bean.getMsg());
                if (bean.getMsg() == null) {
                    onError();
                } else {
                    // A non-200 ret that has a message still reaches onSuccess, with ret as the
                    // code and empty data; for example ret 500 with msg "busy" gives
                    // onSuccess(500, "busy", "").
                    onSuccess(bean.getRet(), bean.getMsg(), "");
                }
            }
        } else {
            Logger.logDebug("服务器返回值异常--->bean = null");
            onError();
        }

        // The offset is saved after the callbacks, whenever data is present, including in the
        // login-expired case.
        if (bean != null && bean.getData() != null) {
            //保存服务器时间差
            CommonAppConfig.saveServerTimeOffset(bean.getData().getCheck_time());
        }
    }

    public void onError() {

    }

    public void onLoginInvalid() {

    }

    /**
     * 请求成功时都可以调用，包含服务器返回的自定义错误，都算成功
     *
     * @param code 状态码
     * @param msg  信息
     * @param data 接口数据(一般用JSON存放数据)
     */
    public abstract void onSuccess(int code, String msg, String data);

    public boolean showLoadingDialog() {
        return false;
    }

}
