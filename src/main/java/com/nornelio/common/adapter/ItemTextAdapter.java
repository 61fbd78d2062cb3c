/*
 * Shows a list of strings as clickable text rows and reports each tap as the string plus its
 * index. All rows share one click listener created in the constructor. Each row's index is stored
 * in its view tag on bind, and the listener reads the tag back to look up the string in items.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;

import java.util.List;

import picker.OnItemClickListener;

public class ItemTextAdapter extends RecyclerView.Adapter<ItemTextAdapter.TextViewHolder> {
    private List<String> items;
    /**
     * 0 selects the plain text layout and any other value the alternate one; the choice applies to
     * every row.
     */
    private int viewType = 0;
    private LayoutInflater inflater;
    private View.OnClickListener itemClickListener;
    private OnItemClickListener<String> listener;

    public ItemTextAdapter(Context context, List<String> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                // the item view's tag holds its position
                Object tag = v.getTag();
                if (tag != null) {
                    // The tag holds the position from the last bind, and the string is looked up
                    // in items as the list stands when the click happens.
                    int index = (int) tag;
                    if (listener != null) {
                        listener.onItemClick(ItemTextAdapter.this.items.get(index), index);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores the per-item viewType argument and uses the adapter-wide field, so setViewType
        // only affects holders created after the call.
        if (this.viewType == 0) {
            return new TextViewHolder(inflater.inflate(R.layout.item_text, parent, false));
        } else {
            return new TextViewHolder(inflater.inflate(R.layout.item_text_fast_msg, parent, false));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(String text, int position) {
            itemView.setTag(position);
            // Null or empty text clears the TextView.
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            } else {
                textView.setText("");
            }
        }
    }
}
