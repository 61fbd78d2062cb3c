/*
 * Lists the official notices: each row shows the official account's avatar, the notice text and
 * its time. A tap reports the notice to the load listener; the screen ignores the locally built
 * welcome entries (type "-1").
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.SystemMsgBean;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class SystemMsgAdapter extends RefreshAdapter<SystemMsgBean.Report> {

    private String avatar;

    /** Creates an empty notice list for context. */
    public SystemMsgAdapter(Context context) {
        super(context);
    }

    /** Sets the official account's avatar that every row shows. */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_system_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView contentView;
        final TextView timeView;

        Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            contentView = itemView.findViewById(R.id.content);
            timeView = itemView.findViewById(R.id.time);
        }

        void bind(final SystemMsgBean.Report report, final int position) {
            ImageLoader.loadAvatar(context, avatar, avatarView);
            contentView.setText(report.getContent());
            if (TextUtils.isEmpty(report.getAddtime())) {
                timeView.setText("");
            } else {
                timeView.setText(DateUtils.formatDate(StringUtils.parseMillis(report.getAddtime())));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onItemClick(report, position);
                    }
                }
            });
        }
    }
}
