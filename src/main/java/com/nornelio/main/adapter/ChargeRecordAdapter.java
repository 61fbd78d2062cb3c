/*
 * Lists the user's recharge records, one row each: coins bought, money paid with its channel, and
 * the time of the recharge.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.main.R;
import com.nornelio.main.bean.ChargeRecodeBean;

/**
 * Binds rows from the inherited items list with the inherited inflater; there is a single row
 * type, so no view-type handling is needed.
 */
public class ChargeRecordAdapter extends RefreshAdapter<ChargeRecodeBean> {

    /** Creates an empty list for context. */
    public ChargeRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_charge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    /**
     * Looks up the three text views once per inflated row, so each rebind only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView coinText;
        final TextView moneyText;
        final TextView timeText;

        Holder(View itemView) {
            super(itemView);
            coinText = itemView.findViewById(R.id.tv_coin);
            moneyText = itemView.findViewById(R.id.tv_money);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        void bind(ChargeRecodeBean bean) {
            // The coin amount gets a leading "+", so a coin value of 100 shows as "+100".
            coinText.setText("+" + bean.getCoin());
            // A null money value becomes "", which keeps "null" off the screen.
            String money = bean.getMoney() == null ? "" : bean.getMoney();
            // The channel follows " · " only when type is non-empty: money "6.00" with type "card"
            // shows "6.00 · card", and with an empty type just "6.00".
            moneyText.setText(TextUtils.isEmpty(bean.getType()) ? money : money + " · " + bean.getType());
            // The addtime string goes through StringUtils.parseMillis, and that result is
            // formatted by DateUtils.formatDate.
            timeText.setText(DateUtils.formatDate(StringUtils.parseMillis(bean.getAddtime())));
        }
    }
}
