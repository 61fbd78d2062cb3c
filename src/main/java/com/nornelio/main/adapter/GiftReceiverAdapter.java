/*
 * Lists received gift records, one row each with the gift's icon, name, count, coin value and
 * time. Every row comes from one layout and is filled by GiftRecordHolder.bind. That method
 * formats the count and value from string resources and draws the coin icon in place of the word
 * COINS in the value text.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.VerticalImageSpan;
import com.nornelio.main.R;
import com.nornelio.main.bean.GiftReceiverBean;

public class GiftReceiverAdapter extends RefreshAdapter<GiftReceiverBean> {
    private Context mContext;

    public GiftReceiverAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GiftRecordHolder) holder).bind(items.get(position), position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new GiftRecordHolder(inflater.inflate(R.layout.view_custom_gift_record, parent, false));

    }

    class GiftRecordHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView valueText;
        TextView countText;
        ImageView iconView;
        TextView timeText;

        public GiftRecordHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_gift_name);
            valueText = itemView.findViewById(R.id.tv_gift_value);
            countText = itemView.findViewById(R.id.tv_gift_count);
            iconView = itemView.findViewById(R.id.iv_gift_icon);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        void bind(GiftReceiverBean bean, int position) {
            countText.setText(String.format(ResourceUtils.getString(R.string.gift_num), bean.getNums()));
            nameText.setText(bean.getGiftname());
            // needcoin is formatted into the gift_coin_value resource, and the result is wrapped
            // in a builder so an image span can be laid over part of it.
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format(ResourceUtils.getString(io.rong.imkit.R.string.gift_coin_value), bean.getNeedcoin()));
            // The match ignores case, so COINS, Coins and coins all get the icon; if the word is
            // absent the plain text is shown.
            if (builder.toString().toUpperCase().contains("COINS")) {
                // replace the last "COINS" with the coin icon
                int start = builder.toString().toUpperCase().lastIndexOf("COINS");
                Drawable drawable = BaseAppContext.instance.getResources().getDrawable(io.rong.imkit.R.mipmap.icon_balance_coin);
                // The span draws the drawable within these bounds, so they must be set before it
                // is wrapped; intrinsic size keeps the icon at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The span covers the five characters of the matched word; for example, in "500
                // Coins" start is 4 and indices 4 to 9 are drawn as the icon.
                builder.setSpan(new VerticalImageSpan(drawable), start, start + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            valueText.setText(
                    builder
            );
            ImageLoader.loadUrl(BaseAppContext.instance, bean.getGifticon(), iconView);
            // addtime is in seconds, which DateUtils.formatMinute renders.
            timeText.setText(DateUtils.formatMinute(StringUtils.parseLong(bean.getAddtime())));
        }

    }

}
