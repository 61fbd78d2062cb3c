/*
 * Lists the live share targets from MobBean.getLiveShareTypeList(), one icon and name per row, and
 * reports a tapped row's MobBean to the OnItemClickListener set through setListener.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.login.share.mob.MobBean;

import com.nornelio.live.R;

import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

public class LiveShareAdapter extends RecyclerView.Adapter<LiveShareAdapter.ShareViewHolder> {

    private List<MobBean> shareTypes = new ArrayList<>();
    private OnItemClickListener<MobBean> listener;
    private LayoutInflater inflater;
    public LiveShareAdapter(Context context,boolean isPrivatePage) {
        // The targets are copied once into this adapter's own list at construction, so later
        // changes to the returned list are not shown.
        shareTypes.addAll(MobBean.getLiveShareTypeList());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return shareTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        holder.bind(shareTypes.get(position));
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.item_live_share, parent, false));
    }
    /**
     * Reads the bean from the row tag set in bind; the position argument is always 0.
     */
    private View.OnClickListener itemClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag!=null) {
                // Taps are ignored when no listener is set.
                if (listener != null) {
                    listener.onItemClick((MobBean) tag,0);
                }
            }
        }
    };


    class ShareViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public ShareViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            // All rows share one listener and are told apart by their tag.
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(MobBean bean) {
            // The tag is replaced on each bind, so a recycled row reports its current bean.
            itemView.setTag(bean);
            // Only a positive icon resource id fills the row; otherwise both views keep their
            // current content.
            if (bean.getIcon1() > 0) {
                iconView.setImageResource(bean.getIcon1());
                nameView.setText(bean.getName());
            }
        }
    }

    public void setListener(OnItemClickListener<MobBean> listener) {
        this.listener = listener;
    }
}
