/*
 * The contacts of the logged-in user (friends, follows, fans and search) in a bottom sheet over a
 * live room's chat list: it hosts a ContactsPagerHolder opened on its first page, built as coming
 * from a live room.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.views.ContactsPagerHolder;

public class ContactsDialogFragment extends AbsDialogFragment {

    private ContactsPagerHolder pagerHolder;

    /** The sheet's layout, a container for the pager. */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contacts;
    }

    /** The bottom-sheet style the room's dialogs use. */
    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    /** A touch outside closes the sheet. */
    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Full width, 480 dp high, at the bottom. */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils2.dpToPx(480);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** Puts the logged-in user's contacts pager, on its first page, into the sheet. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pagerHolder = new ContactsPagerHolder(mContext, (ViewGroup) findViewById(R.id.container),
                CommonAppConfig.getInstance().getUserId(), 0, Boolean.TRUE);
        pagerHolder.addToParent();
    }

    /** Lets the pager go with the sheet. */
    @Override
    public void onDestroy() {
        if (pagerHolder != null) {
            pagerHolder.onDestroy();
            pagerHolder = null;
        }
        super.onDestroy();
    }
}
