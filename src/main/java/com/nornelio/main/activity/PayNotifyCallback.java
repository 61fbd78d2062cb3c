/*
 * Handles the server's answer to payNotify after a Google purchase. Any reply that reaches
 * onSuccess clears the stored purchase keys, dismisses the dialog and sends a true first-charge
 * result. Code 0 also logs the purchase to Firebase and Facebook, calls payManager.checkPay and
 * shows a success toast.
 */
package com.nornelio.main.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;

import app.live.im.ImMessageSender;

import com.nornelio.live.R;

import com.lzy.okgo.model.Response;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

class PayNotifyCallback extends HttpCallback {
   final PayListener payListener;

    PayNotifyCallback(PayListener payListener) {
        this.payListener = payListener;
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

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // Returning here when the activity is gone also leaves purchaseJson and purchaseOrder in
        // preferences.
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }

        PreferenceHelper.getInstance().removeKeysAsync("purchaseJson");
        PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder");
        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }
        // Sent before code is checked, so a reply with a non-zero code still reports true.
        ImMessageSender.sendFirstChargeResult(true);
        if (code == 0) {

            payListener.orderCallback.activity.reportPayEvent(payListener.orderId,"havePay");

            Bundle bundle = new Bundle();
            bundle.putString("orderid", payListener.orderId);
            bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
            bundle.putString("money", payListener.orderCallback.coin.getMoney());

            // The logged amount is money divided by 30, cut to two decimals: "100" gives 3.33 and
            // "300" gives 10.00. A non-numeric money string throws NumberFormatException.
            BigDecimal divide = new BigDecimal(payListener.orderCallback.coin.getMoney()).divide(new BigDecimal(30), 2, BigDecimal.ROUND_DOWN);
            AppEventsLogger logger = AppEventsLogger.newLogger(payListener.orderCallback.activity);
            logger.logPurchase(divide,
                    Currency.getInstance(Locale.US),
                    bundle
            );

            // payManager is null after onDestroy, so checkPay is skipped once the presenter has
            // been released.
            if(payListener.orderCallback.activity.payManager != null){
                payListener.orderCallback.activity.payManager.checkPay();
                }

            ToastUtil.showResToast(R.string.buy_success);

        } else {
            Log.e("payNotify  :  ", msg);
            ToastUtil.showToast(msg);
        }



    }


    /**
     * After the finishing check, an error response dismisses the dialog and toasts the server's
     * message.
     */
    @Override
    public void onError(Response<JsonBean> response) {
        super.onError(response);
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }
        ToastUtil.showToast(response.getMessage());

    }

}
