/*
 * Shows live-room chat messages in a RecyclerView and keeps the view scrolled to the newest one.
 * Messages are AccostBean.LiveChatBean values held in one list. Each message's type value is used
 * directly as the view type, and onCreateViewHolder maps it to one of five row layouts, falling
 * back to a plain text row for unlisted types. The adapter keeps the RecyclerView and its
 * LinearLayoutManager from onAttachedToRecyclerView, and the add, set and scroll methods use them,
 * so the adapter must be attached before those are called. Taps and long presses on tagged rows go
 * to the chat callback.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.LiveChatSpanUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveEnterRoomBean;
import com.nornelio.live.custom.LiveChatView2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.livechat.LiveChatTextRenderer;
import picker.ItemClickListener;

public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SPACING_58 = DensityUtils.dp2px(58);
    private final String TAG = LiveChatAdapter.class.getSimpleName();
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setMessages copies entries in rather than keeping the caller's list,
     * so later changes to that list do not reach the view.
     */
    private final List<AccostBean.LiveChatBean> messages;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private final AdapterHandler handler;

    private final int spacing1 = DensityUtils.dp2px(1);
    private final int spacing2 = DensityUtils.dp2px(2);
    private final int spacing4 = DensityUtils.dp2px(4);
    private final int spacing5 = DensityUtils.dp2px(5);
    private final int spacing10 = DensityUtils.dp2px(10);
    /**
     * Set by addEnterRoom and cleared by AdapterHandler; hasEnterRoom reports whether it is
     * currently set.
     */
    private LiveEnterRoomBean enterRoomBean;
    private ItemClickListener<AccostBean.LiveChatBean> chatCallback;
    /**
     * Row listeners are created once and shared. Each row's tag holds its bound message, so the
     * handler knows which message was touched.
     */
    private final View.OnClickListener clickListener = v -> onItemClick(v);
    private final View.OnLongClickListener longClickListener = v -> onItemLongClick(v);

    private void onItemClick(View view) {
        Object tag = view.getTag();
        if (tag != null) {
            AccostBean.LiveChatBean chatBean = (AccostBean.LiveChatBean)tag;
            // Messages of type 1 are not reported, and nothing happens without a callback. The
            // index passed on is always 0, not the row position.
            if (chatBean.getType() != 1 && chatCallback != null) {
                chatCallback.onItemClick(chatBean, 0);
            }
        }
    }

    private boolean onItemLongClick(View view) {
        Object tag = view.getTag();
        if (tag != null) {
            AccostBean.LiveChatBean chatBean = (AccostBean.LiveChatBean)tag;
            if (chatBean.getType() != 1 && chatCallback != null) {
                chatCallback.onItemLongClick(chatBean, 0);
            }
        }
        // Returns true even when nothing was reported, so every long press is consumed and no
        // click follows it.
        return true;
    }

    public LiveChatAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.handler = new AdapterHandler(this);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 3 for a position past the list while an enter-room entry is set; otherwise the
        // message's own type becomes the view type that onCreateViewHolder switches on.
        if (enterRoomBean != null && position >= messages.size()) {
            return 3;
        }
        return messages.get(position).getType();
    }

    public void clearMessages() {
        // notifyDataSetChanged runs even when the list was already empty, so all visible rows are
        // always dropped.
        if (messages != null) {
            messages.clear();
        }
        notifyDataSetChanged();
    }

    public void addEnterRoom(LiveEnterRoomBean enterRoomBean, boolean scrollDown) {
        // Ignores the entry unless the bean, its user, its chat message and that message's
        // nickname are all present.
        if (enterRoomBean == null || enterRoomBean.getUserBean() == null) {
            return;
        }

        if (enterRoomBean.getLiveChatBean() == null) {
            return;
        }

        if (enterRoomBean.getLiveChatBean().getUserNiceName() == null) {
            return;
        }

        this.enterRoomBean = enterRoomBean;
        // The message is appended through addMessage with scrolling on, then the whole list is
        // redrawn. The extra smooth scroll to the last row runs only when scrollDown is true.
        addMessage(enterRoomBean.getLiveChatBean(), true);
        notifyDataSetChanged();
        if (scrollDown) {
            recyclerView.smoothScrollToPosition(messages.size() - 1);
        }
    }

    public int getMessageCount() {
        return messages.size();
    }

    public boolean hasEnterRoom() {
        return enterRoomBean != null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, chosen earlier by onCreateViewHolder from the view type, decides which
        // bind runs.
        if (holder instanceof TextMessageViewHolder) {
            ((TextMessageViewHolder)holder).bind(messages.get(position));
        } else if (holder instanceof LeadingMarginViewHolder) {
            ((LeadingMarginViewHolder)holder).bind(messages.get(position));
        } else if (holder instanceof EnterRoomViewHolder) {
            ((EnterRoomViewHolder)holder).bind(messages.get(position));
        } else if (holder instanceof HintViewHolder) {
            ((HintViewHolder)holder).bind(messages.get(position));
        } else if (holder instanceof PokeViewHolder) {
            ((PokeViewHolder)holder).bind(messages.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 gets the enter-room row, the listed types share the leading-margin row, 9 gets
        // the hint row and 12 the poke row. Every other type, 4 for example, gets the plain text
        // row.
        if (viewType == 3) {
            return new EnterRoomViewHolder(inflater.inflate(R.layout.item_live_simple_enter_room, parent, false));
        } else if (viewType == 6
                || viewType == 7
                || viewType == 8
                || viewType == 2
                || viewType == 5
                || viewType == 10
                || viewType == 11
                || viewType == 13
                || viewType == 14
                || viewType == 15
                || viewType == 16
                || viewType == 1) {
            return new LeadingMarginViewHolder(inflater.inflate(R.layout.item_live_chatbean_leading_margin, parent, false));
        } else if (viewType == 9) {
            return new HintViewHolder(inflater.inflate(R.layout.item_live_chatbean_hint, parent, false));
        } else if (viewType == 12) {
            return new PokeViewHolder(inflater.inflate(R.layout.item_live_chatbean_poke, parent, false));
        }

        return new TextMessageViewHolder(inflater.inflate(R.layout.item_live_chat, parent, false));
    }

    class EnterRoomViewHolder extends RecyclerView.ViewHolder {
        LiveChatView2 roomView;
        public EnterRoomViewHolder(@NonNull View itemView) {
            super(itemView);
            roomView =  itemView.findViewById(R.id.chat_root_view);
            itemView.setOnClickListener(clickListener);
        }

        void bind(AccostBean.LiveChatBean data) {
            itemView.setTag(data);
            if (data != null) {
                roomView.setLiveChat(data);
            }
        }
    }

    class TextMessageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextMessageViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a TextView, since itemView is cast
            // directly.
            textView = (TextView)itemView;
            itemView.setOnClickListener(clickListener);
        }

        void bind(AccostBean.LiveChatBean data) {
            itemView.setTag(data);
            // Type 1 shows the raw content with one of two background and colour pairs chosen by
            // isGuideSystem. Other types get a text colour, with types 3 and 4 using a fixed
            // packed colour value, and are then styled by LiveChatSpanUtils. Every path sets the
            // colour, so recycled rows are reset.
            if (data.getType() == 1) {
                textView.setText(data.getContent());
                if (data.isGuideSystem()) {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.bg_live_caht_item_2);
                } else {
                    textView.setTextColor(Color.parseColor("#FFE974"));
                    textView.setBackgroundResource(R.drawable.bg_live_chat_item);
                }
            } else {
                if (data.getType() == 3 || data.getType() == 4) {
                    textView.setTextColor(-15627);
                } else {
                    textView.setTextColor(Color.WHITE);
                }

                LiveChatSpanUtils.setLiveChatText(context, textView, data);
            }
        }
    }

    class LeadingMarginViewHolder extends RecyclerView.ViewHolder {
        private final LiveChatView2 chatView;

        public LeadingMarginViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
            itemView.setOnLongClickListener(longClickListener);
            chatView = itemView.findViewById(R.id.chat_view);
        }

        void bind(AccostBean.LiveChatBean data) {
            itemView.setTag(data);
            chatView.setLiveChat(data);
        }
    }

    class PokeViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageView;

        public PokeViewHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tv_msg);
        }

        /**
         * Poke rows get no tag and no click listener, so taps on them never reach the chat
         * callback. The text is rendered with an indent argument of 0.
         */
        void bind(AccostBean.LiveChatBean data) {
            LiveChatTextRenderer.renderIndented(messageView, data, 0);
        }
    }

    class HintViewHolder extends RecyclerView.ViewHolder {
        ImageView guidanceIcon;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            guidanceIcon = itemView.findViewById(R.id.item_guidence_iv);
            itemView.setOnClickListener(clickListener);
        }

        void bind(AccostBean.LiveChatBean data) {
            itemView.setTag(data);
            // Guidance types 1 to 4 each pick an icon; any other value leaves the image view as it
            // was.
            if (data.getGuidenceType() == 1) {
                guidanceIcon.setImageResource(R.mipmap.icon_live_chat_guid_say_hi);
            } else if (data.getGuidenceType() == 2) {
                guidanceIcon.setImageResource(R.mipmap.icon_live_chat_guid_share);
            } else if (data.getGuidenceType() == 3) {
                guidanceIcon.setImageResource(R.mipmap.icon_live_chat_guid_follow);
            } else if (data.getGuidenceType() == 4) {
                guidanceIcon.setImageResource(R.mipmap.icon_live_chat_guid_send_gift);
            }
        }
    }

    /**
     * Appends the message and notifies only the new index. When scrolling is asked for, the list
     * smooth-scrolls to the new row if the row that was last before the insert is not fully
     * visible, and jumps there otherwise. For example, with 10 messages, count is 10: if row 9 is
     * fully visible the list jumps to 10, otherwise it animates to 10.
     */
    public synchronized void addMessage(AccostBean.LiveChatBean message, boolean scrollDown) {
        if (message == null) {
            return;
        }

        final int count = messages.size();
        messages.add(message);
        notifyItemInserted(count);

        if (scrollDown) {
            if (layoutManager.findLastCompletelyVisibleItemPosition() != count - 1) {
                recyclerView.smoothScrollToPosition(count);
            } else {
                recyclerView.scrollToPosition(count);
            }
        }
    }

    public void scrollToLatest() {
        // Does nothing on an empty list; otherwise it animates to the last index.
        if (messages.size() > 0) {
            recyclerView.smoothScrollToPosition(messages.size() - 1);
        }
    }

    public void setMessages(List<AccostBean.LiveChatBean> messages) {
        // A null or empty list is ignored, so this never clears the chat; clearMessages does that.
        // Otherwise the contents are copied in, all rows are rebound, and the same
        // last-visible-row check as in addMessage picks a smooth or instant scroll to the last index.
        if (messages == null || messages.size() == 0) {
            return;
        }

        final int count = messages.size();
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();

        if (layoutManager.findLastCompletelyVisibleItemPosition() != count - 1) {
            recyclerView.smoothScrollToPosition(count - 1);
        } else {
            recyclerView.scrollToPosition(count - 1);
        }
    }

    public void setChatCallback(ItemClickListener<AccostBean.LiveChatBean> callback) {
        this.chatCallback = callback;
    }

    /**
     * Runs on the main looper and holds the adapter only weakly, so a queued message does not keep
     * the adapter alive. Handling any message clears the enter-room entry and redraws the list.
     */
    private static class AdapterHandler extends Handler {
        private final WeakReference<LiveChatAdapter> adapterRef;

        AdapterHandler(LiveChatAdapter adapter) {
            super(Looper.getMainLooper());
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LiveChatAdapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.enterRoomBean = null;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
