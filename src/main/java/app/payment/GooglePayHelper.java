package app.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.R;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.BuriedPointUtils;
import com.nornelio.common.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class GooglePayHelper implements PurchasesUpdatedListener {
    String TAG = ".GooglePayUtils";
    private BillingClient billingClient = null;
    /**
     * Set true when billing setup succeeds and false on disconnect; queryAndPay reports an error
     * and opens no billing flow while it is false.
     */
    private boolean connected = false;
    private PayListener listener = null;
    private PayMarker marker = null;
    private Context context = null;
    volatile String orderNum = "";
    /**
     * Product id to buy; start() stops with an error if it is empty.
     */
    private String purchaseId = "";
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the helper; it
     * delays the retries of queryPurchaseHistory by 5000 ms.
     */
    private Handler handler = new Handler();
    /**
     * "inapp" makes consumePurchase consume the purchase; any other value makes it acknowledge the
     * purchase instead. It is also the type used for the owned-purchase and product queries.
     */
    private String skuType = "inapp"; // subs（订阅）, inapp（内购）

    //支付上报
    final void reportPaid(String orderNum) {
        // A null or empty order number sends no event.
        if (TextUtils.isEmpty(orderNum)) {
            return;
        }
        // Records a "havePay" event for the order, using the helper's context.
        BuriedPointUtils.Companion.getInstance().sendOrderEvent(orderNum, "havePay", context);
    }

    private void notifyError(String err) {
        if (this.listener != null) this.listener.onError(err);
    }

    private void launchBillingFlow(SkuDetails fProduct) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(CommonAppConfig.getInstance().getUserId())
                .setObfuscatedProfileId(orderNum)
                .setSkuDetails(fProduct)
                .build();
        // The context must be an Activity, or this cast throws ClassCastException.
        BillingResult responseCode = billingClient.launchBillingFlow((Activity) context, flowParams);
        // A nonzero code means the purchase screen did not open. A zero code only means it opened;
        // the purchase result arrives later in onPurchasesUpdated.
        if (responseCode.getResponseCode() != 0)
            notifyError(this.context.getResources().getString(R.string.coin_charge_failed));
        else
            Log.e(TAG, "pay: " + fProduct.getSku());
    }


    // 查询历史购买订单
    private void queryPurchaseHistory() {
        // Always asks for INAPP history, whatever skuType is set to. The delayed retries in
        // consumePurchase call this method.
        billingClient.queryPurchaseHistoryAsync(
                BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(
                            @NonNull BillingResult responseCode, @Nullable List<PurchaseHistoryRecord> purchasesList) {
                        if (responseCode.getResponseCode() == 0 && purchasesList != null) {


                            // Every record in the PURCHASED state is sent back through
                            // consumePurchase, so a failed consume is tried again on the next
                            // history pass.
                            if (purchasesList.size() > 0) {
                                // 处理漏单数据
                                for (int n = 0; n < purchasesList.size(); n++) {
                                    PurchaseHistoryRecord record = purchasesList.get(n);
                                    try {
                                        // Rebuilds a Purchase from the record's JSON and
                                        // signature. A record whose JSON cannot be parsed is
                                        // logged and skipped.
                                        Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            // isLast is true only for the final record, so only
                                            // that consume may end the connection.
                                            consumePurchase(purchase, n == purchasesList.size() - 1, orderNum);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void queryAndPay(@NonNull String fPurchaseId) {
        // This query is asynchronous and nothing waits for it. Its consumes can run at the same
        // time as the product lookup and the billing flow below.
        billingClient.queryPurchasesAsync(skuType, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull @NotNull BillingResult billingResult, @NonNull @NotNull List<com.android.billingclient.api.Purchase> list) {
                Log.e("queryPurchasesAsync:", list.toString());
                if (list.size() > 0) {
                    Log.e(TAG, "消耗之前的queryAndPayPurchases:  " + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        // isLast is false, so these consumes of earlier purchases never end the
                        // connection after they succeed.
                        consumePurchase(list.get(i), false, orderNum);//消耗之前的

                    }
                }
            }
        });
        // The check runs after the owned-purchase query above has already been sent.
        if (!this.connected) {
            if (null != listener) {
                listener.onError(this.context.getResources().getString(R.string.load_failure_2));  //不可用当前购买
            }
            return;
        }
        Log.e(TAG, "purchaseId = " + fPurchaseId);
        List<String> productList = new ArrayList<>();
        productList.add(fPurchaseId);
        // The order number is added to the query list too, but only the entry whose id equals
        // fPurchaseId is used below.
        productList.add(orderNum);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(productList).setType(skuType);                //  BillingClient.SkuType.SUBS ， INAPP
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(@NonNull BillingResult responseCode, List<com.android.billingclient.api.SkuDetails> productList) {
                        // A nonzero code, such as a lost connection, ends here with the no-data
                        // message.
                        if (responseCode.getResponseCode() != 0) {
                            notifyError(context.getResources().getString(R.string.no_data));
                            return;
                        }
                        if (productList != null && !productList.isEmpty()) {
                            SkuDetails fProduct = null;
                            // If several entries match, the last one wins. If none match, the
                            // no-data error below is sent.
                            for (SkuDetails product : productList) {
                                if (fPurchaseId.equals(product.getSku())) {
                                    fProduct = product;
                                }
                            }
                            if (fProduct != null) {
                                launchBillingFlow(fProduct);
                            } else {
                                if (null != listener) {
                                    listener.onError(context.getResources().getString(R.string.no_data));  //不可用当前购买
                                }
                            }
                        } else {
                            if (null != listener) {
                                listener.onError(context.getResources().getString(R.string.no_data));  //不可用当前购买
                            }
                        }
                    }
                });
    }

    //补单
    private void reportHistoryFailures() {
        // Lists purchases the user still owns, not the full history, and reports every one in the
        // PURCHASED state to the server. Consuming waits for the server's reply in
        // PayFailNotifyCallback.
        billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull @NotNull BillingResult billingResult, @NonNull @NotNull List<com.android.billingclient.api.Purchase> list) {
                Log.e(TAG, "补单：" + "google: queryHistory:" + list.toString());
                if (billingResult.getResponseCode() == 0) {                  //如果查询成功
                    for (com.android.billingclient.api.Purchase purchase : list) {
                        try {
                            com.android.billingclient.api.Purchase purchase1 = new com.android.billingclient.api.Purchase(purchase.getOriginalJson(), purchase.getSignature());
                            if (purchase1.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                                Log.e("补单：google: purchase:" + purchase1.getPurchaseState(), purchase1.toString() + "\n");
                                Log.e(TAG, "补单：" + "OriginalJson = " + purchase1.getSignature());
                                // The purchase's original JSON is passed as the orderNum argument.
                                reportPayFail(purchase1, purchase1.getOriginalJson());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    //支付上报服务器
    private void reportPayFail(Purchase purchase, String orderNum) {
        // Both callers pass the purchase's original JSON as orderNum. If the request fails, the
        // callback sends it once more with RetryNotifyCallback.
        CommonHttpUtil.payFailNotify(orderNum, new PayFailNotifyCallback(this, purchase, orderNum));
    }

    /**
     * Code 0 means success, 1 means the user cancelled, and any other code is an error reported
     * with its debug message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, @Nullable List<Purchase> purchases) {
        if (responseCode.getResponseCode() == 0 && null != purchases) {
            Log.e(TAG, "支付成功purchases  = " + purchases);
            for (int i = 0; i < purchases.size(); i++) {
                // Only the final purchase in the list may end the connection after it is consumed.
                consumePurchase(purchases.get(i), i == purchases.size() - 1, orderNum);
            }
        } else if (responseCode.getResponseCode() == 1) {
            // The cancel and error branches notify and end the connection only when a listener is
            // set. Purchases without a profile id get no onConsumed call.
            if (null != listener) {
                listener.onError(this.context.getResources().getString(R.string.cancel));
                if (null != purchases) {
                    for (Purchase purchase : purchases) {
                        if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                listener.onConsumed(purchase.getOriginalJson());
                            } else {
                                listener.onConsumed("");
                            }
                        }
                    }
                }
                billingClient.endConnection();
            }
        } else {
            if (null != listener) {
                listener.onError(responseCode.getDebugMessage());
                if (null != purchases) {
                    for (Purchase purchase : purchases) {
                        if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                listener.onConsumed(purchase.getOriginalJson());
                            } else {
                                listener.onConsumed("");
                            }
                        }
                    }
                }
                billingClient.endConnection();
            }
        }
    }


    // 消费商品
    public void consumePurchase(Purchase purchase, boolean isLast, String orderNum) {
        // Only PURCHASED purchases are consumed or acknowledged. Any other state, such as a
        // pending purchase, goes to the error branch at the end.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The token stays in preferences until a consume succeeds, so a token still stored
            // marks a purchase whose consume never finished. The acknowledge path does not remove
            // it.
            PreferenceHelper.getInstance().addPurchase(purchase.getPurchaseToken());
            if (BillingClient.SkuType.INAPP.equals(skuType)) {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                Log.e(TAG, "消耗成功前 order：" + orderNum);
                billingClient.consumeAsync(consumeParams,
                        new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(@NonNull BillingResult result, @NonNull String productId) {
                                // The saved order number is read, not the field. It is set by the
                                // five-argument constructor or by setOrderNum.
                                String payOrderNum = PreferenceHelper.getInstance().getString("payOrderNum");
                                if (result.getResponseCode() == 0) {
                                    String profileId = "";
                                    if (purchase.getAccountIdentifiers() != null) {
                                        profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                    }
                                    Log.e(TAG, "消耗成功 order：" + payOrderNum + "   profileId：" + profileId + (listener == null ? " lister:null" : " lister:not null"));
                                    PreferenceHelper.getInstance().removePurchase(purchase.getPurchaseToken());
                                    if (listener != null) {
                                        // A match needs a non-empty profile id equal to the saved
                                        // order. For example, saved "A1" with a purchase from flow
                                        // "A1" calls onPurchased, while a leftover from "B2" calls
                                        // onProfileMismatch.
                                        if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(profileId) && profileId.equals(payOrderNum)) {
                                            listener.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
                                        } else {
                                            listener.onProfileMismatch(purchase.getOriginalJson(), profileId);
                                        }
                                    }
                                    // Only a purchase that matches the current order is recorded
                                    // with the server on this consume path. Any exception from the
                                    // call is ignored.
                                    if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(profileId) && profileId.equals(payOrderNum)) { //订单信息匹配成功
                                        //支付上报
                                        try {
                                            CommonHttpUtil.recodePayOrder(purchase.getOriginalJson(), new HttpCallback() {
                                                @Override
                                                public void onSuccess(int code, String info, String[] strings) {

                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }


                                    // Only the final purchase of a batch ends the connection, so
                                    // the consumes that come earlier keep it open.
                                    if (isLast) {
                                        billingClient.endConnection();
                                    }
                                } else {
                                    // Checked before the response code. A message containing this
                                    // text queries the history again after 5000 ms, which runs
                                    // consumePurchase again for every purchased record.
                                    if (result.getDebugMessage().contains("Server error, please try again")) {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                queryPurchaseHistory();
                                            }
                                        }, 5000);
                                    } else {
                                        // Code 7 (item already owned) also schedules the delayed
                                        // history pass. It then falls through to the notification
                                        // branch below, because it is not 8.
                                        if (result.getResponseCode() == 7) {
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    queryPurchaseHistory();
                                                }
                                            }, 5000);
                                        }
                                        // Code 8 (item not owned) notifies the listener only for
                                        // the final purchase of a batch, and only when its profile
                                        // id matches the saved order.
                                        if (result.getResponseCode() == 8) {
                                            if (isLast) {
                                                if (null != listener && null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                                                    if (purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(payOrderNum)) {
                                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                            listener.onConsumed(purchase.getOriginalJson());
                                                        } else {
                                                            listener.onConsumed("");
                                                        }
                                                        if (isLast) {
                                                            billingClient.endConnection();
                                                        }
                                                    }

                                                }
                                            }
                                        } else {
                                            // Any other failure code notifies the listener when
                                            // the profile id matches the saved order. The
                                            // connection is ended only for the last purchase.
                                            if (null != listener && null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                                                if (purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(payOrderNum)) {
                                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                        listener.onConsumed(purchase.getOriginalJson());
                                                    } else {
                                                        listener.onConsumed("");
                                                    }
                                                    if (isLast) {
                                                        billingClient.endConnection();
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }

                        });
            } else {
                // Runs for types other than "inapp", such as subscriptions. Acknowledging keeps
                // the item owned instead of consuming it.
                AcknowledgePurchaseParams consumeParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                billingClient.acknowledgePurchase(consumeParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                String payOrderNum = PreferenceHelper.getInstance().getString("payOrderNum");
                                Log.e(TAG, "onConsumeResponse code2 = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage() + " , purchaseToken = " + purchase.getPurchaseToken());
                                if (billingResult.getResponseCode() == 0) {
                                    String profileId = "";
                                    if (purchase.getAccountIdentifiers() != null) {
                                        profileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                    }
                                    Log.e(TAG, "消耗成功 onAcknowledgePurchaseResponse");
                                    if (listener != null) {
                                        if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(profileId) && profileId.equals(payOrderNum)) {
                                            //订单信息匹配成功
                                            listener.onPurchased(purchase.getOriginalJson(), purchase.getSignature());
                                            // On this path the connection is ended only after a
                                            // matching purchase is reported to a listener.
                                            billingClient.endConnection();
                                        } else {
                                            listener.onProfileMismatch(purchase.getOriginalJson(), profileId);

                                        }
                                    }
                                    //支付上报
                                    try {
                                        // Unlike the consume path, the order is recorded with the
                                        // server whether or not the profile id matched.
                                        CommonHttpUtil.recodePayOrder(purchase.getOriginalJson(), new HttpCallback() {
                                            @Override
                                            public void onSuccess(int code, String info, String[] strings) {

                                            }
                                        });
                                    } catch (Exception e) {

                                    }

                                } else {
                                    // Uses the same 5000 ms delayed history pass as the consume
                                    // path.
                                    if (billingResult.getDebugMessage().contains("Server error, please try again")) {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                queryPurchaseHistory();
                                            }
                                        }, 5000);
                                    } else {
                                        //不可用当前购买
                                        if (null != listener && !TextUtils.isEmpty(billingResult.getDebugMessage())) {
                                            if (null != purchase.getAccountIdentifiers() && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
                                                if (purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(payOrderNum)) {
                                                    //订单信息匹配成功
                                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                                        listener.onConsumed(purchase.getOriginalJson());
                                                    } else {
                                                        listener.onConsumed("");
                                                    }
                                                }
                                            }
                                            billingClient.endConnection();
                                        }
                                    }
                                }
                            }
                        });
            }
        } else {
            // onConsumed gets an empty string here, because the purchase is not in the PURCHASED
            // state.
            if (null != listener) {
                listener.onError(this.context.getResources().getString(R.string.coin_charge_failed));  //不可用当前购买
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    listener.onConsumed(purchase.getOriginalJson());
                } else {
                    listener.onConsumed("");
                }
            }
        }
    }


    /**
     * 开始Google支付
     *
     * @return self
     */

    public GooglePayHelper start() {
        // The client is built once and reused if start() is called again.
        Log.e(TAG, "支付的订单号:  " + orderNum);
        if (billingClient == null)
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        if (billingClient.isReady()) {
            if (!TextUtils.isEmpty(purchaseId)) {
                queryAndPay(purchaseId);
            } else {
                if (null != listener) listener.onError("purchaseId is null ");
            }
        } else {
            // Setup is asynchronous, so queryAndPay runs only from the callback after a zero code.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.e(TAG, "onBillingSetupFinished code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == 0) {
                        connected = true;
                        if (!TextUtils.isEmpty(purchaseId)) {
                            queryAndPay(purchaseId);
                        } else {
                            if (null != listener) listener.onError("purchaseId is null ");
                        }
                    } else {
                        if (null != listener) listener.onError(billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    //连接断开
                    connected = false;
                }
            });
        }
        // Returns the helper so calls can be chained.
        return this;
    }


    /**
     * 补单：上报未处理的购买
     */
    public void restorePendingPurchases() {
        // A non-empty "purchaseId" set in preferences picks the full-history scan. Otherwise only
        // the purchases the user still owns are reported.
        Set<String> strings = PreferenceHelper.getInstance().getStringSet("purchaseId");
        if (null != strings && strings.size() > 0) {
            // Needs billingClient to be built already; the two-argument constructor does this
            // before calling here.
            billingClient.queryPurchaseHistoryAsync("inapp", new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(@NonNull BillingResult result, @Nullable List<PurchaseHistoryRecord> purchasesList) {
                    if (null == purchasesList || purchasesList.size() <= 0) return;


                    // This first loop only logs each record and changes nothing.
                    for (PurchaseHistoryRecord record : purchasesList) {
                        try {
                            Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                            Log.e(TAG, "补单：" + "onPurchaseHistoryResponse: " + purchase.getOriginalJson());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (result.getResponseCode() == 0) {
                        for (PurchaseHistoryRecord record : purchasesList) {
                            try {
                                Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    // Server reports are sent only when the history query
                                    // succeeded. Consuming waits for the server's reply.
                                    reportPayFail(purchase, purchase.getOriginalJson());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        } else {
            reportHistoryFailures();
        }
    }


    /**
     * Does nothing if start() or the two-argument constructor never built a client.
     */
    public void endConnection() {
        if (billingClient != null)
            billingClient.endConnection();
    }

    /**
     * Saves the order number synchronously so consume callbacks can compare against it. Building
     * and connecting the client waits for start().
     */
    public GooglePayHelper(Context context, PayListener listener, String orderNum, String purchaseId, String skuType) {
        this.context = context;
        this.listener = listener;
        this.orderNum = orderNum;
        this.purchaseId = purchaseId;
        this.skuType = skuType;
        PreferenceHelper.getInstance().putStringSync("payOrderNum", orderNum);
    }

    public GooglePayHelper(Context context, PayListener listener) {
        this.context = context;
        this.listener = listener;
        if (billingClient != null && billingClient.isReady()) {
            connected = true;
            restorePendingPurchases();
        } else {
            // Builds and connects right away. Recovery starts only after setup returns code 0, and
            // a failed setup reports its debug message, or an empty string when there is no
            // result.
            billingClient = BillingClient.newBuilder(this.context).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult result) {
                            if (null != result && result.getResponseCode() == 0) {
                                connected = true;
                                restorePendingPurchases();
                            } else {
                                if (null != listener)
                                    listener.onError(null == result ? "" : result.getDebugMessage());
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {
                            //连接断开
                            connected = false;
                        }
                    }
            );
        }
    }

    /**
     * Updates both copies. The field is sent as the profile id when the flow opens, and the saved
     * value is what consume callbacks compare against.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;

        PreferenceHelper.getInstance().putStringSync("payOrderNum", orderNum);
    }

    /**
     * onPurchased receives the purchase's original JSON and then its signature. onConsumed
     * receives the original JSON or an empty string. onProfileMismatch receives the original JSON
     * and the purchase's profile id.
     */
    public interface PayListener {
        void onPurchased(String profileId, String ReceiptData);

        void onConsumed(String profileId);

        void onProfileMismatch(String profileId, String ReceiptData);

        void onError(String err);
    }

    public interface PayMarker {

    }

}
