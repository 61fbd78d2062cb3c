/*
 * Shows the rows of the settings screen. Each row shows its name; the version row (id 7) also
 * shows the installed version and the clear-cache row (id 6) the current cache size. The exit row
 * that the screen appends last is drawn centred without an arrow. A tap reports the row to the
 * OnItemClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.SettingBean;

import java.util.List;

import picker.OnItemClickListener;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {

    /** Id of the row that checks for a new version. */
    private static final int ID_VERSION = 7;
    /** Id of the row that clears the cache. */
    private static final int ID_CACHE = 6;

    private final List<SettingBean> items;
    private final LayoutInflater inflater;
    private final String versionName;
    private String cacheSize;
    private OnItemClickListener<SettingBean> listener;

    /** Builds the rows; versionName and cacheSize fill the version and cache rows. */
    public SettingAdapter(Context context, List<SettingBean> items, String versionName, String cacheSize) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.versionName = versionName;
        this.cacheSize = cacheSize;
    }

    /** Sets who hears row taps. */
    public void setOnItemClickListener(OnItemClickListener<SettingBean> listener) {
        this.listener = listener;
    }

    /** Replaces the cache size the cache row shows; the caller redraws that row. */
    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView valueText;
        final View arrow;

        Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            valueText = itemView.findViewById(R.id.tv_text);
            arrow = itemView.findViewById(R.id.img_arrow);
        }

        void bind(final SettingBean bean, final int position) {
            nameText.setText(bean.getName());
            if (bean.isLast()) {
                nameText.setGravity(Gravity.CENTER);
                valueText.setText("");
                arrow.setVisibility(View.GONE);
            } else {
                nameText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                arrow.setVisibility(View.VISIBLE);
                if (bean.getId() == ID_VERSION) {
                    valueText.setText(versionName);
                } else if (bean.getId() == ID_CACHE) {
                    valueText.setText(cacheSize);
                } else {
                    valueText.setText("");
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
