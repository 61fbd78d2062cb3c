/*
 * Lists the users of a room the anchor can invite to link mic: avatar, nickname and two buttons,
 * one to invite for a voice link and one for a video link. The buttons report the user to the item
 * listener; voice-only rooms (party and radio) show the voice button alone.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveUserGiftBean;

import app.imageloader.ImageLoader;

public class LiveLinkMicAdapter extends RefreshAdapter<LiveUserGiftBean> {

    private final LiveRoomType roomType;
    private LinkMicItemListener itemListener;

    /** Creates the adapter for the room liveId of the given type. */
    public LiveLinkMicAdapter(Context context, int liveId, LiveRoomType roomType) {
        super(context);
        this.roomType = roomType;
    }

    /** Sets the listener told about the invite buttons. */
    public void setItemListener(LinkMicItemListener listener) {
        this.itemListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MicViewHolder(inflater.inflate(R.layout.item_live_link_mic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MicViewHolder) holder).bind(items.get(position));
    }

    /** One user of the room. */
    class MicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final View videoButton;

        MicViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            videoButton = itemView.findViewById(R.id.btn_video);
            itemView.findViewById(R.id.btn_mic).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (itemListener != null && position >= 0) {
                    itemListener.onMicClick(false, items.get(position));
                }
            });
            videoButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (itemListener != null && position >= 0) {
                    itemListener.onVideoClick(true, items.get(position));
                }
            });
        }

        void bind(LiveUserGiftBean bean) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatarView);
            nameView.setText(bean.getUserNiceName());
            boolean voiceOnly = roomType == LiveRoomType.PARTY || roomType == LiveRoomType.RADIO_STATION;
            videoButton.setVisibility(voiceOnly ? View.GONE : View.VISIBLE);
        }
    }

    /** Told which user the anchor invites, and whether for a video link. */
    public interface LinkMicItemListener {
        void onMicClick(boolean isVideo, LiveUserGiftBean bean);

        void onVideoClick(boolean isVideo, LiveUserGiftBean bean);
    }
}
