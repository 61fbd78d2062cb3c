/*
 * Handles the server's reply to payNotify after a completed purchase. If the dialog is no longer
 * shown, nothing happens, so the stored "purchaseJson" and "purchaseOrder" keys stay in place and
 * no "havePay" event is sent. Otherwise it clears those keys, reports "havePay" and dismisses the
 * spinner whatever the code. On code 0 it then logs a purchase event, refreshes the balance
 * through checkPay and shows a success toast.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;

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
        // The spinner is dismissed only while the dialog is shown.
        if (!payListener.orderCallback.dialog.isShow()) {
            return;
        }
        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (!payListener.orderCallback.dialog.isShow()) {
            return;
        }
        PreferenceHelper.getInstance().removeKeysAsync("purchaseJson");
        PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder");
        payListener.orderCallback.dialog.reportPayEvent(payListener.orderId, "havePay");

        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
        if (code == 0) {
            Bundle params = new Bundle();
            params.putString("orderid", payListener.orderId);
            params.putString("uid", CommonAppConfig.getInstance().getUserId());
            params.putString("money", payListener.orderCallback.coin.getMoney());
            if (!TextUtils.isEmpty(payListener.orderCallback.coin.getMoney())) {
                // The package's money string is divided by 30, kept to two decimals and rounded
                // down before logging in USD; for example, "99" becomes 3.30 and "100" becomes
                // 3.33.
                BigDecimal money = new BigDecimal(payListener.orderCallback.coin.getMoney())
                        .divide(new BigDecimal(30), 2, BigDecimal.ROUND_DOWN);
                AppEventsLogger logger = AppEventsLogger.newLogger(payListener.orderCallback.dialog.getActivity());
                logger.logPurchase(money, Currency.getInstance(Locale.US), params);
            }
            // checkPay shows the spinner again and re-reads the balance so the dialog reflects the
            // new coins.
            payListener.orderCallback.dialog.checkPay();
            ToastUtil.showResToast(R.string.buy_success);
        } else {
            // A non-zero code only logs and shows msg, with no balance refresh.
            Log.e("payNotify  :  ", msg);
            ToastUtil.showToast(msg);
        }
    }
}
