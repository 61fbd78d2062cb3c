/*
 * Shows a fixed row of five send quantities as tappable cells, with a combo icon on the cells for
 * 10 and above. A tap hands the cell's count string to the OnItemClickListener.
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

import com.nornelio.live.R;

import picker.OnItemClickListener;

public class LiveGiftCountAdapter extends RecyclerView.Adapter<LiveGiftCountAdapter.CountViewHolder> {

    /**
     * counts and combinIcons are parallel arrays indexed by position; the 0 entry for "1" means no
     * icon.
     */
    private String[] counts = new String[]{"1", "10", "99", "188", "999"};
    private int[] combinIcons = new int[]{0, R.mipmap.icon_gift_combin_10, R.mipmap.icon_gift_combin_99, R.mipmap.icon_gift_combin_188, R.mipmap.icon_gift_combin_999};
    private LayoutInflater inflater;
    private OnItemClickListener<String> listener;
    private View.OnClickListener clickListener;

    public LiveGiftCountAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                if (listener != null) {
                    // The tag is the count string set in bind; the position argument is always 0,
                    // so listeners must rely on the string.
                    listener.onItemClick((String) tag, 0);
                }
            }
        };
    }

    public void setOnCountSelectListener(OnItemClickListener<String> listener) {
        this.listener = listener;
    }

    class CountViewHolder extends RecyclerView.ViewHolder {

        TextView countText;

        public CountViewHolder(View view) {
            super(view);
            view.setOnClickListener(clickListener);

            countText = view.findViewById(R.id.textview);
        }

        void bind(String count, int resId) {
            itemView.setTag(count);
            // INVISIBLE rather than GONE keeps the image's space, so the "1" cell lines up with
            // the others.
            if (resId != 0) {
                ((ImageView) itemView.findViewById(R.id.image)).setImageResource(resId);
                ((ImageView) itemView.findViewById(R.id.image)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) itemView.findViewById(R.id.image)).setVisibility(View.INVISIBLE);
            }
            // The item layout may lack R.id.textview, so the text is set only when the view was
            // found.
            if (countText != null) {
                countText.setText(count);
            }
        }
    }

    @Override
    public int getItemCount() {
        return counts.length;
    }

    @NonNull
    @Override
    public CountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountViewHolder(inflater.inflate(R.layout.item_live_gift_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountViewHolder holder, int position) {
        holder.bind(counts[position], combinIcons[position]);
    }
}
