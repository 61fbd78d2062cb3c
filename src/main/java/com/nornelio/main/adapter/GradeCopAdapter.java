/*
 * Draws a row of day markers joined by line segments. A marker and its lines take the highlighted
 * color when its CopDayBean has have equal to 1. Each cell owns one segment on each side of its
 * icon, and the color of leftLine depends on the next item, so bind reads neighbouring entries
 * from the shared items list. The first cell hides rightLine and the last cell hides leftLine, so
 * the row has no open segments at its ends.
 */
package com.nornelio.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.CopDayBean;

public class GradeCopAdapter extends RefreshAdapter<CopDayBean> {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GradeCopHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradeCopHolder(inflater.inflate(R.layout.item_grade_cop, parent, false));
    }

    protected GradeCopAdapter() {
        super(null);
    }

    class GradeCopHolder extends RecyclerView.ViewHolder {
        ImageView copIcon;
        View leftLine, rightLine;
        TextView dayText;

        public GradeCopHolder(View itemView) {
            super(itemView);
            copIcon = itemView.findViewById(R.id.img_cop);
            leftLine = itemView.findViewById(R.id.view_line);
            rightLine = itemView.findViewById(R.id.view_line1);
            dayText = itemView.findViewById(R.id.tv_day);
        }

        void bind(CopDayBean bean, final int position) {
            itemView.setTag(bean);
            if (bean.getHave() == 1) {
                rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_ffe));
                copIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_grade_cop));
                // leftLine is highlighted only if the next item also has have 1. For the last
                // position this check is skipped and leftLine stays highlighted. Example with
                // have values 1,1,0,0: position 0 gets ffe, position 1 gets e5e, and positions 2
                // and 3 take the else branch with e5e on both lines.
                if (position < items.size() - 1) {
                    if (items.get(position + 1).getHave() == 1) {
                        leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_ffe));
                    } else {
                        leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_e5e));
                    }
                } else {
                    leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_ffe));
                }
            } else {
                leftLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_e5e));
                rightLine.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color_e5e));
                copIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_grade_cop_press));
            }
            // The last cell uses GONE, which gives up leftLine's space. The first cell uses
            // INVISIBLE, which keeps rightLine's space.
            if (position == items.size() - 1) {
                leftLine.setVisibility(View.GONE);
            } else {
                leftLine.setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                rightLine.setVisibility(View.INVISIBLE);
            } else {
                rightLine.setVisibility(View.VISIBLE);
            }
            dayText.setText(bean.getName());
        }
    }

}
