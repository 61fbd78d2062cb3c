/*
 * Shows guard privileges as rows with a remote icon and a title, passing taps to an optional
 * listener with the tapped item and its position. The list is held as given and read on every
 * bind, so changes to it show only after the adapter is notified.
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
import com.nornelio.live.bean.GuardPrivilegeBean;

import java.util.List;

import picker.OnItemClickListener;

public class GuardPrivilegeAdapter extends RecyclerView.Adapter<GuardPrivilegeAdapter.PrivilegeViewHolder> {


    private Context context;
    private List<GuardPrivilegeBean> list;
    protected LayoutInflater inflater;

    private OnItemClickListener<GuardPrivilegeBean> listener;

    public GuardPrivilegeAdapter(Context context, List<GuardPrivilegeBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PrivilegeViewHolder holder, int position) {
        holder.bind(list.get(position),position);
    }

    @NonNull
    @Override
    public PrivilegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegeViewHolder(inflater.inflate(R.layout.item_guard_privilege, parent, false));
    }


    class PrivilegeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public PrivilegeViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_privilege_iv);
            title = itemView.findViewById(R.id.item_privilege_title);
        }

        void bind(GuardPrivilegeBean item,int pos){
            // The icon is fetched from the item's URL through the image loader, while the title is
            // set directly.
            ImageLoader.loadUrl(context,item.getIcon_url(),icon);
            title.setText(item.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener is set through setOnItemClickListener; the
                    // position reported is the one captured when the row was bound.
                    if (listener != null)listener.onItemClick(item,pos);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener<GuardPrivilegeBean> listener) {
        this.listener = listener;
    }

}
