/*
 * Base for instant-messaging screens: every created activity sets light status and navigation bars
 * and registers one shared static listener with TUIKit. That listener logs the user out when the
 * session is forced offline or the user signature expires. Lifecycle callbacks only log their name
 * and delegate to AbsActivity, and subclasses supply the layout through getLayoutId, which
 * getLayoutId2 forwards.
 */
package com.nornelio.tx_im;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.tx_im.login.UserInfo;

public abstract class BaseActivity extends AbsActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogHelper.logError(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // On Lollipop and above, the translucent navigation flag is cleared so the bar colours
        // take effect. From Marshmallow, the light-bar visibility flags draw dark icons over the
        // white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_color));
            int vis = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        // The listener is static, so registering it holds no reference to this activity.
        TUIKit.addIMEventListener(imEventListener);
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle override logs at error level before calling super and adds no other
        // behaviour.
        LogHelper.logError(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogHelper.logError(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        LogHelper.logError(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        LogHelper.logError(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onStart() {
        LogHelper.logError(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogHelper.logError(TAG, "onStop");
        super.onStop();
    }

    /**
     * Both session-ending events go to logout with the application context, not an activity.
     */
    private static IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            logout(BaseAppContext.instance);
        }

        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
        }

        @Override
        public void onUserSigExpired() {
            logout(BaseAppContext.instance);
        }
    };

    /**
     * Clears the stored token to an empty string and turns off auto-login before showing the tip,
     * so code reading UserInfo afterwards sees a signed-out state.
     */
    public static void logout(Context context) {
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        RechargeNavigator.show(ResourceUtils.getString(R.string.login_tip_0));
    }

    protected abstract int getLayoutId();

    /**
     * Bridges AbsActivity's layout hook to the subclass's getLayoutId.
     */
    @Override
    protected int getLayoutId2() {
        return getLayoutId();
    }
}
