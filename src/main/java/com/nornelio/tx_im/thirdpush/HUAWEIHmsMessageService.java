/*
 * The part of the Huawei push integration the app calls: the unread count as the badge on the
 * app icon. Huawei launchers take it through their badge content provider; on any other launcher
 * the call fails and is only logged.
 */
package com.nornelio.tx_im.thirdpush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.nornelio.common.utils.Logger;

public class HUAWEIHmsMessageService {

    private static final String TAG = "HUAWEIHmsMessageService";
    private static final Uri BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    private HUAWEIHmsMessageService() {
    }

    /**
     * Shows count on the app icon of a Huawei launcher.
     */
    public static void setBadgeCount(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            extra.putInt("badgenumber", Math.max(count, 0));
            context.getContentResolver().call(BADGE_URI, "change_badge", null, extra);
        } catch (Exception e) {
            Logger.logError(TAG, "setBadgeCount: " + e);
        }
    }
}
