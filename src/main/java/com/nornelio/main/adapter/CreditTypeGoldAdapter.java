/*
 * Shows gold-coin recharge options as selectable cards and reports each tap to an outside
 * listener. setCoinList fills the list, and onCreateViewHolder inflates each card and attaches one
 * shared click listener. All binding goes through the payload overload: a full bind writes the
 * texts and the bonus badge, while a bind with a payload only restyles the card. A tap moves the
 * selection by flipping the checked flag on the items and calling notifyItemChanged with a
 * payload, so only the two affected cards are redrawn. selectedPosition and each item's checked
 * flag form the shared selection state, and they must stay in agreement.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R$mipmap;
import com.nornelio.live.R$string;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

/**
 * 金币充值选项适配器
 */
public class CreditTypeGoldAdapter extends RecyclerView.Adapter<CreditTypeGoldAdapter.GoldViewHolder> {

    /**
     * Index of the checked item, or -1 for none; onItemClick and setSelectedPosition keep it in
     * step with the items' checked flags, and setCoinList recomputes it from the new items.
     */
    private int selectedPosition = -1;

    private OnItemClickListener<PayItemCoin> itemClickListener;
    private final List<PayItemCoin> coins = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * One listener shared by every card; it finds the tapped position from the view tag written in
     * a full bind.
     */
    private final View.OnClickListener clickListener;
    /**
     * Drawables and colours are resolved once here and reused by every holder, so binding does no
     * resource lookups.
     */
    private final Drawable checkedBackground;
    private final Drawable uncheckedBackground;
    private final int checkedTextColor;
    private final int normalTextColor;
    private final int grayTextColor;

    public CreditTypeGoldAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.clickListener = this::onItemClick;

        this.checkedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_1);
        this.uncheckedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_0);
        this.checkedTextColor = ContextCompat.getColor(context, R.color.recharge_select);
        this.normalTextColor = ContextCompat.getColor(context, R.color.text_black_333);
        this.grayTextColor = ContextCompat.getColor(context, R.color.text_gray_999);
    }

    private void onItemClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // The tag is the position stored by the last full bind, because payload binds leave the
        // tag untouched.
        int pos = (int) tag;
        PayItemCoin item = coins.get(pos);

        // 只有当选择的位置发生变化时才更新
        if (selectedPosition != pos) {
            // 取消之前选中项的状态
            if (selectedPosition >= 0 && selectedPosition < coins.size()) {
                // The bounds check matters because setSelectedPosition may have stored an index
                // outside the list.
                coins.get(selectedPosition).setChecked(false);
                // 只更新之前选中的项，不整体刷新
                notifyItemChanged(selectedPosition, "payload");
            }

            // 设置新选中项的状态
            item.setChecked(true);

            // 只更新新选中的项，不整体刷新
            notifyItemChanged(pos, "payload");

            // 更新选中位置
            selectedPosition = pos;
        }

        // 通知外部点击事件
        if (itemClickListener != null) {
            // The listener fires on every tap, including a repeat tap on the item that is already
            // selected.
            itemClickListener.onItemClick(item, pos);
        }
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoldViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is looked at; any non-null payload means restyle only, and an
        // empty list (a normal bind) gives null, which means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(coins.get(position), position, payload);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public GoldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turning off clipping on the RecyclerView lets a card's children draw outside the card's
        // bounds.
        parent.setClipChildren(false);
        return new GoldViewHolder(inflater.inflate(R.layout.item_coin_gold_simple, parent, false));
    }

    public void setCoinList(List<PayItemCoin> coinList) {
        // A null or empty list is ignored, and the previous items stay on screen.
        if (coinList != null && coinList.size() > 0) {
            coins.clear();
            coins.addAll(coinList);
            selectedPosition = -1;
            for (int i = 0; i < coins.size(); i++) {
                if (coins.get(i).isChecked()) {
                    selectedPosition = i;
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<PayItemCoin> listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        // There is no range check: passing -1 or an index past the end leaves every item
        // unchecked. For example, position 2 with 4 items checks only index 2 and then refreshes
        // the whole list.
        selectedPosition = position;
        if (coins != null && !coins.isEmpty()) {
            for (int i = 0; i < coins.size(); i++) {
                coins.get(i).setChecked(i == position);
            }
        }
        notifyDataSetChanged();
    }

    class GoldViewHolder extends RecyclerView.ViewHolder {
        TextView goldText;
        TextView moneyText;
        View backgroundView;
        TextView giveText;
        TextView oldCoinText;

        public GoldViewHolder(@NonNull View itemView) {
            super(itemView);
            goldText = itemView.findViewById(R.id.gold);
            moneyText = itemView.findViewById(R.id.money);
            backgroundView = itemView.findViewById(R.id.bg);
            giveText = itemView.findViewById(R.id.coin_give);
            oldCoinText = itemView.findViewById(R.id.old_coin);
            itemView.setOnClickListener(clickListener);
        }

        @SuppressLint("SetTextI18n")
        void bind(PayItemCoin item, int position, Object payload) {
            // A null payload means a full bind, so the tag, texts and badge are only rewritten
            // here.
            if (payload == null) {
                itemView.setTag(position);
                goldText.setText(item.getCoin());
                moneyText.setText(MessageFormat.format("{0}{1}", item.getUnit(), item.getMoney()));

                // userGiveCoin must be an integer string at this point, because parseInt is
                // applied after the empty check. A positive value shows the new-user offer: the
                // struck-through base amount plus a larger total.
                if (!TextUtils.isEmpty(item.getUserGiveCoin()) && Integer.parseInt(item.getUserGiveCoin()) > 0) {
                    oldCoinText.setVisibility(View.VISIBLE);
                    oldCoinText.setPaintFlags(oldCoinText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // The sum uses BigDecimal on the raw strings. For example, coin "100" and
                    // userGiveCoin "20" give a gold text of 120, with 100 shown struck through.
                    BigDecimal coinDecimal = new BigDecimal(item.getCoin());
                    BigDecimal giveDecimal = new BigDecimal(item.getUserGiveCoin());
                    BigDecimal total = coinDecimal.add(giveDecimal);

                    oldCoinText.setText(item.getCoin());
                    goldText.setText(total.toString());
                    giveText.setVisibility(View.VISIBLE);
                    giveText.setText(StringResources.getString(R$string.new_user));
                    giveText.setBackgroundResource(R$mipmap.icon_live_buy_give_new);
                } else {
                    oldCoinText.setVisibility(View.GONE);

                    // Without a new-user bonus, a positive giveCoin shows a "+N" badge (giveCoin
                    // "50" gives "+50"); otherwise the badge is hidden.
                    if (!TextUtils.isEmpty(item.getGiveCoin()) && Integer.parseInt(item.getGiveCoin()) > 0) {
                        giveText.setVisibility(View.VISIBLE);
                        giveText.setText('+' + item.getGiveCoin());
                        giveText.setBackgroundResource(R$mipmap.icon_live_buy_give);
                    } else {
                        giveText.setVisibility(View.GONE);
                    }
                    goldText.setText(item.getCoin());
                }
            }

            // This runs on both full and payload binds, so the checked flag alone decides the
            // background and text colours.
            backgroundView.setBackground(item.isChecked() ? checkedBackground : uncheckedBackground);
            goldText.setTextColor(item.isChecked() ? checkedTextColor : normalTextColor);
            moneyText.setTextColor(item.isChecked() ? checkedTextColor : grayTextColor);
        }
    }
}
