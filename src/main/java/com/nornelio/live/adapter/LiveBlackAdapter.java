/*
 * Lists LiveShutUpBean users with avatar, nickname and sex icon on top of RefreshAdapter, which
 * supplies items, inflater, context and loadListener. A row's delete button reports its item to
 * loadListener. All binding goes through the payload overload: the holder tags the button with its
 * position on every bind, but reloads avatar, name and sex only on a full bind. removeByUid drops
 * the first entry whose uid matches and then redraws the list.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.List;

import app.imageloader.ImageLoader;

public class LiveBlackAdapter extends RefreshAdapter<LiveShutUpBean> {

    /**
     * Shared by every row's delete button. The tag holds the position from the latest bind, and
     * the size check skips taps whose position is no longer inside items, for example after a
     * removal that has not yet been rebound.
     */
    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if(tag != null){
                int pos = (int)tag;
                if(loadListener != null && items != null && pos < items.size()){
                    loadListener.onItemClick(items.get(pos), pos);
                }
            }
        }
    };

    public LiveBlackAdapter(Context context) {
        super(context);
    }

    /**
     * Left empty because the three-argument overload below is overridden and does all the binding,
     * so RecyclerView's default forwarding to this method never happens.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is looked at. An empty payload list, as after
        // notifyDataSetChanged, means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((BlackViewHolder)holder).bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackViewHolder(inflater.inflate(R.layout.item_black, parent, false));
    }

    class BlackViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView nameView;
        ImageView sexView;
        ImageView levelView;
        View deleteButton;

        public BlackViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            sexView = itemView.findViewById(R.id.sex);
            levelView = itemView.findViewById(R.id.level);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        void bind(LiveShutUpBean data, int pos, Object payload){
            deleteButton.setTag(pos);
            // A non-null payload marks a partial update, so the image, name and sex stay as they
            // are and only the button tag is refreshed.
            if(payload == null){
                ImageLoader.loadSmall(context, data.getAvatar(), avatar);
                nameView.setText(data.getUserNiceName());
                sexView.setImageResource(SexIconUtil.getSexIcon(data.getSex()));
            }
        }

    }

    /**
     * A null or empty uid returns at once, and with no match nothing changes. A match removes only
     * the first such entry, then notifyDataSetChanged rebinds every row so the position tags shift
     * along with the list.
     */
    public void removeByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int index = -1;
        int n = items.size();
        for (int i = 0; i < n; i ++) {
            if (uid.equals(items.get(i).getUid())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }
}
