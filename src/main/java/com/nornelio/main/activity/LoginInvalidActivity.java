/*
 * Handles an invalidated login session: it shows the intent's "tip", records the
 * "is_login_invalid" flag, shows a toast, then calls onClick itself, so it clears the user, logs
 * out of IM, opens LoginPreActivity and finishes at once, without waiting for the confirm button.
 */
package com.nornelio.main.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;

import imclient.ImClientKit;

@Route(path = "/main/LoginInvalidActivity")
public class LoginInvalidActivity extends AbsActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_login_invalid;
    }

    @Override
    protected void afterInit() {
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        PreferenceHelper.getInstance().putBoolean("is_login_invalid", true);
        ToastUtil.showToast(ResourceUtils.getString(com.tencent.qcloud.tim.demo.R.string.login_tip_0));
        onClick(null);
    }

    @Override
    public void onClick(View v) {
        CommonAppConfig.getInstance().clearUser();
        ImClientKit.getInstance().logout();
        LoginPreActivity.start( );
        finish();
    }

    /**
     * Empty and does not call super, so the back key does nothing while this screen is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
