/*
 * Lists the user's items in a RefreshAdapter, which provides items, inflater, context and
 * loadListener. A tap on a card's background goes to loadListener with the item and its position.
 * A tap on the renew button goes to a separate child listener with action code 2. The selection is
 * an index set from outside through setSelectedPosition, which refreshes every row. bind picks
 * visibility, time text and background from the item's status, type and whether its row is the
 * selected one.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.LianghaoView;
import com.nornelio.main.R;
import com.nornelio.main.R$string;
import com.nornelio.main.bean.EquipageBean;

/**
 * @道具
 */
public class EquipageAdapter extends RefreshAdapter<EquipageBean> {

    /**
     * -1 means nothing selected. Only setSelectedPosition changes it; tapping a card does not.
     */
    private int selectedPosition = -1;
    private OnChildClickListener itemChildClickListener ;

    public EquipageAdapter(Context context) {
        super(context);
    }

    public EquipageBean getSelectedItem() {
        // Returns null when nothing is selected or when the stored index is past the end of a list
        // that has since shrunk.
        if (selectedPosition != -1 && items != null && items.size() > 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    public void setSelectedPosition(int pos) {
        // Setting the same position again returns early and skips the full-list refresh.
        if (selectedPosition == pos) {
            return;
        }
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Attached only to the background image in each row, whose tag holds the row position.
     */
    private View.OnClickListener clickListener = this::onItemClick;

    private void onItemClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int pos = (int) tag;
        if (loadListener != null) {
            // Calls loadListener, inherited from RefreshAdapter; if none is set, the tap does
            // nothing.
            loadListener.onItemClick(items.get(pos), pos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipageViewHolder listHolder = (EquipageViewHolder) holder;
        listHolder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquipageViewHolder(inflater.inflate(R.layout.item_equipage_page_recycle, parent, false));
    }

    public void setOnItemChildClickListener(OnChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position, EquipageBean item, int action);
    }

    class EquipageViewHolder extends RecyclerView.ViewHolder {
        ImageView backgroundImage;
        ImageView icon;
        TextView nameText;
        TextView timeText;
        TextView renewText;
        ImageView expiredIcon;
        TextView inactiveText;
        LianghaoView lianghaoView;

        public EquipageViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.item_equipage_bg_iv);
            icon = itemView.findViewById(R.id.item_equipage_iv);
            nameText = itemView.findViewById(R.id.item_equipage_name);
            timeText = itemView.findViewById(R.id.item_equipage_time);
            renewText = itemView.findViewById(R.id.item_equipage_renew_tv);
            expiredIcon = itemView.findViewById(R.id.item_equipage_expired_iv);
            inactiveText = itemView.findViewById(R.id.item_equipage_inactiving_tv);
            lianghaoView = itemView.findViewById(R.id.item_equipage_lh);
            backgroundImage.setOnClickListener(clickListener);
        }

        private void onRenewClick(int position, EquipageBean item, View v) {
            if (itemChildClickListener != null) {
                // The view passed is renewText, the same view the click listener is attached to,
                // together with the fixed action code 2.
                itemChildClickListener.onChildClick(renewText, position, item,2);
            }
        }

        void bind(EquipageBean item, int position) {
            backgroundImage.setTag(position);

            ImageLoader.loadUrl(context, item.getThumb(), icon);
            nameText.setText(item.getName());
            // The time text is only set here when the status is not "2". If more than 5 days
            // remain it shows the end time; otherwise it shows the day count (getOverDay 3 shows
            // "3", and 6 shows the end time).
            if (!"2".equals(item.getStatus())) {
                int days = item.getOverDay();
                if (days > 5) {
                    timeText.setText(String.format(StringResources.getFormattedString(R$string.equipage_time, item.getEnd_time())));
                } else {
                    timeText.setText(String.format(StringResources.getFormattedString(R$string.equipage_time_lave, String.valueOf(days))));
                }
            }

            // This visibility check reads getState, a separate field from the getStatus used in
            // the time and switch logic.
            if ("2".equals(item.getState())) {
                //不展示续费按钮
                renewText.setVisibility(View.INVISIBLE);
            } else {
                renewText.setVisibility(View.VISIBLE);
            }
            // For type 1 the number drawn by LianghaoView at size 24 replaces the icon. The icon
            // image is still loaded above but made invisible.
            if(item.getType() == 1){
                //靓号
                icon.setVisibility(View.INVISIBLE);
                lianghaoView.setVisibility(View.VISIBLE);
                lianghaoView.showIdText(item.getNumber(),24);
            }else{
                lianghaoView.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
            // Status values other than "0", "1" and "2" change nothing here, so the row keeps the
            // badges and background of whatever item the recycled view showed before.
            switch (item.getStatus()) {
                //0 未使用1 使用中 2 已到期
                case "0":
                    expiredIcon.setVisibility(View.GONE);
                    inactiveText.setVisibility(View.GONE);
                    // The selected background only applies to statuses "0" and "1"; an expired
                    // item always shows the expired background, even when selected.
                    if (selectedPosition == position) {
                        backgroundImage.setBackgroundResource(R.drawable.bg_item_equipage_inactive);
                    } else {
                        backgroundImage.setBackgroundResource(R.drawable.bg_item_attention_bottom_round);
                    }
                    break;
                case "1":
                    expiredIcon.setVisibility(View.GONE);
                    inactiveText.setVisibility(View.VISIBLE);
                    if (selectedPosition == position) {
                        backgroundImage.setBackgroundResource(R.drawable.bg_item_equipage_inactive);
                    } else {
                        backgroundImage.setBackgroundResource(R.drawable.bg_item_attention_bottom_round);
                    }
                    break;
                case "2":
                    expiredIcon.setVisibility(View.VISIBLE);
                    inactiveText.setVisibility(View.GONE);
                    backgroundImage.setBackgroundResource(R.drawable.bg_item_equipage_expired);
                    // Expired items skipped the time block above, so the expired label is written
                    // here instead.
                    timeText.setText(StringResources.getString(R$string.equipage_expired));
                    break;
            }

                // The listener is recreated on every bind, so it captures this row's current
                // position and item.
                renewText.setOnClickListener(view -> {
                    onRenewClick(position, item, view);
                });

        }
    }
}
