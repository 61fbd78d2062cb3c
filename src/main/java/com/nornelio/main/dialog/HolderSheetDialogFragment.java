/*
 * A bottom sheet, full width and 480 dp high, that hosts one view holder in its layout's container:
 * the holder is made when the sheet's views exist and goes with the sheet. A touch outside closes
 * it. ContactsDialogFragment and GiftReceiverDialogFragment are such sheets.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;

public abstract class HolderSheetDialogFragment extends AbsDialogFragment {

    private BaseView holder;

    /** Makes the holder the sheet shows, inside the given container. */
    protected abstract BaseView createHolder(ViewGroup container);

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

    /** Puts the holder into the sheet's container. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        holder = createHolder((ViewGroup) findViewById(R.id.container));
        holder.addToParent();
    }

    /** Lets the holder go with the sheet. */
    @Override
    public void onDestroy() {
        if (holder != null) {
            holder.onDestroy();
            holder = null;
        }
        super.onDestroy();
    }
}
