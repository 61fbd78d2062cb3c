/*
 * Lazily created singleton that shows toast text on the main thread, whatever thread calls it.
 * showToast wraps non-empty text in a Message and sends it to a Handler bound to the main Looper.
 * That handler passes it to ToastUtil only while DebugSwitch reports enabled, so otherwise nothing
 * appears. showUserInfoError sends a fixed string resource through the same path.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.R;

import debug.DebugSwitch;

/*
ToastUtil
 */

public class ToastUtil2 {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ToastUtil2 instance = null;
    private Handler handler;
    private Context context;

    private ToastUtil2() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                String message = (String) msg.obj;
                if (!TextUtils.isEmpty(message)) {
                    if (DebugSwitch.isEnabled()) {
                        ToastUtil.showToast(message);
                    }
                }
            }
        };
        context = BaseAppContext.instance;
    }


    public static ToastUtil2 getInstance() {
        if (instance == null) {
            synchronized (ToastUtil2.class) {
                if (instance == null) {
                    instance = new ToastUtil2();
                }
            }
        }
        return instance;
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public void showUserInfoError() {
        if (context != null) {
            showToast(context.getResources().getString(R.string.user_info_error));
        }
    }
}
