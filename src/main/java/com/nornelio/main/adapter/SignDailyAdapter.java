/*
 * Shows the seven-day sign-in grid. Days up to the signed day are drawn as signed; the others show
 * their label. A tap on any day reports it to the OnItemClickListener, which sends the sign
 * request.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.CopDayBean;

import picker.OnItemClickListener;

public class SignDailyAdapter extends RefreshAdapter<CopDayBean> {

    /** Number of days signed so far; day n (1-based) is signed when n <= signDay. */
    private int signDay;
    private OnItemClickListener<CopDayBean> itemClickListener;

    /** Creates an empty grid for context. */
    public SignDailyAdapter(Context context) {
        super(context);
    }

    /** Sets who hears day taps. */
    public void setOnItemClickListener(OnItemClickListener<CopDayBean> listener) {
        this.itemClickListener = listener;
    }

    /** Marks the first signDay days as signed and redraws. */
    public void setSignDay(int signDay) {
        this.signDay = signDay;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_sign_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView dayText;
        final View signedMark;

        Holder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_day);
            signedMark = itemView.findViewById(R.id.img_signed);
        }

        void bind(final CopDayBean bean, final int position) {
            dayText.setText(bean.getName());
            boolean signed = position < signDay;
            signedMark.setVisibility(signed ? View.VISIBLE : View.INVISIBLE);
            itemView.setSelected(signed);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
