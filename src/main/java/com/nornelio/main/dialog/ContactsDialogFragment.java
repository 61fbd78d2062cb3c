/*
 * The contacts of the logged-in user (friends, follows, fans and search) in a bottom sheet over a
 * live room's chat list: it hosts a ContactsPagerHolder opened on its first page, built as coming
 * from a live room.
 */
package com.nornelio.main.dialog;

import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.views.ContactsPagerHolder;

public class ContactsDialogFragment extends HolderSheetDialogFragment {

    /** The sheet's layout, a container for the pager. */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contacts;
    }

    /** The logged-in user's contacts pager, on its first page, as coming from a live room. */
    @Override
    protected BaseView createHolder(ViewGroup container) {
        return new ContactsPagerHolder(mContext, container, CommonAppConfig.getInstance().getUserId(), 0, Boolean.TRUE);
    }
}
