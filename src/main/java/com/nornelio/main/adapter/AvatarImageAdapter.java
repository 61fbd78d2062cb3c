/*
 * The image grid of the profile editor: the first image is the avatar, the others are background
 * pictures, and a last cell adds a picture. The grid keeps the image names as the server knows
 * them (getItemList) and builds the background strings the editor sends: names joined by ";"
 * without the avatar. Taps go to the ItemClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.UserBackgrandBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

public class AvatarImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Hears taps on the grid. */
    public interface ItemClickListener {
        /** An image cell was tapped. */
        void onItemClick(int position);

        /** The add cell was tapped. */
        void onAddClick();
    }

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final LayoutInflater inflater;
    private final List<String> itemList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    /** Creates an empty grid for context. */
    public AvatarImageAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Sets who hears taps. */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows urls (avatar first). */
    public void setData(List<String> urls) {
        setItems(urls);
    }

    /** Replaces the images with urls (avatar first) and redraws. */
    public void setItems(List<String> urls) {
        itemList.clear();
        if (urls != null) {
            itemList.addAll(urls);
        }
        notifyDataSetChanged();
    }

    /** The image names, avatar first; the list itself, so a drag can reorder it. */
    public List<String> getItemList() {
        return itemList;
    }

    /** The images as beans, avatar first. */
    public List<UserBackgrandBean> getItems() {
        List<UserBackgrandBean> beans = new ArrayList<>();
        for (String url : itemList) {
            UserBackgrandBean bean = new UserBackgrandBean();
            bean.setPath(url);
            bean.setNetPath(url);
            beans.add(bean);
        }
        return beans;
    }

    /** Removes the image named path, if shown. */
    public void removeItem(String path) {
        int index = itemList.indexOf(path);
        if (index >= 0) {
            itemList.remove(index);
            notifyDataSetChanged();
        }
    }

    /** Puts newUrl in place of oldPath and gives the background string that results. */
    public String replaceItem(String newUrl, String oldPath) {
        List<String> copy = new ArrayList<>(itemList);
        int index = copy.indexOf(oldPath);
        if (index >= 0) {
            copy.set(index, newUrl);
        } else {
            copy.add(newUrl);
        }
        return join(copy.subList(Math.min(1, copy.size()), copy.size()));
    }

    /** The background string with newUrl added after the current backgrounds. */
    public String getBackgroundWith(String newUrl) {
        List<String> backgrounds = backgrounds();
        backgrounds.add(newUrl);
        return join(backgrounds);
    }

    /** The background string without path. */
    public String getBackgroundExcluding(String path) {
        List<String> backgrounds = backgrounds();
        backgrounds.remove(path);
        return join(backgrounds);
    }

    /** The background string once path becomes the avatar: every other image, old avatar first. */
    public String getBackgroundWithAvatar(String path) {
        List<String> others = new ArrayList<>(itemList);
        others.remove(path);
        return join(others);
    }

    private List<String> backgrounds() {
        return itemList.size() <= 1 ? new ArrayList<>() : new ArrayList<>(itemList.subList(1, itemList.size()));
    }

    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return itemList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == itemList.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_avatar_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.img);
        View avatarMark = holder.itemView.findViewById(R.id.tv_avatar);
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(R.mipmap.icon_avatar_camera);
            avatarMark.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onAddClick();
                    }
                }
            });
            return;
        }
        ImageLoader.loadUrl(context, itemList.get(position), image);
        avatarMark.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getBindingAdapterPosition());
                }
            }
        });
    }
}
