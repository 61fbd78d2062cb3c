/*
 * Shows, in a bottom sheet, the gifts a chat partner has received: it hosts a GiftReceiverView
 * built from the "nickname" and "toUid" arguments.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.views.GiftReceiverView;

public class GiftReceiverDialogFragment extends HolderSheetDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_receiver;
    }

    /** The partner's received gifts, from the "nickname" and "toUid" arguments. */
    @Override
    protected BaseView createHolder(ViewGroup container) {
        Bundle args = getArguments();
        String nickname = args == null ? "" : args.getString("nickname", "");
        String toUid = args == null ? "" : args.getString("toUid", "");
        return new GiftReceiverView(mContext, container, nickname, toUid);
    }
}
