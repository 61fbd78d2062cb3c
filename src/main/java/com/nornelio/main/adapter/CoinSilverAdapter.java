/*
 * The silver exchange list: a header with the user's silver balance and id, then one row per
 * PaySilver container holding a grid of coin-to-silver options. A tap on an option selects it and
 * reports it to the ExchangeListener, which runs the exchange.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.PaySilver;
import com.nornelio.main.bean.PaySilverItem;
import com.nornelio.main.bean.UserCoinSilver;

import java.util.ArrayList;
import java.util.List;

public class CoinSilverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Hears a tap on an exchange option. */
    public interface ExchangeListener {
        /** The user picked item to exchange. */
        void onExchangeClick(PaySilverItem item);
    }

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEMS = 1;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<PaySilver> items;
    private UserCoinSilver coinSilver;
    private long silverBalance;
    private ExchangeListener exchangeListener;

    /** Shows items (kept by reference) below the balance header. */
    public CoinSilverAdapter(Context context, List<PaySilver> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** Sets who hears option taps. */
    public void setExchangeListener(ExchangeListener listener) {
        this.exchangeListener = listener;
    }

    /** Sets the user id and balance the header shows, and redraws it. */
    public void setCoinSilver(UserCoinSilver coinSilver) {
        this.coinSilver = coinSilver;
        notifyItemChanged(0);
    }

    /** Sets the parsed silver balance. */
    public void setSilverBalance(long silverBalance) {
        this.silverBalance = silverBalance;
    }

    /** Replaces the option containers with those of the latest reply (a refresh lists them once). */
    public void setItems(List<PaySilver> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEMS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.adapter_coin_silver_head, parent, false));
        }
        return new ItemsHolder(inflater.inflate(R.layout.adapter_coin_silver_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bind();
        } else {
            ((ItemsHolder) holder).bind(items.get(position - 1));
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        final TextView balanceText;
        final TextView idText;

        HeadHolder(View itemView) {
            super(itemView);
            balanceText = itemView.findViewById(R.id.tv_balance);
            idText = itemView.findViewById(R.id.tv_id);
        }

        void bind() {
            String balance = coinSilver == null ? null : coinSilver.getBalance();
            balanceText.setText(TextUtils.isEmpty(balance) ? String.valueOf(silverBalance) : balance);
            idText.setText(coinSilver == null || coinSilver.getId() == null ? "" : "ID: " + coinSilver.getId());
        }
    }

    class ItemsHolder extends RecyclerView.ViewHolder {
        final CreditTypeSilverAdapter optionAdapter;

        ItemsHolder(View itemView) {
            super(itemView);
            RecyclerView grid = itemView.findViewById(R.id.recyclerView);
            grid.setLayoutManager(new GridLayoutManager(context, 3));
            optionAdapter = new CreditTypeSilverAdapter(context);
            grid.setAdapter(optionAdapter);
            optionAdapter.setOnItemClickListener((item, position) -> {
                if (exchangeListener != null) {
                    exchangeListener.onExchangeClick(item);
                }
            });
        }

        void bind(PaySilver container) {
            optionAdapter.setItemList(container.getItems());
        }
    }
}
