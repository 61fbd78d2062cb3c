/*
 * Lists the users a search found: avatar, nickname, id and a follow button. The button follows or
 * unfollows through CommonHttpUtil.setAttention and shows the new state; updateFollow applies a
 * follow change made elsewhere. A tap on a row goes to the load listener, which opens the user.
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

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.live.bean.SearchUserBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;
import picker.ResultCallback;

public class SearchAdapter extends RefreshAdapter<SearchUserBean> {

    /** Source code the screen passes in (1004 for the user search); kept for the rows. */
    private final int from;

    /** Creates an empty result list for context. */
    public SearchAdapter(Context context, int from) {
        super(context);
        this.from = from;
    }

    /** Sets the follow state of the row of uid, if it is listed, and redraws it. */
    public void updateFollow(String uid, boolean follow) {
        if (items == null || uid == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SearchUserBean bean = items.get(i);
            if (uid.equals(bean.getId())) {
                bean.setAttention(follow ? 1 : 0);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_search_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView idText;
        final TextView follow;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            idText = itemView.findViewById(R.id.tv_id);
            follow = itemView.findViewById(R.id.btn_follow);
        }

        void bind(final SearchUserBean bean, final int position) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatar);
            name.setText(bean.getUserNiceName());
            idText.setText("ID:" + bean.getId());
            boolean self = TextUtils.equals(bean.getId(), CommonAppConfig.getInstance().getUserId());
            follow.setVisibility(self ? View.GONE : View.VISIBLE);
            follow.setText(bean.getAttention() == 1 ? R.string.following : R.string.follow);
            follow.setSelected(bean.getAttention() == 1);
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonHttpUtil.setAttention(bean.getId(), new ResultCallback<Integer>() {
                        @Override
                        public void callback(Integer isAttention) {
                            bean.setAttention(isAttention == null ? 0 : isAttention);
                            notifyItemChanged(position);
                        }
                    });
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
