/*
 * Shows one icon for each login option held in a MobBean list. Each row is tagged with its index
 * so the one shared click listener can map a tap back to its option.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.login.share.mob.MobBean;

import com.nornelio.main.R;

import java.util.List;

public class LoginTypeAdapter extends RecyclerView.Adapter<LoginTypeAdapter.TypeViewHolder> {

    private List<MobBean> loginTypes;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    /** Shows loginTypes; a tap on any row goes to clickListener, with the row's index as its tag. */
    public LoginTypeAdapter(Context context, List<MobBean> loginTypes, View.OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.loginTypes = loginTypes;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        holder.bind(loginTypes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return loginTypes.size();
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(R.layout.item_login_type, parent, false));
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.img);
            // The listener is attached once when the holder is created. bind only updates the tag,
            // so recycled rows report their new index.
            itemView.setOnClickListener(clickListener);
        }

        void bind(MobBean mobBean, int index) {
            itemView.setTag(index);
            // The icon comes from getIcon1 as a drawable resource id.
            iconView.setImageResource(mobBean.getIcon1());
        }
    }
}
