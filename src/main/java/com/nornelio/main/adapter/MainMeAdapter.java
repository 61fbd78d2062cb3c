/*
 * Shows the profile menu as rows with an icon, a name and an optional red dot, and routes taps to
 * an OnItemClickListener. One View.OnClickListener built in the constructor is shared by every
 * row. Each bind tags its row with the UserItemBean, so the listener can pass that bean on.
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

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserItemBean;
import com.nornelio.main.R;

import java.util.List;

import app.imageloader.ImageLoader;

import picker.OnItemClickListener;

public class MainMeAdapter extends RecyclerView.Adapter<MainMeAdapter.MeViewHolder> {

    private List<UserItemBean> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener<UserItemBean> itemListener;
    private View.OnClickListener itemClickListener;

    public MainMeAdapter(Context context, List<UserItemBean> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(this.context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The tag is the bean itself, not a position, so the listener always receives 0 as
                // the position.
                UserItemBean itemBean = (UserItemBean) tag;
                if (itemListener != null) {
                    itemListener.onItemClick(itemBean, 0);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MeViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public MeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main_me_0, parent, false);
        return new MeViewHolder(view);
    }

    class MeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        View redDotView;

        public MeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            redDotView = itemView.findViewById(R.id.view_red);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(UserItemBean bean, int position) {
            itemView.setTag(bean);
            ImageLoader.loadUrl(context, bean.getThumb(), iconView);
            nameView.setText(bean.getName());
            // Item id 14 shows its dot when the user's todaySignTask is 0; every other item shows
            // it when getNum() is above 0.
            if (bean.getId() == 14) {
                redDotView.setVisibility(CommonAppConfig.getInstance().getUserInfo().getTodaySignTask() == 0 ? View.VISIBLE : View.GONE);
            } else {
                redDotView.setVisibility(bean.getNum() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * A null list is ignored and the old items stay. Otherwise the given list reference is kept as
     * is and every row is rebound.
     */
    public void setItems(List<UserItemBean> list) {
        if (list == null) {
            return;
        }
        items = list;
        notifyDataSetChanged();
    }


    public void setItemClickListener(OnItemClickListener<UserItemBean> clickListener) {
        itemListener = clickListener;
    }
}
