/*
 * Opens a share dialog as soon as the screen starts and finishes the activity when the dialog is
 * dismissed. The activity works only as a host for that dialog. The share link comes from the
 * "shareUrl" intent extra. A platform chosen in the dialog is passed through share to a lazily
 * created MobShareUtil, which is released on destroy.
 */
package com.nornelio.main.activity;

import android.text.TextUtils;

import cn.login.share.mob.MobCallback;
import cn.login.share.mob.MobShareUtil;
import cn.login.share.mob.ShareData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.dialog.LiveShareDialogFragment;
import com.nornelio.main.R;

@Route(path = "/main/ShareActivity")
public class ShareActivity extends AbsActivity implements AbsDialogFragment.LifeCycleListener, LiveShareDialogFragment.ShareCallback {

    private MobShareUtil shareUtil;

    private String shareUrl;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_share;
    }


    @Override
    protected void afterInit() {
        // A missing extra leaves shareUrl null, which makes every later share call return without
        // doing anything.
        shareUrl = getIntent().getStringExtra("shareUrl");

        LiveShareDialogFragment shareDialogFragment = new LiveShareDialogFragment();
        shareDialogFragment.setLifeCycleListener(ShareActivity.this);
        shareDialogFragment.setShareCallback(ShareActivity.this);
        // Dismissing the dialog, whether after sharing or by cancelling, closes this activity.
        shareDialogFragment.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        shareDialogFragment.show(getSupportFragmentManager(), "LiveShareDialogFragment");
    }

    @Override
    public void onShareSelected(String type) {
        // All share result callbacks are empty, so this screen gives no feedback on success, error
        // or cancel.
        this.share(type, new MobCallback() {
            @Override
            public void onGetShareUrlSuccess(String shareUrl) {
            }

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The share is skipped silently when there is no link or when the app config has not been
     * loaded yet. Only the web URL is set on the share data.
     */
    public void share(String type, MobCallback shareListener) {
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        if (CommonAppConfig.getInstance().getConfig() == null) {
            return;
        }

        // One share helper is reused for every share while the activity lives.
        if (shareUtil == null) {
            shareUtil = new MobShareUtil();
        }

        ShareData shareData = new ShareData();
        shareData.setWebUrl(shareUrl);

        shareUtil.execute(ShareActivity.this, type, shareData, shareListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareUtil != null) {
            // Releases the helper after the superclass teardown and clears the field so it is not
            // used again.
            shareUtil.release();
            shareUtil = null;
        }
    }

    @Override
    public void onDialogFragmentShow(AbsDialogFragment fragment) {

    }

    @Override
    public void onDialogFragmentHide(AbsDialogFragment fragment) {

    }
}
