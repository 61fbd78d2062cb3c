/*
 * Handles the server's reply to an order request. With isInApp set, it reads orderid, requires the
 * package to have a product id, records "readyToPay", stores the order id under "purchaseOrder",
 * and starts an in-app purchase whose results go to a PayListener holding this callback and the
 * order id. Without isInApp, it opens the returned pay_url in a web page. Failures dismiss the
 * dialog's loading spinner and show a toast.
 */
package com.nornelio.live.dialog;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.R;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;

import app.live.im.ImMessageSender;

import app.payment.GooglePayHelper;

class OrderCallback extends HttpCallback {

    /**
     * PayListener and the notify callbacks reach the dialog and the chosen package through these
     * fields.
     */
    final LiveBuyCoinDialog dialog;
    final boolean isInApp;
    final PayItemCoin coin;

    OrderCallback(LiveBuyCoinDialog dialog, boolean isInApp, PayItemCoin coin) {
        this.dialog = dialog;
        this.isInApp = isInApp;
        this.coin = coin;
    }

    @Override
    public void onError() {
        super.onError();
        // When the dialog is no longer shown, the method returns before sending a failed
        // first-charge result and before touching the spinner.
        if (!dialog.isShow()) {
            return;
        }
        ImMessageSender.sendFirstChargeResult(false);
        if (dialog.loadingDialog != null) dialog.loadingDialog.dismiss();
        ToastUtil.showResToast(R.string.get_order_err);
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (code == 0 && info != null && info.length > 0 && info[0] != null) {
            try {
                Logger.logError(dialog.TAG, "请求订单结果:" + info[0]);
                if (isInApp) {
                    JSONObject jsonObj = JSON.parseObject(info[0]);
                    String orderId = jsonObj.getString("orderid");
                    // A missing order id or product id dismisses the spinner and shows an error,
                    // and no purchase starts. This happens without checking isShow.
                    if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(coin.getProductId())) {
                        if (dialog.loadingDialog != null) dialog.loadingDialog.dismiss();
                        ToastUtil.showResToast(com.nornelio.live.R.string.get_order_err);
                        return;
                    }
                    dialog.reportPayEvent(orderId, "readyToPay");

                    // The order id is written synchronously before the purchase starts.
                    // PayNotifyCallback and PayFailNotifyCallback remove this key and
                    // "purchaseJson" once the server answers.
                    PreferenceHelper.getInstance().putStringSync("purchaseOrder", orderId);
                    GooglePayHelper googlePayHelper = new GooglePayHelper(
                            dialog.getActivity(), new PayListener(OrderCallback.this, orderId), orderId,
                            coin.getProductId(), "inapp");
                    Logger.logError(dialog.TAG, "支付参数:orderId="+orderId+",purchaseId="+coin.getProductId());
                    googlePayHelper.setOrderNum(orderId);
                    // The spinner stays up in this branch; PayListener and its notify callbacks
                    // dismiss it later.
                    googlePayHelper.start();
                } else {//三方支付
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        if (jsonObject != null) {
                            String order_id = jsonObject.getString("orderid");
                            String pay_url = jsonObject.getString("pay_url");
                            WebViewActivity.openWithFinishFlag(dialog.getActivity(), pay_url, true,false);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("三方支付转换错误:", e);
                    } finally {
                        if (!dialog.isShow()) {
                            return;
                        }
                        if (dialog.loadingDialog != null) dialog.loadingDialog.dismiss();
                    }
                }
            } catch (JSONException e) {
                JsonLog.logException("MyCreditA:", e);
                if (dialog.loadingDialog != null) dialog.loadingDialog.dismiss();
                ToastUtil.showResToast(R.string.get_order_err);
            }

        } else {
            // A non-zero code or empty info lands here; nothing happens if the dialog has already
            // gone.
            if (!dialog.isShow()) {
                return;
            }
            if (dialog.loadingDialog != null) dialog.loadingDialog.dismiss();
            //失败信息
            Logger.logError(dialog.TAG, "返回错误信息:" + msg);
            ToastUtil.showToast(msg);
        }
    }

}
