/*
 * Receives the Google purchase outcome for one order and reports it to the server. It passes
 * itself to the notify callbacks so they can reach the activity and the coin through
 * orderCallback.
 */
package com.nornelio.main.activity;

import android.text.TextUtils;
import android.util.Log;

import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;

import app.payment.GooglePayHelper;

import app.live.im.ImMessageSender;

class PayListener implements GooglePayHelper.PayListener {

  final  OrderRequestCallback orderCallback;
    final String orderId;

    PayListener(OrderRequestCallback orderRequestCallback, String orderId) {
        this.orderCallback = orderRequestCallback;

        this.orderId = orderId;
    }

    @Override
    public void onPurchased(String purchaseJson, String signature) {
        // Written with the sync variant before payNotify is sent; onProfileMismatch sets the same
        // flag.
        PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
        CommonHttpUtil.payNotify (purchaseJson, signature, orderId, new PayNotifyCallback(this));
    }

    /**
     * An empty token skips the fail notice, but the dialog is still dismissed, here without the
     * finishing check the other handlers make.
     */
    @Override
    public void onConsumed(String purchaseToken) {
        Log.e("charge_fail: ", purchaseToken);
        if(!TextUtils.isEmpty(purchaseToken)){
            CommonHttpUtil.payFailNotify(purchaseToken,  new ChargeFailCallback(this,purchaseToken));
        }
        if(orderCallback.activity.loadingDialog != null){
            orderCallback.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onProfileMismatch(String purchaseToken, String profileId) {
        PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
        CommonHttpUtil.payFailNotify(purchaseToken, new PayFailNotifyCallback(this));
    }

    @Override
    public void onError(String msg) {
        // On error the first-charge result is sent as false, then the dialog is dismissed and a
        // non-empty msg is shown.
        if(orderCallback.activity.isFinishing() || orderCallback.activity.isDestroyed()){
            return;
        }
        ImMessageSender.sendFirstChargeResult(false);
        if(orderCallback.activity.loadingDialog != null){
            orderCallback.activity.loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
