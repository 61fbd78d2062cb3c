/*
 * Handles the server's answer to the payFailNotify sent from PayListener.onConsumed. Any
 * successful reply clears the stored purchase keys, reports havePay, sends a true first-charge
 * result and dismisses the dialog; errors dismiss it too.
 */
package com.nornelio.main.activity;

import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;

import app.live.im.ImMessageSender;

import com.lzy.okgo.model.Response;
class ChargeFailCallback extends HttpCallback {

   final PayListener payListener;
    /**
     * Holds the purchase token that PayListener passes in, so reportPayEvent receives the token as
     * its order id.
     */
    final String orderId;

    ChargeFailCallback(PayListener payListener, String orderId) {
        this.payListener = payListener;
        this.orderId = orderId;
    }

    @Override
    public void onError() {
        super.onError();
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        if(payListener.orderCallback.activity.loadingDialog != null){
        payListener.orderCallback.activity.loadingDialog.dismiss();
        }

    }

    /**
     * The code argument is not checked; every reply that reaches here is handled as a success.
     */
    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        payListener.orderCallback.activity.reportPayEvent(orderId,"havePay");
        PreferenceHelper.getInstance().removeKeysAsync("purchaseJson");
        PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder");
        ImMessageSender.sendFirstChargeResult(true);

        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }



    }

    @Override
    public void onError(Response<JsonBean> responseBean) {
        super.onError(responseBean);
        // The same finishing check as the other handlers runs before the dialog is dismissed and
        // the error message shown.
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }

        ToastUtil.showToast(responseBean.getMessage());
    }


}
