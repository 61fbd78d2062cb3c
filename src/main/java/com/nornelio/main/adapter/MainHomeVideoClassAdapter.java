/*
 * Lists video categories as a name and an image, coloring the checked category's name differently.
 * Tapping the name hands its position tag to itemClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class MainHomeVideoClassAdapter extends RefreshAdapter<VideoClassBean> {

    private View.OnClickListener itemClickListener;

    protected MainHomeVideoClassAdapter(Context context) {
        super(context);
        normalColor = ContextCompat.getColor(context, R.color.main_nomarl_tv_color);
        selectedColor = ContextCompat.getColor(context, R.color.main_select_tv_color);
    }

    /** Sets the listener of taps on a row's name. */
    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder vh = (ClassViewHolder) holder;
        vh.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_home_video_class, parent, false);
        return new ClassViewHolder(view);
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView imageView;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.img);
            // Only the name text is clickable, not the whole row.
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
        }

        void bind(VideoClassBean bean, int position) {
            // The position tag lets the shared click listener identify the tapped category.
            nameView.setTag(position);
            nameView.setText(bean.getName());
            nameView.setTextColor(bean.isChecked() ? selectedColor : normalColor);
            ImageLoader.loadUrl(context, bean.getUrl(), imageView);
        }
    }

    /**
     * Color ints that bind chooses between according to VideoClassBean.isChecked: the home tab's
     * normal and selected title colors.
     */
    private int normalColor;
    private int selectedColor;

}
