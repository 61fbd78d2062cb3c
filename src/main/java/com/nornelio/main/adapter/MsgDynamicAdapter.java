/*
 * Lists the interactive messages (comments and likes on the user's posts): the other user's
 * avatar and name, the text and the time. A tap reports the message to the load listener, which
 * opens the post.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.main.R;
import com.nornelio.main.bean.DynamicBean;

import app.imageloader.ImageLoader;

/**
 * Binds each message in the items list held by RefreshAdapter to one row; taps go through
 * RefreshAdapter's loadListener.
 */
public class MsgDynamicAdapter extends RefreshAdapter<DynamicBean> {

    /** Creates an empty message list for context. */
    public MsgDynamicAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new Holder(inflater.inflate(R.layout.item_msg_dynamic, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only returns a Holder; position is passed on so
     * the tap can report it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    /**
     * Looks up the four views once per inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
        }

        void bind(final DynamicBean bean, final int position) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatar);
            name.setText(bean.getUser_nicename());
            content.setText(bean.getContent());
            // addtime is a string that StringUtils.parseMillis turns into milliseconds before
            // DateUtils.formatDate formats it.
            time.setText(DateUtils.formatDate(StringUtils.parseMillis(bean.getAddtime())));
            // The listener is set on every bind, so a recycled row reports the message now bound
            // to it, not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // loadListener is read at tap time and may still be null, in which case the
                    // tap does nothing.
                    if (loadListener != null) {
                        loadListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
