/*
 * Handles the server's reply to payFailNotify after a consumed purchase. onError only dismisses
 * the spinner while the dialog is shown. onSuccess reports "havePay" before checking whether the
 * dialog is shown, then clears the stored purchase keys, sends a successful first-charge result
 * and dismisses the spinner, without looking at the response code.
 */
package com.nornelio.live.dialog;

import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.PreferenceHelper;

import app.live.im.ImMessageSender;

class PayFailNotifyCallback extends HttpCallback {

    final PayListener payListener;
    /**
     * PayListener.onConsumed passes the purchase json string here, so that string is what
     * reportPayEvent records as the order id.
     */
    final String orderId;

    PayFailNotifyCallback(PayListener payListener, String orderId) {
        this.payListener = payListener;
        this.orderId = orderId;
    }

    @Override
    public void onError() {
        super.onError();
        if (!payListener.orderCallback.dialog.isShow()) {
            return;
        }
        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        payListener.orderCallback.dialog.reportPayEvent(orderId, "havePay");
        if (!payListener.orderCallback.dialog.isShow()) {
            return;
        }
        PreferenceHelper.getInstance().removeKeysAsync("purchaseJson");
        PreferenceHelper.getInstance().removeKeysAsync("purchaseOrder");
        ImMessageSender.sendFirstChargeResult(true);
        if (payListener.orderCallback.dialog.loadingDialog != null) payListener.orderCallback.dialog.loadingDialog.dismiss();
    }

}
