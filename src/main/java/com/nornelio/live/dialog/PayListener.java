/*
 * Receives GooglePayHelper's outcome for one order. A completed purchase sets "change_coin" and
 * sends the purchase json, signature and order id to payNotify, answered by PayNotifyCallback. A
 * consumed purchase goes to payFailNotify through PayFailNotifyCallback, and a profile mismatch
 * goes to payFailNotify through PayNotifyFailCallback. Errors report a failed first charge, then
 * dismiss the spinner and show a toast while the dialog is shown.
 */
package com.nornelio.live.dialog;

import android.text.TextUtils;

import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;

import app.live.im.ImMessageSender;

import app.payment.GooglePayHelper;

class PayListener implements GooglePayHelper.PayListener {

    final OrderCallback orderCallback;
    final String orderId;

    PayListener(OrderCallback orderCallback, String orderId) {
        this.orderCallback = orderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onPurchased(String jsonString, String signatureString) {
        PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
        CommonHttpUtil.payNotify(jsonString, signatureString, orderId, new PayNotifyCallback(this));
    }

    @Override
    public void onConsumed(String jsonString) {
        // An empty json skips the server call. The purchase json is passed as the second argument,
        // which PayFailNotifyCallback stores as its orderId.
        if (!TextUtils.isEmpty(jsonString)) {
            CommonHttpUtil.payFailNotify(jsonString, new PayFailNotifyCallback(this, jsonString));
        }
        // The spinner is dismissed right away, without an isShow check and without waiting for the
        // server reply.
        if (orderCallback.dialog.loadingDialog != null) orderCallback.dialog.loadingDialog.dismiss();
    }

    @Override
    public void onProfileMismatch(String jsonString, String signatureString) {
        PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
        CommonHttpUtil.payFailNotify(jsonString, new PayNotifyFailCallback(this));
    }

    @Override
    public void onError(String msg) {
        // This is sent even if the dialog has gone; only the UI steps after it are skipped.
        ImMessageSender.sendFirstChargeResult(false);
        if (!orderCallback.dialog.isShow()) {
            return;
        }
        if (orderCallback.dialog.loadingDialog != null) orderCallback.dialog.loadingDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        Logger.logError(orderCallback.dialog.TAG, msg);
    }
}
