/*
 * Shows the medals of one page of the medal overview: style 0 lists medal categories
 * (MedalBaseBean), any other style lists activity medals (BaseMedal subclasses). Each cell shows
 * the item's icon and name, and a tap reports the item and its position to the MedalClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.BaseMedal;
import com.nornelio.main.R;
import com.nornelio.main.bean.MedalBaseBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.Holder> {

    /** Hears taps on a medal cell. */
    public interface MedalClickListener {
        /** bean is the tapped MedalBaseBean or BaseMedal. */
        void onMedalClick(Object bean, int position);
    }

    private final Context context;
    private final int style;
    private final List<?> items;
    private final LayoutInflater inflater;
    private MedalClickListener listener;

    /** Shows items (null means none) in the given style. */
    public MedalAdapter(Context context, int style, List<?> items) {
        this.context = context;
        this.style = style;
        this.items = items == null ? new ArrayList<>() : items;
        this.inflater = LayoutInflater.from(context);
    }

    /** Sets who hears taps. */
    public void setMedalClickListener(MedalClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(style == 0 ? R.layout.item_medal_type : R.layout.item_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }

        void bind(final Object bean, final int position) {
            if (bean instanceof MedalBaseBean) {
                MedalBaseBean base = (MedalBaseBean) bean;
                name.setText(base.getName());
                ImageLoader.loadUrl(context, base.getImg(), icon);
            } else if (bean instanceof BaseMedal) {
                BaseMedal medal = (BaseMedal) bean;
                name.setText(medal.getName());
                ImageLoader.loadUrl(context, medal.getImg(), icon);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMedalClick(bean, position);
                    }
                }
            });
        }
    }
}
