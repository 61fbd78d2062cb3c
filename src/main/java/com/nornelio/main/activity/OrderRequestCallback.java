/*
 * Handles the server reply to an order request for one coin. When isAndroidPay is set, it starts a
 * Google in-app purchase for the returned orderid and links a PayListener that carries this
 * callback on to the later stages. Otherwise it opens the returned pay_url in WebViewActivity.
 * Failures dismiss the activity's loading dialog and show a toast.
 */
package com.nornelio.main.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.R;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;

import android.text.TextUtils;

import app.payment.GooglePayHelper;

class OrderRequestCallback extends HttpCallback {

   final  MyCreditActivity activity;
    final boolean isAndroidPay;
    final PayItemCoin coin;

    OrderRequestCallback(MyCreditActivity activity, boolean isAndroidPay, PayItemCoin coin) {
        this.activity = activity;
        this.isAndroidPay = isAndroidPay;
        this.coin = coin;
    }

    @Override
    public void onError() {
        super.onError();
        orderFailed();
    }

    /** Dismisses the loading dialog and tells that the order could not be had. */
    private void orderFailed() {
        // Skips all UI work once the activity is finishing or destroyed, since the reply can
        // arrive late.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if(activity.loadingDialog != null){
            activity.loadingDialog.dismiss();
        }
        ToastUtil.showResToast(R.string.get_order_err);
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // Success needs code 0 and a non-null first info string; any other reply dismisses the
        // dialog and shows msg.
        if (code == 0 && info != null && info.length > 0 && info[0] != null) {
            try {
                Logger.logError("MyCreditActivity", "请求订单结果:" + info[0]);
                if (isAndroidPay) {
                    String orderId = JSON.parseObject(info[0]).getString("orderid");
                    // Both the order id and the selected coin's product id must be non-empty,
                    // otherwise no purchase starts.
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(activity.selectedCoin.getProductId())) {
                        activity.reportPayEvent(orderId,"readyToPay");
                        // Kept as purchaseOrder until PayNotifyCallback or ChargeFailCallback
                        // removes it after the server has answered.
                        PreferenceHelper.getInstance().putString("purchaseOrder", orderId);
                        GooglePayHelper payHelper = new GooglePayHelper(activity, new PayListener(this,  orderId),orderId, coin.getProductId(), "inapp");
                        Logger.logError("MyCreditActivity", "支付参数:orderId=" + orderId+",purchaseId="+coin.getProductId());
                        payHelper.setOrderNum(orderId);
                        payHelper.start();
                    } else {
                        orderFailed();
                    }

                } else {
                    //三方支付
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        if (jsonObject != null) {
                            String orderId = jsonObject.getString("orderid");
                            String pay_url = jsonObject.getString("pay_url");
                            WebViewActivity.openWithFinishFlag(activity, pay_url, true, false);

                        }
                    } catch (JSONException e) {
                        JsonLog.logException("三方支付转换错误:", e);

                    } finally {
                        // On the web path the dialog is dismissed here whether parsing worked or
                        // not; on the Google path it stays up for the PayListener callbacks to
                        // close.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if(activity.loadingDialog != null){
                            activity.loadingDialog.dismiss();
                        }

                    }


                }


            } catch (JSONException e) {
                JsonLog.logException("MyCreditA:", e);
                orderFailed();
            }

        } else {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if(activity.loadingDialog != null){
                activity.loadingDialog.dismiss();
            }
            Logger.logError("MyCreditActivity", "返回错误信息:" + msg);
            ToastUtil.showToast(msg);
        }
    }


}
