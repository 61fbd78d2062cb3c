/*
 * Handles responses from the Java API. The raw body is parsed into a JavaJsonBean, and its code
 * sends the result to success, login expiry or one of the error hooks. Network failures show a
 * load-failure toast and send a log report, and the optional loading dialog follows the onStart,
 * onError and onFinish order. Subclasses override showLoadingDialog and createLoadingDialog for
 * the dialog, isUseLoginInvalid to handle login expiry themselves, and the onError overloads to
 * receive failures.
 */
package com.nornelio.common.http.java;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;
import com.nornelio.common.R;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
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

public abstract class JavaHttpCallback extends AbsCallback<JavaJsonBean> {
    /**
     * Created lazily in onStart and set back to null in onFinish.
     */
    private Dialog mLoadingDialog;

    private void sendNetWorkErrorLog(Response<JavaJsonBean> response) {
        okhttp3.Request request = response.getRawResponse() != null ? response.getRawResponse().request()
                : response.getRawCall() != null ? response.getRawCall().request() : null;
        if (request == null)
            return;

        if (request.url() == null)
            return;
        final String url = request.url().toString();

        // A failed request whose url contains "Home.LogPush" never causes another log report.
        if (url != null && !url.contains("Home.LogPush")) {
            CommonHttpUtil.sendLogRecord(2, "", url + ": " + response.getException().toString(), "5");
        }
    }


    @Override
    public void onError(Response<JavaJsonBean> response) {
        Throwable e = response.getException();

        Logger.logDebug("网络请求错误---->" + e.getClass() + " : " + e.getMessage());

        if (e instanceof SocketTimeoutException
            || e instanceof ConnectException
            || e instanceof UnknownHostException
            || e instanceof UnknownServiceException
            || e instanceof SocketException
            ) {
            // A SocketException mentioning "closed" gets no toast and no report; timeouts, connect
            // failures and unknown hosts get both.
            if ((!(e instanceof SocketException) ||
                    e.getMessage() == null
                            || !e.getMessage().contains("closed"))) {
                ToastUtil.showResToast(R.string.load_failure);
                sendNetWorkErrorLog(response);
            }
        }


        if (showLoadingDialog()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }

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
    public JavaJsonBean convertResponse(okhttp3.Response response) throws Throwable {
        // The body can be read only once, and it is consumed here.
        String body = response.body().string();
        Logger.logDebug("java http: " + body);
        return JSON.parseObject(body, JavaJsonBean.class);
    }

    @Override
    public void onStart(Request<JavaJsonBean, ? extends Request> request) {
        onStart();
    }

    public void onError(int code, String msg) {

    }

    public void onError(int code, String msg, String data) {

    }

    /**
     * A subclass that returns true from showLoadingDialog must also override createLoadingDialog;
     * otherwise the null show() throws and the error is swallowed here.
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
    public void onSuccess(Response<JavaJsonBean> response) {
        JavaJsonBean bean = response.getBody();


        if (bean != null) {
            // Only code 2000 counts as success, and it passes msg and data without the code.
            if (2000 == bean.getCode()) {     //成功
                onSuccess(bean.getMsg(), bean.getData());
            } else {
                if (bean.getCode() == 3001) {            //登录失效
                    // With isUseLoginInvalid false, code 3001 posts a global LoginInvalidEvent and
                    // shows the server message instead of calling the subclass.
                    if (isUseLoginInvalid()) {
                        onLoginInvalid();
                    } else {
                        EventBus.getDefault().post(new LoginInvalidEvent());
                        RechargeNavigator.showMessage(bean.getMsg());
                    }
                } else {
                    // Every code other than 2000 and 3001 below 4000, including codes below 2000,
                    // calls onError(code, msg, data) and toasts msg; for example 1002 gives
                    // onError(1002, msg, data) and a toast. Codes of 4000 and above give the
                    // three-argument call, a debug log and onError(), with no toast. In both cases
                    // a null data becomes "".
                    if (bean.getCode() < 4000) {
                        onError(bean.getCode(),
                            bean.getMsg(),
                            bean.getData() != null ?
                                bean.getData() : "");
                        ToastUtil.showToast(bean.getMsg());
                    } else {
                        onError(bean.getCode(),
                            bean.getMsg(),
                            bean.getData() != null ?
                                bean.getData() : "");
                        Logger.logDebug("服务器返回值异常--->ret: " + bean.getCode() + " msg: " + bean.getMsg());

                        onError();
                    }
                }
            }
        } else {
            Logger.logDebug("服务器返回值异常--->bean = null");
            onError();
        }


    }

    public void onError() {

    }

    public void onLoginInvalid() {

    }

    /**
     * 请求成功时调用
     * @param msg  信息
     * @param data 接口数据(一般用JSON存放数据)
     */

    public abstract void onSuccess(String msg, String data);

    /**
     * Default false: no dialog is created, shown or dismissed.
     */
    public boolean showLoadingDialog() {
        return false;
    }


}
