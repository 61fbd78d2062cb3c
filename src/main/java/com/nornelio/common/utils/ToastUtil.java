/*
 * Shows toasts through ToastHelper. showToast and showResToast skip empty text, while
 * showStringResToast passes the resolved string on without that check.
 */
package com.nornelio.common.utils;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import toast.ToastHelper;

public class ToastUtil {

    public static void showResToast(int resId) {
        showToast(StringResources.getString(resId));
    }

    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg);
        }
    }

    public static void showStringResToast(@StringRes int resId) {
        ToastHelper.show(StringResources.getString(resId));
    }
}
