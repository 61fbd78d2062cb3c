/*
 * Shows silver recharge options as selectable cards that pair a gold amount with a silver amount,
 * and reports each tap to an outside listener. It works like the gold adapter: a shared click
 * listener reads the position from the view tag, and changing the selection flips the items'
 * checked flags. Only the previous and new cards are refreshed, using a payload so that the bind
 * restyles them without rewriting their text. setItemList replaces the list and forgets the stored
 * selection index.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.PaySilverItem;

import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

/**
 * 银币充值选项适配器
 */
public class CreditTypeSilverAdapter extends RecyclerView.Adapter<CreditTypeSilverAdapter.SilverViewHolder> {

    /**
     * -1 means no selection. Only onItemClick and setItemList change it, and setItemList does not
     * clear the checked flags on the items.
     */
    private int selectedPosition = -1;

    private OnItemClickListener<PaySilverItem> itemClickListener;
    private final List<PaySilverItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final View.OnClickListener clickListener;
    private final Drawable checkedBackground;
    private final Drawable uncheckedBackground;
    private final int checkedTextColor;
    private final int normalTextColor;
    private final int grayTextColor;

    public CreditTypeSilverAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.clickListener = this::onItemClick;

        this.checkedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_1);
        this.uncheckedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_0);
        this.checkedTextColor = ContextCompat.getColor(context, R.color.text_color_1cc);
        this.normalTextColor = ContextCompat.getColor(context, R.color.text_black_333);
        this.grayTextColor = ContextCompat.getColor(context, R.color.text_gray_999);
    }

    private void onItemClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int pos = (int) tag;
        // pos comes from the tag written by the last full bind; payload binds never change it.
        PaySilverItem item = items.get(pos);

        // 只有当选择的位置发生变化时才更新
        if (selectedPosition != pos) {
            // 取消之前选中项的状态
            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                items.get(selectedPosition).setChecked(false);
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
            itemClickListener.onItemClick(item, pos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SilverViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list is turned into null, which triggers a full bind of text and tag.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(items.get(position), position, payload);
    }

    @Override
    public void onBindViewHolder(@NonNull SilverViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public SilverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SilverViewHolder(inflater.inflate(R.layout.item_coin_silver, parent, false));
    }

    public void setItemList(List<PaySilverItem> itemList) {
        // The reset happens even when a null or empty list is rejected and the old items stay, so
        // after that no index is stored while the old checked flags remain.
        selectedPosition = -1;
        if (itemList != null && itemList.size() > 0) {
            items.clear();
            items.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<PaySilverItem> listener) {
        this.itemClickListener = listener;
    }

    class SilverViewHolder extends RecyclerView.ViewHolder {
        TextView goldText;
        TextView silverText;
        View backgroundView;

        public SilverViewHolder(@NonNull View itemView) {
            super(itemView);
            goldText = itemView.findViewById(R.id.gold);
            silverText = itemView.findViewById(R.id.tv_silver);
            backgroundView = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(clickListener);
        }

        @SuppressLint("SetTextI18n")
        void bind(PaySilverItem item, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(position);
                // Both values go through String.valueOf, so whatever type the bean returns is
                // shown as its text form.
                goldText.setText(String.valueOf(item.getCoin()));
                silverText.setText(String.valueOf(item.getSilverCoin()));
            }

            backgroundView.setBackground(item.isChecked() ? checkedBackground : uncheckedBackground);

            // The colours differ from the gold adapter: the gold amount turns grey when the card
            // is not checked, and the silver amount uses the normal dark colour.
            goldText.setTextColor(item.isChecked() ? checkedTextColor : grayTextColor);
            silverText.setTextColor(item.isChecked() ? checkedTextColor : normalTextColor);
        }
    }
}
