/*
 * Handles the server's reply to payFailNotify after a profile mismatch. It reports "havePay" on
 * every reply, with no code or isShow check, and dismisses the spinner on every reply and error.
 * On code 0 it logs the same purchase event as PayNotifyCallback and calls checkPay, which shows
 * the spinner again until its onFinish. It does not clear the stored purchase keys.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

class PayNotifyFailCallback extends HttpCallback {

    final PayListener payListener;

    PayNotifyFailCallback(PayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onError() {
        super.onError();
        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        payListener.orderCallback.dialog.reportPayEvent(payListener.orderId, "havePay");
        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
        if (code == 0) {
            Bundle params = new Bundle();
            params.putString("orderid", payListener.orderId);
            params.putString("uid", CommonAppConfig.getInstance().getUserId());
            params.putString("money", payListener.orderCallback.coin.getMoney());
            if (!TextUtils.isEmpty(payListener.orderCallback.coin.getMoney())) {
                // Same rounding as PayNotifyCallback: "60" becomes 2.00, and "100" becomes 3.33
                // after rounding down.
                BigDecimal money = new BigDecimal(payListener.orderCallback.coin.getMoney())
                        .divide(new BigDecimal(30), 2, BigDecimal.ROUND_DOWN);
                AppEventsLogger logger = AppEventsLogger.newLogger(payListener.orderCallback.dialog.getActivity());
                logger.logPurchase(money, Currency.getInstance(Locale.US), params);
            }
            payListener.orderCallback.dialog.checkPay();
        }
    }
}
