/*
 * Shows team messages by passing the raw content string to CustomUIController.onDrawYAYATeam, so
 * this provider only supplies the layout, the preview and the click result. The preview parses the
 * content with fastjson into a TeamMsgBean and takes its msg text. It then replaces the last
 * occurrence of one currency marker with a 21dp icon. Any failure gives an empty preview.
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

import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.views.VerticalImageSpan;

import io.rong.imkit.CustomUIController;
import io.rong.imkit.R;
import io.rong.imkit.bean.TeamMsgBean;
import io.rong.imkit.message.YayaTeamMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class TeamMessageItemProvider extends BaseMessageItemProvider<YayaTeamMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof YayaTeamMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_yaya_team, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, YayaTeamMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The content string is passed unparsed, and filling the layout happens in the controller.
        CustomUIController.onDrawYAYATeam(holder.getContext(), holder.getConvertView(), data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, YayaTeamMessage uiTeamMessage) {
        try {
            TeamMsgBean bean = JSON.parseObject(uiTeamMessage.getContent(), TeamMsgBean.class);
            SpannableStringBuilder briefContent = new SpannableStringBuilder();
            briefContent.append(bean.getMsg());
            // Only one marker kind gets an icon, checked in the order coin, diamond, ruby. Text
            // that contains both "(coin)" and "(ruby)" only has the coin marker drawn as an icon,
            // and only its last occurrence.
            if (briefContent.toString().contains("(coin)")) {
                int index = briefContent.toString().lastIndexOf("(coin)");
                Drawable coinDrawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_coin_new);
                // The icon is a fixed 21dp square, independent of the drawable's intrinsic size.
                coinDrawable.setBounds(0, 0, DensityUtils.dpToPx(21), DensityUtils.dpToPx(21));
                VerticalImageSpan coinSpan = new VerticalImageSpan(coinDrawable);
                // The span length equals the marker length: 6 for "(coin)", 9 for "(diamond)" and
                // 6 for "(ruby)". For example, in "Paid 5 (coin)" the index is 7 and the span
                // covers 7 to 13.
                briefContent.setSpan(coinSpan, index, index + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (briefContent.toString().contains("(diamond)")) {
                int index = briefContent.toString().lastIndexOf("(diamond)");
                Drawable coinDrawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_diamonds);
                coinDrawable.setBounds(0, 0, DensityUtils.dpToPx(21), DensityUtils.dpToPx(21));
                VerticalImageSpan coinSpan = new VerticalImageSpan(coinDrawable);
                briefContent.setSpan(coinSpan, index, index + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (briefContent.toString().contains("(ruby)")) {
                int index = briefContent.toString().lastIndexOf("(ruby)");
                Drawable coinDrawable = BaseAppContext.instance.getResources().getDrawable(R.mipmap.icon_balance_silver);
                coinDrawable.setBounds(0, 0, DensityUtils.dpToPx(21), DensityUtils.dpToPx(21));
                VerticalImageSpan coinSpan = new VerticalImageSpan(coinDrawable);
                briefContent.setSpan(coinSpan, index, index + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return briefContent;
        } catch (Exception ex) {
            return new SpannableString("");
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, YayaTeamMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, so the click is not consumed by this provider.
        return false;
    }
}
