/*
 * Shows per-minute coin prices as a single-choice list of text rows and reports the chosen price.
 * Each bound row stores its adapter position as the view tag. One shared click listener reads that
 * tag, moves the checked flag from the old bean to the new one, and redraws both rows by position.
 * getSelectedCoin then reads the coin of the bean at selectedPosition, so callers should ask for
 * it only after the user has tapped a row.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveTimeChargeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时收费直播间
 */
public class LiveTimeChargeAdapter extends RecyclerView.Adapter<LiveTimeChargeAdapter.TimeChargeViewHolder> {

    private LayoutInflater inflater;
    private List<LiveTimeChargeBean> beans;
    /**
     * Index of the checked bean; -1 means nothing is chosen yet, and getSelectedCoin returns 0 in
     * that state.
     */
    private int selectedPosition = -1;
    private int checkedColor, uncheckedColor;

    private View.OnClickListener itemClickListener;
    private String separator = "";
    private String unitText;

    public LiveTimeChargeAdapter(Context context, int rateChargeSwitch) {
        checkedColor = ContextCompat.getColor(context, R.color.global);
        uncheckedColor = ContextCompat.getColor(context, R.color.textColor);
        unitText = ResourceUtils.getString(R.string.minute);
        beans = new ArrayList<>();
        CommonAppConfig.getInstance().getConfig();
        inflater = LayoutInflater.from(context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object == null) {
                    return;
                }
                int position = (int) object;

                if (selectedPosition == position) {
                    return;
                }
                // The old index is range-checked because it may point past the end if the list
                // shrank; only a valid one is unchecked and redrawn, e.g. moving the choice from 2
                // to 4 redraws rows 2 and 4.
                if (selectedPosition >= 0 && selectedPosition < beans.size()) {
                    beans.get(selectedPosition).setChecked(false);
                    notifyItemChanged(selectedPosition);
                }
                beans.get(position).setChecked(true);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        };
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public int getSelectedCoin() {
        if (selectedPosition >= 0 && selectedPosition < beans.size()) {
            return beans.get(selectedPosition).getCoin();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeChargeViewHolder holder, int position) {
        holder.bind(beans.get(position), position);
    }

    @NonNull
    @Override
    public TimeChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeChargeViewHolder(inflater.inflate(R.layout.item_live_time_charge, parent, false));
    }

    class TimeChargeViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TimeChargeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveTimeChargeBean bean, int position) {
            // The tag is rewritten on every bind because the holder is recycled for other
            // positions and the click listener relies on it.
            itemView.setTag(position);
            textView.setText(StringUtils.format(String.valueOf(bean.getCoin()), separator, "/", unitText));
            // Color comes only from the bean's checked flag, which the click handler keeps in step
            // with selectedPosition.
            if (bean.isChecked()) {
                textView.setTextColor(checkedColor);
            } else {
                textView.setTextColor(uncheckedColor);
            }
        }
    }
}
