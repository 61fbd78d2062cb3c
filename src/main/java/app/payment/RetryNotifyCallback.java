/*
 * Handles the reply to the second and last report of an unfinished purchase. Its success path does
 * the same cleanup, consume and "havePay" event as the first callback, using the parent's helper
 * and purchase. It overrides only onSuccess, so a second failure sends no further report from
 * here.
 */
package app.payment;

import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.PreferenceHelper;

class RetryNotifyCallback extends HttpCallback {
    final PayFailNotifyCallback parent;

    RetryNotifyCallback(PayFailNotifyCallback payFailNotifyCallback) {
        this.parent = payFailNotifyCallback;
    }

    @Override
    public void onSuccess(int i, String str, String[] strArr) {
        PreferenceHelper.getInstance().removeKeys("purchaseJson");
        PreferenceHelper.getInstance().removeKeys("purchaseOrder");
        PreferenceHelper.getInstance().clearPurchases();

        this.parent.helper.consumePurchase(this.parent.purchase, false, this.parent.helper.orderNum);

        if (null != this.parent.purchase.getAccountIdentifiers()) {
            this.parent.helper.reportPaid(this.parent.purchase.getAccountIdentifiers().getObfuscatedProfileId());
        }
    }
}
