/*
 * Presents share targets in a four-column grid inside a bottom sheet and reports the chosen
 * target's type to a ShareCallback. LiveShareAdapter supplies the items and calls back into
 * onItemClick, which closes the dialog before notifying the callback. setShareCallback has to be
 * called before an item is tapped for the choice to reach anyone.
 */
package com.nornelio.live.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.login.share.mob.MobBean;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveShareAdapter;

import picker.OnItemClickListener;

public class LiveShareDialogFragment extends AbsDialogFragment implements OnItemClickListener<MobBean> {

    private RecyclerView recyclerView;
    private ShareCallback shareCallback;
    /**
     * Read once when the adapter is built in onActivityCreated; later changes do not affect the
     * items shown.
     */
    private boolean useLiveLink;
    private View contentView;

    public interface ShareCallback {
        /**
         * 分享类型选择
         *
         * @param type 分享类型
         */
        void onShareSelected(String type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        contentView = mRootView.findViewById(R.id.ll_contain);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        LiveShareAdapter liveShareAdapter = new LiveShareAdapter(mContext, useLiveLink);
        liveShareAdapter.setListener(this);
        recyclerView.setAdapter(liveShareAdapter);

        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        // The content area's background is replaced at runtime with the share background image.
        Drawable shareRes = getResources().getDrawable(R.mipmap.icon_share_bg);
        BitmapDrawable shareBg = (BitmapDrawable) shareRes;
        contentView.setBackground(shareBg);
    }


    /**
     * Drops the callback and context references once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shareCallback = null;
        mContext = null;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Ignored while canClick() returns false. The callback gets only the type string, so clearing
     * mContext before calling it does not affect it.
     */
    @Override
    public void onItemClick(MobBean item, int position) {
        if (!canClick()) {
            return;
        }
        dismiss();
        mContext = null;
        if (shareCallback != null) {
            shareCallback.onShareSelected(item.getType());
        }
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

}
