/*
 * One payment channel of the coin recharge list: a header with the channel's name that opens and
 * closes a grid of its coin packages. A tap on the header reports the new open state through
 * OnCreditStateChangeListener; a tap on a package reports it through OnCreditItemClickListener.
 * The host redraws the open and selected states through expand/collapse and
 * showSelected/showUnselected.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.PayItemBean;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.main.R;
import com.nornelio.main.adapter.CreditTypeGoldAdapter;

import java.util.List;

public class CreditTypeGoldView extends LinearLayout {

    /** Hears a tap on one coin package of the channel. */
    public interface OnCreditItemClickListener {
        /** coins are the channel's packages, coinIndex the tapped one. */
        void onCreditItemClick(List<PayItemCoin> coins, PayItemBean credit, int coinIndex);
    }

    /** Hears the header open or close the channel. */
    public interface OnCreditStateChangeListener {
        /** open is the state the user asked for. */
        void onCreditStateChange(PayItemBean credit, boolean open);
    }

    private final TextView nameText;
    private final View arrow;
    private final RecyclerView coinList;
    private final CreditTypeGoldAdapter coinAdapter;
    private PayItemBean credit;
    private boolean open;
    private OnCreditItemClickListener itemClickListener;
    private OnCreditStateChangeListener stateChangeListener;

    /** Builds the channel row. */
    public CreditTypeGoldView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.view_credit_type_gold, this, true);
        nameText = findViewById(R.id.tv_name);
        arrow = findViewById(R.id.iv_arrow);
        coinList = findViewById(R.id.recyclerView);
        coinList.setLayoutManager(new GridLayoutManager(context, 3));
        coinAdapter = new CreditTypeGoldAdapter(context);
        coinList.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener((coin, position) -> {
            if (itemClickListener != null && credit != null) {
                itemClickListener.onCreditItemClick(credit.getCoins(), credit, position);
            }
        });
        findViewById(R.id.ll_head).setOnClickListener(v -> {
            if (stateChangeListener != null && credit != null) {
                stateChangeListener.onCreditStateChange(credit, !open);
            }
        });
    }

    /** Sets who hears package taps. */
    public void setOnCreditItemClickListener(OnCreditItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Sets who hears the header. */
    public void setOnCreditStateChangeListener(OnCreditStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /** Shows the channel credit and its packages. */
    public void setData(PayItemBean credit) {
        this.credit = credit;
        nameText.setText(credit.getName());
        coinAdapter.setCoinList(credit.getCoins());
    }

    /** Opens the package grid. */
    public void expand() {
        open = true;
        coinList.setVisibility(VISIBLE);
        arrow.setRotation(180f);
    }

    /** Closes the package grid. */
    public void collapse() {
        open = false;
        coinList.setVisibility(GONE);
        arrow.setRotation(0f);
    }

    /** Marks the channel as the one chosen. */
    public void showSelected() {
        setSelected(true);
    }

    /** Marks the channel as not chosen. */
    public void showUnselected() {
        setSelected(false);
    }
}
