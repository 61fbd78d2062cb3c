/*
 * The "applications" page of the anchor's link-mic dialog: the viewers who applied to link, one
 * row each with avatar, nickname, the kind of link asked for and an accept button. addApply adds an
 * applicant (once per user) and removeApply drops one; accepting hands the application to
 * LiveAnchorActivity.acceptLinkMicApply. An empty list shows the page's empty view.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.bean.LiveApplyDataBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

public class ApplyMicView extends BaseView {

    /** Made in initViews, which the base view's constructor runs before this class's field initializers. */
    private List<LiveApplyDataBean> applies;
    private ApplyAdapter adapter;
    private View emptyView;

    /** Creates the page for tab position of the room with the given stream and room id. */
    public ApplyMicView(Context context, ViewGroup parentView, int position, String streamId, String roomId) {
        super(context, parentView, position, streamId, roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_apply_mic;
    }

    @Override
    public void initViews() {
        applies = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        emptyView = findView(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ApplyAdapter();
        recyclerView.setAdapter(adapter);
        updateEmpty();
    }

    /** Adds an applicant unless the same user is already listed. */
    public void addApply(LiveApplyDataBean bean) {
        if (bean == null || bean.getUserBean() == null) {
            return;
        }
        for (LiveApplyDataBean item : applies) {
            if (item.getUserBean().getId().equals(bean.getUserBean().getId())) {
                return;
            }
        }
        applies.add(bean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmpty();
    }

    /** Drops an applicant (nothing for null). */
    public void removeApply(LiveApplyDataBean bean) {
        if (bean != null && applies.remove(bean) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmpty();
    }

    private void updateEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** The rows of the applicants. */
    private class ApplyAdapter extends RecyclerView.Adapter<ApplyHolder> {
        @NonNull
        @Override
        public ApplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_mic, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ApplyHolder holder, int position) {
            holder.bind(applies.get(position));
        }

        @Override
        public int getItemCount() {
            return applies.size();
        }
    }

    /** One applicant. */
    private class ApplyHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final TextView typeView;

        ApplyHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            typeView = itemView.findViewById(R.id.type);
            itemView.findViewById(R.id.btn_accept).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position >= 0 && mContext instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) mContext).acceptLinkMicApply(applies.get(position));
                }
            });
        }

        void bind(LiveApplyDataBean bean) {
            ImageLoader.loadAvatar(mContext, bean.getUserBean().getAvatar(), avatarView);
            nameView.setText(bean.getUserBean().getUserNiceName());
            typeView.setText("video".equals(bean.getType()) ? R.string.live_link_video : R.string.live_link_voice);
        }
    }
}
