/*
 * Renders gift messages as a card showing the icon, name, count and total value. The content JSON
 * is parsed with Gson into a CustomGiftBean, once on bind and again for the summary. The total is
 * count times unit price in BigDecimal, put into a localized format, and the last "COINS" word in
 * the result is drawn as a coin icon. The summary wording depends on whether the gift's uid is the
 * current user, and clicks go to the item click listener in RongConfigCenter.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.CustomGiftBean;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.VerticalImageSpan;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.message.GiftMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.util.List;

import app.imageloader.ImageLoader;

public class GiftMessageItemProvider extends BaseMessageItemProvider<GiftMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_custom_gift, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GiftMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_gift_name = holder.getView(R.id.tv_gift_name);
        TextView tv_gift_value = holder.getView(R.id.tv_gift_value);
        TextView tv_gift_count = holder.getView(R.id.tv_gift_count);
        ImageView imageView = holder.getView(R.id.iv_gift_icon);
        try {
            // A parse failure or any later exception is caught and logged, and the views are
            // cleared.
            CustomGiftBean giftMsgBean = new Gson().fromJson(data.getContent(), CustomGiftBean.class);
            tv_gift_count.setText(String.format(ResourceUtils.getString(R.string.gift_num), giftMsgBean.getGiftNum()));
            tv_gift_name.setText(giftMsgBean.getGiftName());
            // The total is the product of two BigDecimals. For example, a count of 3 and a price
            // of 10 put 30 into the gift_coin_value format.
            BigDecimal count = new BigDecimal(giftMsgBean.getGiftNum());
            BigDecimal cost = new BigDecimal(giftMsgBean.getGiftPrice());
            SpannableStringBuilder priceStr = new SpannableStringBuilder(String.format(ResourceUtils.getString(R.string.gift_coin_value), count.multiply(cost)));
            // The match ignores case, and only the last occurrence is covered. The five characters
            // of the word are replaced visually by the coin image. For example, in "30 Coins" the
            // index is 3 and the span covers 3 to 8.
            if (priceStr.toString().toUpperCase().contains("COINS")) {
                int index = priceStr.toString().toUpperCase().lastIndexOf("COINS");
                Drawable coinDrawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_coin);
                // Bounds are set to the intrinsic size because an ImageSpan draws its drawable
                // within its bounds, and an unbounded drawable has zero size.
                coinDrawable.setBounds(0, 0, coinDrawable.getIntrinsicWidth(), coinDrawable.getIntrinsicHeight());
                VerticalImageSpan coinSpan = new VerticalImageSpan(coinDrawable);
                priceStr.setSpan(coinSpan, index, index + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv_gift_value.setText(priceStr);
            // The icon loads with the application context rather than the holder's context.
            ImageLoader.loadUrl(BaseAppContext.instance, giftMsgBean.getGiftIcon(), imageView);
        } catch (Exception e) {
            Logger.logError("GiftMessageItemProvider", e.toString());
            tv_gift_count.setText("");
            tv_gift_name.setText("");
            tv_gift_value.setText("");
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage privateVoiceMessage) {
        String summary = "";
        try {
            CustomGiftBean giftMsgBean = new Gson().fromJson(privateVoiceMessage.getContent(), CustomGiftBean.class);
            // If the gift uid equals the logged-in user id, the "to" label is used; otherwise the
            // "from" label is used. A null uid throws and is caught, which leaves the summary as
            // the empty string.
            boolean isSelf = giftMsgBean.getUid().equals(CommonAppConfig.getInstance().getUserId());
            summary = isSelf ? "[" + ResourceUtils.getString(R.string.im_gift_custom_to) + "]" : "[" + ResourceUtils.getString(R.string.im_gift_custom_from) + "]";
        } catch (Exception e) {
            Logger.logError("GiftMessageItemProvider", e.toString());
        }
        return new SpannableString(summary);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Forwards the row view and the message content to the configured listener when one is
        // set, and consumes the click either way.
        if (RongConfigCenter.conversationConfig().getItemClickListener() != null) {
            RongConfigCenter.conversationConfig().getItemClickListener().onItemClick(holder.getConvertView(), data);
        }
        return true;
    }
}
