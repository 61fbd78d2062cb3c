/*
 * Builds share content for a page identified by shareCode, then either copies its web link to the
 * clipboard or sends it to a platform through MobShareUtil. The setters return this so fields can
 * be chained before a share, and reset clears every field. Both actions do nothing while shareCode
 * is empty. The link is always DefaultConstants.webBaseUrl followed directly by the code.
 */
package com.nornelio.live.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import cn.login.share.mob.MobShareUtil;
import cn.login.share.mob.ShareData;

import com.nornelio.common.DefaultConstants;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;

public class SharePresenter {
    private MobShareUtil shareUtil;

    private Context context;
    private String shareTitle;
    private String shareCode;
    private String imageUrl;
    private String shareDesc;

    /**
     * The context is kept only to reach the clipboard service in copyShareLink.
     */
    public SharePresenter(Context context) {
        this.context = context;

        shareUtil = new MobShareUtil();
    }

    public void copyShareLink() {
        if (TextUtils.isEmpty(shareCode))
            return;

        String url = DefaultConstants.webBaseUrl + shareCode;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", url);
        cmb.setPrimaryClip(clip);

        ToastUtil.showResToast(R.string.copy_success);
    }

    /**
     * shareUtil is released here but not replaced, so later shares go through the same instance.
     */
    public void reset() {
        if (shareUtil != null)
            shareUtil.release();

        shareCode = null;
        shareTitle = null;
        imageUrl = null;
        shareDesc = null;
    }

    public SharePresenter setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SharePresenter setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
        return this;
    }

    public SharePresenter setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public SharePresenter setShareCode(String shareCode) {
        this.shareCode = shareCode;
        return this;
    }

    public void shareToPlatform(AbsActivity activity, String mPlatform) {
        if (TextUtils.isEmpty(shareCode))
            return;

        ShareData data = new ShareData();
        // The title template is filled with shareTitle and the app name. The description template
        // is filled with shareDesc, and null fields are passed to String.format as they are.
        data.setTitle(String.format(StringResources.getString(R.string.home_page_share_1),
                shareTitle, StringResources.getString(R.string.app_name)));
        data.setDes(String.format(StringResources.getString(R.string.home_page_share_2),
                shareDesc));
        data.setImgUrl(imageUrl);
        data.setWebUrl(DefaultConstants.webBaseUrl + shareCode);

        // mPlatform is passed through unchanged.
        shareUtil.execute(activity, mPlatform, data, null);
    }
}
