/*
 * Handles the reply to the server report of an unfinished purchase. On success it clears the saved
 * purchase keys and the token set, has the helper consume the purchase with its current order
 * number, and records a "havePay" event for the purchase's profile id. On failure it sends the
 * same report once more through RetryNotifyCallback.
 */
package app.payment;

import com.android.billingclient.api.Purchase;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.PreferenceHelper;

class PayFailNotifyCallback extends HttpCallback {

    final GooglePayHelper helper;
    final Purchase purchase;
    final String orderNum;

    PayFailNotifyCallback(GooglePayHelper helper, Purchase purchase, String str) {
        this.helper = helper;
        this.purchase = purchase;
        // Keeps the value that was sent, so the retry reports the same string. reportPayFail
        // passes the purchase's original JSON here.
        this.orderNum = str;
    }

    @Override
    public void onSuccess(int i, String str, String[] strArr) {
        PreferenceHelper.getInstance().removeKeys("purchaseJson");
        PreferenceHelper.getInstance().removeKeys("purchaseOrder");
        PreferenceHelper.getInstance().clearPurchases();

        // isLast is false, so a consume that succeeds here does not end the billing connection.
        helper.consumePurchase(purchase, false, helper.orderNum);
        if (null != purchase.getAccountIdentifiers()) {
            helper.reportPaid(purchase.getAccountIdentifiers().getObfuscatedProfileId());
        }
    }

    @Override
    public void onError() {
        super.onError();
        // One retry only. Its callback inherits the base onError behaviour.
        CommonHttpUtil.payFailNotify(orderNum, new RetryNotifyCallback(this));
    }
}
