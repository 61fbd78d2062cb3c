/*
 * Lists guard rights as rows of icon, title and description, with no tap handling. Each row picks
 * one of two icon URLs by the item's checked flag. The list is held as given and read on every
 * bind.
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

import app.imageloader.ImageLoader;

import com.nornelio.live.R;
import com.nornelio.live.bean.GuardRightBean;

import java.util.List;

public class GuardRightAdapter extends RecyclerView.Adapter<GuardRightAdapter.RightViewHolder> {

    private Context context;
    private List<GuardRightBean> list;
    private LayoutInflater inflater;

    public GuardRightAdapter(Context context, List<GuardRightBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(@NonNull RightViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RightViewHolder(inflater.inflate(R.layout.guard_right, parent, false));
    }


    class RightViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView des;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            des = itemView.findViewById(R.id.des);
        }

        void bind(GuardRightBean item) {
            title.setText(item.getTitle());
            des.setText(item.getDes());
            // Checked items load icon1 and unchecked ones icon0, so the same right can be drawn in
            // two states.
            if(item.isChecked()){
                ImageLoader.loadUrl(context,item.getIcon1(),icon);
            }else {
                ImageLoader.loadUrl(context,item.getIcon0(),icon);
            }
        }

    }

}
