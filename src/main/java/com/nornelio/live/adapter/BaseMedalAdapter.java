/*
 * Shows medals in a grid: image and name per medal, the name in the given text colour (white by
 * default). A tap on a medal reports it and its position to the item click listener.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.BaseMedal;
import com.nornelio.live.R;

import java.util.List;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

public class BaseMedalAdapter extends RecyclerView.Adapter<BaseMedalAdapter.MedalViewHolder> {

    private final Context context;
    private final List<? extends BaseMedal> medals;
    private final int textColor;
    private OnItemClickListener<BaseMedal> listener;

    /** Shows the medals with white names. */
    public BaseMedalAdapter(Context context, List<? extends BaseMedal> medals) {
        this(context, medals, Color.WHITE);
    }

    /** Shows the medals with names in textColor. */
    public BaseMedalAdapter(Context context, List<? extends BaseMedal> medals, int textColor) {
        this.context = context;
        this.medals = medals;
        this.textColor = textColor;
    }

    /** Sets the listener told about a tapped medal. */
    public void setOnItemClickListener(OnItemClickListener<BaseMedal> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return medals == null ? 0 : medals.size();
    }

    @NonNull
    @Override
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
        holder.bind(medals.get(position));
    }

    /** One medal. */
    class MedalViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView nameView;

        MedalViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_medal);
            nameView = itemView.findViewById(R.id.tv_medal_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position >= 0) {
                    listener.onItemClick(medals.get(position), position);
                }
            });
        }

        void bind(BaseMedal medal) {
            ImageLoader.loadUrl(context, medal.getImg(), imageView);
            nameView.setText(medal.getName());
            nameView.setTextColor(textColor);
        }
    }
}
