/*
 * Shows the pink VIP interests in a grid, one icon and name each. A tap on an interest reports its
 * page url and position to the icon click listener, which opens the interests dialog at that page.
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

import com.nornelio.live.R;
import com.nornelio.live.bean.PinkRechargeBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

public class PinkInterestAdapter extends RecyclerView.Adapter<PinkInterestAdapter.InterestViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<PinkRechargeBean> items = new ArrayList<>();
    private OnIconClickListener iconClickListener;

    /** Creates an empty adapter. */
    public PinkInterestAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Replaces the interests shown. */
    public void setItems(List<PinkRechargeBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Sets the listener told about a tapped interest. */
    public void setIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public InterestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InterestViewHolder(inflater.inflate(R.layout.item_pink_interest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InterestViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /** One interest: its icon and name. */
    class InterestViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;

        InterestViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (iconClickListener != null && position >= 0) {
                    iconClickListener.onIconClick(items.get(position).getPop_url(), position);
                }
            });
        }

        void bind(PinkRechargeBean bean) {
            ImageLoader.loadUrl(context, bean.getIcon(), iconView);
            nameView.setText(bean.getName());
        }
    }

    /** Told about a tapped interest, with its page url and position. */
    public interface OnIconClickListener {
        void onIconClick(String url, int pos);
    }
}
