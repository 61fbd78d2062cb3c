/*
 * Shows a bottom-sheet dialog that lists recharge options in a horizontal row and lets the user
 * pick one to renew. The caller passes the list with setBeans and a listener with
 * setChargeListener before the dialog is shown. onActivityCreated builds the list, fills the
 * button and expiry text from the first entry, and shows the current user's name and avatar.
 * Tapping an item rewrites the price and expiry through showBeanInfo. Tapping the button hands the
 * adapter's selected entry to the listener.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.adapter.PinkRechargeAdapter;
import com.nornelio.live.bean.PinkRechargeBean;

import java.text.MessageFormat;
import java.util.List;

public class PinkRechargeDialog extends AbsDialogFragment {

    private RecyclerView recyclerView;
    private PinkRechargeAdapter adapter;
    private List<PinkRechargeBean> beans;
    private OnBeanChosenListener chargeListener;
    private TextView chargeButton, nameView, timeView;
    private FrameAvatar avatarView;

    /**
     * Does nothing when the adapter has no selection. When a selection exists, setChargeListener
     * must already have been called, because the listener is used without a null check.
     */
    private void onChargeClick(View view) {
        PinkRechargeBean bean = adapter.getSelectedBean();
        if (bean != null) {
            chargeListener.onBeanChosen(bean);
        }
    }

    /**
     * Builds the button text from the renew_now string, a space, then the coin value and "coins".
     * If getCoin returns a number, MessageFormat adds locale grouping, so 1500 shows as
     * "1,500coins".
     */
    private void showBeanInfo(PinkRechargeBean bean) {
        chargeButton.setText(
                MessageFormat.format("{0} {1}coins", mContext.getString(R.string.renew_now), bean.getCoin()));
        String date  = DateUtils.formatDateSeconds(bean.getEndtime());
        timeView.setText(MessageFormat.format("{0}{1}", mContext.getString(R.string.expires_time), date));
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    public void setChargeListener(OnBeanChosenListener listener) {
        chargeListener = listener;
    }

    /**
     * The list is read only in onActivityCreated, so it must be set before the dialog is shown. A
     * later call does not refresh the views.
     */
    public void setBeans(List<PinkRechargeBean> beans) {
        this.beans = beans;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pink_charge_pay;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new PinkRechargeAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        chargeButton = findViewById(R.id.btn_charge);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time_data);
        avatarView = findViewById(R.id.avatar);
        chargeButton.setOnClickListener(v -> onChargeClick(v));
        // A null or empty list leaves the adapter empty, and the button and expiry text keep their
        // layout defaults. Otherwise the first entry supplies the initial price and expiry, in the
        // same format showBeanInfo uses.
        if (beans != null && beans.size() > 0) {
            adapter.setList(beans);
            adapter.notifyDataSetChanged();
            chargeButton.setText(
                    MessageFormat.format("{0} {1}coins", mContext.getString(R.string.renew_now),
                            beans.get(0).getCoin()));
            String date  = DateUtils.formatDateSeconds(beans.get(0).getEndtime());
            timeView.setText(MessageFormat.format("{0}{1}", mContext.getString(R.string.expires_time), date));
        }

        String name = CommonAppConfig.getInstance().getUserInfo().getUserNiceName();
        String avatar = CommonAppConfig.getInstance().getUserInfo().getAvatar();
        // An empty avatar or name leaves whatever the layout shows in that view.
        if (!TextUtils.isEmpty(avatar)) {
            avatarView.setAvatar(avatar);
        }
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }

        // Item taps only refresh the displayed text. The entry sent to the listener is whatever
        // the adapter reports as selected when the button is pressed.
        adapter.setOnItemClickListener(bean -> showBeanInfo(bean));
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    public interface OnBeanChosenListener {

        void onBeanChosen(PinkRechargeBean bean);
    }
}
