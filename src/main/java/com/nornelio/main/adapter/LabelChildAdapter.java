/*
 * Renders one group's labels as pill-shaped chips; a fixed editMode flag picks the behaviour. In
 * edit mode every chip shows a delete icon, and a tap reports onLabelRemove and then drops the
 * item from this adapter's list. Otherwise checked chips are disabled and unchecked chips call
 * onLabelSelect. If the listener accepts, the chip is disabled and restyled in place without a
 * rebind. createGradientBackground builds the colored pill fill used for checked chips.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ImpressBean;
import com.nornelio.main.R;

import java.util.List;

public class LabelChildAdapter extends RefreshAdapter<ImpressBean> {

    /**
     * Receives select and remove requests; bind does nothing beyond local changes when it is null.
     */
    private OnLabelClickListener clickListener;
    /**
     * Fixed at construction and read at each bind to choose which click behaviour to install.
     */
    private boolean editMode;

    public LabelChildAdapter(Context context, boolean editMode) {
        super(context);
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelChildViewHolder(inflater.inflate(R.layout.item_label_children, parent, false));
    }

    public void setClickListener(OnLabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Binding goes through this payload overload; the plain overload is empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        LabelChildViewHolder vh = ((LabelChildViewHolder) holder);
        vh.bind(items.get(position), position, payload);
    }

    class LabelChildViewHolder extends RecyclerView.ViewHolder {

        ImageView labelImage;
        View container;
        TextView labelText;

        public LabelChildViewHolder(View itemView) {
            super(itemView);
            labelImage = itemView.findViewById(R.id.image_label);
            container = itemView.findViewById(R.id.contain);
            labelText = itemView.findViewById(R.id.tv_label);
        }

        /**
         * Enabled state is set on every path because holders are recycled between chips in
         * different states.
         */
        void bind(ImpressBean bean, int position, Object payload) {
            if (editMode) {
                itemView.setEnabled(true);
                labelImage.setVisibility(View.VISIBLE);
                labelImage.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_label_delete));
                // The click handler captures the position and bean from this bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is told first. The size guard then skips the local removal
                        // when the list already has no entry at the captured position.
                        if (clickListener != null)
                            clickListener.onLabelRemove(bean, editMode);
                        if (items.size() > position) {
                            items.remove(position);
                            // A full refresh rebinds every chip, so the ones after the removed
                            // entry pick up their shifted positions.
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                labelImage.setVisibility(View.GONE);
                // Checked chips are disabled in selection mode, so they cannot be picked twice.
                if (bean.isChecked()) {
                    itemView.setEnabled(false);
                } else {
                    itemView.setEnabled(true);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                // A true result means the label was accepted, for example while
                                // the editable group is under its cap of 10. The chip is then
                                // updated here directly.
                                if (clickListener.onLabelSelect(bean, editMode)) {
                                    itemView.setEnabled(false);
                                    // 标签被选择了，需要改变高亮
                                    String color = bean.getColor();
                                    String color2 = bean.getColor2();
                                    // If either color is empty the chip gets the plain border
                                    // drawable. Otherwise it is filled from color; color2 is only
                                    // checked for emptiness.
                                    if (TextUtils.isEmpty(color) || TextUtils.isEmpty(color2)) {
                                        container.setBackground(ContextCompat.getDrawable(getOuter().context, R.drawable.msg_editor_border));
                                    } else {
                                        // Inside the anonymous listener, getOuter reaches the
                                        // adapter's context and helper, since this refers to the
                                        // listener.
                                        GradientDrawable background = getOuter().createGradientBackground(color);
                                        container.setBackground(background);
                                    }
                                    // White text appears only if the listener already set the
                                    // bean's check flag, as LabelAdapter.addLabel does before
                                    // returning true.
                                    if (bean.isChecked()) {
                                        labelText.setTextColor(ContextCompat.getColor(getOuter().context,R.color.white));
                                    }
                                }
                            }
                        }
                    });
                }
            }

            // Final styling on every path: a checked chip with a non-empty tetx_colour gets a pill
            // filled with that trimmed color, and anything else gets the border drawable. Text is
            // white when checked and gray otherwise.
            if (bean.isChecked() && !TextUtils.isEmpty(bean.getTetx_colour())) {
                String checkedColor = bean.getTetx_colour().trim();
                GradientDrawable background = getOuter().createGradientBackground(checkedColor);
                container.setBackground(background);
            } else {
                container.setBackground(ContextCompat.getDrawable(context, R.drawable.msg_editor_border));
            }
            if (bean.isChecked()) {
                labelText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                labelText.setTextColor(ContextCompat.getColor(context, R.color.text_gray_999));
            }
            labelText.setText(bean.getName());
        }

        /**
         * Returns the enclosing adapter, for use from anonymous classes where this would be the
         * listener.
         */
        final LabelChildAdapter getOuter() {
            return LabelChildAdapter.this;
        }
    }

    /**
     * Returns null for an empty color string. Otherwise it parses the trimmed string with
     * Color.parseColor, which throws IllegalArgumentException on an unrecognised format. The
     * 200-pixel corner radius rounds both ends of a short chip into a pill.
     */
    private GradientDrawable createGradientBackground(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        GradientDrawable listItemGradientBackground = new GradientDrawable();
        listItemGradientBackground.setColor(Color.parseColor(color.trim()));
        listItemGradientBackground.setCornerRadius(200f);
        return listItemGradientBackground;
    }

    /**
     * onLabelSelect returns whether the selection was accepted; onLabelRemove has no result.
     */
    public interface OnLabelClickListener {
        boolean onLabelSelect(ImpressBean bean, boolean editMode);

        void onLabelRemove(ImpressBean bean, boolean editMode);
    }
}
