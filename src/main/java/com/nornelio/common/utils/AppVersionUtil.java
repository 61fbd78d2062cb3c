/*
 * Answers version queries and leads the user to an update. The version name and code come from the
 * package manager, and comparisons run against getCurrentVersion using the dotted-number rules of
 * isLessThan and isNotGreater. showUpdateDialog stores the config and skips building a dialog
 * while the stored one is showing. The web fallback in openAppStore reads that stored config, so
 * showUpdateDialog must run first.
 */
package com.nornelio.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.UpdateDialog;

public class AppVersionUtil {


    /**
     * Set on the first successful lookup; it stays null after a failure, so later calls retry.
     */
    private static String cachedVersionName;
    private static int cachedVersionCode;
    private static     UpdateDialog updateDialog = null;
    private static ConfigBean config;

    /**
     * Only drops the reference, so the next showUpdateDialog builds a new dialog without the
     * showing check.
     */
    public static void dismissUpdateDialog() {
        updateDialog = null;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(cachedVersionName)) {
            try {
                PackageManager pm = BaseAppContext.instance.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(BaseAppContext.instance.getPackageName(), 0);
                cachedVersionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersionName;
    }

    /**
     * Queries the package manager on every call; on failure it returns the last stored code, which
     * is 0 before any success.
     */
    public static int getVersionCode() {
        try {
            PackageManager pm = BaseAppContext.instance.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(BaseAppContext.instance.getPackageName(), 0);
            cachedVersionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionCode;
    }

    /**
     * True for empty input or a version at most the current one: "4.1" gives true and "4.3" gives
     * false.
     */
    public static boolean isVersionNotNewer(String gitVersion) {
        if (TextUtils.isEmpty(gitVersion))
            return true;
        String version = getCurrentVersion();
        return TextUtils.isEmpty(version) || isNotGreater(gitVersion, version);
    }

    /**
     * Strict form of the check above: the current version itself gives false, while "4.2" gives
     * true as a shorter equal prefix.
     */
    public static boolean isVersionOlder(String appVersion) {
        if (TextUtils.isEmpty(appVersion))
            return true;
        String version = getCurrentVersion();
        return TextUtils.isEmpty(version) || isLessThan(appVersion, version);
    }


    public static void openAppStore(final Context context) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            // Restricting to the Play Store app makes resolveActivity return null when that app is
            // absent, which selects the fallback below.
            intent.setPackage("com.android.vending");

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent intent_ = new Intent(Intent.ACTION_VIEW);
                if (!TextUtils.isEmpty(config.getAndroidUrl())) {
                    intent_.setData(Uri.parse(config.getAndroidUrl()));
                } else {
                    intent_.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                }
                if (intent_.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent_);
                }
            }
        } catch (ActivityNotFoundException anfe) {
        }
    }

    public static void showUpdateDialog(FragmentActivity fragmentActivity, ConfigBean configBean, String url, AbsDialogFragment.DismissListener dismissListener) {
        // Stored before the early return, so openAppStore sees the latest config even when no
        // dialog is built.
        config = configBean;
        if (updateDialog != null && updateDialog.isShow())
            return;
        updateDialog = new UpdateDialog();
        updateDialog.setUpdateType(configBean.getForceUpdate());
        updateDialog.setContent(configBean.getUpdateDes());
        updateDialog.setDismissListener(dismissListener);
        updateDialog.show(fragmentActivity.getSupportFragmentManager(), "UpdateDialogFragment");

    }


    /**
     * Walks the parts until the first difference: "4.2.10" vs "4.2.9" is false since 10 > 9. When
     * the common parts are equal, the shorter string is less, so "4.2" vs "4.2.1" is true and
     * equal strings give false. If a compared part is not a number, the catch returns whether the
     * strings are equal.
     */
    public static boolean isLessThan(String a, String b) {
        try {
            String[] aSplit = a.split("\\.");
            String[] bSplit = b.split("\\.");
            int min = aSplit.length > bSplit.length ? bSplit.length : aSplit.length;
            for (int i = 0; i < min; i++) {
                if (Long.parseLong(aSplit[i]) > Long.parseLong(bSplit[i])) {
                    return false;
                } else if (Long.parseLong(aSplit[i]) != Long.parseLong(bSplit[i])) {
                    return true;
                }
            }
            return aSplit.length < bSplit.length;
        } catch (Exception e) {
            return b.equals(a);
        }
    }

    public static boolean isNotGreater(String a, String b) {
        try {
            String[] aSplit = a.split("\\.");
            String[] bSplit = b.split("\\.");
            int min = aSplit.length > bSplit.length ? bSplit.length : aSplit.length;
            for (int i = 0; i < min; i++) {
                if (Long.parseLong(aSplit[i]) > Long.parseLong(bSplit[i])) {
                    return false;
                } else if (Long.parseLong(aSplit[i]) != Long.parseLong(bSplit[i])) {
                    return true;
                }
            }
            return aSplit.length <= bSplit.length;
        } catch (Exception e) {
            return b.equals(a);
        }
    }


    /**
     * A fixed string rather than package info, so every comparison above is made against it.
     */
    public static String getCurrentVersion() {
        return "4.2.9";
    }


}
