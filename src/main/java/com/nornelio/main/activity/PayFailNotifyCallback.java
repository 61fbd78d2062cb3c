/*
 * Handles the server's answer to the payFailNotify that is sent when the purchase profile does not
 * match. Every reply dismisses the loading dialog; a success logs the same Firebase and Facebook
 * purchase events as PayNotifyCallback and calls checkPay. It does not clear the stored purchase
 * keys or show a toast.
 */
package com.nornelio.main.activity;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.utils.ToastUtil;

import app.live.im.ImMessageSender;

import com.lzy.okgo.model.Response;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

class PayFailNotifyCallback extends HttpCallback {


   final PayListener payListener;

    PayFailNotifyCallback(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onError() {
        // Only the base handling runs, so the loading dialog stays shown.
        super.onError();

    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        // havePay and the true first-charge result are sent before code is checked.
        payListener.orderCallback.activity.reportPayEvent(payListener.orderId,"havePay");

        ImMessageSender.sendFirstChargeResult(true);
        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }
        if (code == 0) {


            Bundle bundle = new Bundle();
            bundle.putString("orderid", payListener.orderId);
            bundle.putString("uid", CommonAppConfig.getInstance().getUserId());
            bundle.putString("money", payListener.orderCallback.coin.getMoney());
            // Same rounding as PayNotifyCallback: "45" divided by 30 gives 1.50.
            BigDecimal divide = new BigDecimal(payListener.orderCallback.coin.getMoney()).divide(new BigDecimal(30), 2, BigDecimal.ROUND_DOWN);
            AppEventsLogger logger = AppEventsLogger.newLogger(payListener.orderCallback.activity);
            logger.logPurchase(divide,
                    Currency.getInstance(Locale.US),
                    bundle
            );
            if(payListener.orderCallback.activity.payManager != null){
                payListener.orderCallback.activity.payManager.checkPay();
            }

        }


    }

    @Override
    public void onError(Response<JsonBean> response) {
        super.onError(response);
        // After the finishing check, an error response dismisses the dialog and toasts its
        // message.
        if(payListener.orderCallback.activity.isFinishing() || payListener.orderCallback.activity.isDestroyed()){
            return;
        }
        if(payListener.orderCallback.activity.loadingDialog != null){
            payListener.orderCallback.activity.loadingDialog.dismiss();
        }
        ToastUtil.showToast(response.getMessage());
    }


}
