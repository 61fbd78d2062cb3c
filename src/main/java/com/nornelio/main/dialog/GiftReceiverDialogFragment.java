/*
 * Shows, in a bottom sheet, the gifts a chat partner has received: it hosts a GiftReceiverView
 * built from the "nickname" and "toUid" arguments.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.views.GiftReceiverView;

/**
 * The sheet's lifetime bounds the receiver view: it is built in onActivityCreated and destroyed in
 * onDestroy.
 */
public class GiftReceiverDialogFragment extends AbsDialogFragment {

    /**
     * Set in onActivityCreated and cleared in onDestroy.
     */
    private GiftReceiverView receiverView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_receiver;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        // A touch outside the sheet cancels it.
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A fixed 480 dp, turned into pixels, with the sheet at the bottom at full width.
        params.height = DensityUtils2.dpToPx(480);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A missing argument bundle or key falls back to "", so GiftReceiverView always receives a
        // non-null nickname and toUid.
        String nickname = args == null ? "" : args.getString("nickname", "");
        String toUid = args == null ? "" : args.getString("toUid", "");
        // The view is built inside the layout's container and then added to it.
        receiverView = new GiftReceiverView(mContext, (ViewGroup) findViewById(R.id.container), nickname, toUid);
        receiverView.addToParent();
    }

    @Override
    public void onDestroy() {
        // The null check covers an onDestroy that runs without onActivityCreated having built the
        // view.
        if (receiverView != null) {
            receiverView.onDestroy();
            receiverView = null;
        }
        super.onDestroy();
    }
}
