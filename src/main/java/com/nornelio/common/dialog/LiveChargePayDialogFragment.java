/*
 * Shows a centred, fixed-size dialog listing coin payment options in a vertical RecyclerView, with
 * coin and money text above the list. The list, the two texts and the selection listener are read
 * from fields when the activity is created, so they must be filled before then. Tapping the charge
 * button passes the adapter's currently selected item to the listener and closes the dialog. The
 * close button only dismisses.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ChatChargePayAdapter;
import com.nornelio.common.bean.CoinPayBean;
import com.nornelio.common.utils.DensityUtils2;

import java.util.List;

public class LiveChargePayDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    public interface OnPaySelectedListener {
        void onSelected(CoinPayBean payItem);
    }

    /**
     * Receives the chosen item. It is cleared in onDestroy so the finished dialog no longer holds
     * on to its caller.
     */
    private OnPaySelectedListener payListener;

    private List<CoinPayBean> coinPays;
    private RecyclerView recyclerView;
    private ChatChargePayAdapter chargeAdapter;
    private String coinText;
    private String moneyText;

    public void setOnPaySelectedListener(OnPaySelectedListener listener) {
        payListener = listener;
    }

    public void setCoinPays(List<CoinPayBean> coinPays) {
        this.coinPays = coinPays;
    }

    public void setCoinText(String coinText) {
        this.coinText = coinText;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_charge_pay;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViewById(R.id.btn_charge).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        TextView coinView = findViewById(R.id.coin);
        TextView moneyView = findViewById(R.id.money);
        coinView.setText(coinText);
        moneyView.setText(moneyText);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no list, no adapter is created, and the charge button then does nothing because
        // submitSelection checks the adapter first.
        if (coinPays != null) {
            chargeAdapter = new ChatChargePayAdapter(mContext, coinPays);
            recyclerView.setAdapter(chargeAdapter);
        }
    }



    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_close) {
            dismiss();
        } else if (vid == R.id.btn_charge) {
            submitSelection();
        }
    }

    private void submitSelection() {
        if (chargeAdapter != null) {
            // The dialog stays open when no listener is set, because dismiss is only reached after
            // the listener has been notified.
            if (payListener != null) {
                payListener.onSelected(chargeAdapter.getSelected());
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        payListener = null;
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are fixed at 310 by 330 dp, converted to pixels, rather than wrapping
        // the content.
        params.width = DensityUtils2.dpToPx( 310);
        params.height=DensityUtils2.dpToPx( 330);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
