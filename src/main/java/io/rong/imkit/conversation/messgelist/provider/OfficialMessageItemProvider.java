/*
 * Shows notices of the official conversation. The row layout holds a text and an image grid, and
 * CustomUIController.onDrawOfficial fills both from the raw content string. The preview is the
 * notice text, or empty when the content does not parse.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import io.rong.imkit.CustomUIController;
import io.rong.imkit.R;
import io.rong.imkit.bean.OfficialMsgBean;
import io.rong.imkit.message.OfficialMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class OfficialMessageItemProvider extends BaseMessageItemProvider<OfficialMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof OfficialMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_official, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OfficialMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        CustomUIController.onDrawOfficial(holder.getContext(), holder.getConvertView(), data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, OfficialMessage officialMessage) {
        try {
            OfficialMsgBean bean = JSON.parseObject(officialMessage.getContent(), OfficialMsgBean.class);
            return new SpannableString(bean.getContent());
        } catch (Exception e) {
            return new SpannableString("");
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, OfficialMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Taps are handled by the link span inside the text, so the row click is not consumed.
        return false;
    }
}
