/*
 * Shows explore areas as items with an icon and a name; an entry flagged as more is drawn with a
 * fixed label and icon instead of its own data.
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
import com.nornelio.main.R;
import com.nornelio.main.bean.ExploreAreaBean;

import app.imageloader.ImageLoader;

public class MainExploreAreaAdapter extends RefreshAdapter<ExploreAreaBean> {

    private View.OnClickListener itemClickListener;

    public MainExploreAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions map one to one to items, with no header offset.
        if (holder instanceof AreaViewHolder) {
            ((AreaViewHolder) holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaViewHolder(inflater.inflate(R.layout.item_main_explore_area, parent, false));
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_explore_area_iv);
            nameView = itemView.findViewById(R.id.item_explore_area_tv);
        }

        void bind(ExploreAreaBean bean, int position) {
            // Stores the position as the view's tag and attaches the adapter's itemClickListener
            // field.
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);
            // The more entry uses a string resource and a centred mipmap icon, and ignores the
            // bean's name and image.
            if (bean.isMore()) {
                nameView.setText(context.getString(R.string.more));
                iconView.setImageResource(R.mipmap.ic_chat_more);
                iconView.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                // Empty names and images are cleared explicitly, so a recycled row does not show
                // the previous item's text or icon.
                if (TextUtils.isEmpty(bean.getName())) {
                    nameView.setText("");
                } else {
                    nameView.setText(bean.getName());
                }
                if (TextUtils.isEmpty(bean.getImg())) {
                    iconView.setImageDrawable(null);
                } else {
                    ImageLoader.loadUrl(context, bean.getImg(), iconView);
                }
            }
        }
    }
}
